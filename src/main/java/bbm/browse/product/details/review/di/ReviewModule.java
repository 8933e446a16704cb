/*
 * Declares the Dagger bindings for the reviews screen. Five methods only hand a concrete object
 * back as the interface its consumers request. The other three read the ReviewFragment to build an
 * AppRatingDialog, a RelativeDateFormatter and the toolbar callback, so those three need the
 * fragment attached to an activity when they are resolved.
 */
package bbm.browse.product.details.review.di;

import app.config.LifecycleListener;
import app.config.SizeListener;
import app.config2.AccountSettings;
import app.di.factory2.ScrollPresenter;
import app.rating.AnalyticsTracker;
import app.rating.AppRatingDialog;
import bbm.browse.R;
import bbm.browse.product.details.review.view.ReviewAdapter;
import bbm.browse.product.details.review.view.ReviewAdapterBase;
import bbm.browse.product.details.review.view.ReviewFragment;
import bbm.browse.product.details.view.Expandable;
import bbm.browse.product.details.view.ExpandableProviderImpl;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import com.velnerix.bbm.app.repository.SessionStore;
import com.velnerix.bbm.app.reports.CrashReporter;
import com.velnerix.bbm.app.utils.DateFormatter;
import com.velnerix.bbm.app.utils.RelativeDateFormatter;

import dagger.Provides;

import java.util.Calendar;

@dagger.Module public class ReviewModule {

    @Provides SizeListener provideReviewPresenter(ScrollPresenter presenter) {
        return presenter;
    }

    @Provides LifecycleListener provideReviewView(ReviewFragment view) {
        return view;
    }

    /**
     * Builds a new dialog per call from the fragment's current activity, with the app rating title
     * and message resources fixed here.
     */
    @Provides AnalyticsTracker provideAppRatingPresenter(ReviewFragment view, SessionStore repository,
                                                         CrashReporter reports, AccountSettings tracker) {
        return new AppRatingDialog(view.getActivity(), repository, reports, tracker,
            R.string.app_rating_title, R.string.app_rating_message);
    }

    @Provides Expandable.ExpandableProvider provideExpandableProvider(ExpandableProviderImpl provider) {
        return provider;
    }

    @Provides MainToolbarSet provideNavigator(ToolbarSetForwarder forwarder) {
        return forwarder;
    }

    @Provides MainToolbarSet.ToolbarCallback2 provideNavigatorHost(ReviewFragment view) {
        // The host activity must implement ToolbarCallback2, or this cast throws a
        // ClassCastException.
        return (MainToolbarSet.ToolbarCallback2) view.getActivity();
    }

    @Provides DateFormatter provideDateFormatter(ReviewFragment view) {
        // Calendar.getInstance() is read on each call, so each formatter receives a Calendar set
        // to the moment it was provided.
        return new RelativeDateFormatter(view.getContext(), Calendar.getInstance());
    }

    @Provides ReviewAdapterBase provideReviewAdapter(ReviewAdapter adapter) {
        return adapter;
    }
}
