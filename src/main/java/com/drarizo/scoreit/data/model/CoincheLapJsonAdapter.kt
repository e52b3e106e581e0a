/*
 * Reads and writes CoincheLap as a JSON object with the keys taker, bid, coinche, points and
 * bonuses, handing each value to an adapter obtained from Moshi. fromJson clears one bit of mask0
 * for each key it reads, throws if any value is JSON null and skips unknown keys. If all five keys
 * were read, it calls the constructor directly. Otherwise it looks up and caches the constructor
 * that takes the mask, so every absent property gets its default. toJson always writes all five
 * keys.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CoincheLapJsonAdapter : JsonAdapter<CoincheLap> {
  @Volatile
  private var constructorRef: Constructor<CoincheLap>? = null

  private val options: JsonReader.Options =
      JsonReader.Options.of("taker", "bid", "coinche", "points", "bonuses")

  private val playerPositionAdapter: JsonAdapter<PlayerPosition>

  private val intAdapter: JsonAdapter<Int>

  private val coincheValueAdapter: JsonAdapter<CoincheValue>

  private val listOfBeloteBonusAdapter: JsonAdapter<List<BeloteBonus>>

  public constructor(moshi: Moshi) {
    this.playerPositionAdapter = moshi.adapter(PlayerPosition::class.java, emptySet(), "taker")

    // This one Int adapter serves both bid and points.
    this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "bid")

    this.coincheValueAdapter = moshi.adapter(CoincheValue::class.java, emptySet(), "coinche")

    this.listOfBeloteBonusAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        BeloteBonus::class.java), emptySet(), "bonuses")
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CoincheLap").append(')') }

  public override fun fromJson(reader: JsonReader): CoincheLap {
    var taker: PlayerPosition? = null
    // bid and points start at 0 only to hold a value. A set mask bit makes the constructor use 110
    // instead.
    var bid: Int? = 0
    var coinche: CoincheValue? = null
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
          bid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bid", "bid", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          coinche = coincheValueAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("coinche", "coinche", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          points = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("points", "points", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          bonuses = listOfBeloteBonusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bonuses", "bonuses", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with bits 0 to 4 cleared. JSON holding only taker and bid leaves mask0 at -4, so
    // the mask path runs, and coinche, points and bonuses become NONE, 110 and an empty list.
    if (mask0 == -32) {
      return CoincheLap(
          taker = taker as PlayerPosition,
          bid = bid as Int,
          coinche = coinche as CoincheValue,
          points = points as Int,
          bonuses = bonuses as List<BeloteBonus>
      )
    }
    // The parameter types must match the constructor's signature, ending in an Int mask and the
    // marker type, or getDeclaredConstructor throws.
    val localConstructor: Constructor<CoincheLap> = this.constructorRef ?:
        CoincheLap::class.java.getDeclaredConstructor(PlayerPosition::class.java,
            Int::class.javaPrimitiveType, CoincheValue::class.java, Int::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The arguments follow the five properties, then the mask, then null for the marker parameter.
    return localConstructor.newInstance(taker, bid, coinche, points, bonuses, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: CoincheLap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taker")
    playerPositionAdapter.toJson(writer, value_.taker)
    writer.name("bid")
    intAdapter.toJson(writer, value_.bid)
    writer.name("coinche")
    coincheValueAdapter.toJson(writer, value_.coinche)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("bonuses")
    listOfBeloteBonusAdapter.toJson(writer, value_.bonuses)
    writer.endObject()
  }
}
