/*
 * Contract for fetching search suggestions for an input string and reporting one of four outcomes
 * to a Listener; cancellation comes from Cancelable2.
 */
package com.velnerix.bbm.searchsuggest.domain.usecase;

import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData;

import app.async.cancel.Cancelable2;

public interface SearchSuggestUseCase extends Cancelable2 {

  void fetchSuggestions(String input, Listener listener);
  void addListener(Listener listener);

  /**
   * Separates a template error, a failure message, a non-empty result and an empty result into
   * distinct callbacks.
   */
  interface Listener {
    void onTemplateError();
    void onSuccess(SearchSuggestData result);
    void onFailure(String error);
    void onEmpty();
  }
}
