/*
 * Supplies a new AnimatedExpandableView on every create() call, so expandable views never share
 * measured heights or state.
 */
package bbm.browse.product.details.view;

public class ExpandableProviderImpl implements Expandable.ExpandableProvider {
    ExpandableProviderImpl() {
    }

    public Expandable create() {
        return new AnimatedExpandableView();
    }
}
