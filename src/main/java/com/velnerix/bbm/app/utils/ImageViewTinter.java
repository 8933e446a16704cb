/*
 * Tints the drawable already shown in an AppCompatImageView with a color state list resolved from
 * a color resource, so a drawable must be set beforehand.
 */
package com.velnerix.bbm.app.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;

import androidx.appcompat.content.res.AppCompatResources;

public class ImageViewTinter {

    private ImageViewTinter() {
    }

    public static void tintImageView(AppCompatImageView imageView, int colorRes) {
        Drawable drawable = imageView.getDrawable();

        if (drawable == null) {
            throw new IllegalArgumentException("imageView must have a drawable set");
        }

        final ColorStateList colorStateList = AppCompatResources.getColorStateList(imageView.getContext(), colorRes);

        // The wrapped result may be a new object; that object is the one tinted and set back on
        // the view.
        drawable = DrawableCompat.wrap(drawable);

        DrawableCompat.setTintList(drawable, colorStateList);

        imageView.setImageDrawable(drawable);
    }
}
