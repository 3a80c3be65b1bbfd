/*
 * Rebuilds objects of thirty different classes from an Android Parcel and allocates typed arrays
 * for them, with one creator instance per class chosen by the integer type it is built with. Types
 * 1 to 5 use a tagged layout: validateObjectHeader gives an end position, then each field arrives
 * as a header int followed by its value, so fields may come in any order and absent ones keep
 * defaults. All other types read fixed positional sequences, so the read order must match the
 * writer's order exactly. Any type value outside 0 to 28 falls to the TimingRecord branch in both
 * methods.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import activity.ActivityResult
import activity.IntentSenderRequest
import app.adflags.OverlayFlags
import app.adoverlay.OverlayHeader
import app.analytics.AnalyticsPayload
import app.analytics.SafeParcelReader
import app.bundle.BundleParcel
import app.clip.TrimmableClipView
import app.delegate.DelegateLayout
import app.editor.state.TemplateProjectStyleResult
import app.layout.FrameExtras
import app.layout.LinearLayoutState
import app.layout.StaggerLayoutSpec
import app.media3.VideoQuality
import app.music.LibraryMusicResult
import app.music.LocalMusicResult
import app.music.MusicListType
import app.music.UploadedMusicResult
import app.player.ExoPlayerState
import app.redwood.params.TemplateType
import app.texttoimage2.DelegateFlags
import app.texttoimage2.QuaveRioParams
import app.timing.TimingRecord
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.Month
import com.google.android.material.timepicker.TimeModel
import com.lanrovo.videoeditor.data.stock.retrofit.PreviewUrls
import com.lanrovo.videoeditor.data.stock.retrofit.Qualities
import com.lanrovo.videoeditor.data.stock.retrofit.StockImageData
import com.lanrovo.videoeditor.data.stock.retrofit.StockVideoData
import com.lanrovo.videoeditor.data.stock.retrofit.StockVideoDataResponse

/**
 * Parcelable creator shared by several classes; [type] selects which class is read or allocated.
 */
class ParcelCreatorSwitch(@JvmField val type: Int) : Parcelable.Creator<Any> {

