/*
 * Keeps child widgets in a list, reparents each added child, and passes solver group building and
 * update walks down through nested groups.
 */
package layout.core;

import java.util.ArrayList;

import layout.solver.SystemBuilder;

public class WidgetGroup extends Widget {

    public ArrayList groupChildren = new ArrayList();

    public void addChild(Widget c) {
        // The previous parent must be a WidgetGroup or the cast below throws ClassCastException,
        // and removeChild also resets the child. If the child was already in this group, the
        // earlier list entry is removed and the new one kept.
        groupChildren.add(c);
        // detach the child from its previous group first
        if (c.getParent() != null) {
            ((WidgetGroup) c.getParent()).removeChild(c);
        }
        c.setParent(this);
    }

    @Override
    public void reset() {
        // Children are cleared before the widget itself is reset.
        groupChildren.clear();
        super.reset();
    }

    public ArrayList getChildren() {
        return groupChildren;
    }

    public void updateGroupChildren() {
        if (groupChildren == null) {
            return;
        }
        int size = groupChildren.size();
        // Recurses depth first into nested groups, passing over plain widgets.
        for (int i = 0; i < size; i++) {
            Widget widget = (Widget) groupChildren.get(i);
            if (widget instanceof WidgetGroup) {
                ((WidgetGroup) widget).updateGroupChildren();
            }
        }
    }

    public void removeChild(Widget c) {
        groupChildren.remove(c);
        c.reset();
    }

    public void removeAllChildren() {
        groupChildren.clear();
    }

    @Override
    public void addToSolverGroup(SystemBuilder systemBuilder) {
        // The group adds itself first, then each child does so in list order.
        super.addToSolverGroup(systemBuilder);
        int size = groupChildren.size();
        for (int i = 0; i < size; i++) {
            Widget widget = (Widget) groupChildren.get(i);
            widget.addToSolverGroup(systemBuilder);
        }
    }
}
