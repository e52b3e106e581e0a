/*
 * Wraps an ordered list of fragments as one Fragment value.
 */
package app.fragment

data class ConcatFragment(val parts: List<Fragment>) : Fragment() {
    /**
     * Replaces the data-class default label with Concat.
     */
    override fun toString(): String = "Concat(parts=$parts)"
}
