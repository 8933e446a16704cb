/*
 * Dagger factory for EmailVerificationPresenter: it holds two providers, feedbackProvider for the
 * SurveyTriggerSdk and presenterProvider for the EventListener, and create only wraps them in a
 * new factory.
 */
package app.feedback.di;

import com.velnerix.bbm.app.feedback.SurveyTriggerSdk;

import dagger.internal.Factory;

import analytics.tracking.EventListener;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<EmailVerificationPresenter> {
  private final Provider<SurveyTriggerSdk> feedbackProvider;

  private final Provider<EventListener> presenterProvider;

  public FeedbackPresenterFactory(Provider<SurveyTriggerSdk> feedbackProvider, Provider<EventListener> presenterProvider) {
    this.feedbackProvider = feedbackProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EmailVerificationPresenter get() {
    // Each call asks both providers again, in this order, and hands the results to newInstance, so
    // whether the presenter gets shared or fresh dependencies depends on what the providers
    // return.
    return newInstance(feedbackProvider.get(), presenterProvider.get());
  }

  public static FeedbackPresenterFactory create(Provider<SurveyTriggerSdk> feedbackProvider,
      Provider<EventListener> presenterProvider) {
    return new FeedbackPresenterFactory(feedbackProvider, presenterProvider);
  }

  public static EmailVerificationPresenter newInstance(SurveyTriggerSdk surveyTriggerSdk,
      EventListener eventListener) {
    return new EmailVerificationPresenter(surveyTriggerSdk, eventListener);
  }
}
