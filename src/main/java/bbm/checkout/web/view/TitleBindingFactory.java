/*
 * Dagger-style factory that builds a WebViewUrlRouter from a web view callback, a link handler and
 * account settings. create wraps three providers. get asks each provider for a value on every call
 * and passes the values to newInstance, which calls the router's constructor in the same argument
 * order.
 */
package bbm.checkout.web.view;

import javax.inject.Provider;

import app.config2.AccountSettings;

import webview.AppWebViewClient;

import app.webview.WebViewLinkHandler;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TitleBindingFactory implements Factory<WebViewUrlRouter> {
    private final Provider<AppWebViewClient.WebViewCallback> arg0Provider;

    private final Provider<WebViewLinkHandler> arg1Provider;

    private final Provider<AccountSettings> arg2Provider;

    public TitleBindingFactory(Provider<AppWebViewClient.WebViewCallback> arg0Provider,
                               Provider<WebViewLinkHandler> arg1Provider,
                               Provider<AccountSettings> arg2Provider) {
        this.arg0Provider = arg0Provider;
        this.arg1Provider = arg1Provider;
        this.arg2Provider = arg2Provider;
    }

    public static TitleBindingFactory create(Provider<AppWebViewClient.WebViewCallback> arg0Provider,
                                             Provider<WebViewLinkHandler> arg1Provider,
                                             Provider<AccountSettings> arg2Provider) {
        return new TitleBindingFactory(arg0Provider, arg1Provider, arg2Provider);
    }

    public static WebViewUrlRouter newInstance(AppWebViewClient.WebViewCallback arg0, WebViewLinkHandler arg1, AccountSettings arg2) {
        return new WebViewUrlRouter(arg0, arg1, arg2);
    }

    @Override
    public WebViewUrlRouter get() {
        // Nothing is cached, so every get returns a new router built from whatever the providers
        // return at that moment.
        return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
    }
}
