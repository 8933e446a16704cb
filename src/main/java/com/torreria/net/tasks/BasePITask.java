package com.torreria.net.tasks;

import android.os.AsyncTask;

import com.torreria.net.requestor.PIError;
import com.torreria.net.url.URLBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;

import org.json.JSONObject;

/**
 * The base class for the network requests.
 * Subclasses must pass a {@link URLBuilder} that indicates the URL and query parameters of the request.
 * Any subclass that uses a POST request must specify the body that will be posted.
 * @hide
 */
@Deprecated
public abstract class BasePITask {

    /**
     * Source-only marker for String parameters that should hold one of the verb constants below;
     * nothing checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HTTPVerb{}
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String DELETE = "DELETE";
    public static final String PUT = "PUT";

    /**
     * General Error Message to use when an error is thrown in the back ground and there is no error message
     */
    public static final String GENERIC_ERROR_MESSAGE = "Something happened during search. Please try again later.";
    private final Callback mCallback;
    private final URLBuilder urlBuilder;
    /**
     * Replaced by a new ServiceRequestor on every run, so the error read after a run belongs to
     * that run only.
     */
    protected ServiceRequestor requestor;
    protected boolean asynchronous;

    private String[] params;
    private String mVerb;
    private String body;

    /**
     * Constructor without a callback; the requestor is created when the task runs
     */
    public BasePITask(URLBuilder urlBuilder){
        // No requestor is created here, so getRequestor() returns null until the task has run
        // once.
        this.urlBuilder = urlBuilder;
        mCallback = null;
    }

    /**
     * Constructor of the base task that sets the call back reference and creates the ServiceRequestor
     * @param callBack {@link Callback} object to send back results
     * @param urlBuilder the url builder for the given url
     */
    public BasePITask(Callback callBack, URLBuilder urlBuilder) {
        this.mCallback = callBack;
        this.urlBuilder = urlBuilder;
        // Created right away so getRequestor() is non-null after construction; each run still
        // replaces it.
        this.requestor = new ServiceRequestor(getUrlBuilder());

        if (callBack == null) {
            throw new IllegalArgumentException("Point Inside APICallBack bust not be null");
        }
    }

    public ServiceRequestor getRequestor() {
        return requestor;
    }

    public URLBuilder getUrlBuilder(){
        return urlBuilder;
    }

    public Callback getCallBack(){return mCallback;}

    /**
     * Subclasses must pass any parameters they will need for the execute functionality:
     * the verb first and, for POST, the body second
     */
    protected void setRequestParams(String[] params){
        this.params = params;
    }

    /**
     * Runs the request, on an AsyncTask when asynchronous is set, and passes the result to the callback.
     */
    public BasePITask execute(){
        // Must run before mVerb and body are read below.
        setParams();

        if (asynchronous) {
            // Captured as finals for the anonymous task, so a later verb() call does not change
            // this run.
            final String finalVerb = this.mVerb;
            final String finalBody = this.body;

            new AsyncTask<String, Void, JSONObject>() {
                private ServiceRequestor runRequestor;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    try {
                        // onPreExecute runs on the thread that called execute(), so the URL is
                        // built before the background fetch starts; a MalformedURLException is
                        // printed and the request still goes ahead.
                        getUrlBuilder().build();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    runRequestor = new ServiceRequestor(getUrlBuilder());
                    requestor = runRequestor;
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    // Runs on a worker thread; the fetch blocks until the response has been read.
                    return runRequestor.fetchSearchResponse(finalVerb, finalBody);
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    // Runs back on the main thread, so the callback is invoked there.
                    requestor = runRequestor;
                    processResponse(jsonObject);
                }
            }.execute();

        } else {
            try {
                getUrlBuilder().build();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            requestor = new ServiceRequestor(getUrlBuilder());
            JSONObject response = requestor.fetchSearchResponse(this.mVerb, this.body);
            processResponse(response);
        }

        return this;
    }

    private void setParams() {
        // With no params, mVerb keeps whatever verb() set. Only POST reads a body; any other verb
        // leaves body as it was.
        if (params!=null&&params.length!=0) {
            mVerb = params[0];

            if (mVerb.equals(POST)) {
                if (params.length==1||params[1]==null){
                    throw new IllegalArgumentException("MUST SPECIFY POST BODY");
                }else{
                    this.body = params[1];
                }
            }
        }
    }

    /**
     * Runs the request on the calling thread. Using this method does not require callBack.
     *
     * @return JSON Object resulting from REST Call
     * @throws PIError  Network/server error occurred.
     */
    public JSONObject executeImmediate() throws PIError{
        setParams();

        try {
            getUrlBuilder().build();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        requestor = new ServiceRequestor(getUrlBuilder());
        JSONObject response = requestor.fetchSearchResponse(mVerb, body);
        PIError error = requestor.getError();
        // A recorded error is thrown even if a response was also returned.
        if(error != null) {
           throw error;
        }
        return response;

    }

    public BasePITask asynchronous(boolean enable){
        asynchronous = enable;
        return this;
    }

    /**
     * Subclasses should override this method if they need to do something with the response in the execute method
     */
    protected void processResponse(JSONObject responseObject){
        // Order matters: a requestor error wins (a response that was not valid JSON sets one),
        // then a null response, reported with GENERIC_ERROR_MESSAGE. Needs a non-null callback.
        PIError error = requestor.getError();
        if (error != null) {
            getCallBack().onPIError(error);
        } else {
            if (responseObject == null) {
                getCallBack().onPIError(new PIError(GENERIC_ERROR_MESSAGE));
            } else {
                getCallBack().onComplete(responseObject);
            }
        }
    }

    public String getVerb(){
        // POST is the default when no verb has been set.
        if(mVerb==null){
            return POST;
        }else {
            return mVerb;
        }
    }

    public BasePITask verb(@HTTPVerb String newVerb){
        mVerb = newVerb;
        return this;
    }

    /**
     * Callback class to process results
     */
    interface APICallBack {
        void onPreExecute();
        void onComplete(JSONObject responseObject);
        void onPIError(PIError error);
    }

    public static class Callback implements APICallBack {
        /**
         * Empty bodies let callers override only the events they need.
         */
        public void onPreExecute() {    }
        public void onComplete(JSONObject responseObject) {}
        public void onPIError(PIError error) {}
    }
}
