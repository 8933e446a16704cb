/*
 * Single shared instance that exposes three static fields, an item animator and two Kotlin
 * function objects, through getters, while its four remaining getters return null.
 */
package com.mikepenz.aboutlibraries;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    /**
     * The only instance, since the constructor is private; all getters read static state shared by
     * every caller.
     */
    public static final e_2 a = new e_2();
    /**
     * Static, so one value is seen by every caller of a().
     */
    private static RecyclerView.ItemAnimator c;
    private static Function1 d;
    private static Function2 b;

    public interface c_2 {
    }

    public interface b_2 {
    }

    public interface a_2 {
    }

    public final Function1 f() {
        return d;
    }

    public final Function2 c() {
        return b;
    }

    public final RecyclerView.ItemAnimator a() {
        return c;
    }

    /**
     * Returns the nested a_2 type, not the package-level interface of the same name.
     */
    public final a_2 e() {
        return null;
    }

    // the nested a_2 shadows the package-level interface of the same name
    public final com.mikepenz.aboutlibraries.a_2 b() {
        return null;
    }

    public final c_2 g() {
        return null;
    }

    public final b_2 d() {
        return null;
    }

    private e_2() {
    }
}
