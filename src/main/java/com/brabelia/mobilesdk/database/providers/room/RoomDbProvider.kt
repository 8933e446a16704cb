/*
 * Holds a path service and an untyped registry, and offers factory functions that open each of the
 * four Room databases at a given file path. Every factory builds a fresh database with main-thread
 * queries allowed and the migrations listed for that database, and returns it as the base
 * RoomDatabase type.
 */
package com.brabelia.mobilesdk.database.providers.room

import androidx.room.Room
import androidx.room.RoomDatabase

import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.core.PathService

import java.util.LinkedHashMap

class RoomDbProvider(val pathService: PathService) {

    companion object {
        /**
         * Returns the base RoomDatabase type, so callers must cast to reach the DAOs;
         * BrabeliaSDK.androidContext is read on every call.
         */
        fun createCoreDatabase(path: String): RoomDatabase {
            // Locks on the database class, so concurrent builds of the same database type run one
            // at a time; nothing is cached, so each call still returns a new instance.
            synchronized(RoomCoreDatabase::class) {
                return Room.databaseBuilder(BrabeliaSDK.androidContext,
                        RoomCoreDatabase::class.java, path)
                        .allowMainThreadQueries()
                        .addMigrations(CoreMigration1To2())
                        .build()
            }
        }

        fun createResponseDatabase(path: String): RoomDatabase {
            synchronized(RoomResponseDatabase::class) {
                return Room.databaseBuilder(BrabeliaSDK.androidContext,
                        RoomResponseDatabase::class.java, path)
                        .allowMainThreadQueries()
                        .addMigrations(ResponseMigration1To2())
                        .build()
            }
        }

        fun createSurveyDatabase(path: String): RoomDatabase {
            synchronized(RoomSurveyDatabase::class) {
                return Room.databaseBuilder(BrabeliaSDK.androidContext,
                        RoomSurveyDatabase::class.java, path)
                        .allowMainThreadQueries()
                        .addMigrations(SurveyMigration1To2())
                        .build()
            }
        }

        /**
         * Three steps are chained, so a version-1 trigger file is walked 1→2→3→4 in order;
         * dropping any step leaves Room no upgrade path across that gap.
         */
        fun createTriggerDatabase(path: String): RoomDatabase {
            synchronized(RoomTriggerDatabase::class) {
                return Room.databaseBuilder(BrabeliaSDK.androidContext,
                        RoomTriggerDatabase::class.java, path)
                        .allowMainThreadQueries()
                        .addMigrations(ScenarioCounterMigration1To2())
                        .addMigrations(ProgramUrlMigration2To3())
                        .addMigrations(JourneyMigration3To4())
                        .build()
            }
        }

    }

    /**
     * Keeps insertion order; keys and values are typed Any, so readers must cast what they take
     * out.
     */
    val registry = LinkedHashMap<Any, Any>()
}
