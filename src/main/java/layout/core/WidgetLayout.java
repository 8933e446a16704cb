/*
 * Extends the child container with padding, minimum-size and layout-pending state, and measures
 * children through a Measurer taken from a RootWidget parent. One Measure object is reused for
 * every measure call, so its fields hold only the latest results. Several padding getters read
 * differently named fields. getPaddingLeft and getPaddingRight return measuredWidth and
 * measuredHeight, and getPaddingStart returns paddingBottom. Those fields are written by
 * setPaddingLeftRight, setPaddingStartValue, setPaddingStartEnd and updateRtlPadding.
 */
package layout.core;

import java.util.HashSet;

import layout.measure.BasicMeasure.Measure;
import layout.measure.BasicMeasure.Measurer;

public class WidgetLayout extends WidgetContainer{

    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int startPadding = 0;
    private int endPadding = 0;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private boolean needsLayout = false;
    private int measuredMinWidth = 0;
    private int measuredMinHeight = 0;

    /**
     * Created once by the instance initializer below and refilled before each measure call.
     * Callers must copy results out before the next call.
     */
    protected Measure solverParams = null;
    /**
     * Fetched lazily by applyChainConstraint. applyChildConstraints reads the parent's measurer
     * directly and never sets this field.
     */
    Measurer solverBuilder = null;

    {
        solverParams = new Measure();
    }

    public int getMinHeight() {
        return measuredMinHeight;
    }

