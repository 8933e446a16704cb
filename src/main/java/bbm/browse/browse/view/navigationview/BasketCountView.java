/*
 * A navigation-bar cell that shows the basket count as text beside a tinted icon. The constructor
 * inflates the row, setBasketCount formats the count and shows or hides it, and
 * setBasketCountAndNotify does the same and then vibrates briefly.
 */
package bbm.browse.browse.view.navigationview;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.VisibleForTesting;

import bbm.browse.R;

import binding.IconTextRowBinding;

import com.velnerix.bbm.app.utils.ImageViewTinter;

public class BasketCountView extends LinearLayout {

  /**
   * Package-private, so code in this package can reach the inflated views directly.
   */
  IconTextRowBinding binding;

  private Vibrator vibrator;

  public BasketCountView(Context context) {
    super(context);
    initView();
  }

  public void initView() {
    vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    // attachToRoot is true, so the row becomes a child of this layout; calling initView a second
    // time would attach a second row.
    binding = IconTextRowBinding.inflate(LayoutInflater.from(getContext()), this, true);
    ImageViewTinter.tintImageView(binding.iconImage, R.color.navigation_icon_tint);
    setId(R.id.navigationBasket);
    setLayoutParams((new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT, 1)));
  }

  @VisibleForTesting
  String getCount() {
    return binding.titleText.getText().toString();
  }

  public void setBasketCount(int basketCount) {
    // A count of zero or below hides the text but still stores it, so after setBasketCount(0)
    // getCount returns "0".
    binding.titleText.setVisibility(basketCount > 0 ? View.VISIBLE : View.GONE);
    // Counts above 99 are capped: 150 gives "99+", while 99 gives "99".
    String basketCounter = basketCount > 99 ? "99+" : String.valueOf(basketCount);
    binding.titleText.setText(basketCounter);
  }

  public void setBasketCountAndNotify(int basketCount) {
    setBasketCount(basketCount);
    // Vibrates for 100 ms on every call, even when the count has not changed or is hidden.
    vibrator.vibrate(100);
  }
}
