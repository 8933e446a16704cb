/*
 * Supplies NullIfBlankValidator instances from a factory that has no dependencies. create always
 * returns the one shared factory object, which InstanceHolder creates lazily, while each get or
 * provideInstance call constructs a new validator.
 */
package app.di.factories4;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<NullIfBlankValidator> {
  @Override
  public NullIfBlankValidator get() {
    return provideInstance();
  }

  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NullIfBlankValidator provideInstance() {
    return new NullIfBlankValidator();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
