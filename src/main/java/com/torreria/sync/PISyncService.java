/*
 * Uploads persisted analytics in the background as a WorkManager job. scheduleJob enqueues one
 * unique, delayed request that carries the PIContext as input data. Each run first saves the
 * current blue-dot cache to the database, reads all stored payloads and broadcasts a sync event.
 * It then posts every payload in a single request and deletes the sent rows only if that call does
 * not throw. Any exception asks WorkManager to retry, and a stopped run still saves the cache.
 */
package com.torreria.sync;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torreria.PIContext;
import com.torreria.analytics.GeneralAnalyticsData;
import com.torreria.db.JSONPayload;
import com.torreria.db.transactions.PersistedAnalyticsDBTransactions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class PISyncService extends Worker {

    /**
     * Also serves as the unique work name, so all scheduleJob calls share one queue slot.
     */
    public static final String TAG = "PISyncService";

    public static final String ANALYTICS = "syncBlueDotAnalytics";

    public static final java.lang.String BROADCAST_ACTION = "com.torreria.sync.PISyncAdapter";
    public static final java.lang.String EVENT = "event";
    public static final java.lang.String HTTP_CODE = "httpCode";

    /**
     * A single Intent shared across the run, so extras accumulate: the success broadcast still
     * carries the EVENT extra set earlier.
     */
    private final Intent mBroadCastIntent = new Intent(BROADCAST_ACTION);

    public PISyncService(@NonNull Context context,
                         @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * The job runs only when a network is connected and the battery is not low. It waits 30
     * seconds before starting, and on retry WorkManager waits linearly longer, adding 30 seconds
     * per attempt (30, 60, 90...).
     */
    private static OneTimeWorkRequest createWorkRequest(@NonNull PIContext piContext) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .setRequiresBatteryNotLow(true)
                .build();
        return new OneTimeWorkRequest.Builder(PISyncService.class)
                .setInputData(piContext.toWorkerData())
                .setInitialDelay(30L, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30L, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();
    }

    /**
     * Creates a {@link OneTimeWorkRequest} and enqueues it for future execution.
     *
     * @param context Android context
     * @param piContext PIContext
     */
    public static void scheduleJob(
            @NonNull final Context context,
            @NonNull final PIContext piContext) {
        WorkManager workManager = WorkManager.getInstance(context);
        // KEEP means that while a TAG job is pending or running, this new request is dropped, so
        // repeated calls never stack up jobs.
        workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, createWorkRequest(piContext));
    }

    /**
     * On work interrupted the current BlueDotAnalyticsCache will be inserted into the db
     */
    @Override public void onStopped() {
        // Input data is rebuilt into a PIContext so the cache can be saved even when the job is
        // cancelled or loses its constraints.
        final PIContext context = PIContext.fromWorkerData(getInputData());
        final Context androidContext = getApplicationContext();

        context.getAnalyticsCache(androidContext).insertCurrentBlueDotCache();
    }

    @NonNull @Override public Result doWork() {

        final PIContext piContext = PIContext.fromWorkerData(getInputData());
        final Context androidContext = getApplicationContext();

        // Saving the cache before reading payloads makes the most recent analytics part of this
        // upload.
        piContext.getAnalyticsCache(androidContext).insertCurrentBlueDotCache();

        return syncBlueDotAnalytics(piContext);
    }

    /**
     *  performs sync of stored analytics
     * @param piContext PIContext
     * @param jobQueue queue containing analytics data
     * @param dbTransactions session created for performing DB operations
     */
    private Result sendAnalytics(@NonNull final PIContext piContext,
            @NonNull final Queue<JSONPayload> jobQueue,
            @NonNull final PersistedAnalyticsDBTransactions dbTransactions) {

        List<GeneralAnalyticsData> analyticsData = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();

        // Drains the queue into a single batch; for example, payloads with ids [1,2] and [3] give
        // two analytics entries and ids [1,2,3].
        while (jobQueue.size() > 0) {
            JSONPayload payload = jobQueue.remove();
            analyticsData.add(payload.getAnalytics());
            ids.addAll(Arrays.asList(payload.getIds()));
        }

        final Context androidContext = getApplicationContext();

        try {
            piContext.getWebservice(androidContext)
                    .postGeneralAnalytic()
                    .analyticsData(analyticsData)
                    .build(androidContext)
                    .execute();

            // Rows are deleted only after execute returns without throwing, so a failed post
            // leaves them stored for the retry.
            dbTransactions.deleteAnalyticsByIds(ids.toArray(new Integer[ids.size()]));
            mBroadCastIntent.putExtra(HTTP_CODE, 204);
            androidContext.sendBroadcast(mBroadCastIntent);
        } catch (Exception e) {
            // Any exception, from the post or the delete, yields retry, and WorkManager
            // reschedules the job using the linear backoff.
            return Result.retry();
        }

        return Result.success();
    }

    private Result syncBlueDotAnalytics(@NonNull final PIContext piContext) {

        PersistedAnalyticsDBTransactions dbTransactions =
                new PersistedAnalyticsDBTransactions(getApplicationContext(), piContext);
        Queue<JSONPayload> jobQueue = dbTransactions.getGeneralAnalyticsPayloads();
        // The event is broadcast on every run, before checking whether anything is queued.
        mBroadCastIntent.putExtra(EVENT, ANALYTICS);
        getApplicationContext().sendBroadcast(mBroadCastIntent);

        // An empty queue finishes with success and makes no network call.
        if (jobQueue.size() > 0) {
            return sendAnalytics(piContext, jobQueue, dbTransactions);
        }

        return Result.success();
    }
}
