/*
 * Rebuilds objects of many unrelated model classes from a Parcel through one Parcelable.Creator,
 * choosing the class by the type number fixed at construction. Most cases up to 20 read values in
 * a fixed order with no tags, so every read must match the writer's order and width, and an
 * optional value is preceded by an int flag where 0 means absent. Type 15 and types 21 onward read
 * tagged fields in a loop up to an end position, so their fields may come in any order. newArray
 * follows the same numbering, and writeEvent writes the tagged form that type 25 reads.
 */
package app.media3

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.core.models.enums.RenditionType
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.core.models.MyVideosFree
import com.lanrovo.core.models.Renders
import com.lanrovo.core.models.subscription.AddOnItem
import com.lanrovo.core.models.subscription.MivoViaQuality
import com.lanrovo.core.models.subscription.Feature
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.core.models.subscription.UnlimitedAiImageModel
import com.lanrovo.core.models.subscription.UnlimitedMivoViaModel
import com.lanrovo.redwood.toolbox.model.FontResponse
import entries.LabeledItem
import entries.TimestampedEntry
import font.FontSource
import fragment.BackStackBundleState
import fragment.BackStackEntryState
import fragment.LaunchedRequest
import fragment.ManagerState
import fragment.SavedFragmentState
import giphy.GiphyContentType
import giphy.GiphySettings
import giphyformat.GiphyImageFormat
import giphytheme.GiphyTheme
import gms.NamedCode
import measurement.BundleParcel
import measurement.ConditionalProperty
import measurement.DataRecord
import measurement.DataRecordList
import measurement.EventParams
import measurement.EventParcel
import measurement.IntValueList
import measurement.TimeWindow
import measurement.TimedEntry
import measurement.UserAttribute
import myvideos.MyVideosState
import params.NamedParams
import payload.ItemPayload
import safeparcel.ParcelReader
import subscription.SubscriptionKind
import widget.SavedViewState
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The type number is the only state, and the same number drives both methods so that array element
 * types match the decoded class; values outside 0 to 28 fall to the last branch in both.
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Reads from the parcel's current position and stops just past the object, which lets nested
     * calls such as the counted lists in type 6 carry on from there.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (type) {
            // Five optional MyVideosFree slots, each an int flag followed by the object only when
            // the flag is nonzero; the last slot tests != 0 but decodes the same way. Example:
            // flags 1,0,0,0,1 fill only the first and fifth slots.
            0 -> Renders(
                if (parcel.readInt() == 0) null else MyVideosFree.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MyVideosFree.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MyVideosFree.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MyVideosFree.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) MyVideosFree.CREATOR.createFromParcel(parcel) else null
            )

            1 -> {
                val name = parcel.readString()!!
                val size = parcel.readInt()
                // The count also sets the initial capacity; zero skips the loop and gives an empty
                // map, and a negative count makes LinkedHashMap throw IllegalArgumentException.
                val map = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    // A null key or value fails the !! above; a repeated key overwrites its value
                    // but keeps its first position, so pairs (a,1), (b,2), (a,3) give {a=3, b=2}.
                    map[key] = value
                }
                NamedParams(name, map)
            }

            // Both nested objects are loaded with MyVideosState's class loader; the two trailing
            // ints become booleans, any nonzero value meaning true.
            2 -> MyVideosState(
                parcel.readParcelable<VideosEntry>(MyVideosState::class.java.classLoader),
                parcel.readParcelable<MyVideosData>(MyVideosState::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            // Fixed layout of two ints, a string, an int, five strings and three doubles; none of
            // the strings is forced non-null.
            3 -> AddOnItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )

            4 -> MivoViaQuality(parcel.readInt())

            5 -> Feature(parcel.readString(), parcel.readInt())

            // The longest flat layout. The optional SubscriptionKind is a flag int then its enum
            // name, and each of the four lists is a count followed by that many elements read by
            // the element's own creator, so a count of 2 before the AddOnItem list consumes two
            // AddOnItem bodies before the next boolean int.
            6 -> SubscriptionData(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SubscriptionKind.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                List(parcel.readInt()) { AddOnItem.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                List(parcel.readInt()) { Feature.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { UnlimitedAiImageModel.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { UnlimitedMivoViaModel.CREATOR.createFromParcel(parcel) }
            )

            7 -> UnlimitedAiImageModel(parcel.readInt())

            // An int, then a count and that many MivoViaQuality entries.
            8 -> UnlimitedMivoViaModel(
                parcel.readInt(),
                List(parcel.readInt()) { MivoViaQuality.CREATOR.createFromParcel(parcel) }
            )

            // The constructor consumes its own part of the parcel first; one more byte follows it
            // for flag, any nonzero byte meaning true.
            9 -> SavedViewState(parcel).apply {
                flag = parcel.readByte() != 0.toByte()
            }

            10 -> BackStackEntryState(parcel)

            11 -> BackStackBundleState(parcel)

            // The key string is read before the int code.
            12 -> LaunchedRequest().apply {
                key = parcel.readString()
                code = parcel.readInt()
            }

            // Fields are read strictly in stream order: active and added string lists, the back
            // stack array, its index, the primary key, the state keys, their bundle states, then
            // the launched requests; the values set just before the reads are replaced by them.
            13 -> ManagerState().apply {
                primaryKey = null
                stateKeys = ArrayList()
                states = ArrayList()
                active = parcel.createStringArrayList()
                added = parcel.createStringArrayList()
                backStack = parcel.createTypedArray(BackStackEntryState.CREATOR)
                backStackIndex = parcel.readInt()
                primaryKey = parcel.readString()
                stateKeys = parcel.createStringArrayList()
                states = parcel.createTypedArrayList(BackStackBundleState.CREATOR)
                launchedRequests = parcel.createTypedArrayList(LaunchedRequest.CREATOR)
            }

            14 -> SavedFragmentState(parcel)

            15 -> {
                // Safe-parcel object: each header's low 16 bits carry the field id.
                val end = ParcelReader.validateHeader(parcel)
                // A field missing from the object keeps these defaults, a null name and code 0.
                var name: String? = null
                var code = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> name = ParcelReader.readString(parcel, header)
                        '\u0002' -> code = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                NamedCode(name, code)
            }

            // An int, three strings, a boolean int, a string, then an optional FontSource written
            // as a flag int and its enum name.
            16 -> FontResponse(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else FontSource.valueOf(parcel.readString()!!)
            )

            // Only the enum's name is stored; a null name fails the !! and an unknown one makes
            // valueOf throw IllegalArgumentException.
            17 -> GiphyContentType.valueOf(parcel.readString()!!)

            // Twenty values in fixed order. The three optional RenditionType slots each read a
            // flag int and then a name only when the flag is nonzero, while the content type later
            // in the layout is read without a flag and is never null.
            18 -> GiphySettings(
                GiphyTheme.valueOf(parcel.readString()!!),
                Array(parcel.readInt()) { GiphyContentType.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                RatingType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else RenditionType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else RenditionType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) RenditionType.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0,
                parcel.readInt(),
                GiphyContentType.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                GiphyImageFormat.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            19 -> LabeledItem(
                parcel.readString(),
                parcel.readParcelable<ItemPayload>(LabeledItem::class.java.classLoader)
            )

            // The stream holds title, text, then the long time, but the constructor takes time
            // first, so the stream order is the one a writer must follow.
            20 -> {
                val title = parcel.readString()
                val text = parcel.readString()
                val time = parcel.readLong()
                TimestampedEntry(time, title, text)
            }

            // Field ids 1, 2 and 3 carry start, count and finish, but the constructor takes start,
            // finish, count; absent fields stay 0.
            21 -> {
                val end = ParcelReader.validateHeader(parcel)
                var start = 0L
                var finish = 0L
                var count = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> start = ParcelReader.readLong(parcel, header)
                        '\u0002' -> count = ParcelReader.readInt(parcel, header)
                        '\u0003' -> finish = ParcelReader.readLong(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                TimeWindow(start, finish, count)
            }

            22 -> {
                val end = ParcelReader.validateHeader(parcel)
                var packageName: String? = null
                var origin: String? = null
                var attribute: UserAttribute? = null
                var triggerName: String? = null
                // The three event fields are nested EventParcel objects, each decoded through
                // EventParcel.CREATOR and cast back to a nullable EventParcel.
                var timedOutEvent: EventParcel? = null
                var triggeredEvent: EventParcel? = null
                var expiredEvent: EventParcel? = null
                var createdAt = 0L
                var triggerTimeout = 0L
                var timeToLive = 0L
                // Used when a field is absent: times 0 and active false.
                var active = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> packageName = ParcelReader.readString(parcel, header)
                        '\u0003' -> origin = ParcelReader.readString(parcel, header)
                        '\u0004' -> attribute =
                            ParcelReader.readParcelable(parcel, header, UserAttribute.CREATOR) as UserAttribute?
                        '\u0005' -> createdAt = ParcelReader.readLong(parcel, header)
                        '\u0006' -> active = ParcelReader.readBoolean(parcel, header)
                        '\u0007' -> triggerName = ParcelReader.readString(parcel, header)
                        '\b' -> timedOutEvent =
                            ParcelReader.readParcelable(parcel, header, EventParcel.CREATOR) as EventParcel?
                        '\t' -> triggerTimeout = ParcelReader.readLong(parcel, header)
                        '\n' -> triggeredEvent =
                            ParcelReader.readParcelable(parcel, header, EventParcel.CREATOR) as EventParcel?
                        '\u000b' -> timeToLive = ParcelReader.readLong(parcel, header)
                        '\u000c' -> expiredEvent =
                            ParcelReader.readParcelable(parcel, header, EventParcel.CREATOR) as EventParcel?
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The arguments follow field ids 2 through 12 in order.
                ConditionalProperty(
                    packageName, origin, attribute, createdAt, active, triggerName,
                    timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent
                )
            }

            // Only field 1 is kept as a Bundle and the rest are skipped; if field 1 appears twice
            // the later bundle wins.
            23 -> {
                val end = ParcelReader.validateHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() != '\u0001') {
                        ParcelReader.skipField(parcel, header)
                        continue
                    }
                    bundle = ParcelReader.readBundle(parcel, header)
                }
                ParcelReader.ensureAtEnd(parcel, end)
                BundleParcel(bundle)
            }

            // Same shape as type 23, but the bundle sits under field 2, so a type 23 object read
            // here skips field 1 and wraps null.
            24 -> {
                val end = ParcelReader.validateHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() != '\u0002') {
                        ParcelReader.skipField(parcel, header)
                        continue
                    }
                    bundle = ParcelReader.readBundle(parcel, header)
                }
                ParcelReader.ensureAtEnd(parcel, end)
                EventParams(bundle)
            }

            // Reads the layout that writeEvent writes: name 2, params 3, origin 4, timestamp 5,
            // with params nested through EventParams.CREATOR.
            25 -> {
                val end = ParcelReader.validateHeader(parcel)
                var timestamp = 0L
                var name: String? = null
                var params: EventParams? = null
                var origin: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> name = ParcelReader.readString(parcel, header)
                        '\u0003' -> params =
                            ParcelReader.readParcelable(parcel, header, EventParams.CREATOR) as EventParams?
                        '\u0004' -> origin = ParcelReader.readString(parcel, header)
                        '\u0005' -> timestamp = ParcelReader.readLong(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                EventParcel(name, params, origin, timestamp)
            }

            // Ids 1, 2 and 3 carry name, time and value, while the constructor takes time first.
            26 -> {
                val end = ParcelReader.validateHeader(parcel)
                var value = 0
                var time = 0L
                var name: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> name = ParcelReader.readString(parcel, header)
                        '\u0002' -> time = ParcelReader.readLong(parcel, header)
                        '\u0003' -> value = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                TimedEntry(time, name, value)
            }

            // Row id 1, bytes 2, name 3, extras bundle 4, kind 5, time 6 and origin 7 reach the
            // constructor in that id order.
            27 -> {
                val end = ParcelReader.validateHeader(parcel)
                var data: ByteArray? = null
                var name: String? = null
                var extras: Bundle? = null
                var origin: String? = null
                var rowId = 0L
                var time = 0L
                var kind = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> rowId = ParcelReader.readLong(parcel, header)
                        '\u0002' -> data = ParcelReader.readByteArray(parcel, header)
                        '\u0003' -> name = ParcelReader.readString(parcel, header)
                        '\u0004' -> extras = ParcelReader.readBundle(parcel, header)
                        '\u0005' -> kind = ParcelReader.readInt(parcel, header)
                        '\u0006' -> time = ParcelReader.readLong(parcel, header)
                        '\u0007' -> origin = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                DataRecord(rowId, data, name, extras, kind, time, origin)
            }

            // With no field 1 the result wraps null, not an empty list.
            28 -> {
                val end = ParcelReader.validateHeader(parcel)
                var values: ArrayList<Int>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() != '\u0001') {
                        ParcelReader.skipField(parcel, header)
                        continue
                    }
                    values = ParcelReader.readIntList(parcel, header)
                }
                ParcelReader.ensureAtEnd(parcel, end)
                IntValueList(values)
            }

            else -> {
                // Every type not matched above ends up here, whether negative or 29 and higher,
                // and reads a DataRecord list from field 1.
                val end = ParcelReader.validateHeader(parcel)
                var records: ArrayList<DataRecord>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() != '\u0001') {
                        ParcelReader.skipField(parcel, header)
                        continue
                    }
                    records = ParcelReader.readTypedList(parcel, header, DataRecord.CREATOR)
                }
                ParcelReader.ensureAtEnd(parcel, end)
                DataRecordList(records)
            }
        }

    /**
     * Allocates a null-filled array whose element class matches the class the same type decodes;
     * the cast to Array<Any?> satisfies Parcelable.Creator<Any>.
     */
    override fun newArray(size: Int) = when (type) {
        0 -> arrayOfNulls<Renders>(size)
        1 -> arrayOfNulls<NamedParams>(size)
        2 -> arrayOfNulls<MyVideosState>(size)
        3 -> arrayOfNulls<AddOnItem>(size)
        4 -> arrayOfNulls<MivoViaQuality>(size)
        5 -> arrayOfNulls<Feature>(size)
        6 -> arrayOfNulls<SubscriptionData>(size)
        7 -> arrayOfNulls<UnlimitedAiImageModel>(size)
        8 -> arrayOfNulls<UnlimitedMivoViaModel>(size)
        9 -> arrayOfNulls<SavedViewState>(size)
        10 -> arrayOfNulls<BackStackEntryState>(size)
        11 -> arrayOfNulls<BackStackBundleState>(size)
        12 -> arrayOfNulls<LaunchedRequest>(size)
        13 -> arrayOfNulls<ManagerState>(size)
        14 -> arrayOfNulls<SavedFragmentState>(size)
        15 -> arrayOfNulls<NamedCode>(size)
        16 -> arrayOfNulls<FontResponse>(size)
        17 -> arrayOfNulls<GiphyContentType>(size)
        18 -> arrayOfNulls<GiphySettings>(size)
        19 -> arrayOfNulls<LabeledItem>(size)
        20 -> arrayOfNulls<TimestampedEntry>(size)
        21 -> arrayOfNulls<TimeWindow>(size)
        22 -> arrayOfNulls<ConditionalProperty>(size)
        23 -> arrayOfNulls<BundleParcel>(size)
        24 -> arrayOfNulls<EventParams>(size)
        25 -> arrayOfNulls<EventParcel>(size)
        26 -> arrayOfNulls<TimedEntry>(size)
        27 -> arrayOfNulls<DataRecord>(size)
        28 -> arrayOfNulls<IntValueList>(size)
        else -> arrayOfNulls<DataRecordList>(size)
    } as Array<Any?>

    /**
     * Field ids 2 to 5 written here must stay in step with the type 25 reader, which skips any id
     * it does not map.
     */
    companion object {
        // Writes an event as a safe-parcel object with fields 2 to 5.
        @JvmStatic
        fun writeEvent(event: EventParcel, parcel: Parcel, flags: Int) {
            val name = event.name
            val start = z3_2.F(parcel, 20293)
            z3_2.A(parcel, 2, name)
            z3_2.z(parcel, 3, event.params, flags)
            z3_2.A(parcel, 4, event.origin)
            val timestamp = event.timestamp
            z3_2.H(parcel, 5, 8)
            // The timestamp is written directly with writeLong, the long that field 5 of the type
            // 25 reader reads back.
            parcel.writeLong(timestamp)
            z3_2.G(parcel, start)
        }
    }
}
