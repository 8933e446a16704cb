/*
 * Adds a venue id to BaseEntity and carries it through the builder, the copy path and parceling.
 * The subclass builder uses a self-typed generic, so setVenueId chains and returns the concrete
 * builder type. The package-private no-arg constructor builds from an empty Builder, which leaves
 * venueId null.
 */
package com.torreria.feeds;

import android.os.Parcel;

public abstract class BaseEntityWithVenueId extends BaseEntity {

	public final String venueId;

	public BaseEntityWithVenueId(String id, String name, long expiration,
			long lastAccessed, String eTag, ServerAction action,
			String venueId) {
		super(id, name, expiration, lastAccessed, eTag, action);
		this.venueId = venueId;
	}

	BaseEntityWithVenueId() {
		this(new Builder<Builder<?>>());
	}

	BaseEntityWithVenueId(Builder<?> builder) {
		super(builder);
		venueId = builder.venueId;
	}

	/**
	 * The superclass fields go first and venueId goes last; the Parcel constructor reads them back
	 * in that same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(venueId);
	}

	protected BaseEntityWithVenueId(Parcel in) {
		super(in);
		venueId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected static class Builder<T extends Builder<?>> extends BaseEntity.Builder<T> {

		private String venueId = null;

		protected Builder() {
			super();
		}

		/**
		 * Copies the entity's venueId on top of the BaseEntity fields copied by super.
		 */
		public Builder(BaseEntityWithVenueId entity) {
			super(entity);
			venueId = entity.venueId;
		}

		public T setVenueId(String venueId) {
			this.venueId = venueId;
			return (T) this;
		}
	}
}
