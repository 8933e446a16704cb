/*
 * Binds a FrameLayout root that holds a RecyclerView, a BasketTotalsOverlayView and an inner
 * content FrameLayout. Only bind is offered, so the caller must inflate the layout itself and pass
 * in its root. bind then looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.basket.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.velnerix.bbm.basket.widget.BasketTotalsOverlayView;

public final class BasketTotalsBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view; bind fills it by casting the root, not by looking up
   * a child.
   */
  public final FrameLayout rootFrame;

  public final RecyclerView recyclerView;

  public final BasketTotalsOverlayView totalsOverlay;

  public final FrameLayout contentFrame;

  private BasketTotalsBinding(FrameLayout rootView, FrameLayout rootFrame,
      RecyclerView recyclerView, BasketTotalsOverlayView totalsOverlay,
      FrameLayout contentFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.recyclerView = recyclerView;
    this.totalsOverlay = totalsOverlay;
    this.contentFrame = contentFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BasketTotalsBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // at once, before any missing child is reported.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.totalsOverlay;
      BasketTotalsOverlayView totalsOverlay =
          (BasketTotalsOverlayView) ViewBindings.findChildViewById(rootView, id);
      if (totalsOverlay == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new BasketTotalsBinding((FrameLayout) rootView, rootFrame, recyclerView,
          totalsOverlay, contentFrame);
    }
    // The ID left in id by the failed step is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
