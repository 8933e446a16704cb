/*
 * Each method takes a Context first, followed by the data its target needs, such as a Product, an
 * id string, a flag or a list, and returns an Intent.
 */
package app.navigation2;

import android.content.Context;
import android.content.Intent;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage;
import com.velnerix.bbm.app.net.model.store.StoreRequestType;

import java.util.List;

/**
 * Interface defining the contract for creating intents to navigate to various
 * destinations within the application.
 */
public interface IntentFactory {
    Intent getHomeIntent(Context ctx);

    Intent getBasketIntent(Context ctx);

    /**
     * The List here is raw, and offersRange is a plain int whose range the interface does not fix.
     */
    Intent getCategoryIntent(Context ctx, List path, int offersRange);

    Intent getProductIntent(Context ctx, Product product);

    Intent getStoreRequestIntent(Context ctx, StoreRequestType type, Product product);

    Intent getReviewIntent(Context ctx, String reviewId, String productId);

    Intent getBrandIntent(Context ctx, String brandName);

    Intent getFilterIntent(Context ctx, List searchPath);

    Intent getOrderIntent(Context ctx, String orderId);

    Intent getLoginIntent(Context ctx, boolean animated);

    Intent getSignInIntent(Context ctx);

    /**
     * Only this method types its list, as List<String>. The list parameters of getCategoryIntent
     * and getFilterIntent are raw.
     */
    Intent getSearchIntent(Context ctx, List<String> basketProductEans);

    Intent getCheckoutIntent(Context ctx, boolean addClear);

    Intent getWebIntent(Context ctx, String url);

    Intent getStoreFinderIntent(Context ctx);

    /**
     * Takes the link as a raw string rather than a parsed Uri.
     */
    Intent getDeepLinkIntent(Context ctx, String uriString);

    Intent getMaintenanceIntent(Context context, MaintenanceMessage maintenanceMessage);
}
