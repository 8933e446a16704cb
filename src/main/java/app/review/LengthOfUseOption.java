/*
 * Lists the length-of-use answers as ReviewChoice values, each pairing a string resource id for
 * display with a fixed API string; DEFAULT carries an empty API string.
 */
package app.review;

import bbm.review.R;

import org.jetbrains.annotations.NotNull;

public enum LengthOfUseOption implements ReviewChoice {
    ONE_WEEK(R.string.length_of_use_one_week, "1Semaine"),
    ONE_MONTH(R.string.length_of_use_one_month, "1Mois"),
    THREE_MONTHS(R.string.length_of_use_three_months, "3Mois"),
    SIX_MONTHS(R.string.length_of_use_six_months, "6Mois"),
    ONE_YEAR(R.string.length_of_use_one_year, "1AnEtPlus"),
    DEFAULT(R.string.length_of_use_default, "");

    /**
     * Built from values(), so its order follows the declaration order of the constants above.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Android string resource id returned by getDisplayTextId.
     */
    private final int displayTextId;
    @NotNull
    private final String apiValue;

    LengthOfUseOption(int displayTextId, String apiValue) {
        this.displayTextId = displayTextId;
        this.apiValue = apiValue;
    }

    @Override
    public int getDisplayTextId() {
        return displayTextId;
    }

    @NotNull
    @Override
    public String getApiValue() {
        return apiValue;
    }
}
