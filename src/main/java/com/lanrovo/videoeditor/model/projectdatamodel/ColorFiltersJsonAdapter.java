/*
 * Reads and writes ColorFilters as a JSON object of six numeric keys, all required and non-null,
 * using one shared double adapter. Reading collects each value into a boxed local and skips
 * unknown keys. It builds the object only after the closing brace is consumed and every value is
 * present. Writing emits the keys in constructor order.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import adapterhelpers.DoubleValueWriter;

import collections.EmptySet;

import internal.Util;

import java.util.Objects;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

public final class ColorFiltersJsonAdapter extends JsonAdapter<ColorFilters> {
    /**
     * Names are listed in constructor order; each one's index here is its case number in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("brightness", "contrast", "saturate", "grayscale", "huerotate", "sepia");
    /**
     * Built from the primitive double type and reused for all six keys.
     */
    public final JsonAdapter<Double> doubleAdapter;

    public ColorFiltersJsonAdapter(Moshi moshi) {
        this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "brightness");
    }

    @Override // moshi.JsonAdapter
    public ColorFilters fromJson(JsonReader reader) {
        reader.beginObject();
        // Each local stays null until its key is seen; a repeated key overwrites the earlier
        // value.
        Double brightness = null;
        Double contrast = null;
        Double saturate = null;
        Double grayscale = null;
        Double huerotate = null;
        Double sepia = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown names and their values are discarded without error.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null for a present key fails immediately, before the missing-property
                    // checks are reached.
                    Double readBrightness = this.doubleAdapter.fromJson(reader);
                    if (readBrightness != null) {
                        brightness = readBrightness;
                        break;
                    } else {
                        throw Util.unexpectedNull("brightness", "brightness", reader);
                    }
                case 1:
                    Double readContrast = this.doubleAdapter.fromJson(reader);
                    if (readContrast != null) {
                        contrast = readContrast;
                        break;
                    } else {
                        throw Util.unexpectedNull("contrast", "contrast", reader);
                    }
                case 2:
                    Double readSaturate = this.doubleAdapter.fromJson(reader);
                    if (readSaturate != null) {
                        saturate = readSaturate;
                        break;
                    } else {
                        throw Util.unexpectedNull("saturate", "saturate", reader);
                    }
                case 3:
                    Double readGrayscale = this.doubleAdapter.fromJson(reader);
                    if (readGrayscale != null) {
                        grayscale = readGrayscale;
                        break;
                    } else {
                        throw Util.unexpectedNull("grayscale", "grayscale", reader);
                    }
                case 4:
                    Double readHuerotate = this.doubleAdapter.fromJson(reader);
                    if (readHuerotate != null) {
                        huerotate = readHuerotate;
                        break;
                    } else {
                        throw Util.unexpectedNull("huerotate", "huerotate", reader);
                    }
                case 5:
                    Double readSepia = this.doubleAdapter.fromJson(reader);
                    if (readSepia != null) {
                        sepia = readSepia;
                        break;
                    } else {
                        throw Util.unexpectedNull("sepia", "sepia", reader);
                    }
            }
        }
        reader.endObject();
        // Checks run in constructor order, so an object holding only brightness reports contrast
        // as the missing property.
        if (brightness == null) {
            throw Util.missingProperty("brightness", "brightness", reader);
        } else if (contrast == null) {
            throw Util.missingProperty("contrast", "contrast", reader);
        } else if (saturate == null) {
            throw Util.missingProperty("saturate", "saturate", reader);
        } else if (grayscale == null) {
            throw Util.missingProperty("grayscale", "grayscale", reader);
        } else if (huerotate == null) {
            throw Util.missingProperty("huerotate", "huerotate", reader);
        } else if (sepia != null) {
            return new ColorFilters(brightness.doubleValue(), contrast.doubleValue(), saturate.doubleValue(), grayscale.doubleValue(), huerotate.doubleValue(), sepia.doubleValue());
        } else {
            throw Util.missingProperty("sepia", "sepia", reader);
        }
    }

    @Override // moshi.JsonAdapter
    public void toJson(JsonWriter writer, ColorFilters value) {
        ColorFilters colorFilters = value;
        // A null ColorFilters fails here before any output is written.
        Objects.requireNonNull(colorFilters, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // The first name is written here and the last value after the chain, so each name is
        // followed by its own value.
        writer.name("brightness");
        // each call writes the value and then the name of the next property
        DoubleValueWriter.writeThenName(colorFilters.brightness, this.doubleAdapter, writer, "contrast");
        DoubleValueWriter.writeThenName(colorFilters.contrast, this.doubleAdapter, writer, "saturate");
        DoubleValueWriter.writeThenName(colorFilters.saturate, this.doubleAdapter, writer, "grayscale");
        DoubleValueWriter.writeThenName(colorFilters.grayscale, this.doubleAdapter, writer, "huerotate");
        DoubleValueWriter.writeThenName(colorFilters.huerotate, this.doubleAdapter, writer, "sepia");
        // sepia has no name after it, so its value is written directly and the object is then
        // closed.
        this.doubleAdapter.toJson(writer, Double.valueOf(colorFilters.sepia));
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(ColorFilters)";
    }
}
