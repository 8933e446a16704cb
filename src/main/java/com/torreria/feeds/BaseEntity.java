/*
 * Holds the fields every feed entity shares and writes them to, and reads them from, a Parcel in
 * one fixed order that subclasses extend by calling super first. Values arrive through the full
 * constructor, through a generic Builder whose setters return the subclass builder type for
 * chaining, or from a Parcel. The server action travels as its ordinal, with -1 standing for null.
 */
package com.torreria.feeds;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common fields of every feed entity: the server id (uuid), name, created and modified dates,
 * eTag and the server action that produced the row.
 */
public abstract class BaseEntity implements Parcelable {

    public enum ServerAction {
        NONE,
        CREATE,
        UPDATE,
        DELETE
    }

    public final String id;
    public final String name;
    public final long createdDate;
    public final long modifiedDate;
    public final String eTag;
    public final ServerAction serverAction;

    public BaseEntity(String id, String name, long createdDate, long modifiedDate, String eTag,
                      ServerAction serverAction) {
        this.id = id;
        this.name = name;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.eTag = eTag;
        this.serverAction = serverAction;
    }

    protected BaseEntity(Builder<?> builder) {
        this(builder.id, builder.name, builder.createdDate, builder.modifiedDate, builder.eTag,
                builder.serverAction);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing either side alone
     * shifts every later value, including the ones subclasses read after this.
     */
    protected BaseEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        createdDate = in.readLong();
        modifiedDate = in.readLong();
        eTag = in.readString();
        int action = in.readInt();
        // An ordinal of -1 restores null; any other value indexes ServerAction.values(), so
        // reordering the enum constants changes which action an ordinal maps to.
        serverAction = action == -1 ? null : ServerAction.values()[action];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeLong(createdDate);
        dest.writeLong(modifiedDate);
        dest.writeString(eTag);
        dest.writeInt(serverAction == null ? -1 : serverAction.ordinal());
    }

    /**
     * T is the concrete builder type; each setter casts this to T, a cast that is unchecked and
     * holds only when a subclass declares itself as T.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<?>> {
        private String id;
        private String name;
        private long createdDate;
        private long modifiedDate;
        private String eTag;
        /**
         * A new builder that never calls setServerAction yields NONE, while the copy constructor
         * keeps whatever the source held, null included.
         */
        private ServerAction serverAction = ServerAction.NONE;

        public Builder() {
        }

        public Builder(BaseEntity copy) {
            id = copy.id;
            name = copy.name;
            createdDate = copy.createdDate;
            modifiedDate = copy.modifiedDate;
            eTag = copy.eTag;
            serverAction = copy.serverAction;
        }

        public T setId(String id) {
            this.id = id;
            return (T) this;
        }

        public T setName(String name) {
            this.name = name;
            return (T) this;
        }

        public T setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
            return (T) this;
        }

        public T setModifiedDate(long modifiedDate) {
            this.modifiedDate = modifiedDate;
            return (T) this;
        }

        public T setETag(String eTag) {
            this.eTag = eTag;
            return (T) this;
        }

        public T setServerAction(ServerAction serverAction) {
            this.serverAction = serverAction;
            return (T) this;
        }
    }
}
