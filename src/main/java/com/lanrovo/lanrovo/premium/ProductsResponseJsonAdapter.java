/*
 * Converts ProductsResponse to and from a JSON object with the keys "tariffPlans" and
 * "singleExports". The list is read and written by an adapter for List<TariffPlan>, and the
 * exports part by an adapter for SingleExports. Both adapters are looked up once in the
 * constructor and reused by every call. fromJson skips unknown keys and throws when either value
 * is null or absent. toJson always writes both keys in the same fixed order.
 */
package com.lanrovo.lanrovo.premium;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import ve.EmptySet;

/**
 * GeneratedJsonAdapter for {@link ProductsResponse}.
 */
public final class ProductsResponseJsonAdapter extends JsonAdapter {
  /**
   * selectName returns 0 for "tariffPlans" and 1 for "singleExports", matching the case labels in
   * fromJson; reordering these names changes which branch handles which key.
   */
  public final JsonReader.Options options = JsonReader.Options.of("tariffPlans", "singleExports");

  public final JsonAdapter<List<TariffPlan>> tariffPlansAdapter;

  public final JsonAdapter<SingleExports> singleExportsAdapter;

  public ProductsResponseJsonAdapter(Moshi moshi) {
    super();
    // Builds the generic type List<TariffPlan>, so the adapter found is for a list of TariffPlan
    // rather than a raw List.
    tariffPlansAdapter = moshi.adapter(Types.newParameterizedType(List.class,
        TariffPlan.class), EmptySet.INSTANCE, "tariffPlans");
    singleExportsAdapter = moshi.adapter(SingleExports.class,
        EmptySet.INSTANCE, "singleExports");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(ProductsResponse)";
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    List<TariffPlan> tariffPlans = null;
    SingleExports singleExports = null;
    while (reader.hasNext()) {
      // A key that repeats is read again, and its later value overwrites the earlier one. Unknown
      // keys take the -1 branch and are dropped together with their values.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          tariffPlans = tariffPlansAdapter.fromJson(reader);
          // A JSON null for the list, such as "tariffPlans": null, fails here, while an empty
          // array [] is accepted as an empty list.
          if (tariffPlans == null) {
            throw Util.unexpectedNull("tariffPlans",
                "tariffPlans", reader);
          }
          break;
        case 1:
          singleExports = singleExportsAdapter.fromJson(reader);
          if (singleExports == null) {
            throw Util.unexpectedNull("singleExports",
                "singleExports", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Reached when the object closed without the key at all, for example {"singleExports":{...}}.
    if (tariffPlans == null) {
      throw Util.missingProperty("tariffPlans", "tariffPlans", reader);
    }
    if (singleExports == null) {
      throw Util.missingProperty("singleExports", "singleExports",
          reader);
    }
    return new ProductsResponse(tariffPlans, singleExports);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    ProductsResponse value_ = (ProductsResponse) value;
    // A null value passes the cast and is rejected here; any other type already fails at the cast.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("tariffPlans");
    tariffPlansAdapter.toJson(writer, value_.tariffPlans);
    writer.name("singleExports");
    singleExportsAdapter.toJson(writer, value_.singleExports);
    writer.endObject();
  }
}
