/*
 * Members-injection helper that writes a MainToolbarSet into the mainToolbarSetter field of a
 * ToolbarPage by direct assignment.
 */
package com.velnerix.bbm.app.base;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

public abstract class BaseDialogMembersInjector implements MembersInjector<ToolbarPage> {
    public static void injectBrowseView(ToolbarPage instance, MainToolbarSet mainToolbarSetter) {
        instance.mainToolbarSetter = mainToolbarSetter;
    }
}
