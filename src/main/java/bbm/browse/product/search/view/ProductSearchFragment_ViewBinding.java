/*
 * Connects a ProductSearchFragment to its layout. The constructor looks up four required views by
 * id, stores them in the fragment's fields and attaches a debounced click handler to the
 * scan-barcode button that calls onScanBarcodeButtonClicked. unbind reverses this and may run only
 * once.
 */
package bbm.browse.product.search.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerix.bbm.app.base.ErrorMainToolbarSetterFragment_ViewBinding;

public class ProductSearchFragment_ViewBinding extends ErrorMainToolbarSetterFragment_ViewBinding {
  private ProductSearchFragment target;

  private View scanBarcodeButton;

  public ProductSearchFragment_ViewBinding(final ProductSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    // The quoted descriptions name the field or method in the error raised when a required view is
    // missing from the layout.
    target.searchSuggestList = Utils.findRequiredViewAsType(source, R.id.searchSuggestRecyclerView, "field 'searchSuggestList'", RecyclerView.class);
      target.dividerSuggestions = Utils.findRequiredView(source, R.id.dividerSuggestions, "field 'dividerSuggestions'");
      target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.recentSearchesList = Utils.findRequiredViewAsType(source, R.id.recentSearchesRecyclerView, "field 'recentSearchesList'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.scanBarcodeButton, "method 'onScanBarcodeButtonClicked'");
    scanBarcodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanBarcodeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductSearchFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSuggestList = null;
      target.dividerSuggestions = null;
      target.titleTextView = null;
    target.recentSearchesList = null;

    // The listener is removed before the button reference is dropped, so the view no longer holds
    // a callback into the fragment.
    scanBarcodeButton.setOnClickListener(null);
    scanBarcodeButton = null;

    // Superclass bindings are released last.
    super.unbind();
  }
}
