/*
 * Converts MyVideosData to and from JSON objects through Moshi. The constructor asks the Moshi
 * instance for one adapter per field type. fromJson matches each key against the options list by
 * index, hands the value to the matching adapter, and then builds MyVideosData in one of two ways:
 * directly, or, when "rendering" never appeared, through a constructor found by reflection and
 * cached in constructorRef. toJson writes all fifteen keys in a fixed order with the same
 * adapters. The position of each name in options must stay aligned with the case labels in
 * fromJson.
 */
package com.lanrovo.lanrovo.myvideos.model;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import gb.NullableIntWriter;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Set;

import n4.Intrinsics;

import sb.NullableBooleanWriter;

import ve.EmptySet;

public final class MyVideosDataJsonAdapter extends JsonAdapter {
   /**
    * Names at positions 0 to 14 are the values selectName returns and the case labels fromJson
    * switches on, so inserting or reordering a name here shifts the meaning of every later case.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<Boolean> booleanAdapter;
   public final JsonAdapter<String> stringAdapter;
   /**
    * Requested with the same String type as stringAdapter. The only difference is that fromJson
    * skips the null check for values read through this adapter.
    */
   public final JsonAdapter<String> nullableStringAdapter;
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<RenderedQualities> renderedQualitiesAdapter;
   public final JsonAdapter<List<String>> listOfStringAdapter;
   public final JsonAdapter<Renders> rendersAdapter;
   public final JsonAdapter<Integer> intAdapter;
   public final JsonAdapter<Rendering> renderingAdapter;
   /**
    * Filled by the first fromJson call that needs the mask-taking constructor and reused
    * afterwards. It is volatile so a reference stored by one thread is seen by others, though
    * concurrent first calls may each do the lookup.
    */
   public volatile Constructor<MyVideosData> constructorRef;

