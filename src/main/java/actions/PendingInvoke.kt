package actions

/** A call of [function] with [arg], kept to be made later. */
class PendingInvoke(val function: (Any?) -> Any?, val arg: Any?)
