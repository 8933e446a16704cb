package app.bbm;

import com.velnerix.bbm.R;

/**
 * Styleables the code names through this holder: the loader's tint (LoaderImageView).
 */
public final class StyleableRes {

    private StyleableRes() {}

    public static final int[] LoaderImageView = R.styleable.LoaderImageView;
    public static final int LoaderImageView_tintColor = R.styleable.LoaderImageView_tintColor;
}
