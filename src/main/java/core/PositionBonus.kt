package core

import com.drarizo.scoreit.data.model.PlayerPosition

/**
 * A bonus won by the player at [position]. Not the model's BeloteBonus under another name: that one
 * is the bare bonus kind a lap stores, this one pairs a kind (a BeloteBonus, or Tarot's own) with
 * the player who holds it.
 */
data class PositionBonus<out B>(
    val position: PlayerPosition,
    val bonus: B
)
