package app.state.manager;

public class DefaultValues {

    /**
     * Stored as the string "-1" until the first event is sent.
     */
    public static final Long UNSET_TIME = -1L;
}
