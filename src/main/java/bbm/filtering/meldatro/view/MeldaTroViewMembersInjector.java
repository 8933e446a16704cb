/*
 * Each method is a single direct field write on MeldaTroFragment, with no null check and no
 * required order among the calls; the fields therefore can't be private.
 */
package bbm.filtering.meldatro.view;

import app.facet.contract.FacetListener;
import bbm.browse.view.MainToolbarSet;
import bbm.filtering.basefiltering.view.BaseFilteringView;

import dagger.MembersInjector;

/**
 * Writes injected values straight into MeldaTroFragment fields. The apply-all callback is any
 * BaseFilteringView, and the presenter field takes a FacetListener.
 */
public abstract class MeldaTroViewMembersInjector implements MembersInjector {
  /**
   * The parameter applyAllCallback lands in the field applyAllButtonCallback; the names differ.
   */
  public static void injectApplyAllCallback(MeldaTroFragment meldaTroFragment,
                                            BaseFilteringView applyAllCallback) {
    meldaTroFragment.applyAllButtonCallback = applyAllCallback;
  }

  /**
   * Takes the abstract MeldaTroAdapter, so any subclass that implements setFacets can be bound.
   */
  public static void injectFacetAdapter(MeldaTroFragment meldaTroFragment,
                                        MeldaTroAdapter facetAdapter) {
    meldaTroFragment.facetAdapter = facetAdapter;
  }

  public static void injectMainToolbarSetter(MeldaTroFragment meldaTroFragment,
                                             MainToolbarSet mainToolbarSetter) {
    meldaTroFragment.mainToolbarSetter = mainToolbarSetter;
  }

  public static void injectPresenter(MeldaTroFragment meldaTroFragment,
                                     FacetListener presenter) {
    meldaTroFragment.presenter = presenter;
  }
}
