/*
 * Finds the carousel's title text, view switcher and recycler view by id in the source view, casts
 * each to its declared type and assigns it to the CarouselView, then clears all three on unbind.
 * If a view is missing or has the wrong type, the constructor throws an exception that names the
 * field.
 */
package bbm.browse.product.details.view;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarouselView_ViewBinding implements Unbinder {
  private CarouselView target;

  public CarouselView_ViewBinding(CarouselView target, View source) {
    this.target = target;

    target.mCarouselTitleTextView = Utils.findRequiredViewAsType(source, R.id.carouselTitleTextView, "field 'mCarouselTitleTextView'", TextView.class);
    target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    target.mCarouselRecyclerView = Utils.findRequiredViewAsType(source, R.id.carouselRecyclerView, "field 'mCarouselRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarouselView target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarouselTitleTextView = null;
    target.mViewSwitcher = null;
    target.mCarouselRecyclerView = null;
  }
}
