// Stand-in for androidx.lifecycle's CreationExtras (shrunk name): the extras a view model is created with.
package b0

class b_2(@JvmField val a: Map<Any, Any?> = emptyMap())
