package app.review;

/**
 * Reordering constants changes ordinal() and the values() array passed to enumEntries.
 */
public enum ReviewQuestion {
    OVERALL_RATING, REVIEW_ENTRY, QUALITY_RATING, VALUE_RATING, EASE_OF_USE_RATING, NICKNAME, EMAIL, LENGTH_OF_USE, PARTICIPATE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
