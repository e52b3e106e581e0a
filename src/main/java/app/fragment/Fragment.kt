package app.fragment

/** A piece of text to show: plain, from resources, or a concatenation of pieces. */
abstract class Fragment
