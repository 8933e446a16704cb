/*
 * Backs each channel with its own PublishSubject, so a query emitted on one channel reaches only
 * that stream's current subscribers; anything emitted before a subscriber attaches is not replayed
 * to it.
 */
package app.query.stream;

import rx.Observable;
import rx.subjects.PublishSubject;

public class QueryRelayImpl implements QueryRelay {

    private final PublishSubject firstSubject = PublishSubject.create();
    private final PublishSubject secondSubject = PublishSubject.create();

    @Override
    public void emitFirst(String query) {
        firstSubject.onNext(query);
    }

    @Override
    public void emitSecond(String query) {
        secondSubject.onNext(query);
    }

    @Override
    public Observable firstStream() {
        return firstSubject;
    }

    @Override
    public Observable secondStream() {
        return secondSubject;
    }

}
