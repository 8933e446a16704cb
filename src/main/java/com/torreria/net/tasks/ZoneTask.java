package com.torreria.net.tasks;

import com.torreria.net.requestor.PIError;
import com.torreria.net.url.FeedsZoneURLBuilder;

import org.json.JSONObject;

/**
 * This task is deprecated and may be removed in the future.
 *
 * Call {@link com.torreria.net.tasks.ZoneTask#zoneId(String)} with the zone zoneId
 * then call {@link com.torreria.net.tasks.ZoneTask#execute()} or
 * {@link com.torreria.net.tasks.ZoneTask#executeImmediate()} to request the zone feed.
 *
 *
 * <p/>
 * Example:
 * new ZoneTask(this, "1234").execute();
 *
 */
@Deprecated
public class ZoneTask extends BasePITask {

    // debug
    private static final String TAG = ZoneTask.class.getCanonicalName();
    private static final boolean DEBUG = false;

    private Callback mCallback;

    /**
     *@param callback An implementor of the Callback interface in this class. The onSuccess will
     * be called
     */
    public ZoneTask(Callback callback, String zoneId) {
        super(callback, new FeedsZoneURLBuilder(zoneId));
        // Java requires the super call first, so the null callback is rejected only after the URL
        // builder is created.
        if (callback == null) {
            throw new IllegalArgumentException("Point Inside APICallBack bust not be null");
        }
        mCallback = callback;
    }

    /**
     * This constructor leaves mCallback null.
     */
    public ZoneTask(String zoneId) {
        super(new FeedsZoneURLBuilder(zoneId));
    }

    @Override
    public ZoneTask execute() {
        // The GET method is set on every call, before the base class sends the request.
        setRequestParams(new String[]{GET});
        super.execute();
        return this;
    }

    @Override
    public JSONObject executeImmediate() throws PIError {
        setRequestParams(new String[]{GET});
        return super.executeImmediate();
    }

    /**
     * @param zoneId
     * @return this
     * @see FeedsZoneURLBuilder#zoneUUID
     */
    public ZoneTask zoneId(String zoneId) {
        // This changes the shared builder, so it only affects requests started after this call.
        getBuilder().zoneUUID = zoneId;
        return this;
    }

    public FeedsZoneURLBuilder getBuilder() {
        // The cast holds because both constructors pass a FeedsZoneURLBuilder to the base class.
        return (FeedsZoneURLBuilder) getUrlBuilder();
    }
}
