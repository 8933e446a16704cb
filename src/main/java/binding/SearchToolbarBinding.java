package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.bbm.ViewIds;

/**
 * Binds a search app bar: twelve child views found under an AppBarLayout root, which is also
 * exposed as appBarLayout.
 */
public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * bind passes these arguments by position. Several ImageView and TextView slots share a type, so
   * a reorder would swap them without any error.
   */
  private SearchToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull FrameLayout frameLayout, @NonNull ImageView fifthImage,
      @NonNull SearchView searchView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull EditText editText, @NonNull Toolbar toolbar, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.appBarLayout = appBarLayout;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.frameLayout = frameLayout;
    this.fifthImage = fifthImage;
    this.searchView = searchView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.editText = editText;
    this.toolbar = toolbar;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view. id always holds that view's
      // id for the message below.
      id = ViewIds.searchToolbarFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing first or second image reports
      // NullPointerException. Otherwise a wrong root type throws ClassCastException before the
      // rest are checked.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;
      id = ViewIds.searchToolbarThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarFourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarFifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarSearchView;
      // The view found must be the AppCompat SearchView, not the framework one, or the assignment
      // throws ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarToolbar;
      // This view must likewise be the AppCompat Toolbar class.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.searchToolbarLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // appBarLayout and the root are the same object.
      return new SearchToolbarBinding((AppBarLayout) rootView, firstImage, secondImage,
          appBarLayout, thirdImage, fourthImage, frameLayout, fifthImage, searchView, firstText,
          secondText, editText, toolbar, linearLayout);
    }
    // getResourceName converts the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
