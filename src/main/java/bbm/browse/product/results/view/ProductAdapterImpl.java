/*
 * RecyclerView adapter that lists products, with extra rows counted after them. The products list
 * and the hasLoader and hasMore flags decide the item count. At the last position, the loader row
 * is shown when hasLoader is set; otherwise the promotions terms row is shown when promotions are
 * enabled and hasMore is set. Each changing method updates these flags and sends the matching
 * insert, remove or change notification. The layout resource id doubles as the view type, and
 * setHeader switches the loader row into its error state on a later main-loop pass.
 */
package bbm.browse.product.results.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bbm.browse.R;

import app.config2.AppConfig2;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.net.image.ImageLoader;
import com.velnerix.bbm.app.utils.IntentUtils;
import energylabel.EnergyLabelNavigator;
import com.velnerix.bbm.app.webcontent.WebContentPath;
import com.velnerix.bbm.product.details.view.ProductInfoAdapter;
import com.velnerix.bbm.product.details.view.ProductInfoMapper;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapterImpl extends ProductListAdapter {

	private final List<Product> products = new ArrayList<>();
	private final ImageLoader imageLoader;
	private final ProductClickListenerFactory clickListenerFactory;
	private final ClickListenerProvider retryListenerProvider;
	private final ProductInfoAdapter detailsBinder;
	private final EnergyLabelNavigator chevronView;
	private final PromotionsListener promotionsListener;
	/**
	 * Read once from config.isBasketSyncEnabled when the adapter is built; when it is false, the
	 * terms row is never counted.
	 */
	private final boolean promotionsEnabled;
	private final WebContentPath promotionsTerms;
	private boolean hasLoader;
	private boolean showError;
	/**
	 * Controls the promotions terms row, and only counts while promotionsEnabled is true.
	 */
	private boolean hasMore;
	private String errorHeading;
	private String errorSubHeading;

	public ProductAdapterImpl(
		ImageLoader imageLoader,
		ProductClickListenerFactory clickListenerFactory,
		ClickListenerProvider retryListenerProvider,
		ProductInfoAdapter detailsBinder,
		EnergyLabelNavigator chevronView,
		PromotionsListener promotionsListener,
		AppConfig2 config
	) {
		this.imageLoader = imageLoader;
		this.clickListenerFactory = clickListenerFactory;
		this.retryListenerProvider = retryListenerProvider;
		this.detailsBinder = detailsBinder;
		this.chevronView = chevronView;
		this.promotionsListener = promotionsListener;
		this.promotionsEnabled = config.isBasketSyncEnabled();
		this.promotionsTerms = config.getHelpLink();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is a layout id, so it is inflated as given; an unknown id throws, but only
		// after it has been inflated.
		View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
		if (viewType == R.layout.item_loader) {
			return new ProductAdapterImpl.LoadingViewHolder(v);
		}
		else if (viewType == R.layout.item_product) {
			return new ProductAdapterImpl.ItemViewHolder(v);
		}
		else if (viewType == R.layout.inc_product_promotions_terms_and_conditions) {
			return new ProductAdapterImpl.PromotionsTermsViewHolder(v, promotionsListener, promotionsTerms);
		}
		else {
			throw new IllegalArgumentException("viewType out of range");
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		if (viewType == R.layout.item_product) {
			// Uses position directly as the list index, which relies on the extra rows sitting
			// after every product.
			Product product = products.get(position);
			ItemViewHolder productHolder = (ItemViewHolder) holder;
			View.OnClickListener onClickListener = clickListenerFactory.createClickListener(product);
			productHolder.container.setOnClickListener(onClickListener);
			String imageUrl = product.getPrimaryImage();
			// The size placeholders in the image URL are filled with a square size taken from the
			// product_list_image_size dimension.
			int imageSize = getImageSize(holder.itemView.getContext());
			imageLoader.load(
				IntentUtils.replaceSizePlaceholders(
					holder.itemView.getContext(), imageSize, imageSize, imageUrl
				),
				R.drawable.ic_image_loading,
				R.drawable.ic_image_error,
				productHolder.productImage
			);
			detailsBinder.bindWithChevron(
				holder.itemView,
				ProductInfoMapper.map(product),
				chevronView
			);
		}
		else if (viewType == R.layout.item_loader) {
			ProductAdapterImpl.LoadingViewHolder loadingHolder = (ProductAdapterImpl.LoadingViewHolder) holder;
			// The retry listener is rebound every time; the error text is set only when showError
			// is true and both strings exist, otherwise the earlier text stays.
			loadingHolder.setRetryListener(retryListenerProvider.getClickListener());
			loadingHolder.setShowError(showError);
			if (showError && errorHeading != null && errorSubHeading != null) {
				loadingHolder.setErrorText(errorHeading, errorSubHeading);
			}
		}
		else if (viewType == R.layout.inc_product_promotions_terms_and_conditions) {
			// no binding
		}
		else {
			throw new IllegalArgumentException("viewType out of range");
		}
	}

	private boolean isLastPosition(int position) {
		return position == getItemCount() - 1;
	}

	@Override
	public int getItemViewType(int position) {
		// At the last position, the loader row takes priority over the terms row.
		if (isLastPosition(position) && hasLoader) {
			return R.layout.item_loader;
		}
		else if (isLastPosition(position) && hasMore && promotionsEnabled) {
			return R.layout.inc_product_promotions_terms_and_conditions;
		}
		else {
			return R.layout.item_product;
		}
	}

	@Override
	public int getItemCount() {
		// For example, 10 products with the loader shown, promotions on and hasMore set give 12
		// items.
		return products.size() + (hasLoader ? 1 : 0) + (promotionsEnabled && hasMore? 1 : 0);
	}

	@Override
	public void showProducts(List<Product> products, boolean hasMore) {
		int oldSize = this.products.size();
		int itemsAdded = products.size();
		this.products.addAll(products);
		// Reads the old flag before the flag is overwritten, so this order matters.
		boolean showOldMore = promotionsEnabled && this.hasMore;
		// Stores the inverse of the argument: passing true for hasMore hides the terms row, and
		// with promotions off the flag is always false.
		this.hasMore = promotionsEnabled && !hasMore;
		boolean showMore = this.hasMore;
		if (showOldMore) {
			// Example: with 5 old products and a terms row, the row at 5 is removed; adding 3 more
			// with hasMore false then inserts 4 rows at 5, 3 products plus the new terms row.
			notifyItemRemoved(oldSize);
		}
		notifyItemRangeInserted(oldSize, itemsAdded + (showMore ? 1 : 0));
	}

	@Override
	public void appendProducts(List<Product> products, boolean last) {
		// Replaces the list instead of appending, and stores last directly as hasMore, unlike
		// showProducts; one full refresh covers every change.
		this.products.clear();
		this.products.addAll(products);
		hasMore = last;
		notifyDataSetChanged();
	}

	@Override
	public void showLoading() {
		// The position is read before the flags change: with 4 products and no extra rows it is 3,
		// and the loader is inserted at 4; an existing loader or terms row in the last slot is
		// instead changed in place.
		int loaderPosition = getItemCount() - 1;
		boolean wasLoader = hasLoader;
		boolean hadTerms = promotionsEnabled && hasMore;
		hasLoader = true;
		hasMore = false;
		showError = false;
		if (wasLoader || hadTerms) {
			notifyItemChanged(loaderPosition);
		}
		else {
			notifyItemInserted(loaderPosition + 1);
		}
	}

	@Override
	public void hideLoading() {
		// Read before hasLoader is cleared, so it names the current last row.
		int loaderPosition = getItemCount() - 1;
		hasLoader = false;
		showError = false;
		notifyItemRemoved(loaderPosition);
	}

	@Override
	public void setHeader(String errorHeading, String errorSubHeading) {
		this.errorHeading = errorHeading;
		this.errorSubHeading = errorSubHeading;
		// The terms row is removed at the position read before hasMore is cleared.
		boolean hadTerms = promotionsEnabled && hasMore;
		int termsPosition = getItemCount() - 1;
		hasMore = false;
		if (hadTerms) {
			notifyItemRemoved(termsPosition);
		}
		// The switch of the loader to its error state waits for a later main-loop pass, after the
		// removal above has been sent.
		scheduleLoaderUpdate();
	}

	// updates the loader item on a later pass of the main loop
	private void scheduleLoaderUpdate() {
		// Handler() binds to the calling thread's Looper, so this must run on a thread that has
		// one, such as the main thread.
		new Handler().post(this::updateLoader);
	}

	private void updateLoader() {
		int loaderPosition = getItemCount() - 1;
		// Sets the error flag first, then refreshes the existing loader row or appends a new one
		// at the end.
		showError = true;
		if (hasLoader) {
			notifyItemChanged(loaderPosition);
		}
		else {
			hasLoader = true;
			notifyItemInserted(loaderPosition + 1);
		}
	}

	private int getImageSize(Context context) {
		return context.getResources().getDimensionPixelSize(R.dimen.product_list_image_size);
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.container) View container;
		@BindView(R.id.product_image) ImageView productImage;

		public ItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public static class LoadingViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.loader) ImageView loader;

		@BindView(R.id.errorContainer) ViewGroup errorContainer;
		@BindView(R.id.errorRetryButton) ImageButton errorRetryButton;
		@BindView(R.id.errorHeadingTextView) TextView errorHeadingTextView;
		@BindView(R.id.errorSubHeadingTextView) TextView errorSubHeadingTextView;

		private boolean loading;

		public LoadingViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setRetryListener(View.OnClickListener listener) {
			errorRetryButton.setOnClickListener(listener);
		}

		public void setShowError(boolean showError) {
			// The field named loading holds the error state: when it is true the spinner is gone
			// and the error container is shown, and the reverse when it is false.
			loading = showError;
			loader.setVisibility(loading ? View.GONE : View.VISIBLE);
			errorContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
		}

		public void setErrorText(String errorHeading, String errorSubHeading) {
			errorHeadingTextView.setText(errorHeading);
			errorSubHeadingTextView.setText(errorSubHeading);
		}
	}

	public static final class PromotionsTermsViewHolder extends RecyclerView.ViewHolder {

		public PromotionsTermsViewHolder(View itemView, PromotionsListener listener, WebContentPath terms) {
			super(itemView);
			// Each click passes the listener and the terms path to onTermsClicked.
			itemView.setOnClickListener(v -> PromotionsTermsViewHolder.onTermsClicked(listener, terms, v));
		}

		private static void onTermsSelected(PromotionsListener promotionsListener, WebContentPath terms, View viewItem) {
			promotionsListener.onItemSelected(terms);
		}

		private static void onTermsClicked(PromotionsListener promotionsListener, WebContentPath terms, View viewItem) {
			// The selection runs between a pair of calls; the closing call is made on both the
			// normal path and the throwing path, and any throwable is then rethrown.
			com.b.a.c.a_2.a(viewItem);
			try {
				onTermsSelected(promotionsListener, terms, viewItem);
				com.b.a.c.a_2.a();
			}
			catch (Throwable e) {
				com.b.a.c.a_2.a();
				throw e;
			}
		}
	}
}
