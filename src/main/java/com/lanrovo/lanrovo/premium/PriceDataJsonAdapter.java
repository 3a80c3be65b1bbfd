/*
 * Converts PriceData to and from a JSON object with the keys "monthly" and "yearly", passing each
 * value to an adapter for its own type. The constructor looks up those two nested adapters once,
 * and fromJson and toJson share them as read-only state. Reading accepts the keys in any order and
 * skips unknown ones. It throws on a null or absent value, so a PriceData it returns always has
 * both parts.
 */
package com.lanrovo.lanrovo.premium;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.io.IOException;
import java.util.Objects;

import ve.EmptySet;

/**
 * GeneratedJsonAdapter for {@link PriceData}.
 */
public final class PriceDataJsonAdapter extends JsonAdapter {
  /**
   * The order of these names sets the indices that selectName returns, 0 for "monthly" and 1 for
   * "yearly", and the switch cases in fromJson depend on that order.
   */
  public final JsonReader.Options options = JsonReader.Options.of("monthly", "yearly");

  public final JsonAdapter<Monthly> monthlyAdapter;

  public final JsonAdapter<Yearly> yearlyAdapter;

  public PriceDataJsonAdapter(Moshi moshi) {
    super();
    monthlyAdapter = moshi.adapter(Monthly.class, EmptySet.INSTANCE, "monthly");
    yearlyAdapter = moshi.adapter(Yearly.class, EmptySet.INSTANCE, "yearly");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(PriceData)";
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Monthly monthly = null;
    Yearly yearly = null;
    while (reader.hasNext()) {
      // If a key repeats, it is read again and the later value replaces the earlier one.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          monthly = monthlyAdapter.fromJson(reader);
          // An explicit JSON null fails at once, at its own key, and is not left for the
          // end-of-object check.
          if (monthly == null) {
            throw Util.unexpectedNull("monthly", "monthly", reader);
          }
          break;
        case 1:
          yearly = yearlyAdapter.fromJson(reader);
          if (yearly == null) {
            throw Util.unexpectedNull("yearly", "yearly", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // This check runs only after endObject, so a key that never appeared is reported as missing
    // rather than as null.
    if (monthly == null) {
      throw Util.missingProperty("monthly", "monthly", reader);
    }
    if (yearly == null) {
      throw Util.missingProperty("yearly", "yearly", reader);
    }
    return new PriceData(monthly, yearly);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    PriceData value_ = (PriceData) value;
    // A null value gets past the cast above and fails here. A value that is not a PriceData fails
    // at the cast with ClassCastException.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("monthly");
    monthlyAdapter.toJson(writer, value_.monthly);
    writer.name("yearly");
    yearlyAdapter.toJson(writer, value_.yearly);
    writer.endObject();
  }
}
