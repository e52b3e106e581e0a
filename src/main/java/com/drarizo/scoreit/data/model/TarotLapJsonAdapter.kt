/*
 * Reads and writes a TarotLap as a JSON object with "taker" and "points", passing each value to an
 * adapter obtained from Moshi in the constructor. fromJson clears one bit of mask0 for each field
 * it finds. If it found both, it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor through reflection, passing mask0 so that absent fields take their
 * declared defaults. toJson always writes both fields.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Bits: taker 1, points 2. A missing field keeps its bit set and takes its default.
 */
internal class TarotLapJsonAdapter : JsonAdapter<TarotLap> {
  /**
   * Looked up on the first read that misses a field, then reused. Two threads may both look it up,
   * which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TarotLap>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("taker", "points")

  private val playerPositionAdapter: JsonAdapter<PlayerPosition>

  private val intAdapter: JsonAdapter<Int>

  public constructor(moshi: Moshi) {
    this.playerPositionAdapter = moshi.adapter(PlayerPosition::class.java, emptySet(), "taker")

    this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "points")
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TarotLap").append(')') }

  public override fun fromJson(reader: JsonReader): TarotLap {
    var taker: PlayerPosition? = null
    // Starts at 0, not null, because the reflective constructor takes a primitive int, and
    // newInstance cannot fill that from null. When "points" is absent, its set bit makes the
    // constructor use the declared default instead.
    var points: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of being stored, and a repeated name overwrites the
          // earlier value.
          taker = playerPositionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("taker", "taker", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          points = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("points", "points", reader)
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
    // -4 means both low bits are cleared, so no default is needed.
    if (mask0 == -4) {
      return TarotLap(
          taker = taker as PlayerPosition,
          points = points as Int
      )
    }
    val localConstructor: Constructor<TarotLap> = this.constructorRef ?:
        TarotLap::class.java.getDeclaredConstructor(PlayerPosition::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(taker, points, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: TarotLap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taker")
    playerPositionAdapter.toJson(writer, value_.taker)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
