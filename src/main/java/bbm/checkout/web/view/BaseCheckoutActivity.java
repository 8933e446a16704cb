/*
 * Hosts a checkout web page in a WebView and turns presenter commands into native UI changes or
 * into JavaScript calls on that page. onCreate inflates the layout, binds the views and sets up
 * the toolbar. It then configures the WebView with the injected client, exposes nativeChannel to
 * page scripts as checkoutToNativeChannel and loads the checkout URL. Navigation events from the
 * WebView client are forwarded to the presenter. Presenter callbacks load pages, switch between
 * the web content and an error panel, run scripts built by nativeChannel, start other activities
 * or show dialogs. Subclasses supply the toolbar title and may replace the checkout URL.
 */
package bbm.checkout.web.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bbm.checkout.R;
import bbm.checkout.web.CheckoutContract;
import bbm.checkout.web.view.webviewbridge.WebViewBridge;
import com.velnerix.bbm.app.base.injection.BaseActivity;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag;
import com.velnerix.bbm.app.dialog.ListAlertDialog;
import com.velnerix.bbm.app.net.navigation.NavigationWebViewClient;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.util.IntentHelper;
import com.velnerix.bbm.app.util.IntentResolver;
import com.velnerix.bbm.app.utils.IntentUtils;

import java.util.Map;
import timber.log.Timber;

public abstract class BaseCheckoutActivity extends BaseActivity implements CheckoutContract.CheckoutScreen, NavigationWebViewClient.Listener {

