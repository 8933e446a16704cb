/*
 * Immutable value pairing a SearchView with a query text and a flag for whether that text was
 * submitted. Instances come only from the static create, and equality covers all three parts.
 */
package searchview;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.view.ViewEvent;

/** Emitted value when using {@link RxSearchView#queryTextChanges(SearchView)}. */
public final class SearchViewQueryTextEvent extends ViewEvent<SearchView> {

    private final CharSequence queryText;
    private final boolean submitted;

    private SearchViewQueryTextEvent(SearchView view, CharSequence queryText, boolean submitted) {
        super(view);

        this.queryText = queryText;
        this.submitted = submitted;
    }

    public static SearchViewQueryTextEvent create(SearchView view, CharSequence queryText, boolean submitted) {
        return new SearchViewQueryTextEvent(view, queryText, submitted);
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public CharSequence queryText() { return queryText; }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchViewQueryTextEvent)) return false;

        SearchViewQueryTextEvent other = (SearchViewQueryTextEvent) o;

        // The view is compared by identity and the text with its own equals, so a String and a
        // Spannable holding the same characters may compare unequal.
        return other.view() == view() && other.queryText.equals(queryText) && other.submitted == submitted;
    }

    @Override public int hashCode() {
        // Seed 17 and multiplier 37 fold in the view, text and flag in that order; for the same
        // view and text, a submitted event hashes exactly 1 higher.
        int result = 17;
        result = result * 37 + view().hashCode();
        result = result * 37 + queryText.hashCode();
        result = result * 37 + (submitted ? 1 : 0);
        return result;
    }

    @Override public String toString() {
        return "SearchViewQueryTextEvent{"
                + "view=" + view() + ", "
                + "queryText=" + queryText + ", "
                + "submitted=" + submitted
                + "}";
    }
}
