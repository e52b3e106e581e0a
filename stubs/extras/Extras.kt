// Stand-in for androidx.lifecycle's CreationExtras.Empty.
package extras

import b0.b_2

object Extras {
    val empty = b_2()
}
