/*
 * Android view binding that holds typed references to seven children of a RelativeLayout-rooted
 * layout. The static bind looks each child up by its ValteVanIds id and, only when all are
 * present, builds an instance whose fields are final and set once in the private constructor;
 * getRoot returns the root view passed to bind.
 */
package app.valtevan.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.mvp.customer.ValteVanIds;

import loyalty.card.ValteVanView;

public final class ValteVanLayoutBinding implements ViewBinding {
  public final Button actionButton;
  
  public final ValteVanView incentivesView;
  
  public final TextView headerText;
  
  public final Button secondaryButton;
  
  public final FrameLayout contentFrame;
  
  public final ViewSwitcher viewSwitcher;
  
  public final TextView footerText;
  
  /**
   * Private and exposed only through getRoot, which returns it as the RelativeLayout it was cast
   * to in bind.
   */
  private final RelativeLayout rootView;
  
  /**
   * Parameters map positionally: rootView2 to rootView8 fill the seven child fields in declaration
   * order, so bind must pass children in that same order.
   */
  private ValteVanLayoutBinding(final RelativeLayout rootView, final Button rootView2, final ValteVanView rootView3,
                                      final TextView rootView4, final Button rootView5, final FrameLayout rootView6,
                                      final ViewSwitcher rootView7, final TextView rootView8) {
    this.rootView = rootView;
    this.actionButton = rootView2;
    this.incentivesView = rootView3;
    this.headerText = rootView4;
    this.secondaryButton = rootView5;
    this.contentFrame = rootView6;
    this.viewSwitcher = rootView7;
    this.footerText = rootView8;
  }
  
  /**
   * Children are fetched with ViewBindings.findChildViewById in a fixed order, and the chain
   * stops at the first null. The root is cast to RelativeLayout only after all seven are found, so
   * a root of another type then throws ClassCastException.
   */
  public static ValteVanLayoutBinding bind(final View view) {
    // id is reassigned before each lookup so that, when the chain stops, it still holds the id of
    // the first missing view for the exception message.
    int id = ValteVanIds.actionButton;
    final Button actionButton = ViewBindings.findChildViewById(view, id);
    if (actionButton != null) {
      id = ValteVanIds.incentivesView;
      final ValteVanView incentivesView = ViewBindings.findChildViewById(view, id);
      if (incentivesView != null) {
        id = ValteVanIds.headerText;
        final TextView headerText = ViewBindings.findChildViewById(view, id);
        if (headerText != null) {
          id = ValteVanIds.secondaryButton;
          final Button secondaryButton = ViewBindings.findChildViewById(view, id);
          if (secondaryButton != null) {
            id = ValteVanIds.contentFrame;
            final FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
            if (contentFrame != null) {
              id = ValteVanIds.viewSwitcher;
              final ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(view, id);
              if (viewSwitcher != null) {
                id = ValteVanIds.footerText;
                final TextView footerText = ViewBindings.findChildViewById(view, id);
                if (footerText != null)
                  return new ValteVanLayoutBinding((RelativeLayout)view, actionButton, incentivesView, headerText,
                          secondaryButton, contentFrame, viewSwitcher, footerText);
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; for example, if headerText is absent, id still
    // equals ValteVanIds.headerText and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
