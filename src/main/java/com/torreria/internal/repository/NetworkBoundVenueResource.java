/*
 * Passes each request between the main thread and the single disk thread. The stored request row
 * is read on disk, the database is observed on main, and a fetched result is saved on disk before
 * a fresh load is observed on main. mFeedRequest is set before loadFromDb, shouldFetch and
 * createCall run, so subclasses may read the last request date and status there. mResult is the
 * one LiveData callers observe, and each step swaps the sources that feed it.
 */
package com.torreria.internal.repository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.torreria.internal.data.FeedRequestEntity;
import com.torreria.internal.data.FeedsDAO;
import com.torreria.internal.utils.Executors;

import java.util.Date;

/**
 * Serves data from the venue cache and refreshes it from the REST service: loads from the
 * database, asks shouldFetch, and if so calls the service, saves the result on the disk thread and
 * serves the database again. Each request kind keeps its last request date and status in
 * last_feed_request under its request key, so the next call can ask only for what changed.
 *
 * @param <ResultType>  what the database gives
 * @param <RequestType> what the service gives
 */
public abstract class NetworkBoundVenueResource<ResultType, RequestType> {

    private final Executors mExecutors;
    private final FeedsDAO mFeedsDAO;
    private final MediatorLiveData<Resource<ResultType>> mResult = new MediatorLiveData<>();
    private FeedRequestEntity mFeedRequest;

    public NetworkBoundVenueResource(Executors executors, FeedsDAO feedsDAO) {
        mExecutors = executors;
        mFeedsDAO = feedsDAO;
        // Posting start instead of calling it lets the subclass constructor finish before any
        // abstract method runs.
        mExecutors.mainThread().execute(this::start);
    }

    private void start() {
        mResult.setValue(Resource.loading(null));
        mExecutors.diskIO().execute(() -> {
            FeedRequestEntity entity = mFeedsDAO.getFeedRequestEntity(getRequestKey());
            // A key not seen before gets a new entity, which is stored only after a fetch ends.
            mFeedRequest = entity != null ? entity : new FeedRequestEntity(getRequestKey());
            mExecutors.mainThread().execute(() -> {
                final LiveData<ResultType> dbSource = loadFromDb();
                mResult.addSource(dbSource, data -> {
                    // The first database value only decides whether to fetch. The source is
                    // removed before it is added again because MediatorLiveData rejects a source
                    // that is already present with another observer.
                    mResult.removeSource(dbSource);
                    if (shouldFetch(data)) {
                        fetchFromNetwork(dbSource);
                    } else {
                        mResult.addSource(dbSource, newData -> setValue(Resource.success(newData)));
                    }
                });
            });
        });
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        final LiveData<Resource<RequestType>> apiResponse = createCall();
        // While the call runs, each database value is passed on as loading, so observers still see
        // cached data.
        mResult.addSource(dbSource, newData -> setValue(Resource.loading(newData)));
        mResult.addSource(apiResponse, response -> {
            // Interim loading responses are ignored; only the first final response is handled,
            // since both sources are removed right after it.
            if (response == null || response.status == Status.LOADING) {
                return;
            }
            mResult.removeSource(apiResponse);
            mResult.removeSource(dbSource);
            if (response.status == Status.SUCCESS) {
                mExecutors.diskIO().execute(() -> {
                    // A 304 or a null body skips saving and counts as saved. For example, a 304
                    // leaves the tables unchanged, stores status SUCCESS and serves the cached
                    // rows as success.
                    boolean saved = true;
                    if (!response.isNotModified()) {
                        RequestType body = processResponse(response);
                        saved = body == null || saveCallResult(body);
                    }
                    mFeedRequest.setStatus(saved ? FeedRequestEntity.Status.SUCCESS
                            : FeedRequestEntity.Status.ERROR);
                    mFeedsDAO.insertFeedRequestEntity(mFeedRequest);
                    final boolean ok = saved;
                    mExecutors.mainThread().execute(() -> {
                        // A new load is observed instead of the old dbSource, so the rows just
                        // saved are served; a false from saveCallResult serves that same data as
                        // an error.
                        final LiveData<ResultType> newSource = loadFromDb();
                        mResult.addSource(newSource, newData -> {
                            if (ok) {
                                setValue(Resource.success(newData));
                            } else {
                                setValue(Resource.error(
                                        new Exception("Unable to save " + getRequestKey()), newData));
                            }
                        });
                    });
                });
            } else {
                // onFetchFailed runs on the main thread. The ERROR status is stored on the disk
                // thread, while cached data is served at once with the response's error.
                onFetchFailed();
                mExecutors.diskIO().execute(() -> {
                    mFeedRequest.setStatus(FeedRequestEntity.Status.ERROR);
                    mFeedsDAO.insertFeedRequestEntity(mFeedRequest);
                });
                mResult.addSource(dbSource, newData -> setValue(Resource.error(response.error, newData)));
            }
        });
    }

    private void setValue(Resource<ResultType> newValue) {
        // References are compared, not equals(): an equal but distinct data object still reaches
        // observers, while the same object with the same status and error is dropped.
        Resource<ResultType> old = mResult.getValue();
        if (old == null || old.status != newValue.status || old.data != newValue.data
                || old.error != newValue.error) {
            mResult.setValue(newValue);
        }
    }

    /** Posts a value to the observers from any thread. */
    protected void postValue(Resource<ResultType> value) {
        mResult.postValue(value);
    }

    protected FeedRequestEntity.Status getLastRequestStatus() {
        return mFeedRequest != null ? mFeedRequest.getStatus() : FeedRequestEntity.Status.EMPTY;
    }

    protected Date getLastRequestDate() {
        return mFeedRequest != null ? mFeedRequest.getLastRequestDate() : null;
    }

    protected void setLastRequestDate(Date date) {
        if (mFeedRequest != null) {
            mFeedRequest.setLastRequestDate(date);
        }
    }

    protected RequestType processResponse(Resource<RequestType> response) {
        return response.data;
    }

    protected void onFetchFailed() {
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return mResult;
    }

    /** The request key of a request kind: environment, builder class and (optional) id. */
    protected static String makeKey(String environment, Class<?> builderClass, String id) {
        // Example: environment test, a builder class named Builder and id 7 give test:Builder:7; a
        // null id gives test:Builder.
        return environment + ":" + builderClass.getSimpleName() + (id != null ? ":" + id : "");
    }

    protected static boolean hasNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Runs on the disk thread; returning false stores status ERROR and serves the reloaded data as
     * an error.
     */
    protected abstract boolean saveCallResult(RequestType item);

    /**
     * Called once, on the main thread, with the first database value only; later values never
     * reach it.
     */
    protected abstract boolean shouldFetch(ResultType data);

    protected abstract String getRequestKey();

    protected abstract LiveData<ResultType> loadFromDb();

    protected abstract LiveData<Resource<RequestType>> createCall();
}
