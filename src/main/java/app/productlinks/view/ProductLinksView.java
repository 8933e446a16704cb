/*
 * Product links view: it shows a category detail with a part id, shows a title, and opens URIs.
 */
package app.productlinks.view;

import app.deeplink.Destination;

import java.net.URI;

public interface ProductLinksView {

    void showDetail(Destination.ParcelableDestination.Category contentItem, String partId);

    void openUri(URI uriImpl);

    void showTitle(String title);

}
