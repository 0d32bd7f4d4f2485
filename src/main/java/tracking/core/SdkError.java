/*
 * Immutable error code and message passed to tracking listeners and broadcasts.
 */
package tracking.core;

public class SdkError {

    public final int code;
    public final String message;

    public SdkError() {
        this(0, "");
    }

    public SdkError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
