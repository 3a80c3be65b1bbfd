/*
 * Rebuilds many unrelated parcelable models from a Parcel, choosing the model by the integer
 * passed to the constructor, so one class can serve as the CREATOR of each model. Each model's
 * CREATOR holds a ModelParcelCreator built with its own code, as StockData does with 0. Most
 * branches read values by position, in exactly the order that model's writeToParcel wrote them.
 * Types 14 and 25 instead walk a block of tagged fields bounded by a length header, where field
 * order does not matter. newArray uses the same codes, so an array's element type matches the
 * model that createFromParcel builds.
 */
package app.stock2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.generation.target.GeneratedTtsResult
import app.generation.target.TemplateEditorTarget
import app.generation.target.VideoEditorTarget
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.ai.action.AddAiMedia
import app.ai.action.OpenQuaveRio
import app.ai.action.OpenTextToImage
import clips.TrimmableClipView
import com.lanrovo.redwood.media.network.PreviewUrls
import com.lanrovo.redwood.media.network.Qualities
import com.lanrovo.redwood.media.network.StockImageData
import com.lanrovo.redwood.media.network.StockVideoData
import com.lanrovo.redwood.media.network.StockVideoDataResponse
import com.lanrovo.redwood.media.network.StockVideoUrlResponse
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ColorFilters
import com.lanrovo.videoeditor.data.models.projectdatamodel.Font
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import com.lanrovo.videoeditor.data.models.projectdatamodel.Styles
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.videoeditor.data.models.projectdatamodel.Voiceover
import com.lanrovo.videoeditor.data.models.projectdatamodel.VolumeX
import content.UploadContent
import fields.StringTriple
import indicator.IndicatorState
import parcelfields.ParcelFieldReader
import savedstate.ComposeFunction
import upload.PendingState
import upload.ReadyState
import java.util.Locale

/**
 * Parcelable creator shared by several models; [type] selects which model is read and
 * which array type is created.
 */
class ModelParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * The branch for type reads the model's bytes from the parcel's current position onward; a
     * caller reading a list or a nested model continues from wherever that branch stops. Any type
     * outside 0 to 25, including negative ones, falls to the PaywallAnalyticsData branch. That
     * branch reads a required source enum name, then two enum names that each sit behind a
     * presence flag. A name that matches no constant makes valueOf throw IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            // A nullable number is stored as an int presence flag, followed by the value only when
            // the flag is nonzero. A videoId of 42 reads flag 1 and then long 42, while a null
            // videoId reads only flag 0. The last two ints are isSelected (nonzero means true) and
            // selectedNum. All of this must match StockData.writeToParcel exactly, because
            // reordering either side shifts every later read.
            0 -> StockData(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readInt() != 0,
                parcel.readInt()
            )
            // Qualities is read inline through its own CREATOR with no presence flag, so it is
            // never null here, and its bytes sit between the first and second strings.
            1 -> StockImageData(
                parcel.readString(),
                Qualities.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
            // Booleans are stored as ints and compared with zero. PreviewUrls is read inline with
            // no flag, between the boolean and the two doubles.
            2 -> StockVideoData(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                PreviewUrls.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
            3 -> {
                // The list is an int count followed by that many StockVideoData records, each read
                // by StockVideoData.CREATOR. A count of 0 gives an empty response, and a count of
                // 2 reads two records back to back.
                val listSize = parcel.readInt()
                val list = ArrayList<StockVideoData>(listSize)
                for (i in 0 until listSize) {
                    list.add(StockVideoData.CREATOR.createFromParcel(parcel))
                }
                StockVideoDataResponse(list)
            }
            4 -> StockVideoUrlResponse(parcel.readString())
            5 -> { // com.lanrovo.videoeditor.data.models.projectdatamodel.Area
                val id = parcel.readInt()
                // The int list is stored as a count followed by its elements, so a stored count of
                // 3 makes repeat read exactly three ints before the font flag is read.
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                repeat(size) { list.add(parcel.readInt()) }
                // Font, VideoCropParams, ImageCropParams and ColorFilters are nested models, each
                // guarded by a presence flag; a 0 flag leaves the model null and reads none of its
                // fields.
                val font = if (parcel.readInt() != 0) Font.CREATOR.createFromParcel(parcel) else null
                val textColor = parcel.readInt()
                val strokeWeight = if (parcel.readInt() != 0) parcel.readInt() else null
                val fontSize = if (parcel.readInt() != 0) parcel.readInt() else null
                val mediaType = if (parcel.readInt() != 0) parcel.readInt() else null
                val bgColor = parcel.readString()
                val strokeColor = parcel.readString()
                val mediaName = parcel.readString()
                // readParcelable stores its own class information and returns null for a written
                // null, so no presence flag comes before maskedContent.
                val maskedContent = parcel.readParcelable<Uri>(Area::class.java.classLoader)
                val volume = parcel.readInt()
                val textAlignment = if (parcel.readInt() != 0) parcel.readInt() else null
                val rfmStyles = parcel.readString()
                val time = parcel.readString()
                val videoCropParams = if (parcel.readInt() != 0) VideoCropParams.CREATOR.createFromParcel(parcel) else null
                val imageCropParams = if (parcel.readInt() != 0) ImageCropParams.CREATOR.createFromParcel(parcel) else null
                val colorFilters = if (parcel.readInt() != 0) ColorFilters.CREATOR.createFromParcel(parcel) else null
                Area(
                    id,
                    list,
                    font,
                    textColor,
                    strokeWeight,
                    fontSize,
                    mediaType,
                    bgColor,
                    strokeColor,
                    mediaName,
                    maskedContent,
                    volume,
                    textAlignment,
                    rfmStyles,
                    time,
                    videoCropParams,
                    imageCropParams,
                    colorFilters
                )
            }
            // Six doubles in a fixed order with no flags, so ColorFilters always gets all six
            // values.
            6 -> ColorFilters(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
            // A nullable double and then a nullable int, each behind its own flag; two 0 flags
            // give a Font holding two nulls.
            7 -> Font(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
            // Five ints with no flags, read in constructor order.
            8 -> ImageCropParams(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            9 -> Styles(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            10 -> {
                // The types here are mixed: width is a double, height, x and y are strings, and
                // ratio is an int. The writer must use the same types in the same order, or every
                // later read drifts.
                val width = parcel.readDouble()
                val height = parcel.readString()
                val x = parcel.readString()
                val y = parcel.readString()
                val ratio = parcel.readInt()
                // times is the count for the speed list: 0 gives an empty list, and 2 reads two
                // doubles.
                val times = parcel.readInt()
                val speed = mutableListOf<Double>()
                repeat(times) { speed.add(parcel.readDouble()) }
                // VolumeX is always present and read inline, while VideoCrops needs a presence
                // flag. The poster Bitmap goes through readParcelable, so it can be null without a
                // flag.
                val volumeX = VolumeX.CREATOR.createFromParcel(parcel)
                val crops = if (parcel.readInt() != 0) VideoCrops.CREATOR.createFromParcel(parcel) else null
                val poster = parcel.readParcelable<Bitmap>(VideoCropParams::class.java.classLoader)
                val subtitleApiId = if (parcel.readInt() != 0) parcel.readLong() else null
                VideoCropParams(
                    width,
                    height,
                    x,
                    y,
                    ratio,
                    speed,
                    volumeX,
                    crops,
                    poster,
                    subtitleApiId
                )
            }
            11 -> VideoCrops(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            // The nullable long comes before the string and has its own presence flag.
            12 -> Voiceover(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )
            13 -> VolumeX(parcel.readInt(), parcel.readInt())
            14 -> {
                // readHeader gives the end position of the tagged block. The loop then reads one
                // field header per field until dataPosition reaches that end.
                val end = ParcelFieldReader.readHeader(parcel)
                var firstFlag = false
                var secondFlag = false
                var thirdFlag = false
                var count = 0
                var fourthFlag = false
                var fifthFlag = false
                var sixthFlag = false
                var value = 0.0f
                var text: String? = null
                // Fields can arrive in any order and any subset is allowed; a field that never
                // appears keeps its default. For example, a block that holds only id 4 sets text
                // and leaves every flag false, count 0 and value 0.0f.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The low 16 bits of a field header hold the field id.
                    when (header and 0xFFFF) {
                        2 -> firstFlag = ParcelFieldReader.readBoolean(parcel, header)
                        3 -> secondFlag = ParcelFieldReader.readBoolean(parcel, header)
                        4 -> text = ParcelFieldReader.readString(parcel, header)
                        5 -> thirdFlag = ParcelFieldReader.readBoolean(parcel, header)
                        6 -> {
                            // No helper reads the float, so ensureSize is called with 4 bytes
                            // before readFloat reads it directly.
                            ParcelFieldReader.ensureSize(parcel, header, 4)
                            value = parcel.readFloat()
                        }
                        7 -> count = ParcelFieldReader.readInt(parcel, header)
                        8 -> fourthFlag = ParcelFieldReader.readBoolean(parcel, header)
                        9 -> fifthFlag = ParcelFieldReader.readBoolean(parcel, header)
                        10 -> sixthFlag = ParcelFieldReader.readBoolean(parcel, header)
                        else -> ParcelFieldReader.skipField(parcel, header)
                    }
                }
                // ensureAtEnd is given the same end value that bounded the loop.
                ParcelFieldReader.ensureAtEnd(parcel, end)
                // The constructor order differs from the id order: text (id 4) is passed third,
                // and value (id 6) comes before count (id 7).
                TrimmableClipView(firstFlag, secondFlag, text, thirdFlag, value, count, fourthFlag, fifthFlag, sixthFlag)
            }
            15 -> {
                // The parcel constructor of ComposeFunction reads its own data first. The float,
                // list and boolean reads that follow must come after whatever that constructor
                // consumed.
                val state = ComposeFunction(parcel)
                state.minValue = parcel.readFloat()
                state.maxValue = parcel.readFloat()
                val values = ArrayList<Float>()
                // values is attached to state before readList fills that same ArrayList, so state
                // ends up holding the floats that were read.
                state.values = values
                parcel.readList(values, Float::class.javaObjectType.classLoader)
                state.stepSize = parcel.readFloat()
                // focused is stored as a boolean array, and only its first element is used.
                state.focused = parcel.createBooleanArray()!![0]
                state
            }
            16 -> {
                val state = IndicatorState(0)
                state.alpha = 255
                state.number = -2
                state.maxCharacterCount = -2
                state.maxNumber = -2
                state.visible = true
                state.resId = parcel.readInt()
                // Each nullable Int setting goes through readSerializable and a cast. A value
                // written as null stays null, and an object of another type throws
                // ClassCastException.
                state.backgroundColor = parcel.readSerializable() as Int?
                state.textColor = parcel.readSerializable() as Int?
                state.textAppearanceResId = parcel.readSerializable() as Int?
                state.shapeResId = parcel.readSerializable() as Int?
                state.shapeOverlayResId = parcel.readSerializable() as Int?
                state.textShapeResId = parcel.readSerializable() as Int?
                state.textShapeOverlayResId = parcel.readSerializable() as Int?
                state.alpha = parcel.readInt()
                // Plain ints and strings sit between the two serializable groups. The whole
                // sequence from resId to placement must match the writer field for field.
                state.text = parcel.readString()
                state.number = parcel.readInt()
                state.maxCharacterCount = parcel.readInt()
                state.maxNumber = parcel.readInt()
                state.contentDescription = parcel.readString()
                state.numberDescription = parcel.readString()
                state.descriptionResId = parcel.readInt()
                // The Boolean and Locale settings in this group use the same nullable
                // readSerializable-and-cast pattern as the Int settings.
                state.gravity = parcel.readSerializable() as Int?
                state.horizontalPadding = parcel.readSerializable() as Int?
                state.verticalPadding = parcel.readSerializable() as Int?
                state.horizontalOffset = parcel.readSerializable() as Int?
                state.verticalOffset = parcel.readSerializable() as Int?
                state.horizontalTextOffset = parcel.readSerializable() as Int?
                state.verticalTextOffset = parcel.readSerializable() as Int?
                state.largeFontVerticalOffset = parcel.readSerializable() as Int?
                state.additionalHorizontalOffset = parcel.readSerializable() as Int?
                state.additionalVerticalOffset = parcel.readSerializable() as Int?
                state.visible = parcel.readSerializable() as Boolean?
                state.locale = parcel.readSerializable() as Locale?
                state.autoAdjust = parcel.readSerializable() as Boolean?
                state.placement = parcel.readSerializable() as Int?
                state
            }
            // The second field is an UploadContent parcelable, read with the PendingState class
            // loader; readParcelable lets it be null without a flag.
            17 -> PendingState(
                parcel.readString(),
                parcel.readParcelable<UploadContent>(PendingState::class.java.classLoader)
            )
            18 -> ReadyState(parcel.readLong(), parcel.readString(), parcel.readInt())
            // The two strings that follow the float are read in constructor order, and the double
            // comes last.
            19 -> GeneratedTtsResult(
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble()
            )
            20 -> {
                // TemplateEditorTarget is an object, so this branch reads and discards one int to
                // move past it and then returns the single instance. Types 23 and 24 do the same.
                parcel.readInt()
                TemplateEditorTarget
            }
            // The nullable int and the nullable float sit between the two strings, each behind its
            // own presence flag.
            21 -> VideoEditorTarget(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readString()
            )
            22 -> {
                // The list is an int count followed by that many readParcelable entries, and any
                // entry may be null.
                val listSize = parcel.readInt()
                val list = ArrayList<Parcelable?>(listSize)
                for (i in 0 until listSize) {
                    list.add(parcel.readParcelable(AddAiMedia::class.java.classLoader))
                }
                AddAiMedia(list)
            }
            23 -> {
                parcel.readInt()
                OpenQuaveRio
            }
            24 -> {
                parcel.readInt()
                OpenTextToImage
            }
            25 -> {
                // This uses the same tagged layout as type 14, with ids 1 to 3 each holding a
                // string. A missing id leaves that string null, and other ids go to skipField.
                val end = ParcelFieldReader.readHeader(parcel)
                var firstText: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> firstText = ParcelFieldReader.readString(parcel, header)
                        2 -> secondText = ParcelFieldReader.readString(parcel, header)
                        3 -> thirdText = ParcelFieldReader.readString(parcel, header)
                        else -> ParcelFieldReader.skipField(parcel, header)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end)
                StringTriple(firstText, secondText, thirdText)
            }
            else -> PaywallAnalyticsData(
                PaywallAnalyticsSource.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) PaywallTool.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) PaywallReason.valueOf(parcel.readString()!!) else null
            )
        }
    }

    /**
     * Uses the same codes as createFromParcel, including the else default. An array therefore has
     * the element type of the model that the same creator builds. Every slot starts out null.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<StockData>(size)
            1 -> arrayOfNulls<StockImageData>(size)
            2 -> arrayOfNulls<StockVideoData>(size)
            3 -> arrayOfNulls<StockVideoDataResponse>(size)
            4 -> arrayOfNulls<StockVideoUrlResponse>(size)
            5 -> arrayOfNulls<Area>(size)
            6 -> arrayOfNulls<ColorFilters>(size)
            7 -> arrayOfNulls<Font>(size)
            8 -> arrayOfNulls<ImageCropParams>(size)
            9 -> arrayOfNulls<Styles>(size)
            10 -> arrayOfNulls<VideoCropParams>(size)
            11 -> arrayOfNulls<VideoCrops>(size)
            12 -> arrayOfNulls<Voiceover>(size)
            13 -> arrayOfNulls<VolumeX>(size)
            14 -> arrayOfNulls<TrimmableClipView>(size)
            15 -> arrayOfNulls<ComposeFunction>(size)
            16 -> arrayOfNulls<IndicatorState>(size)
            17 -> arrayOfNulls<PendingState>(size)
            18 -> arrayOfNulls<ReadyState>(size)
            19 -> arrayOfNulls<GeneratedTtsResult>(size)
            20 -> arrayOfNulls<TemplateEditorTarget>(size)
            21 -> arrayOfNulls<VideoEditorTarget>(size)
            22 -> arrayOfNulls<AddAiMedia>(size)
            23 -> arrayOfNulls<OpenQuaveRio>(size)
            24 -> arrayOfNulls<OpenTextToImage>(size)
            25 -> arrayOfNulls<StringTriple>(size)
            else -> arrayOfNulls<PaywallAnalyticsData>(size)
        }
    }
}
