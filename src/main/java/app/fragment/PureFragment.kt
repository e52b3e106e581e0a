/*
 * Wraps a single string as a Fragment value.
 */
package app.fragment

data class PureFragment(val text: String) : Fragment() {
    /**
     * Prints the field as s, not text, e.g. Pure(s=abc).
     */
    override fun toString(): String = "Pure(s=$text)"
}
