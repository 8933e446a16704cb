/*
 * Supplies ChannelClubCardMapper with no dependencies; create() always returns the same factory,
 * and each get() constructs a new mapper through newPresenter().
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<com.velnerix.bbm.app.mapper.ChannelClubCardMapper> {
  @Override
  public com.velnerix.bbm.app.mapper.ChannelClubCardMapper get() {
    return newPresenter();
  }

  public static PresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static com.velnerix.bbm.app.mapper.ChannelClubCardMapper newPresenter() {
    return new com.velnerix.bbm.app.mapper.ChannelClubCardMapper();
  }

  /**
   * Holds the shared factory, which is created once when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final PresenterFactory INSTANCE = new PresenterFactory();
  }
}
