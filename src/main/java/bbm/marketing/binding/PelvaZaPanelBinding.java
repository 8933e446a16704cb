/*
 * View binding for a marketing panel whose FrameLayout root holds a LinearLayout container, a
 * content FrameLayout, a PelvaZaPanelView and an action button. bind() resolves the children in
 * container, content frame, panel, button order and throws a NullPointerException naming the first
 * absent one. The root serves twice, as rootLayout and as bottomFrame.
 */
package bbm.marketing.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.marketing.widget.PelvaZaPanelView;

import marketingresources.MarketingResourceIds;

public final class PelvaZaPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final PelvaZaPanelView channelsPanel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as rootLayout; bind() passes rootView2 for both parameters.
   */
  @NonNull
  public final FrameLayout bottomFrame;

  private PelvaZaPanelBinding(@NonNull final FrameLayout rootView,
                @NonNull final Button actionButton, @NonNull final PelvaZaPanelView channelsPanel,
                @NonNull final LinearLayout container, @NonNull final FrameLayout contentFrame,
                @NonNull final FrameLayout bottomFrame) {
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.channelsPanel = channelsPanel;
    this.container = container;
    this.contentFrame = contentFrame;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootLayout;
  }

  /** Binds the panel's child views; throws if a required view is missing. */
  @NonNull
  public static PelvaZaPanelBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view's ID; with the
    // container and content frame present but no panel, the message names channelsPanelId.
    missingId: {
      id = MarketingResourceIds.containerId;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = MarketingResourceIds.contentFrameId;
      final FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = MarketingResourceIds.channelsPanelId;
      final PelvaZaPanelView channelsPanel = ViewBindings.findChildViewById(rootView, id);
      if (channelsPanel == null) {
        break missingId;
      }

      // This cast runs before the button lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if the action button is also absent.
      final FrameLayout rootView2 = (FrameLayout) rootView;

      id = MarketingResourceIds.actionButtonId;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The argument order differs from the lookup order: button, panel, container, content frame,
      // then the root again as bottomFrame.
      return new PelvaZaPanelBinding(rootView2, actionButton, channelsPanel,
          container, contentFrame, rootView2);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
