// Generated-style view binding for res/layout/activity_barcode_scanning.xml.
package bbm.barcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.barcode.R;
import bbm.browse.view.ErrorBannerView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the barcode screen's ten required views and its root. A single bind call either produces
 * all of them or throws, naming the first ID it could not find.
 */
public final class ActivityBarcodeScanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first, so a layout with no viewFlipper fails before any other view is looked up.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final Button retryButton;

  /**
   * DecoratedBarcodeView comes from the ZXing Android Embedded library. The lookup result is cast
   * to that type on assignment, so another view class under barcodeView throws ClassCastException
   * in bind.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button emptyButton;

  /**
   * ErrorBannerView is taken from the browse module's view package and is required here just like
   * the plain widgets.
   */
  @NonNull
  public final ErrorBannerView errorBanner;

  /**
   * The connection-error and no-results containers are distinct views of different types,
   * FrameLayout and LinearLayout. Changing either type in the layout requires changing it here
   * too, or the assignment cast fails.
   */
  @NonNull
  public final FrameLayout connectionErrorContainer;

  @NonNull
  public final LinearLayout noResultsContainer;

  @NonNull
  public final Button primaryButton;

  private ActivityBarcodeScanningBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper viewFlipper, @NonNull Button retryButton,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull FrameLayout loadingContainer,
      @NonNull TextView emptyText, @NonNull Button emptyButton, @NonNull ErrorBannerView errorBanner,
      @NonNull FrameLayout connectionErrorContainer, @NonNull LinearLayout noResultsContainer,
      @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
    this.retryButton = retryButton;
    this.barcodeView = barcodeView;
    this.loadingContainer = loadingContainer;
    this.emptyText = emptyText;
    this.emptyButton = emptyButton;
    this.errorBanner = errorBanner;
    this.connectionErrorContainer = connectionErrorContainer;
    this.noResultsContainer = noResultsContainer;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, which bind requires, while parent still provides
    // layout parameters. The later addView throws NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_barcode_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScanningBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search so the error path can name it. For example, a
    // layout without errorBanner passes six lookups and throws naming errorBanner.
    missingId: {
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.barcodeView;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }
      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.emptyButton;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }
      id = R.id.errorBanner;
      ErrorBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }
      id = R.id.connectionErrorContainer;
      FrameLayout connectionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorContainer == null) {
        break missingId;
      }
      id = R.id.noResultsContainer;
      LinearLayout noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }
      // primaryButton is the last required view. Only after it is found is the root cast and the
      // holder built.
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      // A root that is not a LinearLayout passes all ten lookups and then fails here with
      // ClassCastException.
      return new ActivityBarcodeScanningBinding((LinearLayout) rootView, viewFlipper, retryButton,
          barcodeView, loadingContainer, emptyText, emptyButton, errorBanner, connectionErrorContainer,
          noResultsContainer, primaryButton);
    }
    // getResourceName converts the recorded ID to its name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
