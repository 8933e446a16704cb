package app.bbm;

import com.velnerix.bbm.R;

/**
 * The animations FragmentStackManager plays when it shows, pushes and pops child fragments.
 */
public final class MessageLinkHost {

    private MessageLinkHost() {}

    public static final int fragment_first_enter = R.anim.fragment_first_enter;
    public static final int fragment_exit = R.anim.fragment_exit;
    public static final int fragment_push_enter = R.anim.fragment_push_enter;
    public static final int fragment_push_exit = R.anim.fragment_push_exit;
    public static final int fragment_pop_enter = R.anim.fragment_pop_enter;
}
