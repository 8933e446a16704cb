package adapter.address;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Contract for address list adapters. The raw List gives no compile-time check on element type.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter {

  public abstract void setItems(List items);

  public abstract void setLoading(boolean loading);

  public abstract void setOnItemClickListener(AddressItem.OnDeleteClickListener listener);

  public abstract void setOnItemLongClickListener(AddressItem.OnEditClickListener listener);
}
