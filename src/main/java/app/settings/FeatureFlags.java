/*
 * Empty serializable config section that AppConfig creates with default construction.
 */
package app.settings;

public class FeatureFlags extends ConfigBase {
}
