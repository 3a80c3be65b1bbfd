/*
 * Converts Patch to and from a JSON object of twelve properties, each read and written through an
 * adapter obtained from Moshi for its type. fromJson fills one local per property and tracks which
 * ones appeared in a bit mask. When all twelve were seen it calls Patch's twelve-argument
 * constructor directly; otherwise it calls a constructor that also takes the mask and Util.c,
 * looked up once by reflection and cached in constructorRef. toJson writes all twelve keys in the
 * fixed option order, and any failure while reading leaves through sneakyThrow.
 */
package com.lanrovo.videoeditor.model;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;
import moshi.Types;

import com.lanrovo.videoeditor.model.projectdatamodel.Fonts;
import com.lanrovo.videoeditor.model.projectdatamodel.Screen;
import com.lanrovo.videoeditor.model.projectdatamodel.Styles;
import com.lanrovo.videoeditor.model.projectdatamodel.VoiceOver;
import com.lanrovo.videoeditor.model.projectdatamodel.Volume;
import com.lanrovo.videoeditor.model.watermark.Watermark;

import internal.Util;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.Intrinsics;

import collections.EmptySet;

public final class PatchJsonAdapter extends JsonAdapter {
    public final JsonAdapter<EditingMode> editingModeAdapter;
    /**
     * Volatile, so a constructor stored by one thread is visible to others reading this field.
     */
    public volatile Constructor<Patch> constructorRef;
    public final JsonAdapter<Fonts> fontsAdapter;
    public final JsonAdapter<VoiceOver> voiceOverAdapter;
    public final JsonAdapter<Styles> stylesAdapter;
    public final JsonAdapter<List<String>> projectColorsAdapter;
    public final JsonAdapter<List<Sound>> soundsAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<Watermark> watermarkAdapter;
    public final JsonAdapter<List<Screen>> screensAdapter;
    public final JsonAdapter<Volume> volumeAdapter;
    public final JsonAdapter<Long> currentScreenIdAdapter;
    /**
     * Also used for "muteSfx", since both properties are Boolean.
     */
    public final JsonAdapter<Boolean> muteMusicAdapter;

