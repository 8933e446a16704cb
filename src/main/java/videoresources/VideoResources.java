package videoresources;

/**
 * The video screen's resources.
 */
public final class VideoResources {
    /** The window background behind the player. */
    public static final int videoBackground = R.color.video_background;

    private VideoResources() {
    }
}
