package marketingresources;

import com.velnerix.bbm.R;

/**
 * The views of the marketing preferences screen that bbm.marketing.binding.PelvaZaPanelBinding
 * binds.
 */
public final class MarketingResourceIds {
    public static final int containerId = R.id.container;
    public static final int contentFrameId = R.id.contentFrame;
    public static final int channelsPanelId = R.id.channelsPanel;
    public static final int actionButtonId = R.id.actionButton;

    private MarketingResourceIds() {
    }
}
