// Stand-in for the protobuf lite runtime as the analytics SDK carries it, relocated under
// com.solraren.protobuf: the SDK's messages extend this class, which hands on to protobuf-javalite
// (com.google.protobuf.GeneratedMessageLite does the building, serialising and parsing).
package com.solraren.protobuf;

public abstract class GeneratedMessageLite<
        MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
        BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>>
        extends com.google.protobuf.GeneratedMessageLite<MessageType, BuilderType>
        implements MessageLite {

    /** A new, empty mutable message of this type. */
    @SuppressWarnings("unchecked")
    public MessageType newMutableInstance() {
        return (MessageType) dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** The parser type the messages keep in their PARSER field. */
    public interface ProtoParser<T> extends com.google.protobuf.Parser<T> {
    }

    public static class DefaultInstanceBasedParser<T extends com.google.protobuf.GeneratedMessageLite<T, ?>>
            extends com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<T>
            implements ProtoParser<T> {
        public DefaultInstanceBasedParser(T defaultInstance) {
            super(defaultInstance);
        }
    }

    public abstract static class Builder<
            MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
            BuilderType extends Builder<MessageType, BuilderType>>
            extends com.google.protobuf.GeneratedMessageLite.Builder<MessageType, BuilderType> {
        protected Builder(MessageType defaultInstance) {
            super(defaultInstance);
        }
    }
}
