package adapter.address;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.CustomerData;

import java.util.List;

/**
 * Contract for address list adapters. Its items are customers (one address each).
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<AddressViewHolder> {

  public abstract void setItems(List<CustomerData> items);

  public abstract void setLoading(boolean loading);

  public abstract void setOnItemClickListener(AddressViewHolder.OnDeleteClickListener listener);

  public abstract void setOnItemLongClickListener(AddressViewHolder.OnEditClickListener listener);
}
