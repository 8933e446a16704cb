/*
 * Abstract RecyclerView adapter bound to ChannelViewHolder, with a nested Listener for channel
 * selection, search by name, refresh, dismiss and close callbacks.
 */
package marketing;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel;
import com.velnerix.bbm.marketing.widget.list.viewHolder.ChannelViewHolder;

public abstract class MarketingChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
    public interface Listener {
        void onChannelSelected(MarketingChannel channel);
        void onSearch(String name);
        void onRefresh();
        void onDismiss();
        void onClose();
    }
}
