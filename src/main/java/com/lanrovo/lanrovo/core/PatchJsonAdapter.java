/*
 * Converts a Patch to and from a JSON object with twelve properties, each read and written through
 * its own per-type adapter obtained once from the Moshi instance in the constructor. fromJson
 * gathers whichever properties appear into locals and records in an int mask which ones were seen.
 * It then builds the Patch with the plain twelve-argument constructor when all twelve appeared, or
 * otherwise with a reflectively found constructor that also takes the mask. That reflective
 * constructor is looked up on first need and cached in constructorRef. toJson writes all twelve
 * names in the same order as the options table.
 */
package com.lanrovo.lanrovo.core;

import com.lanrovo.lanrovo.edit.model.projectdatamodel.Fonts;
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Screen;
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Sound;
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Styles;
import com.lanrovo.lanrovo.edit.model.projectdatamodel.VoiceOver;
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Volume;
import com.lanrovo.lanrovo.edit.model.watermark.Watermark;
import com.lanrovo.lanrovo.editor.EditingMode;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

import ee.Util;

public final class PatchJsonAdapter extends JsonAdapter<Patch> {
    /**
     * Lazily filled cache of the mask-taking Patch constructor. It is volatile so a value stored
     * by one thread is seen by others; if two threads race, both look up the same constructor and
     * the second store does no harm.
     */
    public volatile Constructor<Patch> constructorRef;

    public final JsonAdapter<List<Screen>> nullableListOfScreenAdapter;
    public final JsonAdapter<Long> nullableLongAdapter;
    public final JsonAdapter<Styles> nullableStylesAdapter;
    public final JsonAdapter<List<Sound>> nullableListOfSoundAdapter;
    public final JsonAdapter<VoiceOver> nullableVoiceOverAdapter;
    /**
     * Shared by muteMusic and muteSfx, since both properties are Boolean.
     */
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    public final JsonAdapter<List<String>> nullableListOfStringAdapter;
    public final JsonAdapter<Fonts> nullableFontsAdapter;
    public final JsonAdapter<Volume> nullableVolumeAdapter;
    public final JsonAdapter<Watermark> nullableWatermarkAdapter;
    public final JsonAdapter<EditingMode> nullableEditingModeAdapter;

    /**
     * Each name's position here is the value selectName returns for it, and fromJson's switch
     * cases and mask bits both depend on it; reordering these names without changing the cases
     * would send values into the wrong locals.
     */
    public final JsonReader.Options options = JsonReader.Options.of("screens", "currentScreenId",
            "styles", "sounds", "voiceOver", "muteMusic", "projectColors",
            "fonts", "volume", "watermark", "muteSfx", "editingMode");

