package app.text;

/**
 * Null resolver, that always resolves null Resolution
 */
public final class NullResolver implements Resolver {

    /**
     * @return null
     */
    @Override
    public Resolution resolve() {
        // Callers of resolve must be ready for a null Resolution.
        return null;
    }
}
