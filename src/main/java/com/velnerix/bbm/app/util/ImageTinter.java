/*
 * Recolours the drawable already shown in an image view with a colour resource, then puts the
 * tinted drawable back into the view.
 */
package com.velnerix.bbm.app.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;

public class ImageTinter {

	private ImageTinter() {
	}

	public static void tintImage(AppCompatImageView imageView, @ColorRes int tintColorResourceId) {
		Drawable drawable = imageView.getDrawable();
		// Tinting needs an existing drawable, so calling this before the view has one fails
		// straight away.
		if (drawable == null) {
			throw new IllegalArgumentException("imageView must have a drawable set");
		}

		final ColorStateList tintColour = androidx.appcompat.content.res.AppCompatResources.getColorStateList(imageView.getContext(), tintColorResourceId);
		// Wrapping with DrawableCompat lets the tint list apply on older Android versions too.
		final Drawable tintedDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
		androidx.core.graphics.drawable.DrawableCompat.setTintList(tintedDrawable, tintColour);

		imageView.setImageDrawable(tintedDrawable);
	}
}
