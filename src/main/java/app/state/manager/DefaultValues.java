package app.state.manager;

public class DefaultValues {

    /**
     * Stored as the string "-1" until the first event is sent.
     */
    public static final Long UNSET_TIME = -1L;

    /**
     * Last checked time read when no health check has stored one yet.
     */
    public static final Long LAST_CHECKED_TIME = -1L;
}
