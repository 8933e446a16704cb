package airship;

import android.net.Uri;

import com.urbanairship.automation.k0_2;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.c_2;
import com.urbanairship.json.h_2;

/**
 * Action implementation for a url.
 */
public class UrlAction implements k0_2 {

    /**
     * The url.
     */
    private final Uri url;

    /**
     * The retry on timeout flag.
     */
    private final boolean retryOnTimeout;

    /**
     * The type.
     */
    private final String type;

    /**
     * UrlAction constructor.
     * @param url      A url.
     * @param retryOnTimeout whether to retry on timeout
     */
    public UrlAction(Uri url, boolean retryOnTimeout, String type) {
        // url is dereferenced in equals and hashCode, so it must not be null. type may be null.
        this.url = url;
        this.retryOnTimeout = retryOnTimeout;
        this.type = type;
    }

    /**
     * Factory method to create an UrlAction from a json value.
     * @param value The json value.
     * @return UrlAction The url action instance.
     * @throws JsonException If the value does not contain a url.
     */
    public static UrlAction fromJson(h_2 value) throws JsonException {
        // A null url aborts parsing with JsonException. A null type is accepted as it is.
        String url = value.G().l("url").n();
        if (url == null) {
            throw new JsonException("Missing URL");
        }
        String type = value.G().l("type").n();

        // The url string is passed to Uri.parse without further checking.
        return new UrlAction(Uri.parse(url), value.G().l("retry_on_timeout").d(true), type);
    }

    /**
     * Check whether to retry on timeout or not.
     * @return an indicator that specifies whether to retry on timeout or not.
     */
    public boolean shouldRetryOnTimeout() {
        return retryOnTimeout;
    }

    /**
     * Gets the type.
     * @return the action type.
     */
    public String getType() {
        return type;
    }

    /**
     * Gets the url.
     * @return An url.
     */
    public Uri getUrl() {
        return url;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass means an instance of a subclass never equals a plain UrlAction.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UrlAction urlAction = (UrlAction) o;

        if (retryOnTimeout != urlAction.retryOnTimeout) {
            return false;
        }
        if (!url.equals(urlAction.url)) {
            return false;
        }
        // A null type equals only another null type.
        return type != null ? type.equals(urlAction.type) : urlAction.type == null;

    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals, so equal actions hash alike.
        int result = url.hashCode();
        result = 31 * result + (retryOnTimeout ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public h_2 m() {
        return c_2.k()
                      .f("url", url.toString())
                      .g("retry_on_timeout", retryOnTimeout)
                      .f("type", type)
                      .a()
                      .m();
    }
}
