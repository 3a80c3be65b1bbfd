/*
 * Rebuilds model objects from an Android Parcel, choosing the class by the integer code fixed at
 * construction, and allocates typed arrays for the same codes. createFromParcel reads fields in
 * constructor order from the parcel's current position, so every read advances the cursor and the
 * sequence must match how the data was written. Nullable values use a leading int flag, lists a
 * leading int size, enums their name string, and nested models either readParcelable or another
 * CREATOR. Codes 3, 4, 7, 8 and 11 are handed to other creators, and any code outside 0 to 28 is
 * treated as Rendering by both methods.
 */
package app.texttoimage2

import android.os.Parcel
import android.os.Parcelable
import app.media.selection.DefaultPage
import app.media.selection.EmptyPage
import app.media.selection.FolderPage
import app.media.selection.LimitedSelection
import app.media.selection.LocalMedia
import app.media.selection.MediaPickerState
import app.media.selection.MultipleSelection
import app.media.selection.SingleSelection
import app.media3.MediaItem
import app.media3.MediaSource
import app.media3.MediaType
import app.media3.VideoQuality
import app.redwood.params.AddIntroOrOutro
import app.redwood.params.AddScreen
import app.redwood.params.AspectRatio
import app.redwood.params.EditIntroOrOutro
import app.redwood.params.EditScreen
import app.redwood.params.ForRenderArgs
import app.redwood.params.RedwoodTemplatesOutput
import app.redwood.params.ReplaceScreen
import app.redwood.params.ScreenAdd
import app.redwood.params.ScreenEdit
import app.redwood.params.Template
import app.redwood.params.TemplateType
import tts.models.TtsLanguageModel
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.core.models.MyVideosFree
import com.lanrovo.core.models.RenderedQualities
import com.lanrovo.core.models.Rendering
import com.lanrovo.core.models.Renders
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute

