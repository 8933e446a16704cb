/*
 * Dagger factory wrapping a TextNotifier.TextNotifierCallback in a new MessageForwarder. get
 * fetches the callback from the provider each time and hands it to newInstance, so each call
 * returns a fresh forwarder. create only stores the provider and resolves nothing until get runs.
 */
package bbm.browse.view;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TextNotifierFactory implements Factory<MessageForwarder> {
    private final Provider<TextNotifier.TextNotifierCallback> provider;

    public TextNotifierFactory(Provider<TextNotifier.TextNotifierCallback> provider) {
        this.provider = provider;
    }

    @Override
    public MessageForwarder get() {
        return newInstance((TextNotifier.TextNotifierCallback) this.provider.get());
    }

    public static TextNotifierFactory create(Provider<TextNotifier.TextNotifierCallback> provider) {
        return new TextNotifierFactory(provider);
    }

    public static MessageForwarder newInstance(TextNotifier.TextNotifierCallback textNotifierCallback) {
        return new MessageForwarder(textNotifierCallback);
    }
}
