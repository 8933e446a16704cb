/*
 * Gives layout ids from com.velnerix.bbm.R.layout second names. Each field is set straight from
 * one R.layout field, so it holds the same id, and code can pass either name to an inflater.
 * Nothing here inflates or checks a layout; the class only carries the values.
 */
package app.bbm;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class LayoutIds2 {
    /** BasketProductView's default layout (basketProductViewLayout not set). */
    public static final int basketProductDefaultLayout = com.velnerix.bbm.R.layout.basket_product_default;
    /**
     * These plain aliases run in alphabetical order from checkableRow to twoLabel, and each is its
     * layout's file name in camel case.
     */
    public static final int checkableRow = com.velnerix.bbm.R.layout.checkable_row;
    public static final int constraintText = com.velnerix.bbm.R.layout.constraint_text;
    public static final int imageRow = com.velnerix.bbm.R.layout.image_row;
    public static final int imageTextConstraint = com.velnerix.bbm.R.layout.image_text_constraint;
    public static final int inputForm = com.velnerix.bbm.R.layout.input_form;
    public static final int loginForm = com.velnerix.bbm.R.layout.login_form;
    public static final int promoBanner = com.velnerix.bbm.R.layout.promo_banner;
    public static final int ratingRow = com.velnerix.bbm.R.layout.rating_row;
    public static final int reviewList = com.velnerix.bbm.R.layout.review_list;
    public static final int switcherLayout = com.velnerix.bbm.R.layout.switcher_layout;
    public static final int textView = com.velnerix.bbm.R.layout.text_view;
    public static final int threeText = com.velnerix.bbm.R.layout.three_text;
    public static final int tripleText = com.velnerix.bbm.R.layout.triple_text;
    public static final int twoLabel = com.velnerix.bbm.R.layout.two_label;

    /** binding.ContainerBinding (ProductWidgetView's content). */
    public static final int container = com.velnerix.bbm.R.layout.product_widget_container;
    /** binding.MessageBoxBinding and MessageBoxBinding2. */
    public static final int messageBox = com.velnerix.bbm.R.layout.message_box_panel;

    /**
     * The private constructor stops instances. The fields declared after it are static members
     * just like those before it, since their place in the class does not change how they are set.
     */
    private LayoutIds2() {
    }
    /**
     * calculatorAreaItem is an ordinary alias that sits outside the alphabetical block above.
     */
    public static final int calculatorAreaItem = com.velnerix.bbm.R.layout.calculator_area_item;
    // The lettered layouts of the binding package (res/layout, res/values/layouts_lettered.xml).
    public static final int i = com.velnerix.bbm.R.layout.i;
    /**
     * Like i just above, the lettered fields keep R.layout's own names unchanged.
     */
    public static final int j = com.velnerix.bbm.R.layout.j;
    public static final int M = com.velnerix.bbm.R.layout.M;
    public static final int N = com.velnerix.bbm.R.layout.N;
    public static final int O = com.velnerix.bbm.R.layout.O;
    public static final int v = com.velnerix.bbm.R.layout.v;
    public static final int w = com.velnerix.bbm.R.layout.w;
    // The product page's fulfilment block (binding.FulfilmentOptionsBinding).
    public static final int fulfilmentOptions = com.velnerix.bbm.R.layout.fulfilment_options;
    // The frequently-bought-together rows (binding.OptionListItemBinding, FbtDetailedBinding, FbtProductBinding).
    public static final int optionListItem = com.velnerix.bbm.R.layout.option_list_item;
    /**
     * fbtDetailed and fbtProduct are two different R.layout ids, one for each of the bindings
     * named above.
     */
    public static final int fbtDetailed = com.velnerix.bbm.R.layout.fbt_detailed;
    public static final int fbtProduct = com.velnerix.bbm.R.layout.fbt_product;
}