    /**
     * Dispatches on type once per call and reads from the current position of source onward.
     * Nested objects are read inline from the same parcel, so each branch must consume exactly the
     * bytes its writer produced, or every later read in that parcel shifts.
     */
    override fun createFromParcel(source: Parcel): Any {
        when (type) {
            // ParcelImpl reads its own contents through its Parcel constructor, so nothing is
            // consumed here first.
            0 -> return ParcelImpl(source)

            1 -> {
                // validateObjectHeader returns the position where this object's data ends; the
                // loop below stops there, so data after this object is not read as its fields.
                val end = SafeParcelReader.validateObjectHeader(source)
                // Each variable is named after its field id and keeps its default (false or null)
                // when that id never appears in the parcel.
                var flag11 = false
                var string2: String? = null
                var string3: String? = null
                var string4: String? = null
                var string5: String? = null
                var string6: String? = null
                var string7: String? = null
                var string8: String? = null
                var intent: Intent? = null
                var binder: IBinder? = null
                // Matching is by id, not position: ids arriving as 11 then 2 still fill flag11 and
                // string2. If an id repeats, the later value overwrites the earlier one, since
                // each branch simply assigns.
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // The low 16 bits of the header hold the field id.
                    when (header and 0xffff) {
                        2 -> string2 = SafeParcelReader.createString(source, header)
                        3 -> string3 = SafeParcelReader.createString(source, header)
                        4 -> string4 = SafeParcelReader.createString(source, header)
                        5 -> string5 = SafeParcelReader.createString(source, header)
                        6 -> string6 = SafeParcelReader.createString(source, header)
                        7 -> string7 = SafeParcelReader.createString(source, header)
                        8 -> string8 = SafeParcelReader.createString(source, header)
                        9 -> intent = SafeParcelReader.createParcelable(source, header, Intent.CREATOR)
                        10 -> binder = SafeParcelReader.readIBinder(source, header)
                        11 -> flag11 = SafeParcelReader.readBoolean(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                // Arguments follow ascending field id, 2 through 11.
                return OverlayHeader(
                    string2, string3, string4, string5, string6, string7, string8, intent, binder, flag11
                )
            }

            2 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                // These defaults apply to absent fields: long30 becomes 0, the ints 0, the flags
                // false and every object field null.
                var long30 = 0L
                var flag8 = false
                var int11 = 0
                var int12 = 0
                var flag29 = false
                var header2: OverlayHeader? = null
                var binder3: IBinder? = null
                var binder4: IBinder? = null
                var binder5: IBinder? = null
                var binder6: IBinder? = null
                var string7: String? = null
                var string9: String? = null
                var binder10: IBinder? = null
                var string13: String? = null
                var flags14: OverlayFlags? = null
                var string16: String? = null
                var clip17: TrimmableClipView? = null
                var binder18: IBinder? = null
                var string19: String? = null
                var string24: String? = null
                var string25: String? = null
                var binder26: IBinder? = null
                var binder27: IBinder? = null
                var binder28: IBinder? = null
                // Ids 15 and 20 to 23 have no branch and go to skipUnknownField, the same as any
                // other unlisted id.
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // The low 16 bits of the header hold the field id.
                    when (header and 0xffff) {
                        // The nested OverlayHeader is read through its own CREATOR from inside
                        // this object's range.
                        2 -> header2 = SafeParcelReader.createParcelable(source, header, OverlayHeader.CREATOR)
                        3 -> binder3 = SafeParcelReader.readIBinder(source, header)
                        4 -> binder4 = SafeParcelReader.readIBinder(source, header)
                        5 -> binder5 = SafeParcelReader.readIBinder(source, header)
                        6 -> binder6 = SafeParcelReader.readIBinder(source, header)
                        7 -> string7 = SafeParcelReader.createString(source, header)
                        8 -> flag8 = SafeParcelReader.readBoolean(source, header)
                        9 -> string9 = SafeParcelReader.createString(source, header)
                        10 -> binder10 = SafeParcelReader.readIBinder(source, header)
                        11 -> int11 = SafeParcelReader.readInt(source, header)
                        12 -> int12 = SafeParcelReader.readInt(source, header)
                        13 -> string13 = SafeParcelReader.createString(source, header)
                        14 -> flags14 = SafeParcelReader.createParcelable(source, header, OverlayFlags.CREATOR)
                        16 -> string16 = SafeParcelReader.createString(source, header)
                        17 -> clip17 = SafeParcelReader.createParcelable(source, header, TrimmableClipView.CREATOR)
                        18 -> binder18 = SafeParcelReader.readIBinder(source, header)
                        19 -> string19 = SafeParcelReader.createString(source, header)
                        24 -> string24 = SafeParcelReader.createString(source, header)
                        25 -> string25 = SafeParcelReader.createString(source, header)
                        26 -> binder26 = SafeParcelReader.readIBinder(source, header)
                        27 -> binder27 = SafeParcelReader.readIBinder(source, header)
                        28 -> binder28 = SafeParcelReader.readIBinder(source, header)
                        29 -> flag29 = SafeParcelReader.readBoolean(source, header)
                        30 -> long30 = SafeParcelReader.readLong(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                // Arguments follow ascending field id, so long30 is passed last even though it is
                // declared first above.
                return AdOverlayInfoParcel(
                    header2, binder3, binder4, binder5, binder6, string7, flag8, string9, binder10,
                    int11, int12, string13, flags14, string16, clip17, binder18, string19, string24,
                    string25, binder26, binder27, binder28, flag29, long30
                )
            }

            3 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                var bundle: Bundle? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // The low 16 bits of the header hold the field id.
                    when (header and 0xffff) {
                        // Only id 2 is kept; any other id is skipped, and bundle stays null if id
                        // 2 is absent.
                        2 -> bundle = SafeParcelReader.createBundle(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                return BundleParcel(bundle)
            }

            4 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                var value = 0
                var text: String? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // The low 16 bits of the header hold the field id.
                    when (header and 0xffff) {
                        // Ids here start at 1, unlike the other tagged types, and the constructor
                        // takes text before value.
                        1 -> text = SafeParcelReader.createString(source, header)
                        2 -> value = SafeParcelReader.readInt(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                return AnalyticsPayload(text, value)
            }

            5 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                var int3 = 0
                var int4 = 0
                var flag5 = false
                var flag6 = false
                var string2: String? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // The low 16 bits of the header hold the field id.
                    when (header and 0xffff) {
                        2 -> string2 = SafeParcelReader.createString(source, header)
                        3 -> int3 = SafeParcelReader.readInt(source, header)
                        4 -> int4 = SafeParcelReader.readInt(source, header)
                        5 -> flag5 = SafeParcelReader.readBoolean(source, header)
                        6 -> flag6 = SafeParcelReader.readBoolean(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                // int3 and int4 precede string2 in the constructor even though string2 has the
                // lower id.
                return OverlayFlags(int3, int4, string2, flag5, flag6)
            }

            6 -> {
                // From here on every type is positional: values are read one after another with no
                // tags or end check, so each read must match the writer's order.
                val start = source.readParcelable<Month>(Month::class.java.classLoader)
                val endMonth = source.readParcelable<Month>(Month::class.java.classLoader)
                val openAt = source.readParcelable<Month>(Month::class.java.classLoader)
                // The validator is read fourth but passed third to the constructor, after endMonth
                // and before openAt.
                val validator = source.readParcelable<DateValidatorPointForward>(
                    DateValidatorPointForward::class.java.classLoader
                )
                val firstDayOfWeek = source.readInt()
                return CalendarConstraints(start, endMonth, validator, openAt, firstDayOfWeek)
            }

            7 -> {
                // Reads one long and wraps it; nothing else of this parcel is consumed.
                val point = source.readLong()
                return DateValidatorPointForward(point)
            }

            // Kotlin evaluates arguments left to right, so the first int read becomes
            // Month.create's first argument and the second int its second.
            8 -> return Month.create(source.readInt(), source.readInt())

            9 -> {
                // Four ints are read in the order hour, minute, selection, format and passed in
                // that same order.
                val hour = source.readInt()
                val minute = source.readInt()
                val selection = source.readInt()
                val format = source.readInt()
                return TimeModel(hour, minute, selection, format)
            }

            10 -> {
                // Each readString can yield null, and these four values are passed on as read.
                val m = source.readString()
                val l = source.readString()
                val s = source.readString()
                val xL = source.readString()
                return PreviewUrls(m, l, s, xL)
            }

            11 -> {
                // Six strings in fixed order with no count stored, so adding a field needs the
                // writer and this branch changed together.
                val b = source.readString()
                val f = source.readString()
                val s = source.readString()
                val st = source.readString()
                val s1 = source.readString()
                val a = source.readString()
                return Qualities(b, f, s, st, s1, a)
            }

            12 -> {
                val n = source.readString()
                // The nested Qualities is read inline through its CREATOR with no null marker, so
                // the writer must always write one at this point.
                val q = Qualities.CREATOR.createFromParcel(source)
                val d = source.readString()
                val a = source.readString()
                val s = source.readString()
                // Two longs close the record, read after the three strings.
                val l = source.readLong()
                val j = source.readLong()
                return StockImageData(n, q, d, a, s, l, j)
            }

            13 -> {
                val i = source.readLong()
                val n = source.readString()
                val p = source.readString()
                val q = source.readString()
                // A boolean is stored as an int: 0 gives false, any other value, such as 1 or -1,
                // gives true.
                val b = source.readInt() != 0
                // PreviewUrls follows inline via its CREATOR, after the flag and before the int d.
                val q2 = PreviewUrls.CREATOR.createFromParcel(source)
                val d = source.readInt()
                val l = source.readLong()
                val p2 = source.readString()
                val m2 = source.readString()
                return StockVideoData(i, n, p, q, b, q2, d, l, p2, m2)
            }

            14 -> {
                // The list is count-prefixed: a count of 3 reads three StockVideoData records back
                // to back, and a count of 0 gives an empty list.
                val i = source.readInt()
                val a2 = ArrayList<StockVideoData>(i)
                var index = 0
                while (index < i) {
                    a2.add(StockVideoData.CREATOR.createFromParcel(source))
                    index++
                }
                return StockVideoDataResponse(a2)
            }

            15 -> {
                // j comes first, then a count-prefixed list of longs; for example count 2 followed
                // by 10 and 20 yields [10, 20].
                val j = source.readLong()
                val i = source.readInt()
                val a = ArrayList<Long>(i)
                var i2 = 0
                while (i2 < i) {
                    a.add(source.readLong())
                    ++i2
                }
                // Both parcelables use TemplateProjectStyleResult's class loader and are cast
                // after reading; a null read stays null through the nullable casts.
                val e = source.readParcelable<Parcelable>(
                    TemplateProjectStyleResult::class.java.classLoader
                ) as VideoQuality?
                val k = source.readParcelable<Parcelable>(
                    TemplateProjectStyleResult::class.java.classLoader
                ) as TemplateType?
                return TemplateProjectStyleResult(j, a, e, k)
            }

            16 -> {
                val state = LinearLayoutState()
                state.anchorPosition = source.readInt()
                state.anchorOffset = source.readInt()
                // Booleans in this and the next two layout types are ints compared with 1, so only
                // exactly 1 is true and 2 reads as false, unlike type 13 where any nonzero is
                // true.
                state.anchorLayoutFromEnd = source.readInt() == 1
                return state
            }

            17 -> {
                val extras = FrameExtras()
                extras.position = source.readInt()
                extras.gapDir = source.readInt()
                extras.hasUnwantedGapAfter = source.readInt() == 1
                // A count of 0 or less reads no array and leaves gapPerSpan unassigned; a positive
                // count sizes the array before reading.
                val count = source.readInt()
                if (count > 0) {
                    val gapPerSpan = IntArray(count)
                    extras.gapPerSpan = gapPerSpan
                    // Parcel.readIntArray reads its own length int before the values and requires
                    // it to equal count, so the stream holds count, then that length again, then
                    // the ints.
                    source.readIntArray(gapPerSpan)
                }
                return extras
            }

            18 -> {
                val spec = StaggerLayoutSpec()
                spec.anchorPosition = source.readInt()
                spec.visibleAnchorPosition = source.readInt()
                val offsetsSize = source.readInt()
                // spanOffsetsSize records the read size even when it is 0 or negative, while
                // spanOffsets is assigned only for a positive size.
                spec.spanOffsetsSize = offsetsSize
                if (offsetsSize > 0) {
                    val spanOffsets = IntArray(offsetsSize)
                    spec.spanOffsets = spanOffsets
                    source.readIntArray(spanOffsets)
                }
                // The lookup array follows the same size-then-array pattern as the offsets,
                // including the length int that readIntArray reads again.
                val lookupSize = source.readInt()
                spec.spanLookupSize = lookupSize
                if (lookupSize > 0) {
                    val spanLookup = IntArray(lookupSize)
                    spec.spanLookup = spanLookup
                    source.readIntArray(spanLookup)
                }
                spec.reverseLayout = source.readInt() == 1
                spec.anchorLayoutFromEnd = source.readInt() == 1
                spec.lastLayoutRtl = source.readInt() == 1
                // fullSpanItems is read last as a list loaded with FrameExtras' class loader; the
                // cast is unchecked, so element types are not verified here, and a null list stays
                // null.
                @Suppress("UNCHECKED_CAST")
                spec.fullSpanItems =
                    source.readArrayList(FrameExtras::class.java.classLoader) as ArrayList<FrameExtras>?
                return spec
            }

            19 -> {
                // The constructor reads its part of source first, so savedValue is read only after
                // it returns, taking the next value from the same parcel.
                val state = ExoPlayerState(source)
                // readValue reads a type tag before the value, so a null written with writeValue
                // comes back as null here.
                state.savedValue = source.readValue(ExoPlayerState::class.java.classLoader) as Int?
                return state
            }

            20 -> {
                val resultCode = source.readInt()
                // An int marker precedes the Intent: 0 means no Intent and nothing more is read,
                // any other value means an Intent follows. Example: resultCode -1 then marker 0
                // gives ActivityResult(null, -1), with data passed before resultCode.
                val data = if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source)
                return ActivityResult(data, resultCode)
            }

            21 -> {
                // The sender is required, so a null read throws NullPointerException at the !!,
                // while the fill-in Intent may be null.
                val sender = source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = source.readParcelable<Intent>(Intent::class.java.classLoader)
                // The two flag ints are passed in the order read, mask before values.
                val flagsMask = source.readInt()
                val flagsValues = source.readInt()
                return IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues)
            }

            22 -> {
                // The Uri is read with this result class's loader, then one int and three strings
                // in fixed order.
                val uri = source.readParcelable<Uri>(LocalMusicResult::class.java.classLoader)
                val number = source.readInt()
                val first = source.readString()
                val second = source.readString()
                val third = source.readString()
                return LocalMusicResult(uri, number, first, second, third)
            }

            23 -> {
                // Same layout as type 22 but with two strings instead of three, so the two parcels
                // are not interchangeable.
                val uri = source.readParcelable<Uri>(LibraryMusicResult::class.java.classLoader)
                val number = source.readInt()
                val first = source.readString()
                val second = source.readString()
                return LibraryMusicResult(uri, number, first, second)
            }

            // The enum is stored by name; a null string throws at the !!, and a name with no
            // matching constant makes valueOf throw IllegalArgumentException.
            24 -> return MusicListType.valueOf(source.readString()!!)

            25 -> {
                val id = source.readLong()
                // A nullable Boolean takes one or two ints: a presence int of 0 gives null and
                // reads no second int; otherwise the second int decides, so [1, 0] gives false and
                // [1, 5] gives true.
                val flag = if (source.readInt() == 0) null else source.readInt() != 0
                val uri = source.readParcelable<Uri>(UploadedMusicResult::class.java.classLoader)
                val number = source.readInt()
                val first = source.readString()
                val second = source.readString()
                val third = source.readString()
                return UploadedMusicResult(id, flag, uri, number, first, second, third)
            }

            26 -> {
                val text = source.readString()
                // DelegateFlags is read inline through its CREATOR between the text and the float.
                val flags = DelegateFlags.CREATOR.createFromParcel(source)
                val amount = source.readFloat()
                val first = source.readString()
                val second = source.readString()
                return QuaveRioParams(text, flags, amount, first, second)
            }

            // Same by-name enum reading as type 24, with the same failures on a null or unknown
            // name.
            27 -> return DelegateFlags.valueOf(source.readString()!!)

            28 -> return DelegateLayout.valueOf(source.readString()!!)

            else -> {
                // Reached by any type outside 0 to 28, including negative ones; count sits between
                // the two longs in the stream but is passed last to TimingRecord.
                val first = source.readLong()
                val count = source.readInt()
                val second = source.readLong()
                return TimingRecord(first, second, count)
            }
        }
    }

    /**
     * Each branch allocates an array whose element class matches what createFromParcel builds for
     * the same type, so both when blocks must list the same numbers. The cast to Array<Any?>
     * changes only the static type; storing an object of another class in the result throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        when (type) {
            // A size of 0 yields an empty array, while a negative size makes the allocation throw
            // NegativeArraySizeException.
            0 -> return arrayOfNulls<ParcelImpl?>(size) as Array<Any?>
            1 -> return arrayOfNulls<OverlayHeader?>(size) as Array<Any?>
            2 -> return arrayOfNulls<AdOverlayInfoParcel?>(size) as Array<Any?>
            3 -> return arrayOfNulls<BundleParcel?>(size) as Array<Any?>
            4 -> return arrayOfNulls<AnalyticsPayload?>(size) as Array<Any?>
            5 -> return arrayOfNulls<OverlayFlags?>(size) as Array<Any?>
            6 -> return arrayOfNulls<CalendarConstraints?>(size) as Array<Any?>
            7 -> return arrayOfNulls<DateValidatorPointForward?>(size) as Array<Any?>
            8 -> return arrayOfNulls<Month?>(size) as Array<Any?>
            9 -> return arrayOfNulls<TimeModel?>(size) as Array<Any?>
            10 -> return arrayOfNulls<PreviewUrls?>(size) as Array<Any?>
            11 -> return arrayOfNulls<Qualities?>(size) as Array<Any?>
            12 -> return arrayOfNulls<StockImageData?>(size) as Array<Any?>
            13 -> return arrayOfNulls<StockVideoData?>(size) as Array<Any?>
            14 -> return arrayOfNulls<StockVideoDataResponse?>(size) as Array<Any?>
            15 -> return arrayOfNulls<TemplateProjectStyleResult?>(size) as Array<Any?>
            16 -> return arrayOfNulls<LinearLayoutState?>(size) as Array<Any?>
            17 -> return arrayOfNulls<FrameExtras?>(size) as Array<Any?>
            18 -> return arrayOfNulls<StaggerLayoutSpec?>(size) as Array<Any?>
            19 -> return arrayOfNulls<ExoPlayerState?>(size) as Array<Any?>
            20 -> return arrayOfNulls<ActivityResult?>(size) as Array<Any?>
            21 -> return arrayOfNulls<IntentSenderRequest?>(size) as Array<Any?>
            22 -> return arrayOfNulls<LocalMusicResult?>(size) as Array<Any?>
            23 -> return arrayOfNulls<LibraryMusicResult?>(size) as Array<Any?>
            24 -> return arrayOfNulls<MusicListType?>(size) as Array<Any?>
            25 -> return arrayOfNulls<UploadedMusicResult?>(size) as Array<Any?>
            26 -> return arrayOfNulls<QuaveRioParams?>(size) as Array<Any?>
            27 -> return arrayOfNulls<DelegateFlags?>(size) as Array<Any?>
            // As in createFromParcel, every type above 28 or below 0 falls to the TimingRecord
            // array below.
            28 -> return arrayOfNulls<DelegateLayout?>(size) as Array<Any?>
            else -> return arrayOfNulls<TimingRecord?>(size) as Array<Any?>
        }
    }
}
