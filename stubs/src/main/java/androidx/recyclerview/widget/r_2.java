// Stand-in for the obfuscated name `androidx.recyclerview.widget.r_2` (RecyclerView's ListAdapter,
// as the shrinker renamed it): a ListAdapter over the served recyclerview library, nothing added.
package androidx.recyclerview.widget;

public abstract class r_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    protected r_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
