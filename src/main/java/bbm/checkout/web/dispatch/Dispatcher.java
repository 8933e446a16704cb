/*
 * Forwards each TrackingParams to the wrapped AnalyticsTracker as a view event through trackView,
 * adding no logic of its own.
 */
package bbm.checkout.web.dispatch;

import com.velnerix.bbm.app.tracking.AnalyticsTracker;
import com.velnerix.bbm.app.tracking.model.TrackingParams;

public class Dispatcher {

    private final AnalyticsTracker delegate;

    public Dispatcher(AnalyticsTracker delegate) {
        this.delegate = delegate;
    }

    public void dispatch(TrackingParams params) {
        delegate.trackView(params);
    }

}
