package fulfilmentres;

/** Icons of the fulfilment message screen. */
public final class ProductCardIcons {
    /** The toolbar's up button. */
    public static final int home_as_up_indicator = R.drawable.ic_arrow_back;

    private ProductCardIcons() {
    }
}
