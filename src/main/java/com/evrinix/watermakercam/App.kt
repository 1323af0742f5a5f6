package com.evrinix.watermakercam

import android.app.Application

/** The application: keeps the process-wide instance that AppContext and AppPrefs read. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
    }
}
