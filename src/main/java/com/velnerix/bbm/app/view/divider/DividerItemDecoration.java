/*
 * Paints a drawable strip under each child of a RecyclerView on every draw pass. The strip runs
 * from the left padding plus the inset to the right padding edge, and its height is the drawable's
 * intrinsic height. One drawable instance is moved and drawn again for each child.
 */
package com.velnerix.bbm.app.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.utils.DisplayUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable divider;
	private int inset;

	public DividerItemDecoration(Context context, int dividerResId) {
		divider = ContextCompat.getDrawable(context, dividerResId);
		inset = (int) DisplayUtils.Companion.dpToPx(0.0F, context);
	}

	// Draws the divider below every child view.
	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// The left and right edges are the same for every row, so they are worked out once, before
		// the loop.
		int left = parent.getPaddingLeft() + inset;
		int right = parent.getWidth() - parent.getPaddingRight();
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The strip starts under the child's bottom margin, so it lies in the space below that
			// margin and not over the child.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + divider.getIntrinsicHeight();
			// The bounds must be set again before each draw, because the one shared drawable still
			// holds the previous child's position.
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
}
