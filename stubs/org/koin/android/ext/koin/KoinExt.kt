// Stand-in for Koin's Android extensions (koin-android): the app's Context and Application as the
// started Koin holds them: the Application is the Context it was started with.
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.core.scope.Scope

fun Scope.androidContext(): Context = get()

/**
 * Casts the context; Koin resolves Application directly.
 */
fun Scope.androidApplication(): Application = androidContext() as Application
