package com.solraren.android.api;

/**
 * Adapts a potentially **complex** analytics event URL into a simplified name that is used as the
 * page title.
 */
public interface CsAnalyticsUrlAdapter {

  /**
   * @return an extracted page title that is clear and easily readable
   */
  String getCsTitle();
}
