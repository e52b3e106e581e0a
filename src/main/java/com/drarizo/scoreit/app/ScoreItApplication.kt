/*
 * Boots Koin when the process starts and stops it in onTerminate; the Context module is built here
 * because it needs this Application instance.
 */
package com.drarizo.scoreit.app

import android.app.Application
import app.context.ContextSupplier
import app.di.dataModule
import app.di.utilModule
import app.di.viewModelModule
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Starts Koin with the app's Context and its three modules: the first step loads the modules, the
 * second creates the eager instances.
 */
class ScoreItApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val koinApplication = KoinApplication.init()
        // Started before any module is loaded, so both factory steps below work on the already
        // registered application.
        startKoin(koinApplication)
        val contextModule = module {
            // One ContextSupplier wrapping this Application, shared by every definition that asks
            // for it.
            single(definition = ContextSupplier(this@ScoreItApplication))
        }
        ViewModelKoinFactory(koinApplication, 0, listOf(contextModule, dataModule, viewModelModule, utilModule))
            .invoke()
        ViewModelOwnerFactory(koinApplication, 0).invoke()
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
