/*
 * Event and custom-event URLs, filled in by AppConfig from the base host.
 */
package app.settings;

public class EventEndpoints extends ConfigBase {
    public String eventsUrl;
    public String customEventsUrl;

}