    public PatchJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        // The order of these names fixes the switch cases in fromJson: index 0 is "screens"
        // through index 11 "editingMode", and each index i clears bit i of the mask.
        this.options = JsonReader.Options.of(new String[]{"screens", "currentScreenId", "styles", "sounds", "voiceOver", "muteMusic", "projectColors", "fonts", "volume", "watermark", "muteSfx", "editingMode"});
        this.screensAdapter = moshi.adapter(Types.e(List.class, Screen.class), EmptySet.INSTANCE, "screens");
        this.currentScreenIdAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "currentScreenId");
        this.stylesAdapter = moshi.adapter(Styles.class, EmptySet.INSTANCE, "styles");
        this.soundsAdapter = moshi.adapter(Types.e(List.class, Sound.class), EmptySet.INSTANCE, "sounds");
        this.voiceOverAdapter = moshi.adapter(VoiceOver.class, EmptySet.INSTANCE, "voiceOver");
        this.muteMusicAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "muteMusic");
        this.projectColorsAdapter = moshi.adapter(Types.e(List.class, String.class), EmptySet.INSTANCE, "projectColors");
        this.fontsAdapter = moshi.adapter(Fonts.class, EmptySet.INSTANCE, "fonts");
        this.volumeAdapter = moshi.adapter(Volume.class, EmptySet.INSTANCE, "volume");
        this.watermarkAdapter = moshi.adapter(Watermark.class, EmptySet.INSTANCE, "watermark");
        this.editingModeAdapter = moshi.adapter(EditingMode.class, EmptySet.INSTANCE, "editingMode");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.e(reader, "reader");
            reader.d();
            // Each local stays null until its property is read; an explicit JSON null also leaves
            // it null, because no case rejects null.
            List<Screen> list = null;
            Long value = null;
            Styles value2 = null;
            List<Sound> list2 = null;
            VoiceOver voiceOver = null;
            Boolean b = null;
            List<String> list3 = null;
            Fonts fonts = null;
            Volume volume = null;
            Watermark watermark = null;
            Boolean b2 = null;
            EditingMode editingMode = null;
            // Each property read clears its bit; -4096 means all twelve were present.
            int n = -1;
            while (reader.B()) {
                switch (reader.X(this.options)) {
                    // Names outside the options give -1; f0 and g0 are called and the mask is left
                    // unchanged.
                    case -1: {
                        reader.f0();
                        reader.g0();
                        continue;
                    }
                    case 0: {
                        list = this.screensAdapter.fromJson(reader);
                        // 0xFFFFFFFE is ~1, clearing bit 0 for "screens"; the later masks clear
                        // bits 1 to 11 in option order.
                        n &= 0xFFFFFFFE;
                        break;
                    }
                    case 1: {
                        value = this.currentScreenIdAdapter.fromJson(reader);
                        n &= 0xFFFFFFFD;
                        break;
                    }
                    case 2: {
                        value2 = this.stylesAdapter.fromJson(reader);
                        n &= 0xFFFFFFFB;
                        break;
                    }
                    case 3: {
                        list2 = this.soundsAdapter.fromJson(reader);
                        n &= 0xFFFFFFF7;
                        break;
                    }
                    case 4: {
                        voiceOver = this.voiceOverAdapter.fromJson(reader);
                        n &= 0xFFFFFFEF;
                        break;
                    }
                    case 5: {
                        b = this.muteMusicAdapter.fromJson(reader);
                        n &= 0xFFFFFFDF;
                        break;
                    }
                    case 6: {
                        list3 = this.projectColorsAdapter.fromJson(reader);
                        n &= 0xFFFFFFBF;
                        break;
                    }
                    case 7: {
                        fonts = this.fontsAdapter.fromJson(reader);
                        n &= 0xFFFFFF7F;
                        break;
                    }
                    case 8: {
                        volume = this.volumeAdapter.fromJson(reader);
                        n &= 0xFFFFFEFF;
                        break;
                    }
                    case 9: {
                        watermark = this.watermarkAdapter.fromJson(reader);
                        n &= 0xFFFFFDFF;
                        break;
                    }
                    case 10: {
                        // Index 10 is "muteSfx", read with the shared Boolean adapter into b2, not
                        // into b.
                        b2 = this.muteMusicAdapter.fromJson(reader);
                        n &= 0xFFFFFBFF;
                        break;
                    }
                    case 11:
                        editingMode = this.editingModeAdapter.fromJson(reader);
                        n &= 0xFFFFF7FF;
                        break;
                    // Any other index leaves every local and the mask as they were.
                    default:
                        break;
                }
            }
            reader.i();
            // Example: if every key appears, the low twelve bits are all cleared and n is -4096
            // (0xFFFFF000), so the direct constructor is used. If only "screens" and "styles"
            // appear, n is -1 & ~1 & ~4 = -6 (0xFFFFFFFA), and the reflective path runs with bits
            // 1 and 3 to 11 still set.
            if (n == -4096) {
                return new Patch(list, value, value2, list2, voiceOver, b, list3, fonts, volume, watermark, b2, editingMode);
            }
            // The cached constructor is read once into a local so the null test and the call below
            // use the same reference.
            Constructor<Patch> constructorRef;
            if ((constructorRef = this.constructorRef) == null) {
                // The parameter list is the twelve property types followed by an int for the mask
                // and Util.c; changing Patch's properties means changing this list, the options
                // and the switch together, or the lookup fails.
                constructorRef = Patch.class.getDeclaredConstructor(List.class, Long.class, Styles.class, List.class, VoiceOver.class, Boolean.class, List.class, Fonts.class, Volume.class, Watermark.class, Boolean.class, EditingMode.class, Integer.TYPE, Util.c);
                this.constructorRef = constructorRef;
                Intrinsics.d(constructorRef, "Patch::class.java.getDec\u2026his.constructorRef = it }");
            }
            // n is passed as the mask, its remaining set bits in the low twelve naming the
            // properties not read, and null fills the last parameter.
            final Patch patch = constructorRef.newInstance(list, value, value2, list2, voiceOver, b, list3, fonts, volume, watermark, b2, editingMode, n, null);
            Intrinsics.d(patch, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return patch;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only gives the catch
            // block no fall-through path.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Patch patch = (Patch) value;
        Intrinsics.e(writer, "writer");
        if (patch == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as the options, with "muteSfx" taken from getMuteSfx
        // through the Boolean adapter shared with "muteMusic".
        writer.d();
        writer.C("screens");
        this.screensAdapter.toJson(writer, patch.getScreens());
        writer.C("currentScreenId");
        this.currentScreenIdAdapter.toJson(writer, patch.getCurrentScreenId());
        writer.C("styles");
        this.stylesAdapter.toJson(writer, patch.getStyles());
        writer.C("sounds");
        this.soundsAdapter.toJson(writer, patch.getSounds());
        writer.C("voiceOver");
        this.voiceOverAdapter.toJson(writer, patch.getVoiceOver());
        writer.C("muteMusic");
        this.muteMusicAdapter.toJson(writer, patch.getMuteMusic());
        writer.C("projectColors");
        this.projectColorsAdapter.toJson(writer, patch.getProjectColors());
        writer.C("fonts");
        this.fontsAdapter.toJson(writer, patch.getFonts());
        writer.C("volume");
        this.volumeAdapter.toJson(writer, patch.getVolume());
        writer.C("watermark");
        this.watermarkAdapter.toJson(writer, patch.getWatermark());
        writer.C("muteSfx");
        this.muteMusicAdapter.toJson(writer, patch.getMuteSfx());
        writer.C("editingMode");
        this.editingModeAdapter.toJson(writer, patch.getEditingMode());
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Patch)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
