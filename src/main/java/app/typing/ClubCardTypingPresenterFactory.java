/*
 * Supplies a ContentView built by TypingModule.provideActivity from the ClubCardTypingActivity its
 * provider returns.
 */
package app.typing;

import activityview.ContentView;

import bbm.barcode.clubcard.type.view.ClubCardTypingActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class ClubCardTypingPresenterFactory implements Factory<ContentView> {
  private final TypingModule module;

  // The activity is resolved only when get runs, so this factory can be created before the
  // activity instance exists.
  private final Provider<ClubCardTypingActivity> activityProvider;

  public ClubCardTypingPresenterFactory(TypingModule module,
      Provider<ClubCardTypingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ContentView get() {
    return provideClubCardTypingPresenter(module, activityProvider.get());
  }

  public static ClubCardTypingPresenterFactory create(TypingModule module,
      Provider<ClubCardTypingActivity> activityProvider) {
    return new ClubCardTypingPresenterFactory(module, activityProvider);
  }

  public static ContentView provideClubCardTypingPresenter(TypingModule instance,
      ClubCardTypingActivity activity) {
    // A null from provideActivity is rejected with a NullPointerException, so injected ContentView
    // values are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
