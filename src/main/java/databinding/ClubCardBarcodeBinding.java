/*
 * Binds the club card barcode layout. inflate builds the view tree detached and optionally adds it
 * to the parent. bind then looks up the barcode image and the card number text under the root and
 * wraps them together with the root LinearLayout. A missing view stops bind with a
 * NullPointerException that names it, so a built binding holds no null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * Binding for layout club_card_barcode (the club card's barcode and its number), as the view
 * binding generator writes it.
 */
public final class ClubCardBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView cardNumberText;

  private ClubCardBarcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcodeImage,
      @NonNull TextView cardNumberText) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.cardNumberText = cardNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent for addView. Passing a parent with attachToParent
   * false still lets it supply layout params.
   */
  @NonNull
  public static ClubCardBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_card_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubCardBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first missing one is reported. For example, with both
      // views absent the message names barcodeImage.
      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }
      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }
      return new ClubCardBarcodeBinding((LinearLayout) rootView, barcodeImage, cardNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
