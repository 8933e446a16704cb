/*
 * Contract for a toolbar that is attached to a container with a listener and a starting mode, then
 * driven through mode, title, subtitle and search setters. ToolbarListener carries back, search
 * and submit events. SearchListener carries query edits and picked suggestions.
 */
package bbm.browse.view;

import android.view.ViewGroup;

public interface ToolbarView {

    public interface SearchListener {
        void onQueryChanged(String str);

        void onSuggestionPicked(String str);
    }

    public interface ToolbarListener {
        void onBack();

        void navigateBack();

        void onSearch(String str);

        void onSubmit(String str);
    }

    void attachTo(ViewGroup viewGroup, ToolbarListener toolbarListener, ToolbarMode toolbarMode);

    void clearSearch();

    ToolbarMode getMode();

    String getTitle();

    boolean isSearchVisible();

    void resetToolbar();

    void setMode(ToolbarMode toolbarMode);

    void setSearchEnabled(boolean z);

    void setSearchHint(String str);

    void setSubtitle(String str);

    void setTitle(String str);

    void setTitleRes(int i);

    void showSearchBar();

    void showSuggestions(String str, SearchListener searchListener);
}
