/*
 * Paints one divider drawable under every child the RecyclerView currently holds, spanning the
 * parent's width between its padding; the constructor loads the drawable once and onDraw re-bounds
 * and draws it per child.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.utils.DisplayUtils;

public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int insetLeft;

    public HorizontalDividerDecoration(Context context, int dividerRes) {
        divider = ContextCompat.getDrawable(context, dividerRes);
        insetLeft = (int) DisplayUtils.Companion.dpToPx(0.0F, context);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + insetLeft;
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider sits below the child's bottom margin and is as tall as the drawable's
            // intrinsic height: child bottom 200, margin 4 and drawable height 2 give top 204 and
            // bottom 206.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
