package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * "players" is required; "laps" falls back to its default when absent.
 */
internal class BeloteGameJsonAdapter : JsonAdapter<BeloteGame> {
  @Volatile
  private var constructorRef: Constructor<BeloteGame>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("players", "laps")

  private val listOfPlayerAdapter: JsonAdapter<List<Player>>

  private val listOfBeloteLapAdapter: JsonAdapter<List<BeloteLap>>

  public constructor(moshi: Moshi) {
    this.listOfPlayerAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        Player::class.java), emptySet(), "players")

    this.listOfBeloteLapAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        BeloteLap::class.java), emptySet(), "laps")
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BeloteGame").append(')') }

  public override fun fromJson(reader: JsonReader): BeloteGame {
    var players: List<Player>? = null
    var laps: List<BeloteLap>? = null
    // A cleared bit marks a property read from the JSON; set bits fall back to the defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "players" has no default, so it clears no bit and is checked after the loop instead.
        0 -> players = listOfPlayerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("players", "players", reader)
        1 -> {
          laps = listOfBeloteLapAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("laps", "laps", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 is -1 with only bit 2 cleared, meaning "laps" was read. Otherwise the default-filling
    // constructor supplies the empty list.
    if (mask0 == -3) {
      return BeloteGame(
          players = players ?: throw Util.missingProperty("players", "players", reader),
          laps = laps as List<BeloteLap>
      )
    }
    val localConstructor: Constructor<BeloteGame> = this.constructorRef ?:
        BeloteGame::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // A missing "players" throws on both paths, before any constructor runs.
    return localConstructor.newInstance(
        players ?: throw Util.missingProperty("players", "players", reader),
        laps,
        mask0,
        null
    )
  }

  /**
   * Writes both lists in full, including an empty "laps".
   */
  public override fun toJson(writer: JsonWriter, value_: BeloteGame?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("players")
    listOfPlayerAdapter.toJson(writer, value_.players)
    writer.name("laps")
    listOfBeloteLapAdapter.toJson(writer, value_.laps)
    writer.endObject()
  }
}
