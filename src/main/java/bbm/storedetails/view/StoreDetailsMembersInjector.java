/*
 * Static setters for Dagger member injection of StoreDetailsActivity. Each one writes a single
 * dependency straight into a non-private field of an existing activity: the presenter, the app
 * config, a contact or opening-hours adapter, the web view client or the intent resolver. Nothing
 * is checked, so a null argument just leaves that field null.
 */
package bbm.storedetails.view;

import app.config2.AppConfig2;

import com.velnerix.bbm.app.webview.ContentWebViewClient;

import com.velnerix.bbm.app.utils.IntentResolver;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import storelocator.StoreView;

import store.details.AbstractContactAdapter;
import store.details.AbstractRegularOpeningHoursAdapter;
import store.details.AbstractSeasonalOpeningHoursAdapter;

public abstract class StoreDetailsMembersInjector implements MembersInjector<StoreDetailsActivity> {
    public static void injectPresenter(StoreDetailsActivity activity, StoreView presenter) {
        activity.presenter = presenter;
    }

    public static void injectAppConfig(StoreDetailsActivity activity, AppConfig2 appConfig) {
        activity.appConfig = appConfig;
    }

    /**
     * The annotation records the fully qualified field each setter writes. Both contact setters
     * take the same AbstractContactAdapter type, so only the method chosen decides whether an
     * instance lands in the department-store field or the additional contact field, and swapping
     * the calls swaps the two lists.
     */
    @InjectedFieldSignature("bbm.storedetails.view.StoreDetailsActivity.departmentStoreContactItemsAdapter")
    public static void injectDepartmentStoreContactItemsAdapter(StoreDetailsActivity instance, AbstractContactAdapter abstractAdapter) {
        instance.departmentStoreContactItemsAdapter = abstractAdapter;
    }

    @InjectedFieldSignature("bbm.storedetails.view.StoreDetailsActivity.additionalStoreContactItemsAdapter")
    public static void injectAdditionalStoreContactItemsAdapter(StoreDetailsActivity instance, AbstractContactAdapter abstractAdapter) {
        instance.additionalStoreContactItemsAdapter = abstractAdapter;
    }

    /**
     * The same rule holds for the two AbstractRegularOpeningHoursAdapter setters: regular store
     * hours and additional hours go to separate fields that the type alone cannot tell apart.
     */
    @InjectedFieldSignature("bbm.storedetails.view.StoreDetailsActivity.storeOpeningHoursAdapter")
    public static void injectStoreOpeningHoursAdapter(StoreDetailsActivity instance, AbstractRegularOpeningHoursAdapter abstractAdapter) {
        instance.storeOpeningHoursAdapter = abstractAdapter;
    }

    @InjectedFieldSignature("bbm.storedetails.view.StoreDetailsActivity.additionalOpeningHoursAdapter")
    public static void injectAdditionalOpeningHoursAdapter(StoreDetailsActivity instance, AbstractRegularOpeningHoursAdapter abstractAdapter) {
        instance.additionalOpeningHoursAdapter = abstractAdapter;
    }

    public static void injectSeasonalOpeningHoursAdapter(StoreDetailsActivity activity, AbstractSeasonalOpeningHoursAdapter seasonalOpeningHoursAdapter) {
        activity.seasonalOpeningHoursAdapter = seasonalOpeningHoursAdapter;
    }

    /**
     * The client goes into a field whose name does not match this parameter's, so trace it through
     * this method rather than by name.
     */
    public static void injectStoreWebViewClient(StoreDetailsActivity activity, ContentWebViewClient storeWebViewClient) {
        activity.kingfisherWebViewClient = storeWebViewClient;
    }

    public static void injectIntentResolver(StoreDetailsActivity activity, IntentResolver intentResolver) {
        activity.intentResolver = intentResolver;
    }
}