   public MyVideosDataJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("api", "createdAt", "customTitle", "id", "privacy", "projectThumbnail", "renderedQualities", "renderedQualitiesOrder", "renders", "status", "templateId", "templateThumbnail", "title", "updatedAt", "rendering");
      // No qualifier annotations are passed, so each adapter lookup below depends on the type
      // alone.
      Set annotations = EmptySet.INSTANCE;
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "api");
      this.stringAdapter = moshi.adapter(String.class, annotations, "createdAt");
      this.nullableStringAdapter = moshi.adapter(String.class, annotations, "customTitle");
      this.longAdapter = moshi.adapter(Long.TYPE, annotations, "id");
      this.renderedQualitiesAdapter = moshi.adapter(RenderedQualities.class, annotations, "renderedQualities");
      // A parameterized Type is needed because List.class alone carries no element type, and the
      // adapter must produce a list of strings.
      this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), annotations, "renderedQualitiesOrder");
      this.rendersAdapter = moshi.adapter(Renders.class, annotations, "renders");
      this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "templateId");
      this.renderingAdapter = moshi.adapter(Rendering.class, annotations, "rendering");
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // All bits start set. Only the rendering case clears a bit, so after the loop mask is
         // either -1 (rendering never seen) or -16385, which is -1 with bit 14 (value 16384)
         // cleared.
         int mask = -1;
         // Every field starts null so the checks after the loop can tell a key that never appeared
         // from one that did.
         Boolean api = null;
         String createdAt = null;
         String customTitle = null;
         Long id = null;
         String privacy = null;
         String projectThumbnail = null;
         RenderedQualities renderedQualities = null;
         List<String> renderedQualitiesOrder = null;
         Renders renders = null;
         String status = null;
         Integer templateId = null;
         String templateThumbnail = null;
         String title = null;
         String updatedAt = null;
         Rendering rendering = null;

         // A repeated key is simply read again, and its later value replaces the earlier one.
         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               // selectName returns -1 for a name outside options. The name and its whole value,
               // nested objects included, are skipped, so unknown keys are tolerated.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  Boolean apiRead = this.booleanAdapter.fromJson(reader);
                  // An explicit JSON null for a required key fails here at once, before any
                  // missing-key check runs.
                  if (apiRead == null) {
                     throw Util.unexpectedNull("api", "api", reader);
                  }

                  api = apiRead;
                  break;
               case 1:
                  String createdAtRead = this.stringAdapter.fromJson(reader);
                  if (createdAtRead == null) {
                     throw Util.unexpectedNull("createdAt", "createdAt", reader);
                  }

                  createdAt = createdAtRead;
                  break;
               case 2:
                  // customTitle has no null check, so an explicit null and an absent key both
                  // leave it null.
                  customTitle = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 3:
                  Long idRead = this.longAdapter.fromJson(reader);
                  if (idRead == null) {
                     throw Util.unexpectedNull("id", "id", reader);
                  }

                  id = idRead;
                  break;
               case 4:
                  privacy = this.stringAdapter.fromJson(reader);
                  if (privacy == null) {
                     throw Util.unexpectedNull("privacy", "privacy", reader);
                  }
                  break;
               case 5:
                  projectThumbnail = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 6:
                  renderedQualities = this.renderedQualitiesAdapter.fromJson(reader);
                  if (renderedQualities == null) {
                     throw Util.unexpectedNull("renderedQualities", "renderedQualities", reader);
                  }
                  break;
               case 7:
                  renderedQualitiesOrder = this.listOfStringAdapter.fromJson(reader);
                  if (renderedQualitiesOrder == null) {
                     throw Util.unexpectedNull("renderedQualitiesOrder", "renderedQualitiesOrder", reader);
                  }
                  break;
               case 8:
                  renders = this.rendersAdapter.fromJson(reader);
                  if (renders == null) {
                     throw Util.unexpectedNull("renders", "renders", reader);
                  }
                  break;
               case 9:
                  status = this.stringAdapter.fromJson(reader);
                  if (status == null) {
                     throw Util.unexpectedNull("status", "status", reader);
                  }
                  break;
               case 10:
                  Integer templateIdRead = this.intAdapter.fromJson(reader);
                  if (templateIdRead == null) {
                     throw Util.unexpectedNull("templateId", "templateId", reader);
                  }

                  templateId = templateIdRead;
                  break;
               case 11:
                  templateThumbnail = this.stringAdapter.fromJson(reader);
                  if (templateThumbnail == null) {
                     throw Util.unexpectedNull("templateThumbnail", "templateThumbnail", reader);
                  }
                  break;
               case 12:
                  title = this.stringAdapter.fromJson(reader);
                  if (title == null) {
                     throw Util.unexpectedNull("title", "title", reader);
                  }
                  break;
               case 13:
                  updatedAt = this.stringAdapter.fromJson(reader);
                  if (updatedAt == null) {
                     throw Util.unexpectedNull("updatedAt", "updatedAt", reader);
                  }
                  break;
               case 14:
                  // rendering has no null check: {"rendering": null} still clears bit 14 and sends
                  // null straight to the direct constructor.
                  rendering = this.renderingAdapter.fromJson(reader);
                  // marks "rendering" as present so its default is not applied
                  mask &= -16385;
            }
         }

         // Missing-key checks start only after the whole object has been consumed. They run in
         // declaration order, so when several keys are absent the error names the first one, api
         // before createdAt before id, and so on.
         reader.endObject();
         MyVideosData result;
         // True only when rendering was present, so every constructor argument is known and the
         // plain constructor is enough.
         if (mask == -16385) {
            if (api == null) {
               throw Util.missingProperty("api", "api", reader);
            }

            // Primitive values are unboxed only after their null checks, here and for id and
            // templateId below, so a missing key produces the missing-property error rather than a
            // NullPointerException.
            boolean apiValue = api;
            if (createdAt == null) {
               throw Util.missingProperty("createdAt", "createdAt", reader);
            }

            if (id == null) {
               throw Util.missingProperty("id", "id", reader);
            }

            long idValue = id;
            if (privacy == null) {
               throw Util.missingProperty("privacy", "privacy", reader);
            }

            if (renderedQualities == null) {
               throw Util.missingProperty("renderedQualities", "renderedQualities", reader);
            }

            if (renderedQualitiesOrder == null) {
               throw Util.missingProperty("renderedQualitiesOrder", "renderedQualitiesOrder", reader);
            }

            if (renders == null) {
               throw Util.missingProperty("renders", "renders", reader);
            }

            if (status == null) {
               throw Util.missingProperty("status", "status", reader);
            }

            if (templateId == null) {
               throw Util.missingProperty("templateId", "templateId", reader);
            }

            int templateIdValue = templateId;
            if (templateThumbnail == null) {
               throw Util.missingProperty("templateThumbnail", "templateThumbnail", reader);
            }

            if (title == null) {
               throw Util.missingProperty("title", "title", reader);
            }

            if (updatedAt == null) {
               throw Util.missingProperty("updatedAt", "updatedAt", reader);
            }

            result = new MyVideosData(apiValue, createdAt, customTitle, idValue, privacy, projectThumbnail, renderedQualities, renderedQualitiesOrder, renders, status, templateIdValue, templateThumbnail, title, updatedAt, rendering);
         } else {
            // Reached when rendering was absent and mask is still -1. The mask-taking constructor
            // is used so MyVideosData can supply its default for the omitted parameter.
            Constructor<MyVideosData> constructor = this.constructorRef;
            if (constructor == null) {
               Class<MyVideosData> dataClass = MyVideosData.class;
               // Fifteen field types, then the int mask and the marker type. This list must match
               // a declared constructor of MyVideosData exactly, or getDeclaredConstructor throws
               // NoSuchMethodException, which the catch below rethrows unchanged.
               Class[] parameterTypes = new Class[]{Boolean.TYPE, String.class, String.class, Long.TYPE, String.class, String.class, RenderedQualities.class, List.class, Renders.class, String.class, Integer.TYPE, String.class, String.class, String.class, Rendering.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               constructor = dataClass.getDeclaredConstructor(parameterTypes);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "MyVideosData::class.java…his.constructorRef = it }");
            }

            // Seventeen slots: indexes 0 to 14 hold the fields in options order, 15 holds the mask
            // and 16 holds the marker, which is left null.
            Object[] args = new Object[17];
            if (api == null) {
               throw Util.missingProperty("api", "api", reader);
            }

            args[0] = api.booleanValue();
            if (createdAt == null) {
               throw Util.missingProperty("createdAt", "createdAt", reader);
            }

            args[1] = createdAt;
            args[2] = customTitle;
            if (id == null) {
               throw Util.missingProperty("id", "id", reader);
            }

            args[3] = id.longValue();
            if (privacy == null) {
               throw Util.missingProperty("privacy", "privacy", reader);
            }

            args[4] = privacy;
            args[5] = projectThumbnail;
            if (renderedQualities == null) {
               throw Util.missingProperty("renderedQualities", "renderedQualities", reader);
            }

            args[6] = renderedQualities;
            if (renderedQualitiesOrder == null) {
               throw Util.missingProperty("renderedQualitiesOrder", "renderedQualitiesOrder", reader);
            }

            args[7] = renderedQualitiesOrder;
            if (renders == null) {
               throw Util.missingProperty("renders", "renders", reader);
            }

            args[8] = renders;
            if (status == null) {
               throw Util.missingProperty("status", "status", reader);
            }

            args[9] = status;
            if (templateId == null) {
               throw Util.missingProperty("templateId", "templateId", reader);
            }

            args[10] = templateId;
            if (templateThumbnail == null) {
               throw Util.missingProperty("templateThumbnail", "templateThumbnail", reader);
            }

            args[11] = templateThumbnail;
            if (title == null) {
               throw Util.missingProperty("title", "title", reader);
            }

            args[12] = title;
            if (updatedAt == null) {
               throw Util.missingProperty("updatedAt", "updatedAt", reader);
            }

            args[13] = updatedAt;
            args[14] = rendering;
            // Always -1 on this path, so every bit is set, including bit 14 for the omitted
            // rendering.
            args[15] = mask;
            args[16] = null;
            // Reflective failures from newInstance, such as InvocationTargetException wrapping an
            // exception thrown inside the constructor, go to the catch below.
            Object instance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            result = (MyVideosData)instance;
         }

         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) {
      MyVideosData data = (MyVideosData)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (data == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Keys are always written in options order, and every key is written even when its value
         // is null.
         writer.beginObject();
         writer.name("api");
         // The field apiEnabled goes out under the key api. The next name, createdAt, is handed to
         // this helper instead of being written with writer.name, so the createdAt value written
         // next follows the name the helper emits.
         NullableBooleanWriter.writeThenName(data.apiEnabled, this.booleanAdapter, writer, "createdAt");
         this.stringAdapter.toJson(writer, data.createdAt);
         writer.name("customTitle");
         this.nullableStringAdapter.toJson(writer, data.customTitle);
         writer.name("id");
         this.longAdapter.toJson(writer, data.id);
         writer.name("privacy");
         this.stringAdapter.toJson(writer, data.privacy);
         writer.name("projectThumbnail");
         this.nullableStringAdapter.toJson(writer, data.projectThumbnail);
         writer.name("renderedQualities");
         this.renderedQualitiesAdapter.toJson(writer, data.renderedQualities);
         writer.name("renderedQualitiesOrder");
         this.listOfStringAdapter.toJson(writer, data.renderedQualitiesOrder);
         writer.name("renders");
         this.rendersAdapter.toJson(writer, data.renders);
         writer.name("status");
         this.stringAdapter.toJson(writer, data.status);
         writer.name("templateId");
         // Same pattern as for api: the name templateThumbnail comes from this helper, not from a
         // writer.name call.
         NullableIntWriter.writeThenName(data.templateId, this.intAdapter, writer, "templateThumbnail");
         this.stringAdapter.toJson(writer, data.templateThumbnail);
         writer.name("title");
         this.stringAdapter.toJson(writer, data.title);
         writer.name("updatedAt");
         this.stringAdapter.toJson(writer, data.updatedAt);
         writer.name("rendering");
         this.renderingAdapter.toJson(writer, data.rendering);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Always yields the fixed label GeneratedJsonAdapter(MyVideosData), whatever the instance.
      StringBuilder builder = new StringBuilder(32);
      builder.append("GeneratedJsonAdapter(");
      builder.append("MyVideosData");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generics are erased at runtime, so this cast does nothing and the original throwable is
      // thrown. The RuntimeException return type exists only so callers can write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
