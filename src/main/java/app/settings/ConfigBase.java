/*
 * Common serializable base for the config sections held by AppConfig.
 */
package app.settings;

import java.io.Serializable;

public class ConfigBase implements Serializable {
}
