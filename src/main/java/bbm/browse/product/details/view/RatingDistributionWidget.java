/*
 * Fills the five star bars of a rating summary layout from a ProductRatingSummary. Each
 * breakdown's star count, from 5 down to 1, selects the matching bar. That bar receives the
 * overall review count and the breakdown's own count. Bars with no matching breakdown keep
 * whatever they showed before.
 */
package bbm.browse.product.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.productdetails.binding.RatingSummaryBinding;

import rating.ProductRatingSummary;
import rating.RatingBreakdown;

public class RatingDistributionWidget extends LinearLayout {
    RatingSummaryBinding binding;
    public RatingDistributionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }
    private void inflateBinding() {
        binding = RatingSummaryBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setRatingSummary(ProductRatingSummary productRatingSummary) {
        for (RatingBreakdown ratingBreakdown : productRatingSummary.getBreakdowns()) {
            RatingDistributionView ratingBarView = null;
            switch (ratingBreakdown.getStars()) {
                case 5:
                    ratingBarView = binding.fiveStarBar;
                    break;
                case 4:
                    ratingBarView = binding.fourStarBar;
                    break;
                case 3:
                    ratingBarView = binding.threeStarBar;
                    break;
                case 2:
                    ratingBarView = binding.twoStarBar;
                    break;
                case 1:
                    ratingBarView = binding.oneStarBar;
                    break;
            }
            // Example: a total of 40 reviews with 10 five-star reviews calls
            // fiveStarBar.setDistribution(40, 10).
            ratingBarView.setDistribution(productRatingSummary.getTotal().getCount(), ratingBreakdown.getCount());
        }
    }
}
