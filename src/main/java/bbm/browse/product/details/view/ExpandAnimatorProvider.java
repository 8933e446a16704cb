/*
 * Supplies ExpandAnimatorFactoryImpl instances; with no dependencies, create returns the one
 * shared INSTANCE, while each get or newInstance still builds a new factory.
 */
package bbm.browse.product.details.view;

import dagger.internal.Factory;

public final class ExpandAnimatorProvider 
        implements Factory<ExpandAnimatorFactoryImpl> {

    private static final ExpandAnimatorProvider INSTANCE =
        new ExpandAnimatorProvider();

    public ExpandAnimatorFactoryImpl get() 
    {
        return newInstance();
    }

    public static ExpandAnimatorProvider create() 
    {
        return INSTANCE;
    }

    public ExpandAnimatorFactoryImpl newInstance() 
    {
        return new ExpandAnimatorFactoryImpl();
    }
}
