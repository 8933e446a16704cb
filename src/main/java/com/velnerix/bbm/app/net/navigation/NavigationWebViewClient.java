/*
 * Reports WebView page events to a Listener and passes link clicks to a UrlHandler, letting at
 * most one click through in each 300 ms window. Main-frame errors from the request-based error
 * callback are routed into the older callback. That callback logs each error and tells the
 * listener unless the code is ERROR_UNKNOWN. Both URL-override callbacks share the same throttle.
 * The String version does nothing from Android N up, so a click is not handled twice.
 */
package com.velnerix.bbm.app.net.navigation;

import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class NavigationWebViewClient extends WebViewClient {

  public interface Listener {

    void onPageReady();

    void onErrorUrl(String webViewUrl);

    void onUrlChanged(String webViewUrl);

    void onUrlRejected(String webViewUrl);

    void onError(int id);
  }

  private final Listener listener;
  private final UrlHandler urlHandler;
  private final Scheduler scheduler;
  /**
   * Starts out unsubscribed so that the first tryAcquire succeeds. While a timer is pending it
   * stays subscribed and blocks further clicks.
   */
  private Subscription subscription = Subscriptions.unsubscribed();



  public NavigationWebViewClient(Listener listener, UrlHandler urlHandler, Scheduler scheduler) {
    this.listener = listener;
    this.urlHandler = urlHandler;
    this.scheduler = scheduler;
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // Overriding this skips the framework's main-frame check, so it is repeated here before
    // calling the handler below.
    if (request.isForMainFrame()) {
      onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    Timber.e("Error code[%s], reason: %s, failingUrl: %s", errorCode, description, failingUrl);
    if(errorCode != WebViewClient.ERROR_UNKNOWN) {
      listener.onError(view.getId());
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);

    listener.onPageReady();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // tryAcquire runs first and short-circuits. A throttled click returns false, so the WebView
    // loads the URL itself and the handler never sees it.
    return tryAcquire() && urlHandler.handleUrl(request.getUrl().toString());
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.N && tryAcquire() && urlHandler.handleUrl(url);
  }

  /**
   * Try to acquire a lock for processing a click. Reject any other attempts for processing within 300ms.
   *
   * @return <code>true</code> if the client should process the url click, <code>false</code> otherwise.
   */
  private boolean tryAcquire() {
    if (!subscription.isUnsubscribed()) return false;
    // The timer emits once after 300 ms and then completes, which unsubscribes it and reopens the
    // gate. For example, clicks at 0 ms and 100 ms give true and then false, and a click at 350 ms
    // gives true again.
    subscription = Observable.timer(300L, TimeUnit.MILLISECONDS, scheduler).subscribeOn(scheduler).observeOn(scheduler).subscribe();
    return true;
  }
}
