/*
 * Contract for one asynchronous stage: it takes an input and returns a Bolts Task that yields the
 * output.
 */
package app.device.sync;

import bolts.Task;

public interface PipelineStep<Input, Output> {

    Task<Output> execute(Input input);
}
