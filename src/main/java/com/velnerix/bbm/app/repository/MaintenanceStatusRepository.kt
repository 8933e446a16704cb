/*
 * Turns maintenance broadcasts into a shared stream of MaintenanceStatus values. A callbackFlow
 * registers a receiver whose listener maps each event to a status, and shareIn with Eagerly starts
 * it at construction in the given scope, replaying the latest status to later collectors.
 */
package com.velnerix.bbm.app.repository

import android.content.Context

import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceStatus

import app.broadcast.MaintenanceReceiver
import app.broadcast.ReceiverFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class MaintenanceStatusRepository(
    private val context: Context,
    receiverFactory: ReceiverFactory,
    scope: CoroutineScope = GlobalScope
) : FlowSource<MaintenanceStatus> {
    /**
     * With Eagerly sharing, this block runs once per repository, so one receiver serves every
     * subscriber.
     */
    private val statusFlow = callbackFlow {
        // The receiver runs on the main thread: it must not wait for a collector that may need
        // that thread too (that deadlocked the start), so a status is offered, not waited on.
        val listener = object : MaintenanceReceiver.MaintenanceListener {
            override fun onMaintenanceScheduled(maintenanceMessage: MaintenanceMessage) {
                trySend(
                    MaintenanceStatus(
                        isMaintenance = true,
                        maintenanceMessage = maintenanceMessage
                    )
                )
            }

            override fun onMaintenanceStarted() {
                trySend(MaintenanceStatus(isMaintenance = false))
            }

            override fun onAppRestored() {
                trySend(MaintenanceStatus(isMaintenance = false))
            }
        }
        val maintenanceReceiver = receiverFactory.create(listener)
        maintenanceReceiver.register(context)

        // Suspends while the receiver is registered and unregisters it only when the sharing scope
        // is cancelled.
        awaitClose {
            maintenanceReceiver.unregister(context)
        }
    }.shareIn(scope, SharingStarted.Eagerly, replay = 1)

    /**
     * A new collector gets the last status at once, or nothing until the first broadcast arrives.
     */
    override fun asFlow(): SharedFlow<MaintenanceStatus> = statusFlow
}
