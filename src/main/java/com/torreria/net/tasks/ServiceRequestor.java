/*
 * Performs one HTTP exchange for a task. It opens a connection from the URL builder, sends the
 * request and returns the parsed JSON, while a failure is kept in mError for the caller to read
 * with getError rather than being thrown. BasePITask creates a new requestor for each run, so the
 * error belongs to that run. Timing fields record when the last network call started and how long
 * it took, and the same instance can post analytics data through the same URL builder.
 */
package com.torreria.net.tasks;

import connection.ClickTracer;
import com.torreria.analytics.BaseAnalyticsData;
import com.torreria.internal.utils.IOUtils;
import com.torreria.internal.utils.LogUtils;
import com.torreria.net.requestor.PIError;
import com.torreria.net.url.URLBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the connection for the url of a task, sends the request and reads the response.
 * Keeps the error of the last request.
 * @hide
 */
@Deprecated
class ServiceRequestor {

    public static final long DEFAULT_DATE = -1;
    private static final int INPUT_BUFFER_LENGTH = 1024;
    private static final String JSON_MESSAGE = "message";

    private final URLBuilder url;
    protected long lastNetworkDate = DEFAULT_DATE;
    private long lastParseDate = DEFAULT_DATE;
    private long lastParseDuration = DEFAULT_DATE;
    protected long lastNetworkDuration = DEFAULT_DATE;
    private String lastResponsePayload;

    protected String lastPostBody = null;
    private PIError mError;


    public ServiceRequestor(final URLBuilder url) {
        this.url = url;
    }

    /**
     * Reads the whole body into a String in chunks of up to 1024 chars, keeps it in
     * lastResponsePayload, and logs the URL and the body. The reader is closed even if a read
     * fails.
     */
    protected String fetchResponsePayload(HttpURLConnection conn) throws IOException {
        String response;
        lastParseDate = System.currentTimeMillis();
        InputStreamReader in = new InputStreamReader(ClickTracer.getInputStream(conn));
        StringBuilder stringBuilder = new StringBuilder();
        char[] buffer = new char[INPUT_BUFFER_LENGTH];
        int bytesRead = 0;

        // This loops through the entire HTTP response until reaching the end of the stream.  Once
        // the end of the stream has been reached, read (which returns an int) will return a '-1'.
        try {
            while ((bytesRead = in.read(buffer)) > -1) {
                // Only the chars filled by this read are copied, so a short read never appends
                // leftover buffer content.
                if (bytesRead > 0) {
                    char[] tmpBuffer = new char[bytesRead];
                    System.arraycopy(buffer, 0, tmpBuffer, 0, bytesRead);
                    stringBuilder.append(tmpBuffer);
                }
            }
        } finally {
            in.close();
        }
        response = stringBuilder.toString();

        lastResponsePayload = response;

        LogUtils.logDebugIO(conn.getURL().toExternalForm());
        LogUtils.logDebugIO("Response --> " + response);

        return lastResponsePayload;
    }

    /**
     * GET is sent as GET, and any other verb is sent as POST with the body. A GET answered with a
     * status other than 200, or a POST answered with one other than 201, that also has an error
     * stream gives a PIError with the server message and the status, and the method returns null.
     * Without an error stream the body is read as usual. An IOException also sets mError and
     * returns null.
     */
    protected JSONObject fetchSearchResponse(String verb, String body) {
        JSONObject response = null;
        HttpURLConnection conn = null;
        String payload;
        lastNetworkDate = System.currentTimeMillis();

        try {
                conn = url.openConnection();

                if (verb.equals(BasePITask.GET)) {
                    IOUtils.executeHttpRequest(conn, BasePITask.GET);
                } else {
                    IOUtils.executeHttpRequest(conn, body, BasePITask.POST);
                }

                int responseCode = ClickTracer.getResponseCode(conn);
                // Verbs other than GET and POST never take this branch.
                if ((((responseCode != HttpURLConnection.HTTP_OK) && verb.equals(BasePITask.GET))
                        || ((verb.equals(BasePITask.POST)) && responseCode != HttpURLConnection.HTTP_CREATED)) && conn.getErrorStream() != null) {
                    String find= getErrorText(conn.getErrorStream());
                    mError = new PIError(find, responseCode);

                    return null;
                }

                payload = fetchResponsePayload(conn);
                conn.disconnect();
                // If the payload is not valid JSON, response stays null and mError is set.
                response = new JSONObject(payload);
        } catch (IOException e) {
            e.printStackTrace();
            mError = new PIError(e.getClass().getName()+":"+e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            mError = new PIError(e.getClass().getName()+":"+e.getMessage());
        } finally {
            // Runs on every path, including the early return, so the connection is closed and the
            // duration is recorded.
            if (conn != null) {
                conn.disconnect();
            }
            lastNetworkDuration = System.currentTimeMillis() - lastNetworkDate;
        }

        return response;
    }

    /**
     * Joins the lines without separators and returns the value of "message" from the JSON, for
     * example {"message":"Not found"} gives "Not found". Text that is not JSON or lacks that key
     * gives null.
     */
    private String getErrorText(InputStream errorStream) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(errorStream));

        String eachLine = "";
        StringBuilder find = new StringBuilder();

        try {
            while ((eachLine = in.readLine()) != null) {
                find.append(eachLine);
            }
        } finally {
            in.close();
        }

        try {
            JSONObject errorObject = new JSONObject(find.toString());
            String mess = errorObject.getString(JSON_MESSAGE);
            if (mess != null) {
                return mess;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected PIError getError() {
        return mError;
    }

    String getPOSTBody(BaseAnalyticsData analytics){
        return new IOUtils.AnalyticsPOSTData<>(analytics).getJSONString();
    }


    /**
     * Sets the URL builder's qualifier to "analytics", then posts the analytics JSON, which is
     * kept in lastPostBody. Statuses 200 and 204 count as success. Any other status stores a
     * PIError with the server message when an error stream exists, or with a null message when it
     * does not. An IOException is thrown to the caller.
     */
    public void sendAnalyticsInfo(BaseAnalyticsData analytics) throws IOException {

        HttpURLConnection conn;
        url.setQualifiers("analytics");
        lastPostBody = getPOSTBody(analytics);

            conn = url.openConnection();
            IOUtils.executeHttpRequest(conn, lastPostBody, BasePITask.POST);

            int responseCode = ClickTracer.getResponseCode(conn);
            if ((responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_NO_CONTENT)) {
                InputStream errorStream = conn.getErrorStream();
                String find  = errorStream != null ? getErrorText(errorStream) : null;
                mError = new PIError(find, responseCode);
                conn.disconnect();
            }else {

                conn.disconnect();
            }
    }

}
