/*
 * Application subclass whose companion gives the rest of the app its context and database.
 */
package com.midanor.samvat

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Configuration
import app.dao.AppDatabase

/**
 * Holds what the screens share: the application context and the Room database. WorkManager starts
 * on demand with this application's configuration.
 */
class CalendarApplication : Application(), Configuration.Provider {

    /**
     * Built on the first getDatabase call, not at startup; lazy's default lock keeps it to one
     * instance across threads.
     */
    val database: AppDatabase by lazy {
        Room.databaseBuilder(this, AppDatabase::class.java, "samvat_calendar.db").build()
    }

    override fun onCreate() {
        super.onCreate()
        // Until this runs, getContext and getDatabase throw, since instance is lateinit.
        instance = this
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        private lateinit var instance: CalendarApplication

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        fun getDatabase(): AppDatabase = instance.database
    }
}
