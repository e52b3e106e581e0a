/*
 * Reads and writes a UniversalLap as an object whose only field is "points", a list of ints read
 * through a list adapter from Moshi. fromJson records in mask0 whether it saw the field. If it
 * did, it calls the constructor directly; if not, it calls the default-argument constructor by
 * reflection with mask0 still at -1. toJson writes the list even when it is empty.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * "points" falls back to its default, an empty list, when absent.
 */
internal class UniversalLapJsonAdapter : JsonAdapter<UniversalLap> {
  @Volatile
  private var constructorRef: Constructor<UniversalLap>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("points")

  private val listOfIntAdapter: JsonAdapter<List<Int>>

  public constructor(moshi: Moshi) {
    // The element type is the boxed Integer because a generic list cannot hold primitive ints.
    this.listOfIntAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        Int::class.javaObjectType), emptySet(), "points")
  }

  /**
   * The capacity 34 is the length of the built text: 21 for "GeneratedJsonAdapter(", 12 for
   * "UniversalLap" and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UniversalLap").append(')') }

  public override fun fromJson(reader: JsonReader): UniversalLap {
    var points: List<Int>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          points = listOfIntAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("points", "points", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means "points" was read, so no default is needed.
    if (mask0 == -2) {
      return UniversalLap(
          points = points as List<Int>
      )
    }
    val localConstructor: Constructor<UniversalLap> = this.constructorRef ?:
        UniversalLap::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For the input "{}", points is null here and bit 1 is still set, so the constructor uses the
    // default list instead.
    return localConstructor.newInstance(points, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: UniversalLap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    listOfIntAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
