/*
 * Pins a MATCH_PARENT child directly to its root's bounds by adding fixed equalities to the linear
 * system, one axis at a time, and marks each axis it fixes on the widget. hasFlag is a separate
 * bitmask test.
 */
package layout.core;

import layout.solver.LinearSystem;

public class MatchParentHelper {

    static boolean[] usedFlags = new boolean[3];

    static void applyMatchParent(RootWidget root, LinearSystem system, Widget widget) {
        // Both resolutions start at -1 and become 2 only for an axis fixed below. An axis is
        // skipped when the root is WRAP_CONTENT on it, because the edge positions are taken from
        // root.getWidth() or getHeight().
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;

        if (root.dimensionBehaviour[0] != Widget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviour[0] == Widget.DimensionBehaviour.MATCH_PARENT) {
            int left = widget.left.margin;
            // Example: root width 360 with left and right margins of 16 gives left 16 and right
            // 344. setHorizontalDimension receives those two positions.
            int right = root.getWidth() - widget.right.margin;
            widget.left.solverVariable = system.createObjectVariable(widget.left);
            widget.right.solverVariable = system.createObjectVariable(widget.right);
            system.addEquality(widget.left.solverVariable, left);
            system.addEquality(widget.right.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.setHorizontalDimension(left, right);
        }
        if (root.dimensionBehaviour[1] != Widget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviour[1] == Widget.DimensionBehaviour.MATCH_PARENT) {
            int top = widget.top.margin;
            // Example: root height 640 with top margin 8 and bottom margin 24 gives top 8 and
            // bottom 616.
            int bottom = root.getHeight() - widget.bottom.margin;
            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
            system.addEquality(widget.top.solverVariable, top);
            system.addEquality(widget.bottom.solverVariable, bottom);
            // visibility 8 is gone
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                // The baseline is fixed at top plus baselineDistance: for example, top 8 and
                // distance 20 gives 28.
                system.addEquality(widget.baseline.solverVariable, top + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        }
    }

    /**
     * Needs every bit of flag set in value. Value 6 with flag 2 gives true, while flag 3 gives
     * false since 6 & 3 is 2. Flag 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }
}
