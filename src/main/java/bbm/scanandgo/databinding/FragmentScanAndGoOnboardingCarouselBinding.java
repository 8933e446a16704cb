// Generated-style view binding for res/layout/fragment_onboarding_carousel.xml.
package bbm.scanandgo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import bbm.scanandgo.R;
import com.viewpagerindicator.CirclePageIndicator;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the scan and go onboarding carousel: a ViewPager, its circle page indicator and a next
 * button under a LinearLayout root.
 */
public final class FragmentScanAndGoOnboardingCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final Button nextButton;

  private FragmentScanAndGoOnboardingCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPager, @NonNull CirclePageIndicator pageIndicator,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only factory, so callers inflate the layout themselves and pass its root. The root
   * must be a ViewGroup, since the lookups search only below it and find nothing under a plain
   * view.
   */
  @NonNull
  public static FragmentScanAndGoOnboardingCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go pager, then indicator, then button. The first missing one ends the block with
      // id set to it, so a layout lacking both the indicator and the button reports
      // scan_and_go_onboarding_indicator.
      id = R.id.scan_and_go_onboarding_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.scan_and_go_onboarding_indicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.scan_and_go_onboarding_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only with all three views found. The root is cast to LinearLayout here.
      return new FragmentScanAndGoOnboardingCarouselBinding((LinearLayout) rootView, viewPager,
          pageIndicator, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
