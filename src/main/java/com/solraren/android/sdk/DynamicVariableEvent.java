/*
 * Carries one string key and one long value as a gesture event. The builder passes 19 to the
 * EventBuilder constructor and collects the key and value. build() then copies both into final
 * fields, and logEvent prints them.
 */
package com.solraren.android.sdk;

import org.jetbrains.annotations.NotNull;

public final class DynamicVariableEvent extends GestureEvent {

  public final long value;
  @NotNull
  public final String key;

  @Override
  public final void logEvent() {
    LOGGER.i("Dynamic variable - Key: %s - Value: %d", key, value);
  }

  public DynamicVariableEvent(DynamicVariableBuilder builder) {
    super(builder);
    this.value = builder.getValue();
    this.key = builder.getKey();
  }

  public static final class DynamicVariableBuilder extends GestureEvent.EventBuilder {

    @NotNull
    public String key = "";
    public long value;

    public DynamicVariableBuilder() {
      super(19);
    }

    @NotNull
    public final String getKey() {
      return key;
    }

    public final long getValue() {
      return value;
    }

    @Override
    public final GestureEvent build() {
      return new DynamicVariableEvent(this);
    }

  }

}
