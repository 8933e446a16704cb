/*
 * View callbacks for refreshing facets, toggling progress and showing an empty state.
 */
package bbm.filtering.basefiltering.view;

public interface BaseFilteringView {
    void refreshFacets();

    void setProgressVisible(boolean visible);

    void showEmptyState();
}
