/*
 * Supplies MyAddressesAdapter objects for Dagger: create() always returns the one shared factory
 * held below, while get() and the static newInstance() construct a fresh adapter on every call.
 */
package adapter.address;

import dagger.internal.Factory;

public final class ItemAdapterFactory implements Factory<MyAddressesAdapter> {
  public static ItemAdapterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MyAddressesAdapter newInstance() {
    return new MyAddressesAdapter();
  }

  @Override
  public MyAddressesAdapter get() {
    return newInstance();
  }

  // Lazily initialised singleton holder for the factory.
  private static final class InstanceHolder {
    private static final ItemAdapterFactory INSTANCE = new ItemAdapterFactory();

    static ItemAdapterFactory getInstance() {
      return INSTANCE;
    }
  }
}
