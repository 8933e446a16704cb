/*
 * Sizes itself around its first child plus padding values, applying measure-spec style modes. In
 * the solver it stretches that first child to all four of its own edges. Any further children are
 * ignored by both steps.
 */
package layout.core;

import layout.solver.LinearSystem;

public class WrapLayout extends WidgetLayout {

    @Override
    public void onMeasure(int minWidth, int width, int minHeight, int height) {
        // getPaddingLeft and getPaddingRight return measuredWidth and measuredHeight, and
        // getPaddingStart returns paddingBottom, so these sums are built from those fields.
        int paddingWidth = getPaddingLeft() + getPaddingRight();
        int paddingHeight = getPaddingStart() + getPaddingTop();
        if (childCount > 0) {
            paddingWidth += children[0].getWidth();
            paddingHeight += children[0].getHeight();
        }
        // Example: padding values summing to 8 and a child 50 wide give 58. With a width
        // constraint of 40, padWidth stays 58.
        int padWidth = Math.max(getWidthConstraint(), paddingWidth);
        int padHeight = Math.max(getHeightConstraint(), paddingHeight);

        // modes: 1073741824 exact size, Integer.MIN_VALUE at most, 0 unspecified
        if (minWidth != 1073741824) {
            if (minWidth == Integer.MIN_VALUE) {
                // Continuing the example, at-most mode with width 100 yields 58. Unspecified mode
                // yields 58 whatever width was passed, exact mode keeps width as passed, and any
                // other mode yields 0.
                width = Math.min(padWidth, width);
            } else if (minWidth == 0) {
                width = padWidth;
            } else {
                width = 0;
            }
        }
        if (minHeight != 1073741824) {
            if (minHeight == Integer.MIN_VALUE) {
                height = Math.min(padHeight, height);
            } else if (minHeight == 0) {
                height = padHeight;
            } else {
                height = 0;
            }
        }

        // The final size is also stored as the minimum size.
        setMinSize(width, height);
        setWidth(width);
        setHeight(height);
        setNeedsLayout(childCount > 0);
    }

    @Override
    public void addToSolverWrap(LinearSystem linearSystem, boolean wrapContent) {
        super.addToSolverWrap(linearSystem, wrapContent);
        if (childCount > 0) {
            Widget w = children[0];
            // Clears the child's earlier anchors before connecting it to this layout's left,
            // right, top and bottom.
            w.resetAnchors();
            w.connect(Anchor.Type.LEFT, this, Anchor.Type.LEFT);
            w.connect(Anchor.Type.RIGHT, this, Anchor.Type.RIGHT);
            w.connect(Anchor.Type.TOP, this, Anchor.Type.TOP);
            w.connect(Anchor.Type.BOTTOM, this, Anchor.Type.BOTTOM);
        }
    }
}
