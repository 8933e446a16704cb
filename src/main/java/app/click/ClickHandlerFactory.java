/*
 * Dagger factory building a ButtonClickBinder around an ActivityCallbacks obtained from its single
 * provider; each get() call creates a new binder.
 */
package app.click;

import dagger.internal.Factory;

public final class ClickHandlerFactory implements Factory<ButtonClickBinder> {
  private final javax.inject.Provider provider;
  
  public ClickHandlerFactory(final javax.inject.Provider provider) {
    this.provider = provider;
  }
  
  public static ClickHandlerFactory create(final javax.inject.Provider provider) {
    return new ClickHandlerFactory(provider);
  }
  
  public static ButtonClickBinder newInstance(final ActivityCallbacks callback) {
    return new ButtonClickBinder(callback);
  }
  
  @Override
  public ButtonClickBinder get() {
    // The raw provider must yield an ActivityCallbacks, otherwise the cast throws
    // ClassCastException.
    return ClickHandlerFactory.newInstance((ActivityCallbacks) this.provider.get());
  }
}
