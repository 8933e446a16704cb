package com.velnerix.bbm.meltalor.view;

import inject.Provider2;

import dagger.MembersInjector;

public abstract class MeltaLorViewInjector implements MembersInjector<MeltaLorActivity> {
    /**
     * Assigns the given provider to the activity's datePickerDialogProvider field.
     */
    public static void injectPresenter(MeltaLorActivity instance, Provider2 dialogProvider) {
        instance.datePickerDialogProvider = dialogProvider;
    }
}
