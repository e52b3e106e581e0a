package coinche

/** The Coinche bonus save. */
internal typealias CoincheSave = core.BonusSave
