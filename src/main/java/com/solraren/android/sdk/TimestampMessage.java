package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * Message storing a timestamp in milliseconds.
 */
public final class TimestampMessage extends GeneratedMessageLite<TimestampMessage, TimestampMessage.Builder> implements TimestampMessageOrBuilder {
  public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;
  private static final TimestampMessage DEFAULT_INSTANCE;
  private static volatile ProtoParser<TimestampMessage> PARSER;

  static {
    DEFAULT_INSTANCE = new TimestampMessage();
    GeneratedMessageLite.registerDefaultInstance(TimestampMessage.class, DEFAULT_INSTANCE);
  }

  private long unixTimestampMs_;

  static TimestampMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
    switch (methodToInvoke.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objectArray;
        objectArray = new Object[]{"unixTimestampMs_"};
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003";

        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objectArray);
      }
      case 3: {
        return new TimestampMessage();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<TimestampMessage> parser = PARSER;
        if (parser == null) {
          synchronized (TimestampMessage.class) {
            parser = TimestampMessage.PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TimestampMessage>(TimestampMessage.DEFAULT_INSTANCE);
              TimestampMessage.PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<TimestampMessage, Builder> implements TimestampMessageOrBuilder {
    public Builder() {
      super(TimestampMessage.getDefaultInstance());
    }
  }
}
