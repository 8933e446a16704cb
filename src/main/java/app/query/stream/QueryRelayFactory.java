/*
 * Hands out QueryRelayImpl objects: instance() returns one shared factory, created by the holder
 * class on first use, while get() and newInstance() build a new relay, with its own subjects, on
 * every call.
 */
package app.query.stream;

import dagger.internal.Factory;

public final class QueryRelayFactory implements Factory<QueryRelayImpl> {

  private static final class SingletonHolder {
    private static final QueryRelayFactory factory = new QueryRelayFactory();

    static QueryRelayFactory instance() {
      return factory;
    }
  }

  public static QueryRelayFactory instance() {
    return QueryRelayFactory.SingletonHolder.instance();
  }

  public static QueryRelayImpl newInstance() {
    return new QueryRelayImpl();
  }

  @Override
  public QueryRelayImpl get() {
    QueryRelayImpl instance = newInstance();
    return instance;
  }
}
