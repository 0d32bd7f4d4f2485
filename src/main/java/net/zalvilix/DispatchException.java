/*
 * Checked exception wrapping a cause; as an ApolloException's direct cause, it makes handleError
 * complete listeners instead of failing them.
 */
package net.zalvilix;

public class DispatchException extends Exception {

    public DispatchException(String message, Throwable cause) {
        super(message, cause);
    }

}
