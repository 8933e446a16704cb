/*
 * Activity view contract that shows a single ProductAsset and takes two close-related callbacks
 * with no arguments.
 */
package app.gallery.res;

import com.velnerix.bbm.app.base.activity.ActivityView;
import com.velnerix.bbm.app.domain.model.ProductAsset;

public interface ProductAssetView extends ActivityView {
    void showAsset(ProductAsset productAsset);

    void onClose();

    void onCloseClicked();
}