// Shared creator; [type] selects which parcelable class is read or allocated.
class TextToImageParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Most branches build a new instance, but codes 6 and 9 and the enum codes return existing
     * instances. A null from readString, createStringArrayList or readParcelable makes the !!
     * throw NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            // Two longs in order: projectId first, then imageId, matching the TextToImageId
            // constructor.
            0 -> TextToImageId(
                parcel.readLong(),
                parcel.readLong()
            )
            1 -> QuaveRioRoute(
                parcel.readParcelable(QuaveRioRoute::class.java.classLoader)!!
            )
            // The nullable Int uses a flag: a 0 int means null and nothing more is read for it,
            // otherwise the next int is the value, so flag 1 followed by 42 yields 42. The Boolean
            // is any nonzero int, and the tenth argument is always false and is never read from
            // the parcel.
            2 -> LocalMedia(
                parcel.readLong(),
                parcel.readParcelable(LocalMedia::class.java.classLoader)!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable(LocalMedia::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                false,
                parcel.readString()!!
            )
            // Codes 3 and 4 go to MediaSelectionParcelCreator built with the same code; newArray
            // maps them to MediaPickerState and DefaultPage.
            3, 4 -> MediaSelectionParcelCreator<Any>(type).createFromParcel(parcel)
            5 -> FolderPage(
                parcel.readInt()
            )
            // Returns the EmptyPage instance itself, but still reads and drops one int so the
            // cursor stays aligned with the stored data.
            6 -> EmptyPage.apply { parcel.readInt() }
            // Codes 7 and 8 take the same delegate path; newArray maps them to LimitedSelection
            // and MultipleSelection.
            7, 8 -> MediaSelectionParcelCreator<Any>(type).createFromParcel(parcel)
            // As with code 6, one int is discarded and SingleSelection is returned unchanged.
            9 -> SingleSelection.apply { parcel.readInt() }
            10 -> TtsLanguageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            // Reading is left entirely to ForRenderArgsCreator, so this branch consumes whatever
            // that creator reads.
            11 -> ForRenderArgsCreator.createFromParcel(parcel)
            // Reads a size int, then that many parcelables: size 2 reads one int and two items,
            // size 0 gives an empty list, and a negative size makes the ArrayList constructor
            // throw IllegalArgumentException.
            12 -> RedwoodTemplatesOutput(
                parcel.readInt().let { size -> ArrayList<Parcelable>(size).also { list -> repeat(size) { list += parcel.readParcelable<Parcelable>(RedwoodTemplatesOutput::class.java.classLoader)!! } } }
            )
            // AspectRatio here is the app.redwood.params one and is optional: a nonzero flag int
            // comes before its enum name, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            13 -> AddIntroOrOutro(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                TemplateType.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) AspectRatio.valueOf(parcel.readString()!!) else null,
                parcel.readString()!!
            )
            // The trailing list of Longs is size-prefixed in the same way as code 12.
            14 -> AddScreen(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt().let { size -> ArrayList<Long>(size).also { list -> repeat(size) { list += parcel.readLong() } } }
            )
            15 -> EditIntroOrOutro(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                TemplateType.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
            // Ends with a Boolean stored as an int, where any nonzero value means true.
            16 -> EditScreen(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt().let { size -> ArrayList<Long>(size).also { list -> repeat(size) { list += parcel.readLong() } } },
                parcel.readInt() != 0
            )
            // Has the same leading fields and Long list as EditScreen but no final Boolean, so the
            // two layouts are not interchangeable.
            17 -> ReplaceScreen(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt().let { size -> ArrayList<Long>(size).also { list -> repeat(size) { list += parcel.readLong() } } }
            )
            // The last Long is optional: flag 0 gives null, while flag 1 followed by 7 gives 7L.
            18 -> ScreenAdd(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
            19 -> ScreenEdit(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
            // Each of the two optional Ints has its own flag, and unlike code 13 the AspectRatio
            // has none, so its name must always be present.
            20 -> Template(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                AspectRatio.valueOf(parcel.readString()!!),
                TemplateType.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable(Template::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readString()!!
            )
            // Enum codes store only the constant name; valueOf returns the existing constant or
            // throws for an unknown name.
            21 -> TemplateType.valueOf(parcel.readString()!!)
            // The id Long is optional, while MediaSource and MediaType are read inline through
            // their own CREATORs instead of readParcelable.
            22 -> MediaItem(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(MediaItem::class.java.classLoader)!!,
                MediaSource.CREATOR.createFromParcel(parcel),
                MediaType.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
            23 -> MediaSource.valueOf(parcel.readString()!!)
            24 -> MediaType.valueOf(parcel.readString()!!)
            // Twenty fields in constructor order. The string list comes from
            // createStringArrayList, and Rendering is optional behind a flag int and is read
            // through its CREATOR only when the flag is nonzero.
            25 -> MyVideosData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                RenderedQualities.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                Renders.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Rendering.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            26 -> MyVideosFree(
                parcel.readString()!!,
                parcel.readString()!!
            )
            27 -> VideoQuality.valueOf(parcel.readString()!!)
            28 -> RenderedQualities(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            else -> Rendering(
                parcel.readLong(),
                parcel.readInt()
            )
        }
    }

    /**
     * Returns an all-null array of the class that matches type, using the same code table as
     * createFromParcel. Any unlisted code yields a Rendering array, and a negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<TextToImageId>(size)
            1 -> arrayOfNulls<QuaveRioRoute>(size)
            2 -> arrayOfNulls<LocalMedia>(size)
            3 -> arrayOfNulls<MediaPickerState>(size)
            4 -> arrayOfNulls<DefaultPage>(size)
            5 -> arrayOfNulls<FolderPage>(size)
            6 -> arrayOfNulls<EmptyPage>(size)
            7 -> arrayOfNulls<LimitedSelection>(size)
            8 -> arrayOfNulls<MultipleSelection>(size)
            9 -> arrayOfNulls<SingleSelection>(size)
            10 -> arrayOfNulls<TtsLanguageModel>(size)
            11 -> arrayOfNulls<ForRenderArgs>(size)
            12 -> arrayOfNulls<RedwoodTemplatesOutput>(size)
            13 -> arrayOfNulls<AddIntroOrOutro>(size)
            14 -> arrayOfNulls<AddScreen>(size)
            15 -> arrayOfNulls<EditIntroOrOutro>(size)
            16 -> arrayOfNulls<EditScreen>(size)
            17 -> arrayOfNulls<ReplaceScreen>(size)
            18 -> arrayOfNulls<ScreenAdd>(size)
            19 -> arrayOfNulls<ScreenEdit>(size)
            20 -> arrayOfNulls<Template>(size)
            21 -> arrayOfNulls<TemplateType>(size)
            22 -> arrayOfNulls<MediaItem>(size)
            23 -> arrayOfNulls<MediaSource>(size)
            24 -> arrayOfNulls<MediaType>(size)
            25 -> arrayOfNulls<MyVideosData>(size)
            26 -> arrayOfNulls<MyVideosFree>(size)
            27 -> arrayOfNulls<VideoQuality>(size)
            28 -> arrayOfNulls<RenderedQualities>(size)
            else -> arrayOfNulls<Rendering>(size)
        }
    }
}
