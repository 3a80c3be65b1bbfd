package com.lanrovo.templates.models;

import b6.q_2;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import ld.TemplateType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes Template as a JSON object with the seventeen keys in options. id, title and
 * videoUrl must be present and non-null; the eleven keys tracked in the mask may be absent.
 */
public final class TemplateJsonAdapter extends JsonAdapter<Template> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> descriptionAdapter;
    public final JsonAdapter<List<Durations>> durationsAdapter;
    public final JsonAdapter<Boolean> favoriteAdapter;
    public final JsonAdapter<Integer> idAdapter;
    public final JsonAdapter<Integer> templateIdAdapter;
    public final JsonAdapter<TemplateType> typeAdapter;
    public final JsonAdapter<String> titleAdapter;
    public final JsonAdapter<Boolean> isPremiumAdapter;
    /**
     * Looked up on the first read that lacks an optional key, then reused. It is volatile so other
     * threads see the stored reference. Two threads may both look it up, which only repeats the
     * same lookup.
     */
    public volatile Constructor<Template> constructorRef;

    public TemplateJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This order fixes the case numbers in the switch below. Reordering the names without
        // renumbering the cases sends values into the wrong fields.
        this.options = JsonReader.Options.of("description", "durations", "favorite", "id", "templateId", "numberOfScreens", "type", "rendCount", "thumb", "thumbnail", "title", "videoUrl", "order", "maxQuality", "previewUrl", "isPremium", "hasPremiumScreens");
        kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
        this.descriptionAdapter = moshi.adapter(String.class, emptySet, "description");
        this.durationsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Durations.class), emptySet, "durations");
        this.favoriteAdapter = moshi.adapter(Boolean.class, emptySet, "favorite");
        this.idAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
        // Adapters are shared by type. numberOfScreens, rendCount and order also use
        // templateIdAdapter; thumb, thumbnail and previewUrl use descriptionAdapter; videoUrl uses
        // titleAdapter.
        this.templateIdAdapter = moshi.adapter(Integer.class, emptySet, "templateId");
        this.typeAdapter = moshi.adapter(TemplateType.class, emptySet, "type");
        this.titleAdapter = moshi.adapter(String.class, emptySet, "title");
        this.isPremiumAdapter = moshi.adapter(Boolean.TYPE, emptySet, "isPremium");
    }

    @Override
    public Template fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Placeholder so this argument slot is never null. If maxQuality is absent, bit 13 of
            // the mask stays set to mark it.
            Integer maxQuality = 0;
            reader.beginObject();
            // Every bit starts set. Each optional key clears the bit at its parameter position
            // when read; for example, templateId at position 4 clears 16 (mask & -17). Bits still
            // set after the loop mark parameters that were not seen.
            int mask = -1;
            Integer id = null;
            String description = null;
            List<Durations> durations = null;
            Boolean favorite = null;
            Integer templateId = null;
            Integer numberOfScreens = null;
            TemplateType type = null;
            Integer rendCount = null;
            String thumb = null;
            String thumbnail = null;
            String title = null;
            String videoUrl = null;
            Integer order = null;
            String previewUrl = null;
            // Placeholder for both primitive booleans so their slots are never null. The mask
            // records whether each was actually read.
            Boolean isPremium = Boolean.FALSE;
            Boolean hasPremiumScreens = isPremium;
            while (reader.hasNext()) {
                int previousMask = mask;
                switch (reader.selectName(this.options)) {
                    // Names outside options land here and leave every field and the mask
                    // unchanged.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        mask = previousMask;
                        break;
                    case 0:
                        description = this.descriptionAdapter.fromJson(reader);
                        mask = previousMask;
                        break;
                    case 1:
                        durations = this.durationsAdapter.fromJson(reader);
                        mask = previousMask;
                        break;
                    case 2:
                        favorite = this.favoriteAdapter.fromJson(reader);
                        mask = previousMask;
                        break;
                    case 3:
                        id = this.idAdapter.fromJson(reader);
                        // A JSON null for id fails right away instead of being stored. An id that
                        // is missing altogether is caught after the loop.
                        if (id != null) {
                            mask = previousMask;
                            break;
                        } else {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                    case 4:
                        // An explicit null here still clears bit 4, so the key counts as present
                        // with value null.
                        templateId = this.templateIdAdapter.fromJson(reader);
                        mask = previousMask & -17;
                        break;
                    case 5:
                        numberOfScreens = this.templateIdAdapter.fromJson(reader);
                        mask = previousMask & -33;
                        break;
                    case 6:
                        type = this.typeAdapter.fromJson(reader);
                        mask = previousMask & -65;
                        break;
                    case 7:
                        rendCount = this.templateIdAdapter.fromJson(reader);
                        mask = previousMask & -129;
                        break;
                    case 8:
                        thumb = this.descriptionAdapter.fromJson(reader);
                        mask = previousMask & -257;
                        break;
                    case 9:
                        thumbnail = this.descriptionAdapter.fromJson(reader);
                        mask = previousMask & -513;
                        break;
                    case 10:
                        title = this.titleAdapter.fromJson(reader);
                        if (title != null) {
                            mask = previousMask;
                            break;
                        } else {
                            throw Util.unexpectedNull("title", "title", reader);
                        }
                    case 11:
                        videoUrl = this.titleAdapter.fromJson(reader);
                        if (videoUrl != null) {
                            mask = previousMask;
                            break;
                        } else {
                            throw Util.unexpectedNull("videoUrl", "videoUrl", reader);
                        }
                    case 12:
                        order = this.templateIdAdapter.fromJson(reader);
                        mask = previousMask & -4097;
                        break;
                    case 13:
                        maxQuality = this.idAdapter.fromJson(reader);
                        if (maxQuality != null) {
                            mask = previousMask & -8193;
                            break;
                        } else {
                            throw Util.unexpectedNull("maxQuality", "maxQuality", reader);
                        }
                    case 14:
                        previewUrl = this.descriptionAdapter.fromJson(reader);
                        mask = previousMask & -16385;
                        break;
                    case 15:
                        Boolean premium = this.isPremiumAdapter.fromJson(reader);
                        if (premium != null) {
                            isPremium = premium;
                            mask = previousMask & -32769;
                            break;
                        } else {
                            throw Util.unexpectedNull("isPremium", "isPremium", reader);
                        }
                    case 16:
                        Boolean premiumScreens = this.isPremiumAdapter.fromJson(reader);
                        if (premiumScreens != null) {
                            hasPremiumScreens = premiumScreens;
                            mask = previousMask & -65537;
                            break;
                        } else {
                            throw Util.unexpectedNull("hasPremiumScreens", "hasPremiumScreens", reader);
                        }
                    default:
                        mask = previousMask;
                        break;
                }
            }
            int finalMask = mask;
            reader.endObject();
            // -127985 is -1 with bits 4-9 and 12-16 cleared
            // (16+32+64+128+256+512+4096+8192+16384+32768+65536 = 127984). That means every
            // optional key was read, so the plain constructor is used with no reflection.
            if (finalMask == -127985) {
                // id, title and videoUrl have no mask bit, so a matching mask says nothing about
                // them. Each one is checked for absence here.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else if (title == null) {
                    throw Util.missingProperty("title", "title", reader);
                } else if (videoUrl != null) {
                    return new Template(description, durations, favorite, id.intValue(), templateId, numberOfScreens, type, rendCount, thumb, thumbnail, title, videoUrl, order, maxQuality.intValue(), previewUrl, isPremium, hasPremiumScreens);
                } else {
                    throw Util.missingProperty("videoUrl", "videoUrl", reader);
                }
            } else {
                // Otherwise the 19-parameter constructor receives every value plus the mask, whose
                // set bits mark the optional keys that were missing.
                Constructor<Template> constructor = this.constructorRef;
                if (constructor == null) {
                    // These types must match the constructor signature exactly, or
                    // getDeclaredConstructor throws NoSuchMethodException. Slot 17 is the int mask
                    // and slot 18 is the trailing marker slot.
                    Class[] parameterTypes = new Class[19];
                    parameterTypes[0] = String.class;
                    parameterTypes[1] = List.class;
                    parameterTypes[2] = Boolean.class;
                    parameterTypes[3] = Integer.TYPE;
                    parameterTypes[4] = Integer.class;
                    parameterTypes[5] = Integer.class;
                    parameterTypes[6] = TemplateType.class;
                    parameterTypes[7] = Integer.class;
                    parameterTypes[8] = String.class;
                    parameterTypes[9] = String.class;
                    parameterTypes[10] = String.class;
                    parameterTypes[11] = String.class;
                    parameterTypes[12] = Integer.class;
                    parameterTypes[13] = Integer.TYPE;
                    parameterTypes[14] = String.class;
                    parameterTypes[15] = Boolean.TYPE;
                    parameterTypes[16] = Boolean.TYPE;
                    parameterTypes[17] = Integer.TYPE;
                    parameterTypes[18] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    constructor = Template.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "Template::class.java.get\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[19];
                args[0] = description;
                args[1] = durations;
                args[2] = favorite;
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                args[3] = Integer.valueOf(id.intValue());
                args[4] = templateId;
                args[5] = numberOfScreens;
                args[6] = type;
                args[7] = rendCount;
                args[8] = thumb;
                args[9] = thumbnail;
                if (title == null) {
                    throw Util.missingProperty("title", "title", reader);
                }
                args[10] = title;
                if (videoUrl == null) {
                    throw Util.missingProperty("videoUrl", "videoUrl", reader);
                }
                args[11] = videoUrl;
                args[12] = order;
                args[13] = maxQuality;
                args[14] = previewUrl;
                args[15] = isPremium;
                args[16] = hasPremiumScreens;
                args[17] = Integer.valueOf(finalMask);
                // The final slot is always null.
                args[18] = null;
                Template newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable e) {
            // Catches everything, including the field failures thrown above and reflection
            // exceptions, and rethrows it unchanged. An exception raised inside the constructor
            // arrives wrapped in InvocationTargetException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Template value) {
        Template template = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Keys are written in the same order as options.
        Objects.requireNonNull(template, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("description");
        this.descriptionAdapter.toJson(writer, template.description);
        writer.name("durations");
        this.durationsAdapter.toJson(writer, template.durations);
        writer.name("favorite");
        this.favoriteAdapter.toJson(writer, template.favorite);
        writer.name("id");
        // No separate name call is made for templateId here; its name goes into this call.
        // previewUrl and hasPremiumScreens are handled the same way below.
        q_2.c(template.id, this.idAdapter, writer, "templateId");
        this.templateIdAdapter.toJson(writer, template.templateId);
        writer.name("numberOfScreens");
        this.templateIdAdapter.toJson(writer, template.numberOfScreens);
        writer.name("type");
        this.typeAdapter.toJson(writer, template.type);
        writer.name("rendCount");
        this.templateIdAdapter.toJson(writer, template.rendCount);
        writer.name("thumb");
        this.descriptionAdapter.toJson(writer, template.thumb);
        writer.name("thumbnail");
        this.descriptionAdapter.toJson(writer, template.thumbnail);
        writer.name("title");
        this.titleAdapter.toJson(writer, template.title);
        writer.name("videoUrl");
        this.titleAdapter.toJson(writer, template.videoUrl);
        writer.name("order");
        this.templateIdAdapter.toJson(writer, template.order);
        writer.name("maxQuality");
        q_2.c(template.maxQuality, this.idAdapter, writer, "previewUrl");
        this.descriptionAdapter.toJson(writer, template.previewUrl);
        writer.name("isPremium");
        g1.x_2.b(template.isPremium, this.isPremiumAdapter, writer, "hasPremiumScreens");
        this.isPremiumAdapter.toJson(writer, Boolean.valueOf(template.hasPremiumScreens));
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(Template)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
