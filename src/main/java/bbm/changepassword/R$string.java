/*
 * Integer IDs for string resources, in the form that MessageBanner.showResource takes them:
 * password hints, a title, a confirm label, and result and validation messages. The private
 * constructor blocks instances.
 */
package bbm.changepassword;

public final class R$string {
    public static final int changepassword_hint_confirm_password = 2132020203;
    public static final int changepassword_hint_new_password = 2132019959;
    public static final int changepassword_hint_old_password = 2132019962;
    public static final int changepassword_title = 2132019852;
    /**
     * These two values equal the matching constants in bbm.checkAvailability.R$string, so both
     * classes point to the same IDs.
     */
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;
    public static final int label_confirm = 2132020349;
    public static final int message_change_password_failure = 2132020347;
    public static final int message_change_password_success = 2132020346;
    public static final int message_password_empty = 2132020343;
    public static final int message_password_mismatch = 2132020344;
    public static final int message_password_too_short = 2132020345;
    public static final int message_retry = 2132023267;

    private R$string() {
    }
}
