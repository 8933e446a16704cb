package marketing;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel;

/**
 * Base adapter for marketing channels. Listener gathers the select, search, refresh, dismiss and
 * close callbacks.
 */
public abstract class MarketingChannelAdapter extends RecyclerView.h_2 {
    public interface Listener {
        void onChannelSelected(MarketingChannel channel);
        void onSearch(String name);
        void onRefresh();
        void onDismiss();
        void onClose();
    }
}
