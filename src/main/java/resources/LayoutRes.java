package resources;

import com.velnerix.bbm.R;

/** Layouts the shared views inflate by name. */
public final class LayoutRes {

    private LayoutRes() {}

    public static final int view_basket_fulfilment = R.layout.view_basket_fulfilment;
}
