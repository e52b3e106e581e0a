/*
 * The declaration order is the order in which the Tarot dialog's spinner lists them.
 */
package tarot

/**
 * The bonuses a Tarot player can announce or win on a lap.
 */
enum class TarotBonus {
    PETIT_AU_BOUT,
    POIGNEE,
    CHELEM
}
