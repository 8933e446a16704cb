/*
 * Supplies SurveyTriggerSdk objects to the dependency graph; create() always returns one shared
 * factory, while get() and newFeedbackPresenter() build a new object on every call.
 */
package com.velnerix.bbm.app.feedback;

import dagger.internal.Factory;

public final class FeedbackPresenterFactory implements Factory<SurveyTriggerSdk> {
  @Override
  public SurveyTriggerSdk get() {
    return newFeedbackPresenter();
  }

  public static FeedbackPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SurveyTriggerSdk newFeedbackPresenter() {
    return new SurveyTriggerSdk();
  }

  private static final class InstanceHolder {
    private static final FeedbackPresenterFactory INSTANCE = new FeedbackPresenterFactory();
  }
}
