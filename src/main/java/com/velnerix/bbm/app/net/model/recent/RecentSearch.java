/*
 * Value type for one search term stamped with the time it was last used. Equality and hashing look
 * only at the term, while ordering looks only at the timestamp, newest first.
 */
package com.velnerix.bbm.app.net.model.recent;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class RecentSearch implements Comparable<RecentSearch> {

    private String term;
    private long lastUpdate;

    /**
     * Stamps the creation time so a fresh search sorts ahead of older ones.
     */
    public RecentSearch(String term) {
        this.term = term;
        this.setLastUpdate();
    }

    /**
     * Keeps input order; an empty list gives an empty list.
     */
    public static List<String> convertToTerms(List<RecentSearch> searches) {
        List<String> terms = new LinkedList<>();
        for(RecentSearch search : searches) {
            terms.add(search.getTerm());
        }
        return terms;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecentSearch that = (RecentSearch) o;

        return term.equals(that.term);
    }

    @Override
    public int hashCode() {
        return term.hashCode();
    }

    public void setLastUpdate() {
        this.lastUpdate = new Date().getTime();
    }

    /**
     * Descending by lastUpdate: comparing 2000 against 1000 returns -1, so the entry stamped 2000
     * sorts first.
     */
    @Override
    public int compareTo(RecentSearch recentSearch) {
        if(this.lastUpdate > recentSearch.lastUpdate) {
            return -1;
        } else if(this.lastUpdate < recentSearch.lastUpdate) {
            return 1;
        }
        return 0;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
