/*
 * List adapter for sort options. setSortings stores the list, preselects the first option flagged
 * as selected and refreshes the list, and getView shows the icon only on the selected option. Row
 * holders are cached in each row view's tag, so recycled views skip the lookups. The list has to
 * be set before the adapter is shown, because getCount reads it.
 */
package bbm.browse.product.results.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bbm.browse.R;

import com.velnerix.bbm.app.domain.model.sort.Sorting;

import java.util.List;

public class SortOptionsAdapter extends BaseAdapter {
	private List<Sorting> sortings;
	private Sorting selectedSorting;
	private LayoutInflater inflater;

	public SortOptionsAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		// Throws NullPointerException if setSortings has not been called yet.
		return sortings.size();
	}

	@Override
	public Object getItem(int position) {
		return sortings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Sorting sorting = sortings.get(position);
		ViewHolderItem viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_sort, null);
			// well set up the ViewHolder
			viewHolder = new ViewHolderItem(convertView);
			// store the holder with the view.
			convertView.setTag(viewHolder);
		}
		else {
			// we've just avoided calling findViewById() on resource every time
			// just use the viewHolder
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		// Compares references, so only the same Sorting instance shows the icon; INVISIBLE keeps
		// the icon's space in the layout.
		viewHolder.icon.setVisibility(selectedSorting == sorting ? View.VISIBLE : View.INVISIBLE);
		// Falls back to the string resource id when there is no name.
		if (sorting.getName() != null) {
			viewHolder.name.setText(sorting.getName());
		}
		else {
			viewHolder.name.setText(sorting.getNameResourceId());
		}

		// Raw pixel padding: 20 on top for the first row, 20 at the bottom for the last, and 5 on
		// each side otherwise; a one-item list gets only the top padding.
		if (position == 0) {
			viewHolder.container.setPadding(0, 20, 0, 0);
		}
		else if (position == getCount() - 1) {
			viewHolder.container.setPadding(0, 0, 0, 20);
		}
		else {
			viewHolder.container.setPadding(0, 5, 0, 5);
		}

		return convertView;
	}

	public Sorting getSelectedSorting() {
		return selectedSorting;
	}

	public void selectSorting(int position) {
		selectedSorting = sortings.get(position);
	}

	public void setSelectedSorting(Sorting sorting) {
		this.selectedSorting = sorting;
	}

	public void setSortings(List<Sorting> sortings) {
		this.sortings = sortings;
		// If no option is flagged, the earlier selection is kept.
		for (Sorting sorting : sortings) {
			if (sorting.getSelected()) {
				setSelectedSorting(sorting);
				break;
			}
		}
		notifyDataSetChanged();
	}

	static class ViewHolderItem {
		@BindView(R.id.sortItemContainer) LinearLayout container;
		@BindView(R.id.icon) ImageView icon;
		@BindView(R.id.titleTextView) TextView name;

		public ViewHolderItem(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
