package app.device.sync;

import c.f;

/**
 * Output is the step's result type; both sync steps use Void.
 */
public interface PipelineStep<Input, Output> {

    f<Output> execute(Input input);
}
