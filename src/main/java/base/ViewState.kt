package base

/**
 * What a screen shows; each screen's view model publishes its own kinds.
 */
interface ViewState
