/*
 * Marker type for the start handler; InitializationFinishListener casts it to
 * ServiceStartFailureHandler.
 */
package app.device.sync;

public interface ServiceStartCallback {

}
