/*
 * Hands out a new, still unbound ExpandableViewAnimator on every createAnimator call; callers must
 * bind it before toggling.
 */
package bbm.browse.product.details.view;

public class ExpandAnimatorFactoryImpl
        implements ExpandableDescription.ExpandAnimatorFactory {
    ExpandAnimatorFactoryImpl() { }

    @Override
    public ExpandableDescription createAnimator() {
        return new ExpandableViewAnimator();
    }
}
