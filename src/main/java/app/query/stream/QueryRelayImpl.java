package app.query.stream;

import rx.e_2;
import rx.subjects.b_2;

public class QueryRelayImpl implements QueryRelay {

    /**
     * The stream getters return these same objects, so emitFirst feeds firstStream and emitSecond
     * feeds secondStream.
     */
    private final b_2 firstSubject = b_2.k0();
    private final b_2 secondSubject = b_2.k0();

    @Override
    public void emitFirst(String query) {
        firstSubject.onNext(query);
    }

    @Override
    public void emitSecond(String query) {
        secondSubject.onNext(query);
    }

    @Override
    public e_2 firstStream() {
        return firstSubject;
    }

    @Override
    public e_2 secondStream() {
        return secondSubject;
    }

}
