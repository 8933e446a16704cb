/*
 * Static members-injection setters for BaseFragment. One stores a MessageListener as basePresenter
 * and the other stores an IntentFactory as activityIntentProvider, each by direct field
 * assignment.
 */
package com.velnerix.bbm.app.base;

import app.navigation2.IntentFactory;

import dagger.MembersInjector;

public abstract class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
    public static void injectListener(BaseFragment instance, MessageListener basePresenter) {
        instance.basePresenter = basePresenter;
    }

    public static void injectFirstDependency(
            BaseFragment instance, IntentFactory activityIntentProvider) {
        instance.activityIntentProvider = activityIntentProvider;
    }
}