    public PatchJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The empty set means no qualifier annotations; each lookup's last argument names the
        // property the adapter serves.
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableListOfScreenAdapter = moshi.adapter(Types.newParameterizedType(List.class, Screen.class), emptySet, "screens");
        this.nullableLongAdapter = moshi.adapter(Long.class, emptySet, "currentScreenId");
        this.nullableStylesAdapter = moshi.adapter(Styles.class, emptySet, "styles");
        this.nullableListOfSoundAdapter = moshi.adapter(Types.newParameterizedType(List.class, Sound.class), emptySet, "sounds");
        this.nullableVoiceOverAdapter = moshi.adapter(VoiceOver.class, emptySet, "voiceOver");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "muteMusic");
        this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "projectColors");
        this.nullableFontsAdapter = moshi.adapter(Fonts.class, emptySet, "fonts");
        this.nullableVolumeAdapter = moshi.adapter(Volume.class, emptySet, "volume");
        this.nullableWatermarkAdapter = moshi.adapter(Watermark.class, emptySet, "watermark");
        this.nullableEditingModeAdapter = moshi.adapter(EditingMode.class, emptySet, "editingMode");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "Patch)";
    }

    @Override
    public Patch fromJson(JsonReader reader) {
        // Everything thrown below, including from the reflective lookup and newInstance, goes
        // through sneakyThrow. An exception thrown inside the Patch constructor on the reflective
        // path arrives wrapped in InvocationTargetException.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            // All locals start null, so a property missing from the JSON is passed as null. Its
            // mask bit stays set, which tells an absent property apart from an explicit JSON null.
            List<Screen> screens = null;
            Long currentScreenId = null;
            Styles styles = null;
            List<Sound> sounds = null;
            VoiceOver voiceOver = null;
            Boolean muteMusic = null;
            List<String> projectColors = null;
            Fonts fonts = null;
            Volume volume = null;
            Watermark watermark = null;
            Boolean muteSfx = null;
            EditingMode editingMode = null;

            // Bit i stays set until the property at options index i is read; all 32 bits start set
            // and only the low twelve can ever be cleared.
            int mask = -1;

            reader.beginObject();

            while (reader.hasNext()) {
                // A repeated name is read again, and its later value replaces the earlier one.
                switch (reader.selectName(options)) {
                    case 0:
                        screens = nullableListOfScreenAdapter.fromJson(reader);
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // counts as present.
                        mask = mask & ~1;
                        break;
                    case 1:
                        currentScreenId = nullableLongAdapter.fromJson(reader);
                        mask = mask & ~2;
                        break;
                    case 2:
                        styles = nullableStylesAdapter.fromJson(reader);
                        mask = mask & ~4;
                        break;
                    case 3:
                        sounds = nullableListOfSoundAdapter.fromJson(reader);
                        mask = mask & ~8;
                        break;
                    case 4:
                        voiceOver = nullableVoiceOverAdapter.fromJson(reader);
                        mask = mask & ~16;
                        break;
                    case 5:
                        muteMusic = nullableBooleanAdapter.fromJson(reader);
                        mask = mask & ~32;
                        break;
                    case 6:
                        projectColors = nullableListOfStringAdapter.fromJson(reader);
                        mask = mask & ~64;
                        break;
                    case 7:
                        fonts = nullableFontsAdapter.fromJson(reader);
                        mask = mask & ~128;
                        break;
                    case 8:
                        volume = nullableVolumeAdapter.fromJson(reader);
                        mask = mask & ~256;
                        break;
                    case 9:
                        watermark = nullableWatermarkAdapter.fromJson(reader);
                        mask = mask & ~512;
                        break;
                    case 10:
                        muteSfx = nullableBooleanAdapter.fromJson(reader);
                        mask = mask & ~1024;
                        break;
                    case 11:
                        editingMode = nullableEditingModeAdapter.fromJson(reader);
                        mask = mask & ~2048;
                        break;
                    case -1:
                        // Unknown name, skip it.
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();
            // -4096 is -1 with exactly the low twelve bits cleared (-1 & ~0xFFF), meaning every
            // property appeared. For example, JSON holding only screens and muteSfx leaves mask =
            // -1 & ~1 & ~1024 = -1026, which takes the reflective branch.
            if (mask == -4096) {
                return new Patch(
                        /*screens*/ screens,
                        /*currentScreenId*/ currentScreenId,
                        /*styles*/ styles,
                        /*sounds*/ sounds,
                        /*voiceOver*/ voiceOver,
                        /*muteMusic*/ muteMusic,
                        /*projectColors*/ projectColors,
                        /*fonts*/ fonts,
                        /*volume*/ volume,
                        /*watermark*/ watermark,
                        /*muteSfx*/ muteSfx,
                        /*editingMode*/ editingMode);
            } else {
                // Reads the volatile field once into a local so the null check and the use below
                // see the same value.
                Constructor<Patch> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter types are the twelve property types, then an int for the mask,
                    // then the marker type. getDeclaredConstructor throws NoSuchMethodException if
                    // Patch has no constructor with exactly this list.
                    localConstructor = Patch.class.getDeclaredConstructor(List.class, Long.class,
                            Styles.class, List.class, VoiceOver.class, Boolean.class, List.class,
                            Fonts.class, Volume.class, Watermark.class, Boolean.class,
                            EditingMode.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "Patch::class.java.getDec…his.constructorRef = it }");
                }

                // The mask is passed unchanged, upper set bits included, so the constructor can
                // tell which arguments came from the JSON; the trailing null fills the marker
                // parameter.
                Object instance = localConstructor.newInstance(
                        /*screens*/ screens,
                        /*currentScreenId*/ currentScreenId,
                        /*styles*/ styles,
                        /*sounds*/ sounds,
                        /*voiceOver*/ voiceOver,
                        /*muteMusic*/ muteMusic,
                        /*projectColors*/ projectColors,
                        /*fonts*/ fonts,
                        /*volume*/ volume,
                        /*watermark*/ watermark,
                        /*muteSfx*/ muteSfx,
                        /*editingMode*/ editingMode,
                        /*mask*/ mask,
                        /*constructorMarker*/ null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                return (Patch) instance;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes all twelve names even when a value is null; how a null value itself appears is left
     * to each nullable adapter and the writer.
     */
    @Override
    public void toJson(JsonWriter writer, Patch patch) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null patch fails here with a NullPointerException carrying this message, before
        // anything is written.
        Objects.requireNonNull(patch, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("screens");
        // fromJson matches names rather than positions, so the order of these pairs does not
        // affect reading back.
        this.nullableListOfScreenAdapter.toJson(writer, patch.getScreens());
        writer.name("currentScreenId");
        this.nullableLongAdapter.toJson(writer, patch.getCurrentScreenId());
        writer.name("styles");
        this.nullableStylesAdapter.toJson(writer, patch.getStyles());
        writer.name("sounds");
        this.nullableListOfSoundAdapter.toJson(writer, patch.getSounds());
        writer.name("voiceOver");
        this.nullableVoiceOverAdapter.toJson(writer, patch.getVoiceOver());
        writer.name("muteMusic");
        this.nullableBooleanAdapter.toJson(writer, patch.getMuteMusic());
        writer.name("projectColors");
        this.nullableListOfStringAdapter.toJson(writer, patch.getProjectColors());
        writer.name("fonts");
        this.nullableFontsAdapter.toJson(writer, patch.getFonts());
        writer.name("volume");
        this.nullableVolumeAdapter.toJson(writer, patch.getVolume());
        writer.name("watermark");
        this.nullableWatermarkAdapter.toJson(writer, patch.getWatermark());
        writer.name("muteSfx");
        this.nullableBooleanAdapter.toJson(writer, patch.getMuteSfx());
        writer.name("editingMode");
        this.nullableEditingModeAdapter.toJson(writer, patch.getEditingMode());

        writer.endObject();
    }

    // Rethrows checked exceptions from reading and reflection without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and
        // no RuntimeException is ever returned. The return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
