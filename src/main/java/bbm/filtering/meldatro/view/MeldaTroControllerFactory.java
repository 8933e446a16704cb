package bbm.filtering.meldatro.view;

import app.facet.contract.MeldaTroView;
import inject.Provider2;

import dagger.internal.Factory;

/**
 * Builds a new FacetStateListenerImpl on each get(). The view comes from its provider at that
 * moment, not when create() runs.
 */
public final class MeldaTroControllerFactory implements Factory {
  private final Provider2 meldaTroViewProvider;

  public MeldaTroControllerFactory(Provider2 meldaTroViewProvider) {
    this.meldaTroViewProvider = meldaTroViewProvider;
  }

  @Override
  public FacetStateListenerImpl get() {
    return newInstance((MeldaTroView) meldaTroViewProvider.get());
  }

  public static MeldaTroControllerFactory create(Provider2 meldaTroViewProvider) {
    return new MeldaTroControllerFactory(meldaTroViewProvider);
  }

  public static FacetStateListenerImpl newInstance(MeldaTroView meldaTroView) {
    return new FacetStateListenerImpl(meldaTroView);
  }
}
