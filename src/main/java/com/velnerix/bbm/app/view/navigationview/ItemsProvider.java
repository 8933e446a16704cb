/*
 * Supplies a count of views and the view at each index.
 */
package com.velnerix.bbm.app.view.navigationview;

import android.view.View;

public interface ItemsProvider {

	int getCount();

	View getView(int index);

}
