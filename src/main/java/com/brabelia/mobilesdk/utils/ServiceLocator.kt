/*
 * Keeps one service per Class, keyed by Class.toString(); registering again replaces the entry,
 * and get fails through LoggerHolder.logger when none is present.
 */
package com.brabelia.mobilesdk.utils

open class ServiceLocator {
    private val services = mutableMapOf<String, Any>()

    fun <T> get(type: Class<T>): T {
        val key = type.toString()
        return services[key] as T? ?: LoggerHolder.logger.fail("Service is not registered: $key")
    }

    fun <T> register(type: Class<T>, service: Any) {
        val key = type.toString()
        services[key] = service
    }
}
