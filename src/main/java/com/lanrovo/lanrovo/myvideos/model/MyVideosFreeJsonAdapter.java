/*
 * Reads and writes MyVideosFree as a JSON object with two required string keys, date and url,
 * using one string adapter from Moshi for both. fromJson walks the object, fills the keys it
 * knows, skips the rest, and refuses null or missing values before calling the constructor. toJson
 * writes date then url.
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

public final class MyVideosFreeJsonAdapter extends JsonAdapter {
   /**
    * Holds date at index 0 and url at index 1, matching the branches in fromJson.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(32);
      builder.append("GeneratedJsonAdapter(");
      builder.append("MyVideosFree");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }

   public MyVideosFreeJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("date", "url");
      Set annotations = EmptySet.INSTANCE;
      this.stringAdapter = moshi.adapter(String.class, annotations, "date");
   }

   @Override
   public Object fromJson(JsonReader reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String date = null;
      String url = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         // These nested ifs behave like a switch: -1 means an unknown key, 0 means date and 1
         // means url. A two-name list can return no other index.
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  url = this.stringAdapter.fromJson(reader);
                  if (url == null) {
                     throw Util.unexpectedNull("url", "url", reader);
                  }
               }
            } else {
               date = this.stringAdapter.fromJson(reader);
               if (date == null) {
                  throw Util.unexpectedNull("date", "date", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // If both keys are missing, only date is reported, because it is checked first.
      if (date == null) {
         throw Util.missingProperty("date", "date", reader);
      } else if (url == null) {
         throw Util.missingProperty("url", "url", reader);
      } else {
         return new MyVideosFree(date, url);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) {
      MyVideosFree free = (MyVideosFree)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (free == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Keys are written in the same order as options, and both values are non-null because the
         // constructor checks them.
         writer.beginObject();
         writer.name("date");
         this.stringAdapter.toJson(writer, free.date);
         writer.name("url");
         this.stringAdapter.toJson(writer, free.url);
         writer.endObject();
      }
   }
}
