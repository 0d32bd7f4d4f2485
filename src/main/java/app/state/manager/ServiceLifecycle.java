/*
 * Start and stop contract that ServiceManager uses for its location and activity services.
 */
package app.state.manager;

public interface ServiceLifecycle {

    void start();

    void stop();

}
