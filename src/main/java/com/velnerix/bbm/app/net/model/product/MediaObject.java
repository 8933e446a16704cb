/*
 * Describes one media item by its merchandised URL, description, URL and alt text.
 */
package com.velnerix.bbm.app.net.model.product;

/**
 * The three-argument constructor leaves altText null, so callers of getAltText must handle null.
 * The four-argument form sets all fields. No field can change afterwards.
 */
public class MediaObject {    private String merchandisedUrl;    private String description;    private String url;    private String altText;    public MediaObject(String merchandisedUrl, String description, String url) {        this.merchandisedUrl = merchandisedUrl;        this.description = description;        this.url = url;    }    public MediaObject(String merchandisedUrl, String description, String url, String altText) {        this.merchandisedUrl = merchandisedUrl;        this.description = description;        this.url = url;        this.altText = altText;    }    public String getAltText() {        return altText;    }    public String getDescription() {        return description;    }    public String getMerchandisedUrl() {        return merchandisedUrl;    }    public String getUrl() {        return url;    }}
