package holders

/**
 * Pairs a clicked item with what to do with it; ClickHandler's default kind hands the item to the
 * callback.
 */
class ActionHolder(val callback: (Any?) -> Unit, val item: Any?)
