package tarot

/** The Tarot bonus save. */
internal typealias TarotSave = core.BonusSave
