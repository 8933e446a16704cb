/*
 * Renders one ClubCard as a two-sided card. The front shows the title, formatted number and
 * expiry, styled by card type; the back shows a CODE_128 barcode of the number. setClubCardDetails
 * fills the views, plays a staggered fade-in and posts the barcode drawing so the image view's
 * size is used. reset clears the stored card and returns both faces to the unflipped state. Taps
 * on the card or the text switcher flip it with rotation animators: showingBack tracks which face
 * is up, and touchedRightSide picks the direction from the last touch.
 */
package loyalty.card;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.velnerix.bbm.app.domain.model.ClubCard;
import com.velnerix.bbm.context.ContextUtilsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import timber.log.Timber;

public class ClubCardDetailsView extends FrameLayout {

  /**
   * Two-digit month, a slash, then a two-digit year.
   */
  private static final String EXPIRY_DATE_FORMAT = "MM/yy";

  /**
   * formatCardNumber splits a number into groups only when it has exactly this length.
   */
  private static final int CARD_NUMBER_LENGTH = 16;

  /**
   * Scaled by screen density in loadFlipAnimators and used as the camera distance, so the Y
   * rotation of a flip shows less perspective distortion.
   */
  private static final float CARD_CAMERA_DISTANCE = 8000f;

  @BindView(R.id.view_club_card_details_barcode_image_view) ImageView barcodeImageView;

  @BindView(R.id.view_club_card_details_barcode_text_view) TextView barcodeTextView;

  @BindView(R.id.view_club_card_details_back_card_view) CardView backCardView;

  @BindView(R.id.view_club_card_details_back_layout) ViewGroup backContentLayout;

  @BindView(R.id.view_club_card_details_card_container_layout) ViewGroup cardContainerLayout;

  @BindDimen(R.dimen.club_card_elevation) float clubCardElevation;

  @BindView(R.id.view_club_card_details_layout) ViewGroup contentLayout;

  @BindView(R.id.view_club_card_details_expiry_date_text_view) TextView expiryDateTextView;

  @BindView(R.id.view_club_card_details_expiry_heading_text_view) TextView expiryHeadingTextView;

  @BindView(R.id.view_club_card_details_front_card_view) CardView frontCardView;

  @BindView(R.id.view_club_card_details_logo_image_view) ImageView logoImageView;

  @BindView(R.id.view_club_card_details_membership_heading_text_view) TextView membershipHeadingTextView;

  @BindView(R.id.view_club_card_details_membership_number_text_view) TextView membershipNumberTextView;

  @BindView(R.id.view_club_card_details_tap_card_text_switcher) TextSwitcher tapCardTextSwitcher;

  @BindString(R.string.tap_to_scan) String tapToScanCardText;

  @BindString(R.string.tap_to_view_club_details) String tapToViewClubDetailsText;

  @BindView(R.id.view_club_card_details_title_text_view) TextView titleTextView;

  private Animation iconSlideInAnimation;

  /**
   * Card currently shown; null before the first card and after reset. setClubCardDetails compares
   * against it to skip redraws, and the barcode and logo callbacks read it.
   */
  private ClubCard clubCard;

  private Animator flipLeftInAnimator;

  private Animator flipLeftOutAnimator;

  private Animator flipRightInAnimator;

  private Animator flipRightOutAnimator;

  /**
   * True while the back face is up. It toggles at the start of each flip, not when the flip ends.
   */
  private boolean showingBack;

  /**
   * Side of the last touch-up or move on the card container; read when the click that follows
   * arrives.
   */
  private boolean touchedRightSide;

  public ClubCardDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  /**
   * Alpha drops to 0 immediately, so the text is hidden from this call on rather than only once
   * the animator starts. The returned animator gets its duration from the enclosing AnimatorSet.
   */
  private static ObjectAnimator fadeInText(TextView textView) {
    textView.setAlpha(0f);
    return ObjectAnimator.ofFloat(textView, View.ALPHA, 1f);
  }

  /**
   * Builds a new SimpleDateFormat on each call, using the device's default locale.
   */
  private static String formatExpiry(Date expiryDate) {
    return new SimpleDateFormat(EXPIRY_DATE_FORMAT, Locale.getDefault()).format(expiryDate);
  }

