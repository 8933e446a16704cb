package bbm.filtering.meldatro.view;

import app.facet.contract.MeldaTroView;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Despite its name, this builds a FacetClickListenerFactoryImpl, a new one on every get(), from
 * the MeldaTroView provider.
 */
public final class MeldaTroAdapterFactory implements Factory {
  private final Provider meldaTroViewProvider;

  public MeldaTroAdapterFactory(Provider meldaTroViewProvider) {
    this.meldaTroViewProvider = meldaTroViewProvider;
  }

  @Override
  public FacetClickListenerFactoryImpl get() {
    return newInstance((MeldaTroView) meldaTroViewProvider.get());
  }

  /**
   * The view is fetched from its provider at get() time, not here.
   */
  public static MeldaTroAdapterFactory create(Provider meldaTroViewProvider) {
    return new MeldaTroAdapterFactory(meldaTroViewProvider);
  }

  public static FacetClickListenerFactoryImpl newInstance(MeldaTroView meldaTroView) {
    return new FacetClickListenerFactoryImpl(meldaTroView);
  }
}
