/*
 * Reports whether the device runs Vanilla Ice Cream or a preview build of it. On API 30 and above,
 * it reads the SDK extension versions for several levels when the object first loads.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions as ExtensionVersionHelper
import java.util.Locale

object VersionCompat {

    // Queries the SDK extension versions once when the class is loaded.
    init {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            // SdkExtensions exists only from API 30, so every call sits behind that check.
            ExtensionVersionHelper.getExtensionVersion(30)
        }
        if (sdk >= 30) {
            ExtensionVersionHelper.getExtensionVersion(31)
        }
        if (sdk >= 30) {
            ExtensionVersionHelper.getExtensionVersion(33)
        }
        if (sdk >= 30) {
            ExtensionVersionHelper.getExtensionVersion(1000000)
        }
    }

    @JvmStatic
    val isVanillaIceCreamOrLater: Boolean
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> true
            // Below Upside Down Cake nothing counts. Between that and the release level, a release
            // build (codename REL) gives false, and a preview counts only if its uppercased
            // codename sorts at or after VANILLAICECREAM; for example codename "VanillaIceCream"
            // compares equal and yields true.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> false
            "REL" == Build.VERSION.CODENAME -> false
            else -> Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "VanillaIceCream".uppercase(
                Locale.ROOT
            )
        }
}
