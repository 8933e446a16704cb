package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The info block inside a product item (ProductItemBinding.infoBlock), bound on its root view; no
 * caller reads a view of its own.
 */
public final class InfoBlockBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private InfoBlockBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoBlockBinding bind(@NonNull View rootView) {
        return new InfoBlockBinding(rootView);
    }
}
