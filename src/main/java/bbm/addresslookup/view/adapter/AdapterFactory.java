/*
 * Dagger factory whose get() builds a new MatchAdapter on every call, while create() returns one
 * shared factory held in a lazily loaded holder class.
 */
package bbm.addresslookup.view.adapter;

import dagger.internal.Factory;

public final class AdapterFactory implements Factory<MatchAdapter> {
  @Override
  public MatchAdapter get() {
    return newInstance();
  }

  public static AdapterFactory create() {
    return SingletonHolder.getInstance();
  }

  public static MatchAdapter newInstance() {
    return new MatchAdapter();
  }

  private static final class SingletonHolder {
    private static final AdapterFactory INSTANCE = new AdapterFactory();

    static AdapterFactory getInstance() {
      return INSTANCE;
    }
  }
}
