package app.state;

import com.velnerix.bbm.basket.R;

/**
 * Each constant carries a string resource id from the basket module's R class, returned unchanged
 * by getTitleResId.
 */
public enum StepState {
    CHECK_AVAILABILITY_STATE(R.string.J),
    OLD_STATE(R.string.D),
    BASE_STATE(R.string.C);

    public final int getTitleResId() {
        return titleId;
    }

    private final int titleId;

    StepState(int titleId) {
        this.titleId = titleId;
    }
}