  /**
   * Groups a 16-character number as 6, 2, 4 and 4, so 1234567890123456 becomes 123456 78 9012
   * 3456. Any other length is returned unchanged. The number must be non-null because length() is
   * called on it.
   */
  private static String formatCardNumber(String cardNumber) {
    if (cardNumber.length() != CARD_NUMBER_LENGTH) {
      return cardNumber;
    }
    return cardNumber.substring(0, 6)
        + " "
        + cardNumber.substring(6, 8)
        + " "
        + cardNumber.substring(8, 12)
        + " "
        + cardNumber.substring(12, 16);
  }

  /**
   * Encodes the number as CODE_128 at the requested size and copies the matrix into an ARGB bitmap
   * pixel by pixel, black for set modules and white otherwise. Returns null and logs when encoding
   * fails. This includes the IllegalArgumentException that Bitmap.createBitmap throws for a zero
   * width or height.
   */
  private static Bitmap encodeBarcode(String cardNumber, int width, int height) {

    MultiFormatWriter writer = new MultiFormatWriter();
    Bitmap bitmap = null;
    try {
      BitMatrix bitMatrix = writer.encode(cardNumber, BarcodeFormat.CODE_128, width, height);
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

      for (int x = 0; x < width; x++) {
        for (int y = 0; y < height; y++) {
          bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
      }

    } catch (WriterException | IllegalArgumentException e) {
      Timber.e(e, "Could not encode barcode from: %s", cardNumber);
    }

    return bitmap;
  }

  public void setClubCardDetails(ClubCard clubCard) {
    // A null card, or one equal to the current card, returns early, so repeating a call with the
    // same data neither replays the entrance animation nor redraws the barcode.
    if (clubCard == null || clubCard.equals(this.clubCard)) {
      return;
    }
    this.clubCard = clubCard;

    membershipNumberTextView.setText(formatCardNumber(clubCard.getCardNumber()));
    expiryDateTextView.setText(formatExpiry(clubCard.getExpiryDate()));

    // Any type other than DIAMOND or STAFF gets the club title and style.
    switch (clubCard.getCardType()) {
      case DIAMOND:
        titleTextView.setText(R.string.bq_club_diamond);
        applyDiamondStyle();
        break;

      case STAFF:
        titleTextView.setText(R.string.bq_club_staff);
        applyStaffStyle();
        break;

      default:
        titleTextView.setText(R.string.bq_club_club);
        applyClubStyle();
    }

    playEntranceAnimation();

    // Deferred through post so that updateBarcode runs on a later pass of the message queue, after
    // layout has had a chance to give the image view its size.
    barcodeImageView.post(this::updateBarcode);
  }

  /**
   * Clearing clubCard lets the next setClubCardDetails redraw even an equal card. Both faces
   * return to full alpha and zero Y rotation, and only the front keeps its elevation, which
   * matches showingBack being false.
   */
  public void reset() {
    clubCard = null;

    resetCardView(frontCardView, clubCardElevation);
    resetCardView(backCardView, 0f);
    tapCardTextSwitcher.setCurrentText(tapToScanCardText);

    showingBack = false;
  }

  /**
   * Records only whether the finger lifted or moved on the right half. Returning false leaves the
   * event unconsumed so the click still fires. On a 401-pixel-wide container, width/2 is 200, so
   * an up at x=200 counts as the right side.
   */
  @OnTouch(R.id.view_club_card_details_card_container_layout)
  boolean onCardTouched(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
      touchedRightSide = event.getX() >= view.getWidth() / 2;
    }
    return false;
  }

  /**
   * Flips toward the side that onCardTouched last recorded.
   */
  @OnClick(R.id.view_club_card_details_card_container_layout)
  void onCardClicked() {
    flipCard(touchedRightSide);
  }

  /**
   * The text switcher always flips as if the right side had been tapped.
   */
  @OnClick(R.id.view_club_card_details_tap_card_text_switcher)
  void onTapCardTextSwitcherClicked() {
    flipCard(true);
  }

