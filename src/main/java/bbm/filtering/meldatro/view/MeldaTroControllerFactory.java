/*
 * Dagger factory that, despite its name, builds a new FacetStateListenerImpl on each get() from
 * the MeldaTroView provider; newInstance does the same for a view already at hand.
 */
package bbm.filtering.meldatro.view;

import app.facet.contract.MeldaTroView;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class MeldaTroControllerFactory implements Factory {
  /**
   * This is a raw Provider, so get() casts its result to MeldaTroView, and a wrong binding fails
   * there.
   */
  private final Provider meldaTroViewProvider;

  public MeldaTroControllerFactory(Provider meldaTroViewProvider) {
    this.meldaTroViewProvider = meldaTroViewProvider;
  }

  @Override
  public FacetStateListenerImpl get() {
    return newInstance((MeldaTroView) meldaTroViewProvider.get());
  }

  public static MeldaTroControllerFactory create(Provider meldaTroViewProvider) {
    return new MeldaTroControllerFactory(meldaTroViewProvider);
  }

  public static FacetStateListenerImpl newInstance(MeldaTroView meldaTroView) {
    return new FacetStateListenerImpl(meldaTroView);
  }
}
