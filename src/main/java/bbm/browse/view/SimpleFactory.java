/*
 * Dependency-free factory. create hands out one shared instance held by a holder class that loads
 * on first use, while get and newInstance build a new SearchToolbarView on each call.
 */
package bbm.browse.view;

import dagger.internal.Factory;

public final class SimpleFactory implements Factory<SearchToolbarView> {

    @Override
    public SearchToolbarView get() {
        return newInstance();
    }

    public static SimpleFactory create() {
        return InstanceHolder.instance();
    }

    public static SearchToolbarView newInstance() {
        return new SearchToolbarView();
    }

    private static final class InstanceHolder {
        private static final SimpleFactory INSTANCE = new SimpleFactory();

        static SimpleFactory instance() {
            return INSTANCE;
        }
    }
}
