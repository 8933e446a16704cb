/*
 * Declares two separate query channels, each with an emit method and an Observable to subscribe
 * to.
 */
package app.query.stream;

import rx.Observable;

public interface QueryRelay {

    void emitFirst(String query);

    void emitSecond(String query);

    Observable firstStream();

    Observable secondStream();

    public interface QueryRelayProvider {
        QueryRelay queryRelay();
    }
}
