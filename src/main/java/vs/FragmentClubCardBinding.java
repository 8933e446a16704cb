/*
 * Binds the club card screen's layout root to its message banner, progress view and card content
 * view. There is no inflate method: the caller inflates the layout and passes its root to bind.
 * bind looks the three views up in order and throws for the first one absent.
 */
package vs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.view.ErrorBannerView;
import com.velnerix.bbm.R;
import loyalty.card.ClubCardContentView;

/**
 * Binding for layout loyalty_club_card (the club card screen, loyalty.view.ClubCardFragment2): the
 * message banner, the progress and the club card content, as the view binding generator writes it.
 */
public final class FragmentClubCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorBannerView message;

  /**
   * Typed only as View, so any widget that carries this id in the layout satisfies the binding.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final ClubCardContentView clubCard;

  private FragmentClubCardBinding(@NonNull LinearLayout rootView, @NonNull ErrorBannerView message,
      @NonNull View progress, @NonNull ClubCardContentView clubCard) {
    this.rootView = rootView;
    this.message = message;
    this.progress = progress;
    this.clubCard = clubCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at that view's id and breaks out, so the thrown message names it.
    // For example, the message names clubCard when the card content view is missing.
    missingId: {
      id = R.id.message;
      ErrorBannerView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.clubCard;
      ClubCardContentView clubCard = ViewBindings.findChildViewById(rootView, id);
      if (clubCard == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws.
      return new FragmentClubCardBinding((LinearLayout) rootView, message, progress, clubCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
