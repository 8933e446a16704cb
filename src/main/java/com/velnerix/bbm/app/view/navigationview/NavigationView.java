/*
 * Contract for a view that takes its items from an ItemsProvider, sets an active item and
 * visibility, and reports each selection to the listeners added to it.
 */
package com.velnerix.bbm.app.view.navigationview;

import android.view.View;

public interface NavigationView {

	interface OnItemSelectedListener {

		/**
		 * The passiveSelection flag lets a listener tell one kind of selection apart from the
		 * other.
		 */
		void onItemSelected(int index, boolean passiveSelection);

	}

	void setItemsProvider(ItemsProvider adapter);

	void addOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener);

	void selectView(View v);

	void setActiveItem(int activeItem);

	void setViewVisibility(int viewVisibility);

}
