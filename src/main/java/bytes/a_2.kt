package bytes

/** A buffer of bytes held in a circular list of segments starting at [c], or null when empty. */
class a_2 {
    @JvmField
    var c: h? = null
}
