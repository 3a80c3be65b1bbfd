/*
 * Reads and writes Template as a JSON object of thirteen keys, using six adapters from the Moshi
 * instance, several of them shared by fields of the same type. In fromJson, id, linkName,
 * numberOfScreens, rendCount, thumb, title and videoUrl must be present and non-null, while
 * defaultEditor, description, durations, favorite, isLego and order accept null or absence. A bit
 * mask records whether order was seen: if it was, the public constructor is called directly,
 * otherwise a reflectively found constructor that takes the mask is used and cached in
 * constructorRef. Any throwable leaves fromJson through rethrow.
 */
package com.lanrovo.lanrovo.template.model;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import n4.Intrinsics;

import ve.EmptySet;

public final class TemplateJsonAdapter extends JsonAdapter<Template> {
    /**
     * Filled on the first read that lacks order; volatile so a constructor stored by one thread is
     * visible to others, and a race only repeats the lookup.
     */
    public volatile Constructor<Template> constructorRef;
    /**
     * Shared by favorite and isLego.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> descriptionAdapter;
    public final JsonAdapter<List<Durations>> durationsAdapter;
    /**
     * integerAdapter serves the nullable boxed fields defaultEditor and order, while intAdapter,
     * built from Integer.TYPE, serves the primitive id, numberOfScreens and rendCount.
     */
    public final JsonAdapter<Integer> integerAdapter;
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Besides linkName, this String adapter also serves thumb, title and videoUrl; description has
     * its own String adapter.
     */
    public final JsonAdapter<String> linkNameAdapter;
    public final JsonReader.Options options;

