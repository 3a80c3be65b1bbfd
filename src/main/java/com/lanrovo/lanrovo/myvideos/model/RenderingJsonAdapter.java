/*
 * Reads and writes Rendering as a JSON object whose only key is renderQueueId, a required number
 * read through the long adapter from Moshi. Unknown keys are skipped, and a null or missing
 * renderQueueId makes fromJson fail. toJson always writes exactly that one key.
 */
package com.lanrovo.lanrovo.myvideos.model;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Set;

import n4.Intrinsics;

import ve.EmptySet;

public final class RenderingJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter<Long> longAdapter;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(32);
      builder.append("GeneratedJsonAdapter(");
      builder.append("Rendering");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }

   public RenderingJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("renderQueueId");
      Set annotations = EmptySet.INSTANCE;
      this.longAdapter = moshi.adapter(Long.TYPE, annotations, "renderQueueId");
   }

   @Override
   public Object fromJson(JsonReader reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Boxed so that null can mean the key has not been seen yet.
      Long renderQueueId = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         // A one-name options list can only return 0 or -1, so the inner test covers every known
         // key.
         if (index != -1) {
            if (index == 0) {
               Long value = this.longAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("renderQueueId", "renderQueueId", reader);
               }

               renderQueueId = value;
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Checked only after endObject, so an object without the key is read to its end before the
      // error is raised.
      if (renderQueueId == null) {
         throw Util.missingProperty("renderQueueId", "renderQueueId", reader);
      } else {
         // The value is unboxed into the primitive constructor argument only after the null check
         // above.
         return new Rendering(renderQueueId);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) {
      Rendering rendering = (Rendering)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (rendering == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("renderQueueId");
         // Writes the primitive field through the boxed Long adapter, so the value is never null
         // here.
         this.longAdapter.toJson(writer, rendering.renderQueueId);
         writer.endObject();
      }
   }
}
