/*
 * Stores a raw Provider in MeltaLorActivity's datePickerDialogProvider field, so the activity can
 * request values later through get().
 */
package com.velnerix.bbm.meltalor.view;

import javax.inject.Provider;

import dagger.MembersInjector;

public abstract class MeltaLorViewInjector implements MembersInjector<MeltaLorActivity> {
    public static void injectPresenter(MeltaLorActivity instance, Provider dialogProvider) {
        instance.datePickerDialogProvider = dialogProvider;
    }
}
