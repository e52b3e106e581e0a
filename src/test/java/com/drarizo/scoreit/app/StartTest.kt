/*
 * Resolves every definition of the three Koin modules from the container the application started.
 * Then it checks that the launch intent names the home activity and that a fresh home shows the
 * universal game.
 */
package com.drarizo.scoreit.app

import android.widget.TextView
import app.di.dataModule
import app.di.utilModule
import app.di.viewModelModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefsaware.PrefsAwareActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsWithEveryDefinitionAndOpensTheLauncher() {
        val koin = GlobalContext.get()
        for (module in listOf(dataModule, viewModelModule, utilModule)) {
            for (factory in module.mappings.values) {
                val definition = factory.beanDefinition
                // Each definition is fetched by its type and qualifier, with 1L offered as the
                // parameter for definitions that take one, and every definition must resolve to a
                // value.
                assertNotNull(koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(1L) })
            }
        }
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(PrefsAwareActivity::class.java.name, launcher.component!!.className)
        val home = Robolectric.buildActivity(PrefsAwareActivity::class.java, launcher).setup().get()
        assertEquals("UNIVERSAL", home.findViewById<TextView>(R.id.current_game)!!.text.toString())
    }
}