    public TemplateJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        // A name's position in this list is its case label in fromJson, from 0 for defaultEditor
        // up to 12 for order.
        this.options = JsonReader.Options.of(
                "defaultEditor", "description", "durations", "favorite", "id", "isLego",
                "linkName", "numberOfScreens", "rendCount",
                "thumb", "title", "videoUrl", "order");
        Set<? extends Annotation> emptySet = EmptySet.INSTANCE;
        this.integerAdapter = moshi.adapter(Integer.class, emptySet, "defaultEditor");
        this.descriptionAdapter = moshi.adapter(String.class, emptySet, "description");
        this.durationsAdapter = moshi.adapter(Types.e(List.class, Durations.class), emptySet, "durations");
        this.booleanAdapter = moshi.adapter(Boolean.class, emptySet, "favorite");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
        this.linkNameAdapter = moshi.adapter(String.class, emptySet, "linkName");
    }

    @Override
    public String toString() {
        Intrinsics.g("GeneratedJsonAdapter(Template)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Template)";
    }

    @Override
    public Template fromJson(JsonReader jsonReader) {
        // The try covers the whole read, so reflective lookup and newInstance failures below also
        // go through rethrow.
        try {
            Intrinsics.h(jsonReader, "reader");
            jsonReader.c();
            // Starts with all 32 bits set; only bit 12, matching option index 12 (order), is ever
            // cleared.
            int i = -1;
            Integer defaultEditor = null;
            String description = null;
            // Optional fields stay null when absent, while required ones are checked after the
            // loop.
            List durations = null;
            Boolean favorite = null;
            Integer id = null;
            Boolean isLego = null;
            String linkName = null;
            Integer numberOfScreens = null;
            Integer rendCount = null;
            String thumb = null;
            String title = null;
            String videoUrl = null;
            Integer order = null;
            while (jsonReader.r()) {
                switch (jsonReader.L(this.options)) {
                    // Keys outside the options list store nothing and the read goes on.
                    case -1:
                        jsonReader.N();
                        jsonReader.V();
                        continue;
                    case 0:
                        // No null check here: defaultEditor, description, durations, favorite and
                        // isLego all accept JSON null.
                        defaultEditor = this.integerAdapter.fromJson(jsonReader);
                        continue;
                    case 1:
                        description = this.descriptionAdapter.fromJson(jsonReader);
                        continue;
                    case 2:
                        durations = this.durationsAdapter.fromJson(jsonReader);
                        continue;
                    case 3:
                        favorite = this.booleanAdapter.fromJson(jsonReader);
                        continue;
                    case 4:
                        // Required int: a JSON null throws at once, while an absent key is caught
                        // after the loop; break leaves only the switch, so the loop goes on just
                        // as with continue.
                        Integer idValue = this.intAdapter.fromJson(jsonReader);
                        if (idValue != null) {
                            id = idValue;
                            break;
                        } else {
                            throw Util.l("id", "id", jsonReader);
                        }
                    case 5:
                        isLego = this.booleanAdapter.fromJson(jsonReader);
                        continue;
                    case 6:
                        // The other required fields follow the same rule as id: a JSON null throws
                        // as soon as it is read.
                        String linkNameValue = (String) this.linkNameAdapter.fromJson(jsonReader);
                        if (linkNameValue != null) {
                            linkName = linkNameValue;
                            break;
                        } else {
                            throw Util.l("linkName", "linkName", jsonReader);
                        }
                    case 7:
                        Integer screensValue = this.intAdapter.fromJson(jsonReader);
                        if (screensValue != null) {
                            numberOfScreens = screensValue;
                            break;
                        } else {
                            throw Util.l("numberOfScreens", "numberOfScreens", jsonReader);
                        }
                    case 8:
                        Integer rendCountValue = this.intAdapter.fromJson(jsonReader);
                        if (rendCountValue != null) {
                            rendCount = rendCountValue;
                            break;
                        } else {
                            throw Util.l("rendCount", "rendCount", jsonReader);
                        }
                    case 9:
                        String thumbValue = (String) this.linkNameAdapter.fromJson(jsonReader);
                        if (thumbValue != null) {
                            thumb = thumbValue;
                            break;
                        } else {
                            throw Util.l("thumb", "thumb", jsonReader);
                        }
                    case 10:
                        String titleValue = (String) this.linkNameAdapter.fromJson(jsonReader);
                        if (titleValue != null) {
                            title = titleValue;
                            break;
                        } else {
                            throw Util.l("title", "title", jsonReader);
                        }
                    case 11:
                        String videoUrlValue = (String) this.linkNameAdapter.fromJson(jsonReader);
                        if (videoUrlValue != null) {
                            videoUrl = videoUrlValue;
                            break;
                        } else {
                            throw Util.l("videoUrl", "videoUrl", jsonReader);
                        }
                    case 12:
                        // The bit is cleared even when the value read is null, so "order": null
                        // counts as present and null is passed to the public constructor.
                        order = this.integerAdapter.fromJson(jsonReader);
                        // "order" was present, so its default value is not needed
                        i &= -4097;
                        continue;
                }
            }
            jsonReader.h();
            // Equal to -4097 only when bit 12 was cleared, that is, when order was read; e.g. -1 &
            // -4097 leaves -4097, while an object with no order key leaves -1.
            if (i == -4097) {
                // Required fields are checked in options order, so the error names the first one
                // missing.
                if (id == null) {
                    throw Util.e("id", "id", jsonReader);
                } else if (linkName == null) {
                    throw Util.e("linkName", "linkName", jsonReader);
                } else if (numberOfScreens == null) {
                    throw Util.e("numberOfScreens", "numberOfScreens", jsonReader);
                } else if (rendCount == null) {
                    throw Util.e("rendCount", "rendCount", jsonReader);
                } else if (thumb == null) {
                    throw Util.e("thumb", "thumb", jsonReader);
                } else if (title == null) {
                    throw Util.e("title", "title", jsonReader);
                } else if (videoUrl != null) {
                    // id, numberOfScreens and rendCount were checked non-null above, so the
                    // unboxing cannot fail.
                    return new Template(defaultEditor, description, durations, favorite, id.intValue(),
                            isLego, linkName, numberOfScreens.intValue(), rendCount.intValue(),
                            thumb, title, videoUrl, order);
                } else {
                    throw Util.e("videoUrl", "videoUrl", jsonReader);
                }
            } else {
                // "order" was absent: use the synthetic constructor that fills in its default value
                Constructor<Template> constructor = this.constructorRef;
                // Only the first read without order does the lookup and stores it, and later reads
                // reuse the cached constructor.
                if (constructor == null) {
                    // Parameters are the thirteen field types in constructor order, then
                    // Integer.TYPE for the mask, then one further parameter, 15 in all to match
                    // the args array; if Template declares no such constructor,
                    // getDeclaredConstructor throws and the catch below passes that on.
                    Constructor<Template> declaredConstructor = Template.class.getDeclaredConstructor(Integer.class, String.class, List.class, Boolean.class, Integer.TYPE, Boolean.class, String.class, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.class, Integer.TYPE, Util.c);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.g(declaredConstructor, "Template::class.java.get\u2026his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // Slots 0 to 12 hold field values in constructor order, slot 13 holds the mask and
                // slot 14 holds null.
                Object[] args = new Object[15];
                args[0] = defaultEditor;
                args[1] = description;
                args[2] = durations;
                args[3] = favorite;
                // Required fields are tested in the same order as in the other branch, and each
                // nested test throws for the first one still null.
                if (id != null) {
                    args[4] = Integer.valueOf(id.intValue());
                    args[5] = isLego;
                    if (linkName != null) {
                        args[6] = linkName;
                        if (numberOfScreens != null) {
                            args[7] = Integer.valueOf(numberOfScreens.intValue());
                            if (rendCount != null) {
                                args[8] = Integer.valueOf(rendCount.intValue());
                                if (thumb != null) {
                                    args[9] = thumb;
                                    if (title != null) {
                                        args[10] = title;
                                        if (videoUrl != null) {
                                            args[11] = videoUrl;
                                            args[12] = order;
                                            // In this branch the mask is always -1, since clearing
                                            // bit 12 is the only change ever made to it and that
                                            // would have led to the other branch.
                                            args[13] = Integer.valueOf(i);
                                            args[14] = null;
                                            // newInstance can throw checked reflection exceptions,
                                            // which reach the catch below.
                                            Template newInstance = constructor.newInstance(args);
                                            Intrinsics.g(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                                            return newInstance;
                                        }
                                        throw Util.e("videoUrl", "videoUrl", jsonReader);
                                    }
                                    throw Util.e("title", "title", jsonReader);
                                }
                                throw Util.e("thumb", "thumb", jsonReader);
                            }
                            throw Util.e("rendCount", "rendCount", jsonReader);
                        }
                        throw Util.e("numberOfScreens", "numberOfScreens", jsonReader);
                    }
                    throw Util.e("linkName", "linkName", jsonReader);
                }
                throw Util.e("id", "id", jsonReader);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the errors built above and checked reflection exceptions,
            // propagates as the same object because rethrow does not wrap it.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Template template) {
        Template value = template;
        Intrinsics.h(jsonWriter, "writer");
        // A null Template is refused with this message instead of being written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        // Writes all thirteen keys in options order, handing each nullable field to its adapter as
        // it is, null included.
        jsonWriter.w("defaultEditor");
        this.integerAdapter.toJson(jsonWriter, value.defaultEditor);
        jsonWriter.w("description");
        this.descriptionAdapter.toJson(jsonWriter, value.description);
        jsonWriter.w("durations");
        this.durationsAdapter.toJson(jsonWriter, value.durations);
        jsonWriter.w("favorite");
        this.booleanAdapter.toJson(jsonWriter, value.favorite);
        jsonWriter.w("id");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(value.id));
        jsonWriter.w("isLego");
        this.booleanAdapter.toJson(jsonWriter, value.isLego);
        jsonWriter.w("linkName");
        this.linkNameAdapter.toJson(jsonWriter, value.linkName);
        jsonWriter.w("numberOfScreens");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(value.numberOfScreens));
        jsonWriter.w("rendCount");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(value.rendCount));
        jsonWriter.w("thumb");
        this.linkNameAdapter.toJson(jsonWriter, value.thumb);
        jsonWriter.w("title");
        this.linkNameAdapter.toJson(jsonWriter, value.title);
        jsonWriter.w("videoUrl");
        this.linkNameAdapter.toJson(jsonWriter, value.videoUrl);
        jsonWriter.w("order");
        this.integerAdapter.toJson(jsonWriter, value.order);
        jsonWriter.l();
    }

    // Rethrows checked reflection exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so a checked
        // exception passes without a throws clause; the RuntimeException return type is never
        // produced and only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
