/*
 * Vertical LinearLayout holding a promotion label that showPromotion fills and reveals.
 * onFinishInflate looks up the label among the inflated children, so showPromotion works only
 * after inflation. It also turns on CHANGING transitions so that size changes from new text are
 * animated, which needs a LayoutTransition already set on this layout.
 */
package bbm.browse.product.details.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbm.browse.R;

public class PromotionView extends LinearLayout {
    private TextView promotionText;

    public PromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void showPromotion(String promotion) {
        this.setVisibility(VISIBLE);
        promotionText.setText(promotion);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        promotionText = this.findViewById(R.id.promotionText);
        LayoutTransition layoutTransition = this.getLayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
    }
}