    /**
     * presenter, nativeChannel, webViewClient, featureFlags and intentResolver are assigned from
     * outside this class. setupWebView uses presenter, nativeChannel and webViewClient during
     * onCreate, so they must already be set by then.
     */
    protected CheckoutContract.Navigator presenter;
    protected WebViewBridge nativeChannel;
    protected AppConfig2 settings;
    protected NavigationWebViewClient webViewClient;
    protected FeatureFlagRepository featureFlags;
    protected IntentResolver intentResolver;
    @BindView(R.id.checkout_web_view)
    public WebView webView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.checkout_view_switch)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.base_error_title)
    TextView errorTitle;
    @BindView(R.id.base_error_subtitle)
    TextView errorSubTitle;
    @BindView(R.id.base_error_button)
    Button errorButton;
    @BindView(R.id.checkout_loading_spinner)
    View loadingSpinner;

    /**
     * Holds the dialog last shown by showDialog, so a new dialog can dismiss it first and at most
     * one dialog from showDialog is open at a time.
     */
    AlertDialog currentDialog;

    /**
     * Guest email read from the launching intent. It is null when the extra is absent, which makes
     * showAmount send the anonymous context instead of the authenticated one.
     */
    String guestEmail;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        guestEmail = getIntent().getStringExtra("INTENT_EXTRA_GUEST_EMAIL");
        // Binding must follow setContentView, because views are looked up in the inflated layout.
        // It must also precede setupToolbar and setupWebView, which use the bound toolbar and
        // webView.
        ButterKnife.bind(this);
        setupToolbar();
        setupWebView();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_close_themed);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the up arrow and title are only set when an
        // action bar exists. The up arrow makes the navigation icon arrive as android.R.id.home in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getToolbarTitleRes());
        }
    }

    private void setupWebView() {
        // The bridge reports page events to the presenter, so its callback is set before any page
        // is loaded.
        nativeChannel.setCallback(presenter);
        webView.getSettings().setJavaScriptEnabled(true);
        // Scripts in file URLs, such as the asset error page loaded later, cannot read other file
        // URLs or content from other origins.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(webViewClient);
        WebView.setWebContentsDebuggingEnabled(false);
        // Registered before loadUrl because addJavascriptInterface only takes effect for pages
        // loaded after the call. Page scripts then see the bridge as checkoutToNativeChannel.
        webView.addJavascriptInterface(nativeChannel, "checkoutToNativeChannel");

        webView.loadUrl(getCheckoutUrl());
        presenter.finishScreen();
    }

    /**
     * Used by setupWebView and retry. hideSpinner compares against getDefaultCheckoutUrl directly,
     * so an override does not change that check.
     */
    protected String getCheckoutUrl() {
        return getDefaultCheckoutUrl();
    }

    private String getDefaultCheckoutUrl() {
        if (featureFlags.isEnabled(FeatureFlag.UseCheckoutInternalUrls)) {
        }
        return "https://checkout.example/";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The finally block makes the closing call run whether the switch returns true, returns
        // the superclass result or throws.
        com.b.a.c.a_2.b(item);
        try {
            switch (item.getItemId()) {
                // The toolbar's close icon is reported as android.R.id.home and is handled like
                // the back key. Any other item falls through to the superclass.
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } finally {
            com.b.a.c.a_2.f();
        }
    }


    /**
     * Listener callbacks from NavigationWebViewClient go straight to the presenter; the error code
     * itself is not forwarded.
     */
    @Override public void onError(int errorCode) {
        presenter.onSuccess4();
    }

    @Override public void onErrorUrl(String s) {
        presenter.showError(s);
    }

    @Override public void onUrlChanged(String s) {
        presenter.showMessage(s);
    }

    @Override public void onUrlRejected(String s) {
        presenter.openUrl(s);
    }

    @Override public void onPageReady() {
        // do nothing
    }

    /**
     * Replaces the page with the bundled asset error page and shows the error panel with the
     * network-failure body. showBasket does the same with the server-failure body.
     */
    @Override public void closeDialog() {
        webView.loadUrl("file:///android_asset/default_error_page.html");
        presenter.finishScreen();
        showErrorState(R.string.failed_search_line1, R.string.basket_fail_network_body, R.string.error_screen_retry);
    }

    @Override public void showBasket() {
        webView.loadUrl("file:///android_asset/default_error_page.html");
        presenter.finishScreen();
        showErrorState(R.string.failed_search_line1, R.string.basket_fail_server_body, R.string.error_screen_retry);
    }

    /**
     * Fills the error panel from string resource ids and switches to it. Child 1 of the switcher
     * is the error panel; child 0 is the web content that retry returns to.
     */
    private void showErrorState(int title, int subTitle, int buttonText) {
        errorTitle.setText(title);
        errorSubTitle.setText(subTitle);
        errorButton.setText(buttonText);
        showChildView(1);
    }

    /**
     * Changes the displayed child only when it differs, so repeated calls with the same index
     * leave the switcher untouched.
     */
    private void showChildView(int childToShow) {
        if (viewSwitcher.getDisplayedChild() != childToShow) {
            viewSwitcher.setDisplayedChild(childToShow);
        }
    }

    /**
     * Reloads the URL from getCheckoutUrl and switches back to child 0, the web content.
     */
    @Override public void retry() {
        webView.loadUrl(getCheckoutUrl());
        presenter.finishScreen();
        showChildView(0);
    }

    @Override public void hideSpinner() {
        if (webView.getUrl().contains(getDefaultCheckoutUrl())) {
            runJavascript(nativeChannel.getListenForCloseScript());
        } else {
            finish();
        }
    }

    /**
     * Picks the script by guestEmail. With an email, the page gets the authenticated context built
     * from token, txId and email; otherwise it gets the anonymous context built from token and
     * txId only.
     */
    @Override public void showAmount(String token, long txId) {
        String email = guestEmail;
        runJavascript(email != null
                ? nativeChannel.getAuthenticatedContextScript(token, txId, email)
                : nativeChannel.getAnonymousContextScript(token, txId));
    }

    @Override public void showEmptyState() {
        runJavascript(nativeChannel.getClientContextScript());
    }

    @Override public void clearCoupon() {
        runJavascript(nativeChannel.getShowAlertScript());
    }

    @Override public void applyCoupon(String id) {
        runJavascript(nativeChannel.getSelectionScript(id));
    }

    @Override public void showSpinner() {
        runJavascript(nativeChannel.getShowAlertErrorScript());
    }

    /**
     * Marks the result as OK for the caller and swaps the navigation icon to a check mark. The
     * activity keeps running until it is finished elsewhere.
     */
    @Override public void expandSummary() {
        setResult(RESULT_OK);
        toolbar.setNavigationIcon(R.drawable.ic_check_themed);
    }

    @Override public void collapseSummary() {
        finish();
    }

    /**
     * Only toggles the loading overlay: reloadBasket shows it and showConfirmation hides it.
     * Neither reloads nor changes the page.
     */
    @Override public void reloadBasket() {
        loadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override public void showConfirmation() {
        loadingSpinner.setVisibility(View.GONE);
    }

    /**
     * Bound to the error button's click by the view binding. It forwards to the presenter and does
     * not reload the page itself.
     */
    @OnClick(R.id.base_error_button)
    protected void onRetryClicked() {
        presenter.hideProgress();
    }

    /**
     * Posting to the WebView's queue moves evaluation onto the UI thread, which WebView calls
     * require, so this can be called from any thread. The script runs after work already queued on
     * that thread.
     */
    public void runJavascript(String function) {
        Timber.d("Posting javascript function [%s]", function);
        webView.post(() -> evaluateScript(function));
    }

    private void evaluateScript(String function) {
        // A null callback discards whatever value the script returns.
        webView.evaluateJavascript(function, null);
    }

    /**
     * true shows the themed close icon, false shows the grey one.
     */
    @Override public void setLoading(boolean ready) {
        if (ready) {
            toolbar.setNavigationIcon(R.drawable.ic_close_themed);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_close_grey);
        }
    }

    @Override public void showWarning(String url) {
        IntentUtils.openUrl(this, url);
    }

    /**
     * Dials only when some activity can handle the dial intent; otherwise the request is dropped
     * silently. This avoids the exception startActivity throws for an intent nothing can resolve.
     */
    @Override public void showNotice(String phone) {
        final Intent intent = IntentHelper.createDialIntent(phone);
        if (intentResolver.canResolve(this, intent)) {
            startActivity(intent);
        }
    }

    /**
     * Opens the store through a deep-link intent built from the store id alone.
     */
    @Override public void showStore(Store store) {
        startActivity(getActivityIntentProvider().getDeepLinkIntent(this, store.getId()));
    }

    /**
     * Confirm asks the presenter to refresh and the negative button calls showEmpty; both dismiss
     * the dialog first.
     */
    @Override public void submitForm(String id, String message, String button, String[] options) {
        final ListAlertDialog dialog = new ListAlertDialog(this, R.style.BBM__Theme_WithFont_CustomAlertDialog, id, message, button, options);
        dialog.setPositiveButton((d, w) -> onConfirmClicked(d, w));
        dialog.setNegativeButton((d, w) -> onNegativeClicked(d, w));
        showDialog(dialog.getDialog());
    }

    private void onConfirmClicked(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        presenter.refresh();
    }

    private void onNegativeClicked(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        presenter.showEmpty();
    }

    /**
     * The positive button passes the dialog's selected value, which is a map value and not its
     * key, to presenter.navigateTo. Cancel dismisses the dialog and calls presenter.clearInput.
     */
    @Override public void submitPayment(final String id, final String message, final String button, final Map<String, String> options, String selected) {
        final SelectionAlertDialog dialog = new SelectionAlertDialog(this, R.style.BBM__Theme_WithFont_CustomAlertDialog, id, message, button, options, selected);
        dialog.setPositiveButton((d, w) -> onSelectionConfirmed(dialog, d, w));
        dialog.setNegativeButton((d, w) -> onCancelClicked(d, w));
        showDialog(dialog.getDialog());
    }

    private void onSelectionConfirmed(final SelectionAlertDialog dialog, final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        presenter.navigateTo(dialog.buildTitle());
    }

    private void onCancelClicked(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        presenter.clearInput();
    }

    /**
     * Shows nothing if the dialog is null or the activity is finishing. Otherwise any dialog still
     * showing is dismissed before the new one replaces it in currentDialog.
     */
    private void showDialog(final AlertDialog dialog) {
        if (dialog != null && !isFinishing()) {
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = dialog;
            currentDialog.show();
        }
    }

    /**
     * Subclasses return the string resource that setupToolbar uses as the toolbar title.
     */
    protected abstract int getToolbarTitleRes();

}
