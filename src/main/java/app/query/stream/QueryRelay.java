package app.query.stream;

import rx.e_2;

public interface QueryRelay {

    void emitFirst(String query);

    void emitSecond(String query);

    e_2 firstStream();

    e_2 secondStream();

    /**
     * Gives access to a QueryRelay without naming its implementation.
     */
    public interface QueryRelayProvider {
        QueryRelay queryRelay();
    }
}
