// Stand-in for androidx.lifecycle's ViewModelProvider keys (shrunk name): `a` is VIEW_MODEL_KEY.
package c0

object c_2 {
    @JvmField
    val a: Any = "androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY"
}
