package belote

/** The Belote bonus save. */
internal typealias BeloteSave = core.BonusSave
