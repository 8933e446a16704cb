package com.torreria.maps;

import com.torreria.feeds.LinkEntity;

/**
 * MVO that encapsulates details of a given link
 * 
 *
 */
/**
 * @hide
 */
public class Link {
	
	private static final String TAG = Link.class.getSimpleName();
	
	private LinkEntity linkEntity;
	
	
	/**
	 * Construct a Link to encapsulate {@link LinkEntity}
	 * @param linkEntity
	 */
	public Link(LinkEntity linkEntity) {
		// The entity is stored as given, not copied; every getter reads it live, so a null entity
		// makes each getter throw.
		this.linkEntity = linkEntity;
	}
	
	
	/**
	 * Get underlying {@link LinkEntity}
	 * 
	 * @return Link details in {@link LinkEntity} form
	 */
	public LinkEntity getLinkEntity() {
		return linkEntity;
	}
	
	
	/**
	 * Get venue link type
	 * 
	 * @return the link type
	 */
	public String getType() {
		return linkEntity.type;
	}
	
	
	/**
	 * Get Data link uri
	 * 
	 * @return the uri
	 */
	public String getUri() {
		return linkEntity.uri;
	}
	

	/**
	 * Get ETag for data link
	 * 
	 * @return ETag for link
	 */
	public String getETag() {
		return linkEntity.eTag;
	}
	
	
	/**
	 * Get the associated venue identifier
	 * 
	 * @return the identifier if available null if not
	 */
	public String getVenueId() {
		return linkEntity.getVenueId();
	}
}
