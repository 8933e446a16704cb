package app.broadcast

/**
 * Creates the maintenance receiver for a listener; callers register and unregister it.
 */
class ReceiverFactory {
    fun create(listener: MaintenanceReceiver.MaintenanceListener): MaintenanceReceiver = MaintenanceReceiver(listener)
}
