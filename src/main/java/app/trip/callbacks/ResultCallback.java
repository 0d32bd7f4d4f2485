/*
 * Receives the outcome of one operation: a typed value on success, or an exception.
 */
package app.trip.callbacks;

public interface ResultCallback<T> {
    void onFailure(final Exception exception);
    void onSuccess(final T t);
}
