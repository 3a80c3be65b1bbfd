/*
 * Reads and writes RenderedQualities as a JSON object with four optional string keys. fromJson
 * does no missing-key or null check: unknown keys are skipped and absent ones stay null, so even
 * {} yields an instance with all four fields null. toJson writes the four keys in options order
 * through one shared string adapter.
 */
package com.lanrovo.lanrovo.myvideos.model;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.util.Set;

import n4.Intrinsics;

import ve.EmptySet;

public final class RenderedQualitiesJsonAdapter extends JsonAdapter {
   /**
    * Indexes 0 to 3 map to free, hd1080, hd360 and hd720 in the switch in fromJson, so the order
    * here and there must agree.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(32);
      builder.append("GeneratedJsonAdapter(");
      builder.append("RenderedQualities");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }

   public RenderedQualitiesJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("free", "hd1080", "hd360", "hd720");
      Set annotations = EmptySet.INSTANCE;
      // One adapter serves all four keys, since they share the String type.
      this.stringAdapter = moshi.adapter(String.class, annotations, "free");
   }

   @Override
   public Object fromJson(JsonReader reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String free = null;
      String hd1080 = null;
      String hd360 = null;
      String hd720 = null;

      while(reader.hasNext()) {
         // A repeated key overwrites the earlier value, and each case stores whatever the adapter
         // returns, null included.
         switch (reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            free = this.stringAdapter.fromJson(reader);
            break;
         case 1:
            hd1080 = this.stringAdapter.fromJson(reader);
            break;
         case 2:
            hd360 = this.stringAdapter.fromJson(reader);
            break;
         case 3:
            hd720 = this.stringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      return new RenderedQualities(free, hd1080, hd360, hd720);
   }

   @Override
   public void toJson(JsonWriter writer, Object value) {
      RenderedQualities qualities = (RenderedQualities)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (qualities == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All four keys are always written, null values included, in the same order as options.
         writer.beginObject();
         writer.name("free");
         this.stringAdapter.toJson(writer, qualities.free);
         writer.name("hd1080");
         this.stringAdapter.toJson(writer, qualities.hd1080);
         writer.name("hd360");
         this.stringAdapter.toJson(writer, qualities.hd360);
         writer.name("hd720");
         this.stringAdapter.toJson(writer, qualities.hd720);
         writer.endObject();
      }
   }
}
