/*
 * A navigation cell with an icon and a label, inflated into itself and given weight 1 so that
 * sibling cells share the bar equally. Its text and image come from resource ids set after
 * construction.
 */
package bbm.browse.browse.view.navigationview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import bbm.browse.R;

import binding.IconLabelBinding;

import com.velnerix.bbm.app.utils.ImageViewTinter;

public class NavigationItemView extends LinearLayout {

  private IconLabelBinding binding;

  public NavigationItemView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    binding = IconLabelBinding.inflate(LayoutInflater.from(getContext()), this, true);
    applyLayoutParams();
  }

  public void setImage(int imageResId) {
    binding.icon.setImageResource(imageResId);
    // The tint is applied again each time an image is set.
    ImageViewTinter.tintImageView(binding.icon, R.color.navigation_icon_tint);
  }

  public void setText(int stringResId) {
    binding.labelText.setText(stringResId);
  }

  private void applyLayoutParams() {
    setLayoutParams((new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT, 1)));
  }
}
