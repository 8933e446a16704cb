/*
 * Image view that plays an animated vector drawable only while the view is VISIBLE, tinted with
 * one color fixed at construction. The color comes from the XML attribute if it is set, and
 * otherwise from the theme attribute. setImageDrawable tints every non-null drawable, including
 * the loader set in the constructor. setVisibility starts or stops the animation to match each
 * visibility change.
 */
package com.velnerix.bbm.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.android.ext.ContextExtensionsKt;

import app.bbm.AttrRes;
import app.bbm.DrawableRes;
import app.bbm.StyleableRes;

/**
 * Image view that shows an animated loader tinted with a configurable color.
 */
public class LoaderImageView extends AppCompatImageView {

    private final int tintColor;

    private AnimatedVectorDrawableCompat loaderDrawable;

    public LoaderImageView(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Resolve defaults
        int tintColor = ContextExtensionsKt.resolveThemeData(context, AttrRes.tintColor);

        // Pull custom values from XML
        TypedArray array = getContext()
            .obtainStyledAttributes(attrs, StyleableRes.LoaderImageView);

        // The theme-resolved color is the fallback used when the XML attribute is absent.
        this.tintColor = array.getColor(StyleableRes.LoaderImageView_tintColor, tintColor);

        // The color was already read into a field, so the TypedArray can be returned to the
        // framework here.
        array.recycle();

        this.loaderDrawable = AnimatedVectorDrawableCompat.create(context, DrawableRes.loader);

        setImageDrawable(loaderDrawable);

        // Invoke now to start the animation in sync with the view visibility
        updateAnimationState(getVisibility());
    }

    /**
     * Only VISIBLE starts the animation; INVISIBLE and GONE both stop it.
     */
    private void updateAnimationState(int visibility) {
        if (visibility == VISIBLE) {
            this.loaderDrawable.start();
        } else {
            this.loaderDrawable.stop();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A null drawable clears the image without tinting.
        if (drawable != null) {
            DrawableCompat.setTint(drawable, tintColor);
        }

        super.setImageDrawable(drawable);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateAnimationState(visibility);
    }
}
