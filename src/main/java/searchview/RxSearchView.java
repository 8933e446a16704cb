/*
 * Static entry point that rejects a null SearchView and wraps it in an Observable of query text
 * events; the class cannot be instantiated.
 */
package searchview;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;

public final class RxSearchView {

    private RxSearchView() {
        throw new AssertionError("No instances.");
    }

    public static Observable<SearchViewQueryTextEvent> queryTextChanges(final SearchView view) {
        Preconditions.checkNotNull(view, "view == null");
        return Observable.create(new SearchViewOnSubscribe(view));
    }

}
