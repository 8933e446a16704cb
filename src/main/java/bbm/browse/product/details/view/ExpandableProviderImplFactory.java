/*
 * Dagger factory with no dependencies. A single shared factory instance is created lazily by the
 * holder class on the first getInstance call, and its get returns a fresh ExpandableProviderImpl
 * each time.
 */
package bbm.browse.product.details.view;

import dagger.internal.Factory;

public final class ExpandableProviderImplFactory implements Factory {

    private static final class SingletonHolder {
        private static final ExpandableProviderImplFactory INSTANCE = new ExpandableProviderImplFactory();

        static ExpandableProviderImplFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ExpandableProviderImplFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static ExpandableProviderImpl newInstance() {
        return new ExpandableProviderImpl();
    }

    public ExpandableProviderImpl get() {
        return newInstance();
    }
}
