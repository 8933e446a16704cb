/*
 * Switches a ViewFlipper between three children (loading, join and card details) and passes clicks
 * from the loading and join children on to whichever listeners the host has registered. Callers
 * drive it through showLoading, showJoin, showClubCard, showLegacyClubCard, showCardNumber and
 * showLoadError. Each of these reads the displayed child first and only changes the flipper, or
 * picks an animation, from the states it expects. The legacyCard flag is set whenever a card is
 * shown, and later makes showLoading switch back even without animation.
 */
package loyalty.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.app.domain.model.ClubCard;
import com.velnerix.bbm.app.domain.model.LegacyClubCard;

public class ClubCardContentView extends FrameLayout
    implements ClubCardJoinView.ClubCardJoinCallback, ClubCardLoadingView.LoadingListener {

  // Indexes of the view flipper's children
  private static final int CHILD_LOADING = 0;

  /**
   * These values are passed straight to setDisplayedChild and compared with getDisplayedChild, so
   * they must match the order of the flipper's children in the inflated layout.
   */
  private static final int CHILD_JOIN = 1;

  private static final int CHILD_CLUB_CARD = 2;

  @BindView(R.id.club_card_content_club_card_details_view) ClubCardDetailsView clubCardDetailsView;

  @BindView(R.id.club_card_content_club_card_join_view) ClubCardJoinView clubCardJoinView;

  @BindView(R.id.club_card_content_club_card_loading_view) ClubCardLoadingView clubCardLoadingView;

  @BindView(R.id.club_card_content_view_flipper) ViewFlipper clubCardContentViewFlipper;

  private JoinListener joinListener;

  private RetryRequestListener retryListener;

  /**
   * True when the last card shown came through showLegacyClubCard; showCard overwrites it on every
   * call and showLoading reads it.
   */
  private boolean legacyCard;

  public ClubCardContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  /**
   * Overloaded by listener type; each call replaces the previous listener, and passing null stops
   * forwarding.
   */
  public void setCallback(JoinListener listener) {
    this.joinListener = listener;
  }

  public void setCallback(RetryRequestListener listener) {
    this.retryListener = listener;
  }

  /**
   * Always puts the loading child into its spinner state, but switches the flipper only when
   * animate is true, the join child is showing, or the last card was legacy. Switching clears the
   * animations so the change is immediate. For example, showLoading(false) while a non-legacy card
   * is displayed leaves the card on screen.
   */
  public void showLoading(boolean animate) {
    clubCardLoadingView.showLoading();
    int currentIndex = clubCardContentViewFlipper.getDisplayedChild();
    if (animate || currentIndex == CHILD_JOIN || legacyCard) {
      resetAnimations();
      clubCardContentViewFlipper.setDisplayedChild(CHILD_LOADING);
    }
  }

  /**
   * From the card child the switch is instant; from loading, join fades in while loading fades
   * out; if join is already showing, nothing changes.
   */
  public void showJoin() {
    int currentIndex = clubCardContentViewFlipper.getDisplayedChild();
    switch (currentIndex) {
      case CHILD_CLUB_CARD:
        resetAnimations();
        clubCardContentViewFlipper.setDisplayedChild(CHILD_JOIN);
        break;
      case CHILD_LOADING:
        applyFadeInOutAnimation();
        clubCardContentViewFlipper.setDisplayedChild(CHILD_JOIN);
        break;
      default:
    }
  }

  public void showClubCard(ClubCard clubCard) {
    showCard(clubCard, false);
  }

  public void showLegacyClubCard(LegacyClubCard legacyClubCard) {
    showCard(ClubCard.fromLegacyClubCard(legacyClubCard), true);
  }

  /**
   * Animates to the card child only from loading or join; if the card is already visible, only the
   * details update. ClubCardDetailsView itself ignores a card equal to the one it shows.
   */
  private void showCard(ClubCard clubCard, boolean legacyCard) {
    int currentIndex = clubCardContentViewFlipper.getDisplayedChild();
    if (currentIndex == CHILD_LOADING || currentIndex == CHILD_JOIN) {
      applyFadeInAnimation();
      clubCardContentViewFlipper.setDisplayedChild(CHILD_CLUB_CARD);
    }
    clubCardDetailsView.setClubCardDetails(clubCard);
    this.legacyCard = legacyCard;
  }

  public void resetDetails() {
    clubCardDetailsView.reset();
  }

  /**
   * The error appears only while the loading child is displayed, so an error that arrives after
   * the card or join screen has appeared is dropped.
   */
  public void showLoadError() {
    int currentIndex = clubCardContentViewFlipper.getDisplayedChild();
    if (currentIndex == CHILD_LOADING) {
      clubCardLoadingView.showError();
    }
  }

  /**
   * Clears the fade animations left from an earlier showJoin so that a later flipper change
   * without its own animation happens immediately.
   */
  public void onJoinDismissed() {
    resetAnimations();
  }

  /**
   * Wraps a bare card number into a ClubCard and shows it as non-legacy, which clears the legacy
   * flag.
   */
  public void showCardNumber(String cardNumber) {
    showCard(ClubCard.fromLoyaltyCard(cardNumber), false);
  }

  @Override
  public void onRetry() {
    if (retryListener != null) {
      retryListener.onRetryRequested();
    }
  }

  /**
   * The join child's click is reported to the host as onJoinCompleted.
   */
  @Override
  public void onJoinClicked() {
    if (joinListener != null) {
      joinListener.onJoinCompleted();
    }
  }

  /**
   * The number entered in the join child goes to the host's onCardNumberEntered.
   */
  @Override
  public void onLinkClicked(String cardNumber) {
    if (joinListener != null) {
      joinListener.onCardNumberEntered(cardNumber);
    }
  }

  /**
   * The layout must be inflated into this view before binding, because ButterKnife.bind looks up
   * the flipper and children by id. The callbacks are registered afterwards so that both children
   * report to this view.
   */
  private void initView() {
    inflate(getContext(), R.layout.view_club_card_content, this);
    ButterKnife.bind(this);

    clubCardLoadingView.setCallback(this);
    clubCardJoinView.setCallback(this);
  }

  /**
   * The card fades in while the outgoing child runs the fixed animation instead of fading.
   */
  private void applyFadeInAnimation() {
    clubCardContentViewFlipper.setInAnimation(getContext(), R.anim.club_card_fade_in);
    clubCardContentViewFlipper.setOutAnimation(getContext(), R.anim.fixed);
  }

  private void applyFadeInOutAnimation() {
    clubCardContentViewFlipper.setInAnimation(getContext(), R.anim.club_card_fade_in);
    clubCardContentViewFlipper.setOutAnimation(getContext(), R.anim.fade_out);
  }

  private void resetAnimations() {
    clubCardContentViewFlipper.setInAnimation(null);
    clubCardContentViewFlipper.setOutAnimation(null);
  }

  public interface JoinListener {

    void onJoinCompleted();

    void onCardNumberEntered(String cardNumber);
  }

  public interface RetryRequestListener {

    void onRetryRequested();
  }
}
