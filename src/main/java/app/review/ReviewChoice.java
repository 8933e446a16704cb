/*
 * A review answer: a display string resource id and an API string.
 */
package app.review;

import org.jetbrains.annotations.NotNull;

public interface ReviewChoice {
    int getDisplayTextId();
    @NotNull String getApiValue();
}