    public int getMinWidth() {
        return measuredMinWidth;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingLeft() {
        return measuredWidth;
    }
    public int getPaddingRight() {
        return measuredHeight;
    }
    public int getPaddingStart() {
        return paddingBottom;
    }
    /**
     * Does nothing here, and WrapLayout overrides it to set its own size.
     */
    public void onMeasure(int minWidth, int width, int minHeight, int height) {
    }

    protected void applyChainConstraint(Widget widget, DimensionBehaviour horizontalBehaviour, int horizontalDimension, DimensionBehaviour verticalBehaviour, int verticalDimension) {
        // The parent must be a RootWidget. If this field is still null and there is no parent,
        // measure is called on null and throws NullPointerException.
        if (solverBuilder == null && getParent() != null) {
            solverBuilder = ((RootWidget) getParent()).getMeasurer();
        }
        solverParams.horizontalBehavior = horizontalBehaviour;
        solverParams.verticalBehavior = verticalBehaviour;
        solverParams.width = horizontalDimension;
        solverParams.height = verticalDimension;
        solverBuilder.measure(widget, solverParams);
        widget.setWidth(solverParams.measuredWidth);
        widget.setHeight(solverParams.measuredHeight);
        // Unlike applyChildConstraints, this also copies back whether the widget has a baseline.
        widget.setHasBaseline(solverParams.measuredHasBaseline);
        widget.setBaseline(solverParams.measuredBaseline);
    }

    protected boolean applyChildConstraints() {
        Widget rootWidget;
        Measurer measurer;

        rootWidget = parent;
        measurer = rootWidget != null ? ((RootWidget) rootWidget).getMeasurer() : null;
        // Returns false without measuring anything when there is no parent or the parent has no
        // measurer.
        if (measurer == null) {
            return false;
        }
        for (int i = 0; i < childCount; i++) {
            Widget widget1 = children[i];
            // Null slots and Guideline children are not measured.
            if (widget1 == null || (widget1 instanceof Guideline)) {
                continue;
            }
            Widget.DimensionBehaviour horizontal = widget1.getDimensionBehaviour(0);
            Widget.DimensionBehaviour vertical = widget1.getDimensionBehaviour(1);
            // children matching constraints in both directions are left to the solver
            if (horizontal == Widget.DimensionBehaviour.MATCH_CONSTRAINT && widget1.matchConstraintDefaultWidth != 1
                    && vertical == Widget.DimensionBehaviour.MATCH_CONSTRAINT && widget1.matchConstraintDefaultHeight != 1) {
                continue;
            }
            // A child that is MATCH_CONSTRAINT on only one axis is measured as WRAP_CONTENT there.
            // Example: MATCH_CONSTRAINT width with WRAP_CONTENT height is measured as WRAP_CONTENT
            // both ways.
            if (horizontal == Widget.DimensionBehaviour.MATCH_CONSTRAINT) {
                horizontal = Widget.DimensionBehaviour.WRAP_CONTENT;
            }

            if (vertical == Widget.DimensionBehaviour.MATCH_CONSTRAINT) {
                vertical = Widget.DimensionBehaviour.WRAP_CONTENT;
            }

            solverParams.horizontalBehavior = horizontal;
            solverParams.verticalBehavior = vertical;
            // The child's current size is passed in as the requested dimension.
            solverParams.width = widget1.getWidth();
            solverParams.height = widget1.getHeight();
            measurer.measure(widget1, solverParams);
            widget1.setWidth(solverParams.measuredWidth);
            widget1.setHeight(solverParams.measuredHeight);
            widget1.setBaseline(solverParams.measuredBaseline);
        }
        return true;
    }
    public boolean needsLayoutPass() {
        // Set through setNeedsLayout, which WrapLayout.onMeasure calls with childCount > 0.
        return needsLayout;
    }
    protected void setNeedsLayout(boolean flag) {
        needsLayout = flag;
    }

    public void setMinSize(int minWidth, int minHeight) {
        measuredMinWidth = minWidth;
        measuredMinHeight = minHeight;
    }

    /**
     * Sets the six padding fields but leaves measuredWidth and measuredHeight unchanged, and so
     * also what getPaddingLeft and getPaddingRight return.
     */
    public void setPadding(int value) {
        paddingRight = value;
        paddingLeft = value;
        paddingBottom = value;
        paddingTop = value;
        startPadding = value;
        endPadding = value;
    }

    public void setPaddingTop(int value) {
        paddingTop = value;
    }

    public void setPaddingEnd(int value) {
        endPadding = value;
    }

    /**
     * Also writes measuredWidth, so getPaddingLeft returns this value afterwards.
     */
    public void setPaddingLeftRight(int value) {
        paddingRight = value;
        measuredWidth = value;
    }

    /**
     * Afterwards getPaddingStart and getPaddingRight both return this value.
     */
    public void setPaddingStartValue(int value) {
        paddingBottom = value;
        measuredHeight = value;
    }

    /**
     * Afterwards getPaddingLeft and getPaddingRight both return this value.
     */
    public void setPaddingStartEnd(int value) {
        startPadding = value;
        measuredWidth= value;
        measuredHeight = value;
    }

    public void setPaddingLeft(int value) {
        paddingLeft = value;
    }


    @Override
    public void resolveSystem(RootWidget rootWidget) {
        // Only flags every child as solver-dirty, and no solving happens here.
        updateChildren();
    }

    public void updateRtlPadding(boolean rtl) {
        // Runs only if start or end padding is positive. Example: start 4 and end 10 give
        // measuredWidth 10 and measuredHeight 4 when rtl, and the reverse otherwise.
        if (startPadding > 0 || endPadding > 0) {
            if (rtl) {
                measuredWidth = endPadding;
                measuredHeight= startPadding;
            } else {
                measuredWidth = startPadding;
                measuredHeight = endPadding;
            }
        }
    }

    public void updateChildren() {
        for (int i = 0; i < childCount; i++) {
            Widget widget = children[i];
            if (widget != null) {
                widget.setSolverDirty(true);
            }
        }
    }


    /**
     * Checks only the first childCount slots and stops at the first match.
     */
    public boolean containsAnyChild(HashSet set) {
        for (int i = 0; i < childCount; i++) {
            if (set.contains(children[i]))
                return true;
        }
        return false;
    }
}
