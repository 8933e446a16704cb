package bbm.checkout.web.view;

import provider.Provider2;

import app.config2.AccountSettings;

import webview.AppWebViewClient;

import app.webview.WebViewLinkHandler;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TitleBindingFactory implements Factory<TitleBinding> {
    private final Provider2<AppWebViewClient.WebViewCallback> arg0Provider;

    private final Provider2<WebViewLinkHandler> arg1Provider;

    private final Provider2<AccountSettings> arg2Provider;

    public TitleBindingFactory(Provider2<AppWebViewClient.WebViewCallback> arg0Provider,
                               Provider2<WebViewLinkHandler> arg1Provider,
                               Provider2<AccountSettings> arg2Provider) {
        this.arg0Provider = arg0Provider;
        this.arg1Provider = arg1Provider;
        this.arg2Provider = arg2Provider;
    }

    public static TitleBindingFactory create(Provider2<AppWebViewClient.WebViewCallback> arg0Provider,
                                             Provider2<WebViewLinkHandler> arg1Provider,
                                             Provider2<AccountSettings> arg2Provider) {
        return new TitleBindingFactory(arg0Provider, arg1Provider, arg2Provider);
    }

    public static TitleBinding newInstance(AppWebViewClient.WebViewCallback arg0, WebViewLinkHandler arg1, AccountSettings arg2) {
        return new TitleBinding(arg0, arg1, arg2);
    }

    @Override
    public TitleBinding get() {
        return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
    }
}
