package com.torreria.net.url;

import com.torreria.net.EndpointType;

/**
 * The URL of one zone's feed ({@code zones/<zoneUUID>}).
 * @hide
 */
@Deprecated
public class FeedsZoneURLBuilder extends URLBuilder {

    /**
     * The zone whose feed is requested; read at each build.
     */
    public String zoneUUID;

    public FeedsZoneURLBuilder(String zoneUUID) {
        super(EndpointType.ZONE);
        this.zoneUUID = zoneUUID;
    }

    @Override
    protected String getPath() {
        return super.getPath() + "/" + zoneUUID;
    }
}
