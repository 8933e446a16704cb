package com.torreria.internal.data;

import java.util.Date;

/**
 * A file downloaded into the venue cache (stylesheet, icons, 3-D objects, zone image): its path and
 * the modified date of the data it was downloaded for, which tells when it is stale.
 */
public class LocalFile {
    public String uri;
    public Date lastModifiedDate;
}
