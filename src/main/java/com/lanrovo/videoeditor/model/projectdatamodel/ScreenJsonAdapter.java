/*
 * Converts Screen objects to and from JSON objects with Moshi, one JSON name per property. The
 * constructor asks the Moshi instance for one delegate adapter per kind of value and builds the
 * name table. fromJson walks the object's names through that table into locals and records in a
 * bit mask which of four defaulted properties it saw. It then builds the Screen either by calling
 * the constructor directly or through a reflectively found constructor cached in constructorRef.
 * toJson writes every property back under the same names, in the table's order.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Raw JsonAdapter, so fromJson returns Object and toJson casts its argument to Screen; a value of
 * any other type fails with ClassCastException.
 */
public final class ScreenJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Filled on the first read that takes the reflective branch. It is volatile so a constructor
     * stored by one thread is seen by others; concurrent first reads may each look it up and store
     * an equivalent one.
     */
    public volatile Constructor<Screen> constructorRef;
    /**
     * The position of each name in this table is the case number in fromJson's switch, so
     * inserting or reordering names requires renumbering the cases to match.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Double> doubleAdapter;
    public final JsonAdapter<Integer> integerAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    public final JsonAdapter<String> pathAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<List<Area>> areasAdapter;
    public final JsonAdapter<ScreenVoiceover> voiceOverAdapter;

    public ScreenJsonAdapter(Moshi moshi) {
        JsonReader.Options names;
        Set<Annotation> noAnnotations = Collections.emptySet();
        // The third argument of each moshi.adapter call only labels error messages. Boolean.TYPE
        // asks for the primitive boolean adapter, which characterBasedDuration, hidden and
        // isPremium share.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "characterBasedDuration");
        // Requested with the SerializeNulls qualifier, so Moshi looks up an adapter registered for
        // that annotation. compositionName, gifBigPath, gifPath, gifThumbnailPath and tags all
        // share it.
        this.stringAdapter = moshi.adapter(String.class, Collections.singleton(new SerializeNullsImpl()), "compositionName");
        this.doubleAdapter = moshi.adapter(Double.class, noAnnotations, "duration");
        this.integerAdapter = moshi.adapter(Integer.class, noAnnotations, "extraVideoSecond");
        this.longAdapter = moshi.adapter(Long.class, noAnnotations, "id");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "isDynamic");
        // pathAdapter and nullableStringAdapter are both unqualified String adapters. They differ
        // only in how fromJson treats a null result: it is rejected for path and kept for title.
        this.pathAdapter = moshi.adapter(String.class, noAnnotations, "path");
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "title");
        // Builds the List<Area> type at runtime, because a generic type cannot be written as a
        // class literal.
        this.areasAdapter = moshi.adapter(Types.newParameterizedType(List.class, Area.class), noAnnotations, "areas");
        this.voiceOverAdapter = moshi.adapter(ScreenVoiceover.class, noAnnotations, "voiceOver");
        names = JsonReader.Options.of("characterBasedDuration", "compositionName", "duration", "extraVideoSecond", "gifBigPath", "gifPath", "gifThumbnailPath", "hidden", "iconAdjustable", "id", "isDynamic", "maxDuration", "order", "path", "removable", "selectedDuration", "tags", "title", "type", "areas", "lowerThirdAdjustable", "lowerThirdDuration", "lowerThirdStart", "secondGenAddBtn", "voiceOver", "isPremium");
        this.options = names;
    }

    /**
     * Reads one JSON object into a Screen. An absent name leaves its local at its starting value,
     * and an unknown name is skipped together with its value; a repeated name overwrites the
     * earlier value. path and areas are required: an explicit null throws unexpectedNull, and
     * absence throws missingProperty. characterBasedDuration, hidden and isPremium reject an
     * explicit null, and every other property accepts null.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        try {
            // A single FALSE is the starting value of all three primitive booleans; it reaches
            // hidden and isPremium through characterBasedDuration before anything is read.
            Boolean falseValue = Boolean.FALSE;
            reader.beginObject();
            // One bit per constructor parameter that still uses its default value
            int i = -1;
            Boolean characterBasedDuration = falseValue;
            String compositionName = null;
            Double duration = null;
            Integer extraVideoSecond = null;
            String gifBigPath = null;
            String gifPath = null;
            String gifThumbnailPath = null;
            Boolean hidden = characterBasedDuration;
            Integer iconAdjustable = null;
            Long id = null;
            Boolean isDynamic = null;
            Integer maxDuration = null;
            Integer order = null;
            String path = null;
            Boolean removable = null;
            Integer selectedDuration = null;
            String tags = null;
            String title = null;
            Integer type = null;
            List<Area> areas = null;
            Boolean lowerThirdAdjustable = null;
            Integer lowerThirdDuration = null;
            Integer lowerThirdStart = null;
            Boolean secondGenAddBtn = null;
            ScreenVoiceover voiceOver = null;
            Boolean isPremium = characterBasedDuration;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped before the loop can continue.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        characterBasedDuration = this.booleanAdapter.fromJson(reader);
                        if (characterBasedDuration == null) {
                            throw Util.unexpectedNull("characterBasedDuration", "characterBasedDuration", reader);
                        }
                        // -2 is ~1, so this clears bit 0, which matches constructor parameter 0,
                        // characterBasedDuration.
                        i &= -2;
                        continue;
                    case 1:
                        compositionName = this.stringAdapter.fromJson(reader);
                        // -3 is ~2, so this clears bit 1 for compositionName, parameter 1. No null
                        // check comes first, so a JSON null also clears the bit and is passed on
                        // as null.
                        i &= -3;
                        continue;
                    // Cases that neither check for null nor touch the mask pass only their value,
                    // possibly null, on to the constructor.
                    case 2:
                        duration = this.doubleAdapter.fromJson(reader);
                        continue;
                    case 3:
                        extraVideoSecond = this.integerAdapter.fromJson(reader);
                        continue;
                    case 4:
                        gifBigPath = this.stringAdapter.fromJson(reader);
                        continue;
                    case 5:
                        gifPath = this.stringAdapter.fromJson(reader);
                        continue;
                    case 6:
                        gifThumbnailPath = this.stringAdapter.fromJson(reader);
                        continue;
                    case 7:
                        hidden = this.booleanAdapter.fromJson(reader);
                        if (hidden == null) {
                            throw Util.unexpectedNull("hidden", "hidden", reader);
                        }
                        // -129 is ~(1 << 7), so this clears bit 7 for hidden, constructor
                        // parameter 7.
                        i &= -129;
                        continue;
                    case 8:
                        iconAdjustable = this.integerAdapter.fromJson(reader);
                        continue;
                    case 9:
                        id = this.longAdapter.fromJson(reader);
                        continue;
                    case 10:
                        isDynamic = this.nullableBooleanAdapter.fromJson(reader);
                        continue;
                    case 11:
                        maxDuration = this.integerAdapter.fromJson(reader);
                        continue;
                    case 12:
                        order = this.integerAdapter.fromJson(reader);
                        continue;
                    case 13:
                        path = this.pathAdapter.fromJson(reader);
                        if (path == null) {
                            throw Util.unexpectedNull("path", "path", reader);
                        }
                        continue;
                    case 14:
                        removable = this.nullableBooleanAdapter.fromJson(reader);
                        continue;
                    case 15:
                        selectedDuration = this.integerAdapter.fromJson(reader);
                        continue;
                    case 16:
                        tags = this.stringAdapter.fromJson(reader);
                        continue;
                    case 17:
                        title = this.nullableStringAdapter.fromJson(reader);
                        continue;
                    case 18:
                        type = this.integerAdapter.fromJson(reader);
                        continue;
                    case 19:
                        areas = this.areasAdapter.fromJson(reader);
                        if (areas == null) {
                            throw Util.unexpectedNull("areas", "areas", reader);
                        }
                        continue;
                    case 20:
                        lowerThirdAdjustable = this.nullableBooleanAdapter.fromJson(reader);
                        continue;
                    case 21:
                        lowerThirdDuration = this.integerAdapter.fromJson(reader);
                        continue;
                    case 22:
                        lowerThirdStart = this.integerAdapter.fromJson(reader);
                        continue;
                    case 23:
                        secondGenAddBtn = this.nullableBooleanAdapter.fromJson(reader);
                        continue;
                    case 24:
                        voiceOver = this.voiceOverAdapter.fromJson(reader);
                        continue;
                    case 25:
                        isPremium = this.booleanAdapter.fromJson(reader);
                        if (isPremium == null) {
                            throw Util.unexpectedNull("isPremium", "isPremium", reader);
                        }
                        // -67108865 is ~(1 << 26). isPremium is constructor parameter 26 rather
                        // than 25 because parameter 24 is a boolean that has no JSON name.
                        i &= -67108865;
                        continue;
                }
            }
            reader.endObject();
            // Every property with a default value was read, so the constructor can be called directly
            if (i == -67108996) {
                boolean characterBasedDurationValue = characterBasedDuration.booleanValue();
                boolean hiddenValue = hidden.booleanValue();
                // The presence of path and areas is checked only after endObject, because their
                // absence, unlike an explicit null, is known only once every name has been read.
                if (path == null) {
                    throw Util.missingProperty("path", "path", reader);
                } else if (areas != null) {
                    // Passes a fixed mask of 16777216, which is 1 << 24, so only parameter 24,
                    // given false here, is marked for its default. The trailing null fills the
                    // marker parameter.
                    return new Screen(characterBasedDurationValue, compositionName, duration, extraVideoSecond, gifBigPath, gifPath, gifThumbnailPath, hiddenValue, iconAdjustable, id, isDynamic, maxDuration, order, path, removable, selectedDuration, tags, title, type, areas, lowerThirdAdjustable, lowerThirdDuration, lowerThirdStart, secondGenAddBtn, false, voiceOver, isPremium.booleanValue(), 16777216, null);
                } else {
                    throw Util.missingProperty("areas", "areas", reader);
                }
            } else {
                // The reflective lookup uses the same 29-parameter signature, ending with an int
                // mask and Moshi's default-constructor marker type. Under that signature's
                // convention, a set bit in the mask selects the parameter's default value.
                Constructor<Screen> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = Screen.class.getDeclaredConstructor(new Class[]{Boolean.TYPE, String.class, Double.class, Integer.class, String.class, String.class, String.class, Boolean.TYPE, Integer.class, Long.class, Boolean.class, Integer.class, Integer.class, String.class, Boolean.class, Integer.class, String.class, String.class, Integer.class, List.class, Boolean.class, Integer.class, Integer.class, Boolean.class, Boolean.TYPE, ScreenVoiceover.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                }
                // Each slot must line up index-for-index with the parameter types in the lookup;
                // newInstance throws if an argument does not fit its parameter.
                Object[] args = new Object[29];
                args[0] = characterBasedDuration;
                args[1] = compositionName;
                args[2] = duration;
                args[3] = extraVideoSecond;
                args[4] = gifBigPath;
                args[5] = gifPath;
                args[6] = gifThumbnailPath;
                args[7] = hidden;
                args[8] = iconAdjustable;
                args[9] = id;
                args[10] = isDynamic;
                args[11] = maxDuration;
                args[12] = order;
                // Checking path before areas means an object missing both reports path.
                if (path == null) {
                    throw Util.missingProperty("path", "path", reader);
                }
                args[13] = path;
                args[14] = removable;
                args[15] = selectedDuration;
                args[16] = tags;
                args[17] = title;
                args[18] = type;
                if (areas != null) {
                    args[19] = areas;
                    args[20] = lowerThirdAdjustable;
                    args[21] = lowerThirdDuration;
                    args[22] = lowerThirdStart;
                    args[23] = secondGenAddBtn;
                    // Parameter 24 always receives false here. No case clears bit 24 of i, so that
                    // parameter stays marked for its default on this branch too.
                    args[24] = Boolean.FALSE;
                    args[25] = voiceOver;
                    args[26] = isPremium;
                    // The mask is boxed because reflective arguments are Objects. For example, if
                    // compositionName was the only one of the four tracked properties that was
                    // read, i is -1 & -3 = -3.
                    args[27] = Integer.valueOf(i);
                    args[28] = null;
                    Screen newInstance = constructor.newInstance(args);
                    return newInstance;
                }
                throw Util.missingProperty("areas", "areas", reader);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes all 26 names in table order, passing null values of nullable properties on to their
     * delegate adapters. Constructor parameter 24 has no name and is not written.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Screen screen = (Screen) value;
        // Rejects a null value up front; as the message says, callers that need nulls must wrap
        // this adapter with nullSafe().
        Objects.requireNonNull(screen, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("characterBasedDuration");
        // The getter returns a primitive, which is boxed for the primitive boolean adapter; hidden
        // and isPremium follow the same pattern.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(screen.getCharacterBasedDuration()));
        writer.name("compositionName");
        this.stringAdapter.toJson(writer, screen.getCompositionName());
        writer.name("duration");
        this.doubleAdapter.toJson(writer, screen.getDuration());
        writer.name("extraVideoSecond");
        this.integerAdapter.toJson(writer, screen.getExtraVideoSecond());
        writer.name("gifBigPath");
        this.stringAdapter.toJson(writer, screen.getGifBigPath());
        writer.name("gifPath");
        this.stringAdapter.toJson(writer, screen.getGifPath());
        writer.name("gifThumbnailPath");
        this.stringAdapter.toJson(writer, screen.getGifThumbnailPath());
        writer.name("hidden");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(screen.getHidden()));
        writer.name("iconAdjustable");
        this.integerAdapter.toJson(writer, screen.getIconAdjustable());
        writer.name("id");
        this.longAdapter.toJson(writer, screen.getId());
        writer.name("isDynamic");
        this.nullableBooleanAdapter.toJson(writer, screen.isDynamic());
        writer.name("maxDuration");
        this.integerAdapter.toJson(writer, screen.getMaxDuration());
        writer.name("order");
        this.integerAdapter.toJson(writer, screen.getOrder());
        writer.name("path");
        this.pathAdapter.toJson(writer, screen.getPath());
        writer.name("removable");
        this.nullableBooleanAdapter.toJson(writer, screen.getRemovable());
        writer.name("selectedDuration");
        this.integerAdapter.toJson(writer, screen.getSelectedDuration());
        writer.name("tags");
        this.stringAdapter.toJson(writer, screen.getTags());
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, screen.getTitle());
        writer.name("type");
        this.integerAdapter.toJson(writer, screen.getType());
        writer.name("areas");
        this.areasAdapter.toJson(writer, screen.getAreas());
        writer.name("lowerThirdAdjustable");
        this.nullableBooleanAdapter.toJson(writer, screen.getLowerThirdAdjustable());
        writer.name("lowerThirdDuration");
        this.integerAdapter.toJson(writer, screen.getLowerThirdDuration());
        writer.name("lowerThirdStart");
        this.integerAdapter.toJson(writer, screen.getLowerThirdStart());
        writer.name("secondGenAddBtn");
        this.nullableBooleanAdapter.toJson(writer, screen.getSecondGenAddBtn());
        writer.name("voiceOver");
        this.voiceOverAdapter.toJson(writer, screen.getVoiceOver());
        writer.name("isPremium");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(screen.isPremium()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // Names the target type, which makes the adapter identifiable in debug output and error
        // messages.
        return "GeneratedJsonAdapter(Screen)";
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
