// Stand-in for material's shape defaults: the default shape a path holder starts with.
package shape

import android.graphics.Path

object ShapeDefaults {
    val DEFAULT = Path()
}
