/*
 * Checks the Vanilla Ice Cream flag against forced SDK levels and codenames.
 */
package app.compat

import android.os.Build
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class VersionCompatTest {
    /**
     * Overwrites the static SDK level and the codename, then reads the flag, which must be
     * computed on each read for these cases to differ.
     */
    private fun at(sdk: Int, codename: String): Boolean {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        ShadowBuild.setVersionCodename(codename)
        return VersionCompat.isVanillaIceCreamOrLater
    }

    @Test
    fun vanillaIceCreamFromApi35OrItsPreview() {
        assertTrue(VersionCompat.isVanillaIceCreamOrLater)
        assertFalse(at(34, "REL"))
        // The preview codename counts at level 34 but not at 33.
        assertTrue(at(34, "VanillaIceCream"))
        assertFalse(at(33, "VanillaIceCream"))
    }
}
