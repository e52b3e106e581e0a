/*
 * Turns a BeloteLap into a JSON object with the keys taker, points and bonuses, and turns such an
 * object back into a BeloteLap. Each value goes through an adapter that the constructor gets from
 * Moshi. fromJson accepts the keys in any order, skips unknown keys and records in a bitmask which
 * keys it read. When all three keys are present it calls the plain constructor. Otherwise it uses
 * reflection to call the constructor that also takes the mask, so that each unset bit selects that
 * property's default. toJson always writes all three keys in that order.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BeloteLapJsonAdapter : JsonAdapter<BeloteLap> {
  @Volatile
  private var constructorRef: Constructor<BeloteLap>? = null

  /**
   * The key order sets the indices that selectName returns: 0 for taker, 1 for points and 2 for
   * bonuses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taker", "points", "bonuses")

  private val playerPositionAdapter: JsonAdapter<PlayerPosition>

  private val intAdapter: JsonAdapter<Int>

  private val listOfBeloteBonusAdapter: JsonAdapter<List<BeloteBonus>>

  public constructor(moshi: Moshi) {
    this.playerPositionAdapter = moshi.adapter(PlayerPosition::class.java, emptySet(), "taker")

    this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "points")

    this.listOfBeloteBonusAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        BeloteBonus::class.java), emptySet(), "bonuses")
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BeloteLap").append(')') }

  public override fun fromJson(reader: JsonReader): BeloteLap {
    var taker: PlayerPosition? = null
    // The 0 is only a placeholder. If points is absent, its mask bit stays set and the default
    // replaces this value.
    var points: Int? = 0
    var bonuses: List<BeloteBonus>? = null
    // A cleared bit marks a property read from the JSON; set bits fall back to the defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          taker = playerPositionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("taker", "taker", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          points = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("points", "points", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          bonuses = listOfBeloteBonusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bonuses", "bonuses", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 has bits 0 to 2 cleared, so it means every key was read: -1 and ~1 and ~2 and ~4 gives
    // -8.
    if (mask0 == -8) {
      return BeloteLap(
          taker = taker as PlayerPosition,
          points = points as Int,
          bonuses = bonuses as List<BeloteBonus>
      )
    }
    val localConstructor: Constructor<BeloteLap> = this.constructorRef ?:
        BeloteLap::class.java.getDeclaredConstructor(PlayerPosition::class.java,
            Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter that comes after the mask.
    return localConstructor.newInstance(taker, points, bonuses, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: BeloteLap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taker")
    playerPositionAdapter.toJson(writer, value_.taker)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("bonuses")
    listOfBeloteBonusAdapter.toJson(writer, value_.bonuses)
    writer.endObject()
  }
}
