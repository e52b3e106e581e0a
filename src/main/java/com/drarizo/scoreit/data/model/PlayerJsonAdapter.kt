/*
 * Converts a Player to and from a JSON object with "name" and "color": values are collected while
 * keys are scanned in any order, and the Player is built once the object closes. Absent or null
 * keys throw, and unknown keys are skipped.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * "name" and "color" are both required; neither has a default, so no constructor lookup is needed.
 */
internal class PlayerJsonAdapter : JsonAdapter<Player> {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "color")

  private val stringAdapter: JsonAdapter<String>

  private val intAdapter: JsonAdapter<Int>

  public constructor(moshi: Moshi) {
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")

    this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "color")
  }

  /**
   * 28 is the builder's starting capacity, exactly the length of GeneratedJsonAdapter(Player): 21
   * + 6 + 1.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Player").append(')') }

  public override fun fromJson(reader: JsonReader): Player {
    var name: String? = null
    var color: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, e.g. {"name":null}, throws unexpectedNull at once, before any later
        // key is read.
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        1 -> color = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("color", "color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so {"color":1} fails on the missing name once the whole object
    // has been consumed.
    return Player(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Player?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("color")
    intAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
