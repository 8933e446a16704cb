/*
 * Supplies the five cells of a navigation bar by position. Each cell is built on first request and
 * cached in a SparseArray, so later calls return the same view. Position 2 is the basket view
 * passed in, and the other positions are NavigationItemView cells built from an id, a title and an
 * icon resource. Every cell gets one shared static click handler, which reports to ClickTracer and
 * forwards the click to the view's parent when that parent is an ItemClickListener.
 */
package bbm.browse.browse.view.navigationview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import bbm.browse.R;

import com.velnerix.bbm.app.view.navigationview.ItemClickListener;

import connection.ClickTracer;

import com.velnerix.bbm.app.view.navigationview.ItemsProvider;

public class NavigationItemProvider implements ItemsProvider {

  private Context context;
  /**
   * A raw SparseArray keyed by position; a view is added to it only after its click listener has
   * been set.
   */
  private SparseArray views;
  private BasketCountView basketView;

  public NavigationItemProvider(Context context, BasketCountView basketView) {
    this.context = context;
    this.basketView = basketView;
    views = new SparseArray();
  }

  @Override
  public int getCount() {
    // A fixed count that matches positions 0 to 4 in getView.
    return 5;
  }

  @Override
  public View getView(int position) {
    View view = (View) views.get(position);
    if (view == null) {
      switch (position) {
        case 0:
          view = createItem(R.id.navigationFirst, R.string.navigation_first, R.drawable.navigation_first_icon);
          break;
        case 1:
          view = createItem(R.id.navigationSecond, R.string.navigation_second, R.drawable.navigation_second_icon);
          break;
        case 2:
          // Reuses the instance given to the constructor instead of creating one, so the caller
          // keeps a handle for updating the count.
          view = basketView;
          break;
        case 3:
          view = createItem(R.id.navigationFourth, R.string.navigation_fourth, R.drawable.navigation_fourth_icon);
          break;
        case 4:
          view = createItem(R.id.navigationFifth, R.string.navigation_fifth, R.drawable.navigation_fifth_icon);
          break;
        default:
          // Any position outside 0..4, such as -1 or 5, throws instead of returning null.
          throw new IllegalArgumentException("Unexpected item position (" + position + ")");
      }
      // Runs once per position, because cached views skip this block; for the basket view it
      // replaces any listener set on it earlier.
      view.setOnClickListener(NavigationItemProvider::handleClick);
      views.put(position, view);
    }
    return view;
  }

  private NavigationItemView createItem(int id, int titleResId, int imageResId) {
    NavigationItemView item = new NavigationItemView(context);
    item.setId(id);
    item.setText(titleResId);
    item.setImage(imageResId);
    return item;
  }

  // The click is wrapped in tracer callbacks; the end callback runs even if dispatching throws.
  private static void handleClick(View view) {
    ClickTracer.onClickEnter(view);
    try {
      dispatchClick(view);
    } finally {
      ClickTracer.onClickExit();
    }
  }

  private static void dispatchClick(View view) {
    // When the parent is not an ItemClickListener, for example while the view has no parent, the
    // click goes nowhere, but the tracer calls still run.
    if (view.getParent() instanceof ItemClickListener) {
      ItemClickListener parentListener = (ItemClickListener) view.getParent();
      parentListener.onItemClick(view);
    }
  }

}
