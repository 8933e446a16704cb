package fulfilmentres;

/** Ids of the fulfilment message screen (layout/activity_fulfilment_message). */
public final class ProductCardIds {
    public static final int toolbar = R.id.toolbar;

    private ProductCardIds() {
    }
}
