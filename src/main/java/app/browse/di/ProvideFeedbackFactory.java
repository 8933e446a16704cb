/*
 * Supplies a SurveyFeedbackController built by BrowseModule.provideFeedbackController from three
 * inputs: the BrowseActivity, a SchedulerProvider and a SurveyTriggerSdk, each held as its own
 * provider. Nothing is resolved at construction. get pulls all three and delegates to the static
 * method, which rejects a null result.
 */
package app.browse.di;

import bbm.browse.browse.view.BrowseActivity;
import app.dispatchers.SchedulerProvider;
import javax.inject.Provider;
import com.velnerix.bbm.app.feedback.SurveyFeedbackController;
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFeedbackFactory implements Factory<SurveyFeedbackController> {
  private final BrowseModule module;

  private final Provider<BrowseActivity> activityProvider;

  private final Provider<SchedulerProvider> requestProvider;

  private final Provider<SurveyTriggerSdk> feedbackOptionsProvider;

  public ProvideFeedbackFactory(BrowseModule module, Provider<BrowseActivity> activityProvider,
      Provider<SchedulerProvider> requestProvider,
      Provider<SurveyTriggerSdk> feedbackOptionsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.requestProvider = requestProvider;
    this.feedbackOptionsProvider = feedbackOptionsProvider;
  }

  @Override
  public SurveyFeedbackController get() {
    // Arguments are evaluated left to right, so the providers run in this order: activity, then
    // scheduler, then survey SDK. If one throws, the later ones are not called.
    return provideFeedback(module, this.activityProvider.get(), this.requestProvider.get(), this.feedbackOptionsProvider.get());
  }

  public static ProvideFeedbackFactory create(BrowseModule module,
      Provider<BrowseActivity> activityProvider,
      Provider<SchedulerProvider> requestProvider,
      Provider<SurveyTriggerSdk> feedbackOptionsProvider) {
    return new ProvideFeedbackFactory(module, activityProvider, requestProvider, feedbackOptionsProvider);
  }

  /**
   * This can be used directly when all three inputs are already at hand, bypassing the providers.
   */
  public static SurveyFeedbackController provideFeedback(BrowseModule instance,
      BrowseActivity activity, SchedulerProvider requestQueue, SurveyTriggerSdk feedbackOptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackController(activity, requestQueue, feedbackOptions));
  }
}
