package com.velnerix.bbm.app.base;

public enum ViewType {
    ROOT_VIEW,
    VIEW_SWITCHER;

    /**
     * Built from values() when the enum initialises, in declaration order.
     */
    private static final fr.a_2 VIEW_TYPES = fr.b_2.a(values());
}
