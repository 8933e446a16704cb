/*
 * Links an already-built product-detail view, rooted at a LinearLayout, to typed references for
 * its header, texts, buttons, image loader, ratings view and list. Only bind is offered, so the
 * caller supplies the view. bind casts the root first, then looks up ten children by id in a fixed
 * order. It either builds the holder or throws a NullPointerException naming the first id not
 * found.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

import com.velnerix.bbm.app.view.LoaderImageView;
import com.velnerix.bbm.app.view.RatingsView;

public final class ProductDetailBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind takes it by casting rather than by id.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * A nested LinearLayout found under ViewIds.detailHeader, separate from the root.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final LoaderImageView loaderImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RatingsView ratingsView;

  /**
   * Found by id only; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ProductDetailBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
      @NonNull Button closeButton, @NonNull TextView descriptionText,
      @NonNull LinearLayout headerLayout, @NonNull ImageButton imageButton,
      @NonNull LoaderImageView loaderImage, @NonNull TextView priceText,
      @NonNull RatingsView ratingsView, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.headerLayout = headerLayout;
    this.imageButton = imageButton;
    this.loaderImage = loaderImage;
    this.priceText = priceText;
    this.ratingsView = ratingsView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block leaves id holding the id that failed. For example, with
    // detailHeader and detailTitle present but detailButton missing, the exception names
    // detailButton's resource and the remaining seven ids are not searched.
    missingId: {
      // The root cast comes before any lookup, so a root of another type throws ClassCastException
      // at once, with no id reported.
      LinearLayout bodyLayout = (LinearLayout) rootView;
      id = ViewIds.detailHeader;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.detailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.detailButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.detailImage;
      LoaderImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      id = ViewIds.detailDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.detailRatings;
      RatingsView ratingsView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsView == null) {
        break missingId;
      }

      id = ViewIds.detailPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.detailClose;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Four TextView arguments and three LinearLayout arguments share types, so the order must
      // mirror the constructor's parameter list; otherwise fields would get the wrong views
      // without a compile error.
      return new ProductDetailBinding2((LinearLayout) rootView, bodyLayout, closeButton, descriptionText, headerLayout, imageButton, loaderImage, priceText, ratingsView, recyclerView, subtitleText, titleText);
    }
    // The resource name, in package:type/entry form, identifies the missing child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
