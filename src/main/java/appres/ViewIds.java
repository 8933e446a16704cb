package appres;

import com.velnerix.bbm.R;

/**
 * The views the hand-written bindings of viewbinding look up.
 */
public final class ViewIds {
    public static final int textView = R.id.textView;

    private ViewIds() {
    }
}
