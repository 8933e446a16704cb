/*
 * Dagger factory for SessionId that needs no dependencies, so one shared factory instance is
 * created lazily when the nested holder class is first loaded. Each get call still builds a new
 * SessionId with its own random value.
 */
package com.velnerix.bbm.app.analytics;

import dagger.internal.Factory;

public final class SessionIdFactory implements Factory {
  @Override
  public SessionId get() {
    return provideSessionId();
  }

  public static SessionIdFactory getInstance() {
    return SessionIdFactory.InstanceHolder.instance();
  }

  private static final class InstanceHolder {
    private static final SessionIdFactory INSTANCE = new SessionIdFactory();

    static SessionIdFactory instance() {
      return INSTANCE;
    }
  }

  public static SessionId provideSessionId() {
    return new SessionId();
  }
}
