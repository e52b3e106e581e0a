package dialogs

/** Holds the [action] a dialog button runs. */
class DialogHolder(val action: Any)
