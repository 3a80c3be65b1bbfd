/*
 * Converts between JSON objects and Screen instances through Moshi, handing each property's value
 * to a per-type adapter fetched once in the constructor. Reading matches keys against a fixed list
 * of 25 names and collects the values into locals. It also tracks in a bit mask which defaulted
 * constructor parameters were supplied, then builds Screen either by a direct constructor call or
 * through a reflected constructor that takes that mask. Writing emits the same 25 names in the
 * same order from the Screen getters. Only path and areas must be present; characterBasedDuration
 * and hidden may be absent but not null.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import androidx.activity.result.ConcatBuilder;

import com.lanrovo.lanrovo.edit.model.projectdatamodel.dataserializable.SerializeNulls;

import moshi.JsonAdapter;
import moshi.JsonQualifier;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;
import moshi.Types;

import moshiutil.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import intrinsics.Intrinsics;

import collections.EmptySet;

public final class ScreenJsonAdapter extends JsonAdapter {
    /**
     * Cached reflective handle to Screen's mask-taking constructor, filled on the first parse that
     * needs it and reused afterwards; volatile so a value written by one thread is seen by others.
     */
    public volatile Constructor<Screen> constructorRef;
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering or inserting names means renumbering those cases; names not listed yield -1 and
     * are skipped.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "characterBasedDuration",
            "compositionName",
            "duration",
            "extraVideoSecond",
            "gifBigPath",
            "gifPath",
            "gifThumbnailPath",
            "hidden",
            "iconAdjustable",
            "id",
            "isDynamic",
            "maxDuration",
            "order",
            "path",
            "removable",
            "selectedDuration",
            "tags",
            "title",
            "type",
            "areas",
            "lowerThirdAdjustable",
            "lowerThirdDuration",
            "lowerThirdStart",
            "secondGenAddBtn",
            "voiceOver");
    /**
     * Adapter for the primitive boolean type, used for characterBasedDuration and hidden, which
     * fromJson treats as non-null.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Obtained with the JsonQualifier annotations found on this very field, so it is the adapter
     * Moshi resolves for those qualifiers; shared by compositionName, gifBigPath, gifPath,
     * gifThumbnailPath and tags.
     */
    @SerializeNulls
    private final JsonAdapter<String> nullableStringAtSerializeNullsAdapter;
    public final JsonAdapter<Double> doubleAdapter;
    /**
     * Boxed Integer adapter shared by every Integer-typed property; fromJson keeps whatever it
     * returns for those properties, null included.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    /**
     * Path and title each get their own plain String adapter without qualifiers; fromJson rejects
     * a null path but keeps a null title.
     */
    public final JsonAdapter<String> pathAdapter;
    public final JsonAdapter<String> titleAdapter;
    /**
     * Built from the parameterized type List<Area>, so Moshi resolves an adapter for the Area
     * elements as well.
     */
    public final JsonAdapter<List<Area>> areasAdapter;
    public final JsonAdapter<ScreenVoiceover> voiceOverAdapter;

    public ScreenJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "characterBasedDuration");
        Set set;
        try {
            // Reads the qualifiers from this field by name through reflection; renaming the field
            // without updating this string makes the lookup fail with the IllegalArgumentException
            // below.
            Field declaredField = ScreenJsonAdapter.class.getDeclaredField("nullableStringAtSerializeNullsAdapter");
            declaredField.setAccessible(true);
            Annotation[] declaredAnnotations = declaredField.getDeclaredAnnotations();
            set = new LinkedHashSet<>(declaredAnnotations.length);
            for (Annotation annotation : declaredAnnotations) {
                Class<? extends Annotation> annotationType = annotation.annotationType();
                // Only annotations whose own type carries @JsonQualifier count as qualifiers; any
                // other annotation on the field is ignored.
                if (annotationType.isAnnotationPresent(JsonQualifier.class)) {
                    set.add(annotation);
                }
            }
            set = Collections.unmodifiableSet(set);
        } catch (NoSuchFieldException e) {
            StringBuilder message = ConcatBuilder.of("Could not access field ", "nullableStringAtSerializeNullsAdapter", " on class ");
            message.append(ScreenJsonAdapter.class.getCanonicalName());
            throw new IllegalArgumentException(message.toString(), e);
        }
        this.nullableStringAtSerializeNullsAdapter = moshi.adapter(String.class, set, "compositionName");
        this.doubleAdapter = moshi.adapter(Double.class, EmptySet.INSTANCE, "duration");
        this.intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "extraVideoSecond");
        this.longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "id");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "isDynamic");
        this.pathAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "path");
        this.titleAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
        this.areasAdapter = moshi.adapter(Types.newParameterizedType(List.class, Area.class), EmptySet.INSTANCE, "areas");
        this.voiceOverAdapter = moshi.adapter(ScreenVoiceover.class, EmptySet.INSTANCE, "voiceOver");
    }

    /**
     * Reads one JSON object into a Screen. Unknown keys are skipped, and a repeated key overwrites
     * the earlier value. Any throwable, including checked reflection exceptions, leaves through
     * sneakyThrow unchanged.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Both primitive booleans start as false placeholders so booleanValue() below never
            // sees null; when a key is absent its mask bit stays set and the placeholder goes to
            // the mask-taking constructor.
            Boolean bool = Boolean.FALSE;
            reader.beginObject();
            // Bit mask of defaulted parameters that were not supplied. It starts with every bit
            // set, and reading characterBasedDuration, compositionName or hidden clears bit 0, 1
            // or 7; no other key changes it.
            int i = -1;
            String str = null;
            Double d = null;
            Integer num = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            Integer num2 = null;
            Long l = null;
            Boolean bool2 = null;
            Integer num3 = null;
            Integer num4 = null;
            String str5 = null;
            Boolean bool3 = null;
            Integer num5 = null;
            String str6 = null;
            String str7 = null;
            Integer num6 = null;
            List<Area> list = null;
            Boolean bool4 = null;
            Integer num7 = null;
            Integer num8 = null;
            Boolean bool5 = null;
            ScreenVoiceover screenVoiceover = null;
            Boolean bool6 = bool;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        bool = this.booleanAdapter.fromJson(reader);
                        if (bool != null) {
                            // -2 is ~1, clearing bit 0 for constructor parameter 0.
                            i &= -2;
                            break;
                        } else {
                            throw Util.unexpectedNull("characterBasedDuration", "characterBasedDuration", reader);
                        }
                    case 1:
                        str = this.nullableStringAtSerializeNullsAdapter.fromJson(reader);
                        // -3 is ~2, clearing bit 1; it is cleared even when the value read is
                        // null, so an explicit null is handled differently from an absent key.
                        i &= -3;
                        break;
                    case 2:
                        // Here an absent key and an explicit null look the same: d stays null and
                        // no mask bit changes.
                        d = this.doubleAdapter.fromJson(reader);
                        break;
                    case 3:
                        num = this.intAdapter.fromJson(reader);
                        break;
                    case 4:
                        str2 = this.nullableStringAtSerializeNullsAdapter.fromJson(reader);
                        break;
                    case 5:
                        str3 = this.nullableStringAtSerializeNullsAdapter.fromJson(reader);
                        break;
                    case 6:
                        str4 = this.nullableStringAtSerializeNullsAdapter.fromJson(reader);
                        break;
                    case 7:
                        bool6 = this.booleanAdapter.fromJson(reader);
                        if (bool6 != null) {
                            // -129 is ~128, clearing bit 7, which is the position of hidden among
                            // the constructor parameters.
                            i &= -129;
                            break;
                        } else {
                            throw Util.unexpectedNull("hidden", "hidden", reader);
                        }
                    case 8:
                        num2 = this.intAdapter.fromJson(reader);
                        break;
                    case 9:
                        l = this.longAdapter.fromJson(reader);
                        break;
                    case 10:
                        bool2 = this.nullableBooleanAdapter.fromJson(reader);
                        break;
                    case 11:
                        num3 = this.intAdapter.fromJson(reader);
                        break;
                    case 12:
                        num4 = this.intAdapter.fromJson(reader);
                        break;
                    case 13:
                        str5 = this.pathAdapter.fromJson(reader);
                        // An explicit null path fails here with unexpectedNull; an absent path
                        // fails after the loop with missingProperty.
                        if (str5 == null) {
                            throw Util.unexpectedNull("path", "path", reader);
                        }
                        break;
                    case 14:
                        bool3 = this.nullableBooleanAdapter.fromJson(reader);
                        break;
                    case 15:
                        num5 = this.intAdapter.fromJson(reader);
                        break;
                    case 16:
                        str6 = this.nullableStringAtSerializeNullsAdapter.fromJson(reader);
                        break;
                    case 17:
                        str7 = this.titleAdapter.fromJson(reader);
                        break;
                    case 18:
                        num6 = this.intAdapter.fromJson(reader);
                        break;
                    case 19:
                        list = this.areasAdapter.fromJson(reader);
                        if (list == null) {
                            throw Util.unexpectedNull("areas", "areas", reader);
                        }
                        break;
                    case 20:
                        bool4 = this.nullableBooleanAdapter.fromJson(reader);
                        break;
                    case 21:
                        num7 = this.intAdapter.fromJson(reader);
                        break;
                    case 22:
                        num8 = this.intAdapter.fromJson(reader);
                        break;
                    case 23:
                        bool5 = this.nullableBooleanAdapter.fromJson(reader);
                        break;
                    case 24:
                        screenVoiceover = this.voiceOverAdapter.fromJson(reader);
                        break;
                }
            }
            reader.endObject();
            // -132 is ~(1 | 2 | 128), so this holds only when characterBasedDuration,
            // compositionName and hidden were all read. Example: reading all three gives -1 & -2 &
            // -3 & -129 = -132, while omitting hidden leaves -4, which takes the reflective
            // branch.
            if (i == -132) {
                boolean booleanValue = bool.booleanValue();
                boolean booleanValue2 = bool6.booleanValue();
                if (str5 == null) {
                    throw Util.missingProperty("path", "path", reader);
                } else if (list != null) {
                    // 16777216 is 1 << 24, leaving only bit 24 set; that is the position of the
                    // false argument placed before screenVoiceover, which no JSON key fills.
                    return new Screen(booleanValue, str, d, num, str2, str3, str4, booleanValue2, num2, l, bool2, num3, num4, str5, bool3, num5, str6, str7, num6, list, bool4, num7, num8, bool5, false, screenVoiceover, 16777216, null);
                } else {
                    throw Util.missingProperty("areas", "areas", reader);
                }
            } else {
                // At least one of the three keys was missing, so the constructor that takes the
                // mask is used and can fill in the parameters whose bits are still set.
                Constructor<Screen> constructor = this.constructorRef;
                if (constructor == null) {
                    // Parameter types must match Screen's declaration exactly, including
                    // Boolean.TYPE versus Boolean.class, or the lookup throws
                    // NoSuchMethodException, which sneakyThrow passes on.
                    constructor = Screen.class.getDeclaredConstructor(Boolean.TYPE, String.class, Double.class, Integer.class, String.class, String.class, String.class, Boolean.TYPE, Integer.class, Long.class, Boolean.class, Integer.class, Integer.class, String.class, Boolean.class, Integer.class, String.class, String.class, Integer.class, List.class, Boolean.class, Integer.class, Integer.class, Boolean.class, Boolean.TYPE, ScreenVoiceover.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "Screen::class.java.getDe\u2026his.constructorRef = it }");
                }
                // 28 slots: 26 argument values, the mask at index 26 and the marker slot at index
                // 27, which is left null.
                Object[] objArr = new Object[28];
                objArr[0] = bool;
                objArr[1] = str;
                objArr[2] = d;
                objArr[3] = num;
                objArr[4] = str2;
                objArr[5] = str3;
                objArr[6] = str4;
                objArr[7] = bool6;
                objArr[8] = num2;
                objArr[9] = l;
                objArr[10] = bool2;
                objArr[11] = num3;
                objArr[12] = num4;
                // Required values are checked while the array is filled; the array is discarded if
                // either check throws.
                if (str5 != null) {
                    objArr[13] = str5;
                    objArr[14] = bool3;
                    objArr[15] = num5;
                    objArr[16] = str6;
                    objArr[17] = str7;
                    objArr[18] = num6;
                    if (list != null) {
                        objArr[19] = list;
                        objArr[20] = bool4;
                        objArr[21] = num7;
                        objArr[22] = num8;
                        objArr[23] = bool5;
                        // Slot 24 has no JSON key: false is a placeholder here and bit 24 of i is
                        // never cleared.
                        objArr[24] = Boolean.FALSE;
                        objArr[25] = screenVoiceover;
                        objArr[26] = Integer.valueOf(i);
                        objArr[27] = null;
                        Screen newInstance = constructor.newInstance(objArr);
                        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                        return newInstance;
                    }
                    throw Util.missingProperty("areas", "areas", reader);
                }
                throw Util.missingProperty("path", "path", reader);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes every property under the names in options, in the same order; null properties are
     * handed to their adapters, which together with the writer decide what is emitted. The
     * constructor argument at index 24 is not written, and a null Screen is rejected with the
     * message below.
     */
    @Override
    public void toJson(JsonWriter writer, Object obj) {
        Screen screen = (Screen) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(screen, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("characterBasedDuration");
        // The getters for the two primitive booleans return primitives, which are boxed for the
        // adapter.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(screen.getCharacterBasedDuration()));
        writer.name("compositionName");
        this.nullableStringAtSerializeNullsAdapter.toJson(writer, screen.getCompositionName());
        writer.name("duration");
        this.doubleAdapter.toJson(writer, screen.getDuration());
        writer.name("extraVideoSecond");
        this.intAdapter.toJson(writer, screen.getExtraVideoSecond());
        writer.name("gifBigPath");
        this.nullableStringAtSerializeNullsAdapter.toJson(writer, screen.getGifBigPath());
        writer.name("gifPath");
        this.nullableStringAtSerializeNullsAdapter.toJson(writer, screen.getGifPath());
        writer.name("gifThumbnailPath");
        this.nullableStringAtSerializeNullsAdapter.toJson(writer, screen.getGifThumbnailPath());
        writer.name("hidden");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(screen.getHidden()));
        writer.name("iconAdjustable");
        this.intAdapter.toJson(writer, screen.getIconAdjustable());
        writer.name("id");
        this.longAdapter.toJson(writer, screen.getId());
        writer.name("isDynamic");
        this.nullableBooleanAdapter.toJson(writer, screen.isDynamic());
        writer.name("maxDuration");
        this.intAdapter.toJson(writer, screen.getMaxDuration());
        writer.name("order");
        this.intAdapter.toJson(writer, screen.getOrder());
        writer.name("path");
        this.pathAdapter.toJson(writer, screen.getPath());
        writer.name("removable");
        this.nullableBooleanAdapter.toJson(writer, screen.getRemovable());
        writer.name("selectedDuration");
        this.intAdapter.toJson(writer, screen.getSelectedDuration());
        writer.name("tags");
        this.nullableStringAtSerializeNullsAdapter.toJson(writer, screen.getTags());
        writer.name("title");
        this.titleAdapter.toJson(writer, screen.getTitle());
        writer.name("type");
        this.intAdapter.toJson(writer, screen.getType());
        writer.name("areas");
        this.areasAdapter.toJson(writer, screen.getAreas());
        writer.name("lowerThirdAdjustable");
        this.nullableBooleanAdapter.toJson(writer, screen.getLowerThirdAdjustable());
        writer.name("lowerThirdDuration");
        this.intAdapter.toJson(writer, screen.getLowerThirdDuration());
        writer.name("lowerThirdStart");
        this.intAdapter.toJson(writer, screen.getLowerThirdStart());
        writer.name("secondGenAddBtn");
        this.nullableBooleanAdapter.toJson(writer, screen.getSecondGenAddBtn());
        writer.name("voiceOver");
        this.voiceOverAdapter.toJson(writer, screen.getVoiceOver());
        writer.endObject();
    }

    /**
     * Returns a fixed label; the null check on a literal never fails.
     */
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Screen)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Screen)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so the cast is erased and the
        // original throwable propagates as-is; the declared return value is never produced.
        throw (T) thrown;
    }
}
