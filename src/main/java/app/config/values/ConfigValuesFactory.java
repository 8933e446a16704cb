/*
 * Hands out ConfigValues objects: instance() returns one shared factory, which the holder class
 * creates on first use, while get() and newInstance() build a new ConfigValues on every call.
 */
package app.config.values;

import dagger.internal.Factory;

public final class ConfigValuesFactory implements Factory<ConfigValues> {

  private static final class SingletonHolder {
    private static final ConfigValuesFactory factory = new ConfigValuesFactory();

    static ConfigValuesFactory instance() {
      return factory;
    }
  }

  public static ConfigValuesFactory instance() {
    return ConfigValuesFactory.SingletonHolder.instance();
  }

  public static ConfigValues newInstance() {
    return new ConfigValues();
  }

  @Override
  public ConfigValues get() {
    ConfigValues instance = newInstance();
    return instance;
  }
}
