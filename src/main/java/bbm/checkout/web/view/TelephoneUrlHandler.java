/*
 * Claims only URLs that start with tel: and passes them to the wrapped WebViewUrlHandler,
 * returning whether that handler accepted them.
 */
package bbm.checkout.web.view;

import com.velnerix.bbm.app.net.navigation.UrlHandler;
import com.velnerix.bbm.app.net.navigation.WebViewUrlHandler;

public class TelephoneUrlHandler implements UrlHandler {

    private static final String TEL_SCHEME = "tel:";

    private final WebViewUrlHandler urlOpener;

    public TelephoneUrlHandler(final WebViewUrlHandler urlOpener) {
        this.urlOpener = urlOpener;
    }

    @Override public boolean handleUrl(final String url) {
        // The prefix test is case-sensitive and short-circuits, so TEL:123 or an http URL is never
        // passed on and returns false.
        return url.startsWith(TEL_SCHEME) && urlOpener.handleUrl(url);
    }

}
