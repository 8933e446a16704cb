/*
 * Horizontal product carousel: a LinearLayout that inflates a titled RecyclerView layout and reads
 * its title from the CarouselView styleable attribute. The caller supplies the adapter and,
 * optionally, a SnapHelper. The view switcher shows child 0 until setProducts gets a non-empty
 * list. It then switches to child 1 and hands the list to the adapter, so setAdapter must have run
 * first.
 */
package bbm.browse.product.details.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.analytics.search.Styleables;

import binding.RecyclerListBinding;

import com.velnerix.bbm.app.domain.model.Product;

import java.util.List;

public class CarouselView extends LinearLayout {
    RecyclerListBinding binding;
    private ListAdapter2 adapter;
    private String title;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public void init(Context context, AttributeSet attrs, int defaultStyle) {
        // Attributes come only from the XML attrs, with no default style; the recycle in finally
        // releases the TypedArray even if reading the title throws.
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs,
                Styleables.CarouselView, 0, 0);
        try {
            title = styledAttributes.getString(Styleables.CarouselView_title);
        } finally {
            styledAttributes.recycle();
        }


        binding = RecyclerListBinding.inflate(LayoutInflater.from(getContext()), this, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so this horizontal list does not take part in nested scrolling
        // with an enclosing scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.viewSwitcher.setDisplayedChild(0);
        binding.titleText.setText(title);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return binding.recyclerView.getLayoutManager();
    }

    public void setAdapter(ListAdapter2 adapter) {
        this.adapter = adapter;
        binding.recyclerView.setAdapter(adapter);
    }

    public void setProducts(List<Product> productList) {
        // A null or empty list hides the whole carousel with GONE and leaves the switcher and the
        // adapter's items as they were.
        if (productList != null && productList.size() > 0) {
            binding.viewSwitcher.setDisplayedChild(1);
            adapter.setItems((List) productList);
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    public void setSnapHelper(SnapHelper snapHelper) {
        snapHelper.attachToRecyclerView(binding.recyclerView);
    }
}
