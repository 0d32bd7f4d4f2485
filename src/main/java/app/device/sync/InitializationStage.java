/*
 * Marker interface with no methods, implemented by InitializationPipeline.
 */
package app.device.sync;

public interface InitializationStage {
}
