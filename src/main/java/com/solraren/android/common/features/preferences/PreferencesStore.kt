/*
 * Wraps one private SharedPreferences file with typed getters and setters keyed by PreferencesKey
 * names. Every write goes through write, which commits and then tells the registered listeners the
 * key. Listeners sit in a list guarded by its own lock and are called on the writer's thread after
 * the commit.
 */
package com.solraren.android.common.features.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's preferences, kept in their own SharedPreferences file. Listeners hear the name of every
 * key written or removed through this store.
 */
class PreferencesStore(context: Context) {

    fun interface PreferencesStoreListener {
        fun onPreferenceChanged(key: String)
    }

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private val listeners = mutableListOf<PreferencesStoreListener>()

    fun registerOnChangedListener(listener: PreferencesStoreListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun unregisterOnChangedListener(listener: PreferencesStoreListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /**
     * Keys are stored under the enum constant's name, so renaming a constant loses its stored
     * value.
     */
    fun contains(key: PreferencesKey): Boolean = preferences.contains(key.name)

    fun getBoolean(key: PreferencesKey, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key.name, defaultValue)

    fun getInt(key: PreferencesKey, defaultValue: Int): Int = preferences.getInt(key.name, defaultValue)

    fun getLong(key: PreferencesKey, defaultValue: Long): Long = preferences.getLong(key.name, defaultValue)

    fun getString(key: PreferencesKey, defaultValue: String?): String? =
        preferences.getString(key.name, defaultValue)

    fun putBoolean(key: PreferencesKey, value: Boolean) = write(key.name) { putBoolean(key.name, value) }

    fun putInt(key: PreferencesKey, value: Int) = write(key.name) { putInt(key.name, value) }

    fun putLong(key: PreferencesKey, value: Long) = write(key.name) { putLong(key.name, value) }

    fun putString(key: PreferencesKey, value: String?) = write(key.name) { putString(key.name, value) }

    fun remove(key: PreferencesKey) = remove(key.name)

    /**
     * Takes a raw string so keys outside PreferencesKey can be removed too.
     */
    fun remove(key: String) = write(key) { remove(key) }

    private fun write(key: String, change: SharedPreferences.Editor.() -> Unit) {
        // commit writes synchronously, so listeners called next read the new value.
        preferences.edit().apply(change).commit()
        // Listeners are called on a copy, outside the lock, so one may register or unregister
        // during its callback. They are told even when the value did not change.
        val snapshot = synchronized(listeners) { listeners.toList() }
        snapshot.forEach { it.onPreferenceChanged(key) }
    }

    companion object {
        const val FILE_NAME = "cs_preferences"
    }
}
