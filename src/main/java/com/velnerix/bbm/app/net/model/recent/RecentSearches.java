/*
 * Keeps at most five recent searches, with no two for the same term, ordered newest first.
 */
package com.velnerix.bbm.app.net.model.recent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentSearches {

    public static final int RECENT_SEARCHES_MAX_SIZE = 5;
    private List<RecentSearch> searches = new ArrayList<>();

    public void addRecentSearch(String term) {
        RecentSearch search = new RecentSearch(term);
        if(!searches.contains(search)) {
            searches.add(search);
        }else {
            // Swapping in the new object refreshes the timestamp of a repeated term without adding
            // a second entry.
            int index = searches.lastIndexOf(search);
            searches.set(index, search);
        }

        if(searches.size() > RECENT_SEARCHES_MAX_SIZE) {
            // getSearches sorts newest first before the cut, so the oldest entry is the one
            // dropped: adding a sixth term leaves the five latest.
            searches = new ArrayList<>(this.getSearches().subList(0, RECENT_SEARCHES_MAX_SIZE));
        }
    }

    public List<RecentSearch> getSearches() {
        Collections.sort(searches);
        return searches;
    }

    public void setSearches(List<RecentSearch> searches) {
        this.searches = searches;
    }
}
