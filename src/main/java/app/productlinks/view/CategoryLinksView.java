/*
 * Category link view: it shows a subtitle, renders a category tree from a destination, a leaf
 * category and a raw Set, and opens a URI.
 */
package app.productlinks.view;

import com.velnerix.bbm.app.domain.model.categories.Category;
import app.deeplink.Destination;

import java.net.URI;
import java.util.Set;

public interface CategoryLinksView {

    void showSubtitle(String subtitle);

    void showCategoryTree(Destination.ParcelableDestination.Category mBrand, Category leafCategory, Set categories);

    void openLink(URI uriImpl);
}
