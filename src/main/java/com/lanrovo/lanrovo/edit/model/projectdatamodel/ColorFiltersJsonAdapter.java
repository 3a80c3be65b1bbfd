/*
 * Converts ColorFilters to and from a JSON object with six numeric keys, all of them required. One
 * double adapter from Moshi serves every key. fromJson collects boxed values while skipping
 * unknown keys, rejects an explicit null as soon as it is read, and after the object ends reports
 * the first absent key in declaration order. toJson writes the six values in that same order.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import jvm.Intrinsics;

import doublewriters.NullableDoubleWriter;

import collections.EmptySet;

public final class ColorFiltersJsonAdapter extends JsonAdapter {
  /**
   * Index order here must match the case numbers in fromJson; for example, "huerotate" is index 4.
   */
  public final JsonReader.Options options;
  /**
   * A single delegate for the primitive double type, reused for every one of the six properties.
   */
  public final JsonAdapter<Double> doubleAdapter;

  public ColorFiltersJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of(
      "brightness",
        "contrast",
        "saturate",
        "grayscale",
        "huerotate",
      "sepia");
    // "brightness" is only the label attached to the delegate; the adapter itself is shared by all
    // keys.
    this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "brightness");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Null means the key has not appeared yet. A repeated key overwrites the earlier value.
    Double brightness = null;
    Double contrast = null;
    Double saturate = null;
    Double grayscale = null;
    Double huerotate = null;
    Double sepia = null;
    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        // Unknown keys and their values are discarded, so extra properties in the input do not
        // cause an error.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          brightness = this.doubleAdapter.fromJson(reader);
          // An explicit JSON null is rejected here, separately from the check for an absent key
          // after the loop.
          if (brightness == null) {
            throw Util.unexpectedNull("brightness", "brightness", reader);
          }
          break;
        case 1:
          contrast = this.doubleAdapter.fromJson(reader);
          if (contrast == null) {
            throw Util.unexpectedNull("contrast", "contrast", reader);
          }
          break;
        case 2:
          saturate = this.doubleAdapter.fromJson(reader);
          if (saturate == null) {
            throw Util.unexpectedNull("saturate", "saturate", reader);
          }
          break;
        case 3:
          grayscale = this.doubleAdapter.fromJson(reader);
          if (grayscale == null) {
            throw Util.unexpectedNull("grayscale", "grayscale", reader);
          }
          break;
        case 4:
          huerotate = this.doubleAdapter.fromJson(reader);
          if (huerotate == null) {
            throw Util.unexpectedNull("huerotate", "huerotate", reader);
          }
          break;
        case 5:
          sepia = this.doubleAdapter.fromJson(reader);
          if (sepia == null) {
            throw Util.unexpectedNull("sepia", "sepia", reader);
          }
          break;
      }
    }
    // Consumes the closing brace before validation, so error reports refer to the end of the
    // object.
    reader.endObject();
    // The keys are checked from brightness to sepia and the first absent one throws. For example,
    // {"brightness":1,"contrast":1} fails with missingProperty for "saturate".
    if (brightness == null) {
      throw Util.missingProperty("brightness", "brightness", reader);
    } else {
      double brightnessValue = brightness;
      if (contrast == null) {
        throw Util.missingProperty("contrast", "contrast", reader);
      } else {
        double contrastValue = contrast;
        if (saturate == null) {
          throw Util.missingProperty("saturate", "saturate", reader);
        } else {
          double saturateValue = saturate;
          if (grayscale == null) {
            throw Util.missingProperty("grayscale", "grayscale", reader);
          } else {
            double grayscaleValue = grayscale;
            if (huerotate == null) {
              throw Util.missingProperty("huerotate", "huerotate", reader);
            } else {
              double huerotateValue = huerotate;
              if (sepia == null) {
                throw Util.missingProperty("sepia", "sepia", reader);
              } else {
                double sepiaValue = sepia;
                return new ColorFilters(brightnessValue, contrastValue, saturateValue, grayscaleValue, huerotateValue, sepiaValue);
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    var filters = (ColorFilters)value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value throws instead of writing JSON null; callers must use nullSafe to allow null.
    if (filters == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("brightness");
      // Each call writes the double value, then the name of the next property
      NullableDoubleWriter.write(filters.brightness, this.doubleAdapter, writer, "contrast");
      NullableDoubleWriter.write(filters.contrast, this.doubleAdapter, writer, "saturate");
      NullableDoubleWriter.write(filters.saturate, this.doubleAdapter, writer, "grayscale");
      NullableDoubleWriter.write(filters.grayscale, this.doubleAdapter, writer, "huerotate");
      NullableDoubleWriter.write(filters.huerotate, this.doubleAdapter, writer, "sepia");
      // Sepia is the last value, so it is written directly with no following name before
      // endObject.
      this.doubleAdapter.toJson(writer, filters.sepia);
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // The capacity only pre-sizes the builder for the constant label.
    StringBuilder builder = new StringBuilder(38);
    String text = "GeneratedJsonAdapter(ColorFilters)";
    builder.append(text);
    Intrinsics.checkNotNullExpressionValue(builder.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
    return builder.toString();
  }
}
