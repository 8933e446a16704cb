/*
 * Sets the licenses fragment's toolbar setter field to the injected MainToolbarSet when dependency
 * injection runs.
 */
package bbm.appinfo.licenses.view;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

public abstract class LicensesViewMembersInjector implements MembersInjector {

    public static void injectLicensesDependency(LicensesFragment inject, MainToolbarSet tool) {
        inject.mainToolbarSetter = tool;
    }
}
