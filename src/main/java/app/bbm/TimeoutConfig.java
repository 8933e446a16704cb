package app.bbm;

public final class TimeoutConfig {

    /**
     * Names ending in _MS are milliseconds; names ending in _S are seconds.
     */
    public static final Long DEFAULT_TIMEOUT_MS = 3000L;
    public static final Long SLOW_INTERVAL_S = 60L;
    public static final Long FAST_INTERVAL_S = 30L;
    /**
     * These are aliases, so changing FAST_INTERVAL_S also changes SYNC_INTERVAL_S and
     * RETRY_INTERVAL_S.
     */
    public static final Long SYNC_INTERVAL_S = FAST_INTERVAL_S;
    public static final Long RETRY_INTERVAL_S = SYNC_INTERVAL_S;
    public static final Long CONNECT_TIMEOUT_MS = 2000L;
    public static final Long IDLE_TIMEOUT_S = 20L;
    /**
     * Minutes a pass through the virtual waiting room stays valid (QueueAccessGate).
     */
    public static final int USERS_QUEUE_ACCESS_EXPIRATION_TIME = 30;
    // How long the global banner dialog keeps its button hidden (BannerDialog).
    public static final Long GLOBAL_BANNER_BUTTON_INVISIBLE_TIME = DEFAULT_TIMEOUT_MS;
}