  /**
   * Views must be bound before loadFlipAnimators sets the camera distance on the card views and
   * before setupTapSwitcher installs its factory.
   */
  private void initView() {
    inflate(getContext(), R.layout.view_club_card_details, this);
    ButterKnife.bind(this);

    iconSlideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.club_card_details_icon_slide_in);
    loadFlipAnimators();
    setupTapSwitcher();
  }

  private void applyClubStyle() {
    // The background is resolved from a theme attribute, so it follows the active theme; the text
    // is always white.
    int planetBlueRes = ContextUtilsKt.getThemeAttrResourceId(getContext(), R.attr.bbm__loyaltyCardBackground);
    int textColour = ContextCompat.getColor(getContext(), R.color.bbm__white);

    setTextColor(textColour);

    contentLayout.setBackgroundResource(planetBlueRes);
    backContentLayout.setBackgroundResource(R.drawable.shape_club_card_back_content_bg);

    logoImageView.setImageResource(R.drawable.club_house);
    ((LinearLayout.LayoutParams) logoImageView.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
  }

  private void applyDiamondStyle() {
    // Reads the theme's primary brand colour as raw attribute data (a colour value, not a resource
    // id) and uses it for the text.
    int brandColour = ContextUtilsKt.getThemeAttrData(getContext(), R.attr.bbm__themePrimaryBrandColor);

    setTextColor(brandColour);

    contentLayout.setBackgroundResource(R.drawable.shape_club_card_diamond_bg);
    backContentLayout.setBackgroundResource(R.drawable.shape_club_card_diamond_bg);

    logoImageView.setImageResource(R.drawable.club_diamond);
    ((LinearLayout.LayoutParams) logoImageView.getLayoutParams()).gravity = Gravity.TOP;
  }

  private void applyStaffStyle() {
    int textColour = ContextCompat.getColor(getContext(), R.color.bbm__white);

    setTextColor(textColour);

    // Staff uses the same black shape on both faces with white text.
    contentLayout.setBackgroundResource(R.drawable.shape_club_card_black_bg);
    backContentLayout.setBackgroundResource(R.drawable.shape_club_card_black_bg);
  }

  private void setTextColor(int textColour) {
    titleTextView.setTextColor(textColour);
    membershipHeadingTextView.setTextColor(textColour);
    membershipNumberTextView.setTextColor(textColour);

    expiryHeadingTextView.setTextColor(textColour);
    expiryDateTextView.setTextColor(textColour);
  }

  /**
   * Hides the logo and zeroes the alpha of all five texts at once, then fades in the title, the
   * membership pair and the expiry pair in sequence. The 1250 ms is split over the three
   * sequential children, so each lasts 1250/3 = 416 ms, after a start delay read from a resource
   * integer. When the set ends, the logo slides in only if the card present at that moment is
   * premium, so a reset before the end leaves the logo hidden.
   */
  private void playEntranceAnimation() {
    logoImageView.setVisibility(INVISIBLE);

    ObjectAnimator fadeInMembershipHeadingAnimator = fadeInText(membershipHeadingTextView);
    ObjectAnimator fadeInMembershipNumberAnimator = fadeInText(membershipNumberTextView);
    AnimatorSet membershipAnimatorSet = new AnimatorSet();
    membershipAnimatorSet.playTogether(fadeInMembershipHeadingAnimator,
        fadeInMembershipNumberAnimator);

    ObjectAnimator fadeInExpiryHeadingAnimator = fadeInText(expiryHeadingTextView);
    ObjectAnimator fadeInExpiryDateAnimator = fadeInText(expiryDateTextView);
    AnimatorSet expiryAnimatorSet = new AnimatorSet();
    expiryAnimatorSet.playTogether(fadeInExpiryHeadingAnimator, fadeInExpiryDateAnimator);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(fadeInText(titleTextView), membershipAnimatorSet,
        expiryAnimatorSet);
    animatorSet.setDuration(1250 / animatorSet.getChildAnimations().size());
    animatorSet.setStartDelay(
        getResources().getInteger(R.integer.club_card_content_fade_in_duration));

    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        if (clubCard != null && isPremium()) {
          logoImageView.setVisibility(VISIBLE);
          logoImageView.startAnimation(iconSlideInAnimation);
        }
      }
    });

    animatorSet.start();
  }

  /**
   * A right-side tap pairs the right-out animator with the left-in one; a left-side tap uses the
   * mirror pair. The outgoing target is whichever face is currently up. The switcher text changes
   * to the prompt for the face that will be up, and showingBack flips before the animators start.
   */
  private void flipCard(boolean rightSide) {

    Animator animOut = rightSide ? flipRightOutAnimator : flipLeftOutAnimator;
    Animator animIn = rightSide ? flipLeftInAnimator : flipRightInAnimator;

    animOut.setTarget(showingBack ? backCardView : frontCardView);
    animIn.setTarget(showingBack ? frontCardView : backCardView);
    tapCardTextSwitcher.setText(showingBack ? tapToScanCardText : tapToViewClubDetailsText);

    showingBack = !showingBack;

    animOut.start();
    animIn.start();
  }

  /**
   * The image view is hidden first and shown again only when encoding succeeds, so a failed encode
   * leaves no old barcode visible; the number text updates either way. With no card set, for
   * example after reset, this only hides the image.
   */
  private void updateBarcode() {
    barcodeImageView.setVisibility(INVISIBLE);
    if (clubCard != null) {
      //noinspection ConstantConditions
      Bitmap barcode = encodeBarcode(clubCard.getCardNumber(), barcodeImageView.getWidth(),
          barcodeImageView.getHeight());
      if (barcode != null) {
        barcodeImageView.setImageBitmap(barcode);
        barcodeImageView.setVisibility(VISIBLE);
      }
      barcodeTextView.setText(formatCardNumber(clubCard.getCardNumber()));
    }
  }

  /**
   * For example, on a screen with density 2.0 the distance is 8000 × 2.0 = 16000. It is set on
   * both faces before the animators are loaded.
   */
  private void loadFlipAnimators() {
    float newCameraDistance = CARD_CAMERA_DISTANCE * getResources().getDisplayMetrics().density;

    frontCardView.setCameraDistance(newCameraDistance);
    backCardView.setCameraDistance(newCameraDistance);

    flipLeftInAnimator = loadFlipAnimator(R.animator.card_flip_left_in, true);
    flipLeftOutAnimator = loadFlipAnimator(R.animator.card_flip_left_out, false);
    flipRightInAnimator = loadFlipAnimator(R.animator.card_flip_right_in, true);
    flipRightOutAnimator = loadFlipAnimator(R.animator.card_flip_right_out, false);
  }

  /**
   * reverseClick is true for both in animators. Their listener makes the card container and the
   * text switcher unclickable while the animation runs, so flipCard cannot start again mid-flip.
   */
  private Animator loadFlipAnimator(int animRes, boolean reverseClick) {

    Animator animator = AnimatorInflater.loadAnimator(getContext(), animRes);

    if (reverseClick) {
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
          cardContainerLayout.setClickable(false);
          tapCardTextSwitcher.setClickable(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          cardContainerLayout.setClickable(true);
          tapCardTextSwitcher.setClickable(true);
        }
      });
    }

    return animator;
  }

  /**
   * Undoes any leftover flip state on a face; reset calls it for both faces.
   */
  private void resetCardView(CardView cardView, float elevation) {
    cardView.setAlpha(1f);
    cardView.setRotationY(0);
    cardView.setCardElevation(elevation);
  }

  /**
   * The factory must be set before setCurrentText, because the switcher shows the text in the
   * TextViews the factory creates.
   */
  private void setupTapSwitcher() {
    tapCardTextSwitcher.setFactory(this::createSwitcherTextView);
    tapCardTextSwitcher.setCurrentText(tapToScanCardText);
  }

  /**
   * Each switcher TextView is centred, uses the body font style, and is underlined by adding the
   * underline paint flag.
   */
  private View createSwitcherTextView() {
    TextView result = new TextView(getContext());
    result.setGravity(Gravity.CENTER_HORIZONTAL);
    result.setTextAppearance(getContext(), R.style.BBM__Theme_WithFont_Body_1);
    result.setPaintFlags(result.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    return result;
  }

  /**
   * Premium means ORANGE or DIAMOND; only these cards get the sliding logo at the end of the
   * entrance animation.
   */
  private boolean isPremium() {
    return clubCard != null && (clubCard.getCardType() == ClubCard.CardType.ORANGE
        || clubCard.getCardType() == ClubCard.CardType.DIAMOND);
  }
}
