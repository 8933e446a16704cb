/*
 * Binds the empty-basket views by id under a root, and inflate first inflates them straight into a
 * parent. bind checks the four views in a fixed order and stops at the first one missing, so a
 * binding exists only when all four were found. getRoot returns the view bind was given, which
 * after inflate is the parent itself.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The empty basket's message and its three buttons (a merge layout, inflated into EmptyBasketView
 * itself).
 */
public final class EmptyBasketBinding implements ViewBinding {
  private final View rootView;

  public final TextView emptyBasketMessage;

  public final Button emptyBasketSignInButton;

  public final Button emptyBasketLoggedInUserFindButton;

  public final Button emptyBasketLoggedOutUserFindButton;

  private EmptyBasketBinding(View rootView, TextView emptyBasketMessage,
      Button emptyBasketSignInButton, Button emptyBasketLoggedInUserFindButton,
      Button emptyBasketLoggedOutUserFindButton) {
    this.rootView = rootView;
    this.emptyBasketMessage = emptyBasketMessage;
    this.emptyBasketSignInButton = emptyBasketSignInButton;
    this.emptyBasketLoggedInUserFindButton = emptyBasketLoggedInUserFindButton;
    this.emptyBasketLoggedOutUserFindButton = emptyBasketLoggedOutUserFindButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EmptyBasketBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout has no root of its own and cannot inflate without a parent to attach to, so
    // this check fails before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind(parent) finds
    // them among its children.
    inflater.inflate(BasketLayoutIds.emptyBasket, parent);
    return bind(parent);
  }

  public static EmptyBasketBinding bind(View rootView) {
    // id holds the id of the lookup that just ran, so when a break leaves the block it names the
    // missing view: with the message found but no sign-in button, id is
    // ViewIds.emptyBasketSignInButton and the exception reports that name.
    int id;
    missingId: {
      id = ViewIds.emptyBasketMessage;
      TextView emptyBasketMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketMessage == null) {
        break missingId;
      }
      id = ViewIds.emptyBasketSignInButton;
      Button emptyBasketSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketSignInButton == null) {
        break missingId;
      }
      id = ViewIds.emptyBasketLoggedInUserFindButton;
      Button emptyBasketLoggedInUserFindButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketLoggedInUserFindButton == null) {
        break missingId;
      }
      id = ViewIds.emptyBasketLoggedOutUserFindButton;
      Button emptyBasketLoggedOutUserFindButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketLoggedOutUserFindButton == null) {
        break missingId;
      }
      return new EmptyBasketBinding(rootView, emptyBasketMessage, emptyBasketSignInButton,
          emptyBasketLoggedInUserFindButton, emptyBasketLoggedOutUserFindButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
