package callback;

/**
 * The outcomes every store/availability use case reports besides its own result: no store was
 * found for the request, or the lookup failed.
 */
public interface UseCaseCallback {
    void onNoStoresFound();

    void onLoadFailed();
}
