/*
 * Deprecated checked exception with three empty subclasses that differ only by type, so callers
 * can catch each one separately.
 */
package tracking.core;

@Deprecated
public class LegacySdkException extends Exception {

    public LegacySdkException() {
        new SdkError();
    }

    public static class LegacyFailure extends LegacySdkException {

    }

    public static class LegacyFault extends LegacySdkException {

    }

    public static class LegacyIssue extends LegacySdkException {

    }


}
