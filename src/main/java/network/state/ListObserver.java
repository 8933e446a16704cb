/*
 * Callback pair for a list when it is first loaded and later updated.
 */
package network.state;

import java.util.List;

public interface ListObserver {
	void onListLoaded(List list);
	void onListUpdated(List list);
}
