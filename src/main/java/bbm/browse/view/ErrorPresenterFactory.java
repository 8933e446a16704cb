package bbm.browse.view;

import di.Provider2;

import dagger.internal.Factory;

/**
 * Each get() pulls a callback from the provider and wraps it in a new MessageViewAdapter. Nothing
 * is cached.
 */
public final class ErrorPresenterFactory implements Factory<MessageViewAdapter> {
    private final Provider2<ErrorView.ErrorViewCallback> provider;

    public ErrorPresenterFactory(Provider2<ErrorView.ErrorViewCallback> provider) {
        this.provider = provider;
    }

    @Override
    public MessageViewAdapter get() {
        return newInstance((ErrorView.ErrorViewCallback) this.provider.get());
    }

    public static ErrorPresenterFactory create(Provider2<ErrorView.ErrorViewCallback> provider) {
        return new ErrorPresenterFactory(provider);
    }

    public static MessageViewAdapter newInstance(ErrorView.ErrorViewCallback errorViewCallback) {
        return new MessageViewAdapter(errorViewCallback);
    }
}
