/*
 * Holds child widgets in a growable array with an explicit count, and feeds them to the solver in
 * two passes: a visitor sees every child before chains are applied to any. copyFrom rebuilds the
 * child list from a map of source widgets to their copies. clear empties the list without
 * shrinking the array.
 */
package layout.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import layout.measure.Chains;
import layout.measure.WidgetVisitor;

public class WidgetContainer extends Widget implements Resolvable{

    /**
     * Only the first childCount slots are live, and the array may be longer.
     */
    public Widget[] children = new Widget[4];
    public int childCount = 0;

    @Override
    public void add(Widget child) {
        if (child == this) {
            return;
        }
        if (child == null) {
            return;
        }
        // grow the backing array by doubling it when full
        if (childCount + 1 > children.length) {
            // Example: adding a fifth child to an array of length 4 grows it to length 8.
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = child;
        childCount += 1;
    }

    @Override
    public void resolveSystem(RootWidget rootWidget) {

    }

    @Override
    public void clear() {
        childCount = 0;
        // The array keeps the length it grew to, and only its entries are nulled.
        Arrays.fill(children, null);

    }

    @Override
    public void copyFrom(Widget c, HashMap map) {
        super.copyFrom(c, map);
        WidgetContainer container = (WidgetContainer) c;
        childCount = 0;
        int cc = container.childCount;
        // the map translates the source widgets to their copies
        for (int i = 0; i < cc; i++) {
            // A child absent from the map yields null, which add drops, so the copy can end up
            // with fewer children.
            add((Widget) map.get(container.children[i]));
        }
    }

    public void addToSolver(ArrayList container, int i, WidgetVisitor widgetVisitor) {
        for (int k = 0; k < childCount; k++) {
            widgetVisitor.visit(children[k]);
        }

        for (int k = 0; k < childCount; k++) {
            // Runs only after every child has been visited in the loop above.
            Chains.applyChain(children[k], i, container, widgetVisitor);
        }
    }

    /**
     * Returns the first child anchor that is not -1: anchorX for orientation 0, anchorY for 1.
     * Returns -1 when no child has one or the orientation is neither 0 nor 1.
     */
    public int getChildAnchor(int orientation) {
        for (int i = 0; i < childCount; i++) {
            Widget child = children[i];
            if (orientation == 0 && child.anchorX != -1) {
                return child.anchorX;
            } else if (orientation == 1 && child.anchorY != -1) {
                return child.anchorY;
            }
        }
        return -1;
    }

}
