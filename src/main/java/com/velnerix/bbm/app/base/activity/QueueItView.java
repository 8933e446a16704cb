/*
 * View contract for a waiting-queue flow: showing the queue with a customer id, an event id and a
 * configuration, showing progress, and callbacks for passing, exiting, resetting or failing with a
 * code and a message.
 */
package com.velnerix.bbm.app.base.activity;

import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage;
import com.queue_it.androidsdk.i_2;

public interface QueueItView {

    void showMaintenanceMessage(MaintenanceMessage message);

    void showQueue(String customerId, String eventId, i_2 config);

    void showQueueProgress();

    void hideQueue();

    void onQueuePassed();

    void onQueueExit();

    void onQueueReset();

    void onQueueError(String code, String message);

    void hideQueueProgress();
}
