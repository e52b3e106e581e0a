/*
 * Serializes games as an object with "players" and "laps", using one read and write loop shared by
 * three game types; each subclass fixes the name, lap class and constructor. Keys may come in any
 * order, unknown ones are skipped, and the game is built only after the object closes.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a game of [name] as CoincheGameJsonAdapter does: "players" is required; "laps"
 * falls back to an empty list when absent. Moshi finds each game's adapter below by its name.
 */
internal abstract class GameJsonAdapter<G : Game, L : Lap>(
  moshi: Moshi,
  private val name: String,
  lapClass: Class<L>,
  private val create: (List<Player>, List<L>) -> G
) : JsonAdapter<G>() {
  /**
   * Indexes follow this order: selectName gives 0 for players, 1 for laps and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("players", "laps")

  private val listOfPlayerAdapter: JsonAdapter<List<Player>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Player::class.java), emptySet(), "players")

  /**
   * Built from lapClass because the generic L is erased at run time, e.g. List<BeloteLap> for
   * BeloteGameJsonAdapter.
   */
  private val listOfLapAdapter: JsonAdapter<List<L>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, lapClass), emptySet(), "laps")

  public override fun toString(): String = "GeneratedJsonAdapter($name)"

  public override fun fromJson(reader: JsonReader): G {
    var players: List<Player>? = null
    // Starts empty so an absent "laps" yields no laps, while an explicit null still throws below.
    var laps: List<L> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> players = listOfPlayerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("players", "players", reader)
        1 -> laps = listOfLapAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("laps", "laps", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only players is required: {"laps":[]} throws missingProperty, while {"players":[]} builds a
    // game with no laps.
    return create(players ?: throw Util.missingProperty("players", "players", reader), laps)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun toJson(writer: JsonWriter, value_: G?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, players first, even when laps is empty.
    writer.name("players")
    listOfPlayerAdapter.toJson(writer, value_.players)
    writer.name("laps")
    listOfLapAdapter.toJson(writer, value_.laps as List<L>)
    writer.endObject()
  }
}

internal class BeloteGameJsonAdapter(moshi: Moshi) :
  GameJsonAdapter<BeloteGame, BeloteLap>(moshi, "BeloteGame", BeloteLap::class.java, ::BeloteGame)

internal class TarotGameJsonAdapter(moshi: Moshi) :
  GameJsonAdapter<TarotGame, TarotLap>(moshi, "TarotGame", TarotLap::class.java, ::TarotGame)

internal class UniversalGameJsonAdapter(moshi: Moshi) :
  GameJsonAdapter<UniversalGame, UniversalLap>(moshi, "UniversalGame", UniversalLap::class.java, ::UniversalGame)
