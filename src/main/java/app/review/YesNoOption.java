/*
 * Yes, no and default answers as ReviewChoice values, each holding a display string resource id
 * and an API string; DEFAULT's API string is empty.
 */
package app.review;

import bbm.review.R;

import org.jetbrains.annotations.NotNull;

public enum YesNoOption implements ReviewChoice {
    YES(R.string.yes_no_option_yes, "oui"),
    NO(R.string.yes_no_option_no, "non"),
    DEFAULT(R.string.yes_no_option_default, "");

    private final int displayTextId;
    @NotNull
    private final String apiValue;

    /**
     * Takes values(), so its order is the declaration order YES, NO, DEFAULT.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    YesNoOption(int displayTextId, String apiValue) {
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
