/*
 * Gives a TabNavigationFragment its NavigationPageFactory, which it needs before it can build its
 * root page.
 */
package bbm.browse.app.navigation;

import dagger.MembersInjector;

public abstract class NavigationFragmentMembersInjector implements MembersInjector {

    public static void injectPageFactory(TabNavigationFragment inject, NavigationPageFactory factory) {
        inject.pageFactory = factory;
    }
}
