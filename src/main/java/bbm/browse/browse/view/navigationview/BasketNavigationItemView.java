/*
 * Navigation item view that inflates its own layout, shows a count badge beside a tinted basket
 * icon and can vibrate on update. The constructor runs init, which binds the two child views.
 * After that, setBasketCount and setBasketCountAndNotify update the badge, and getCount reads back
 * the text shown.
 */
package bbm.browse.browse.view.navigationview;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import bbm.browse.R;
import com.velnerix.bbm.R2;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.app.util.ImageTinter;

/**
 * A navigation item showing the basket icon and the number of items in the basket
 */
public class BasketNavigationItemView extends LinearLayout {

    @BindView(R2.id.basket_icon_count_txt)
    TextView basketCountTextView;

    @BindView(R2.id.basket_icon_img)
    AppCompatImageView basketIconImageView;

    /**
     * Fetched once in init and used only by setBasketCountAndNotify.
     */
    private Vibrator vibrator;

    public BasketNavigationItemView(final Context context) {
        super(context);
        init();
    }

    public void init() {
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        inflate(getContext(), R.layout.item_navigation_basket, this);
        // Binding must follow inflate, because the bound fields are looked up among the children
        // inflate just added.
        ButterKnife.bind(this);

        ImageTinter.tintImage(basketIconImageView, R.color.bbm__navigation_item_color);

        setId(R.id.nav_basket);

        // Matches the parent in both directions with a weight of 1 inside a LinearLayout parent.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    public void setBasketCount(final int count) {
        // A zero or negative count hides the badge, though its text is still set. Counts above 99
        // are capped in the display: 150 shows "99+" and 42 shows "42".
        basketCountTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        String countValue = count > 99 ? "99+" : String.valueOf(count);
        basketCountTextView.setText(countValue);
    }

    public void setBasketCountAndNotify(final int count) {
        setBasketCount(count);
        // Vibrates for 100 milliseconds on every call, even when the count equals the one already
        // shown.
        vibrator.vibrate(100);
    }

    /**
     * Returns the badge text, not the number: after setBasketCount(150) this gives "99+".
     */
    String getCount() {
        return basketCountTextView.getText().toString();
    }
}
