/*
 * Bridges a SearchView's text listener to an RxJava subscriber. Each subscription installs a
 * listener that forwards text changes and submissions as SearchViewQueryTextEvents. It also
 * registers a main-thread cleanup that removes the listener on unsubscribe, then emits the current
 * query at once.
 */
package searchview;

import androidx.appcompat.widget.SearchView;

import rx.android.MainThreadSubscription;

import rx.Observable;
import rx.Subscriber;

final class SearchViewOnSubscribe implements Observable.OnSubscribe<SearchViewQueryTextEvent> {

    final SearchView view;

    SearchViewOnSubscribe(final SearchView view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super SearchViewQueryTextEvent> subscriber) {
        // Throws unless called on the main thread, since the view is touched here.
        MainThreadSubscription.verifyMainThread();

        final SearchView.OnQueryTextListener watcher = new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false once unsubscribed lets the SearchView apply its default
                // handling.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(SearchViewQueryTextEvent.create(view, newText, false));
                    return true;
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!subscriber.isUnsubscribed()) {
                    // Submissions report view.getQuery() rather than the query argument, with
                    // submitted set to true.
                    subscriber.onNext(SearchViewQueryTextEvent.create(view, view.getQuery(), true));
                    return true;
                }
                return false;
            }

        };

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnQueryTextListener(null);
            }
        });
        view.setOnQueryTextListener(watcher);

        // Emit initial value.
        subscriber.onNext(SearchViewQueryTextEvent.create(view, view.getQuery(), false));
    }

}
