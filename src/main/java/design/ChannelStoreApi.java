package design;

import bbm.review.R;

/** TapToRateView's styled attributes: its hint text. */
public final class ChannelStoreApi {
    public static final int[] tapToRateAttrs = R.styleable.TapToRateView;
    public static final int hintAttr = R.styleable.TapToRateView_tapToRateHint;

    private ChannelStoreApi() {
    }
}
