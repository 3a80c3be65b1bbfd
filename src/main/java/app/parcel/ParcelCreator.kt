/*
 * Rebuilds objects from Parcel data for thirty parcelable types through one Parcelable.Creator,
 * where the fixed type code picks the branch. createFromParcel and newArray switch on the same
 * codes, and any code outside 0 to 28 falls to CompletedState in both. Most branches read a fixed
 * run of values in a set order or hand the parcel to another creator or constructor. Branches 2,
 * 3, 4, 7 and 11 instead read numbered fields in a loop bounded by a position taken from j_2.M.
 * Outside those loops a parcel carries no field names, so reads must follow the writer's order
 * exactly, and one misread value shifts every later read.
 */
package app.parcel

import aicontext.AiContextType
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import category.Category
import category.CategorySelection
import choice.ChoiceType
import collection.EntryInfo
import collection.NamedCollection
import collection.NamedItem
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.play_billing.j_2
import com.google.android.material.timepicker.k
import com.lanrovo.core.model.obmelio.AnimationData
import image.ImageAdjustments
import item.ItemData
import launch.LaunchIntentInfo
import media.MediaEntry
import media.MediaFrame
import media.MediaSize
import app.projects3.Owner
import scroll.GridSavedState
import scroll.ListSavedState
import scroll.SpanItem
import selection.SelectionState
import send.SendManager
import state.BatchState
import state.CompletedState
import state.OwnerState
import state.ProgressState
import state.QueuedState
import state.StateKind
import state.StateList
import state.StateParams
import version.VersionInfo

/**
 * Creator shared by several parcelable types; [type] selects which one is read or allocated.
 */
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {

    /**
     * Runs one branch per call, chosen by the type given at construction. Every branch builds or
     * returns an object, so the result is never null; bad enum input throws instead.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> ParcelImpl(parcel)
            // The enum arrives as its constant name. A null string fails at !!, and a name with no
            // matching constant makes valueOf throw IllegalArgumentException.
            1 -> ChoiceType.valueOf(parcel.readString()!!)
            2 -> {
                // Fields after this point are numbered. The loop below keeps reading until
                // dataPosition reaches this bound, so fields may come in any order.
                val variousVar = com.google.android.gms.internal.play_billing.j_2.M(parcel)
                // Each field starts at a default (null or false) that survives if its number never
                // appears. A repeated number overwrites the earlier value, so the last occurrence
                // wins.
                var _id: String? = null
                var host: String? = null
                var ad_overlay: String? = null
                var query: String? = null
                var url: String? = null
                var r_ID: String? = null
                var a_ID: String? = null
                var _url: Intent? = null
                var transaction: IBinder? = null
                var j: Boolean = false
                while (parcel.dataPosition() < variousVar) {
                    val nextVar = parcel.readInt()
                    when (nextVar.toChar()) {
                        '\u0002' -> _id = com.google.android.gms.internal.play_billing.j_2.l(parcel, nextVar)
                        '\u0003' -> host = com.google.android.gms.internal.play_billing.j_2.l(parcel, nextVar)
                        '\u0004' -> ad_overlay = com.google.android.gms.internal.play_billing.j_2.l(parcel, nextVar)
                        '\u0005' -> query = com.google.android.gms.internal.play_billing.j_2.l(parcel, nextVar)
                        '\u0006' -> url = com.google.android.gms.internal.play_billing.j_2.l(parcel, nextVar)
                        '\u0007' -> r_ID = com.google.android.gms.internal.play_billing.j_2.l(parcel, nextVar)
                        '\u0008' -> a_ID = com.google.android.gms.internal.play_billing.j_2.l(parcel, nextVar)
                        '\u0009' -> _url = com.google.android.gms.internal.play_billing.j_2.k(parcel, nextVar, Intent.CREATOR) as Intent?
                        '\u000a' -> transaction = com.google.android.gms.internal.play_billing.j_2.G(parcel, nextVar)
                        '\u000b' -> j = com.google.android.gms.internal.play_billing.j_2.E(parcel, nextVar)
                        else -> com.google.android.gms.internal.play_billing.j_2.L(parcel, nextVar)
                    }
                }
                // Called with the same bound once the loop stops, before the object is built from
                // whatever fields were found.
                com.google.android.gms.internal.play_billing.j_2.r(parcel, variousVar)
                // Arguments follow field numbers 2 through 11 in order, so the Intent from field 9
                // precedes the binder from field 10 and the boolean from field 11.
                LaunchIntentInfo(_id, host, ad_overlay, query, url, r_ID, a_ID, _url, transaction, j)
            }
            3 -> {
                // Uses the same numbered-field loop as type 2. Each variable name records the
                // field number it holds, which ties every case to its constructor slot.
                val end = j_2.M(parcel)
                var longAt30 = 0L
                var flagAt8 = false
                var intAt11 = 0
                var intAt12 = 0
                var flagAt29 = false
                var launchInfo: LaunchIntentInfo? = null
                var binderAt3: IBinder? = null
                var binderAt4: IBinder? = null
                var binderAt5: IBinder? = null
                var binderAt6: IBinder? = null
                var stringAt7: String? = null
                var stringAt9: String? = null
                var binderAt10: IBinder? = null
                var stringAt13: String? = null
                var versionInfo: VersionInfo? = null
                var stringAt16: String? = null
                var contextType: AiContextType? = null
                var binderAt18: IBinder? = null
                var stringAt19: String? = null
                var stringAt24: String? = null
                var stringAt25: String? = null
                var binderAt26: IBinder? = null
                var binderAt27: IBinder? = null
                var binderAt28: IBinder? = null
                // Numbers 1, 15 and 20 to 23 have no case, so those fields are handed to L like
                // any unknown number. Field 2 nests a whole LaunchIntentInfo, read through that
                // class's CREATOR.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> launchInfo = j_2.k(parcel, header, LaunchIntentInfo.CREATOR) as LaunchIntentInfo?
                        '\u0003' -> binderAt3 = j_2.G(parcel, header)
                        '\u0004' -> binderAt4 = j_2.G(parcel, header)
                        '\u0005' -> binderAt5 = j_2.G(parcel, header)
                        '\u0006' -> binderAt6 = j_2.G(parcel, header)
                        '\u0007' -> stringAt7 = j_2.l(parcel, header)
                        '\u0008' -> flagAt8 = j_2.E(parcel, header)
                        '\u0009' -> stringAt9 = j_2.l(parcel, header)
                        '\u000a' -> binderAt10 = j_2.G(parcel, header)
                        '\u000b' -> intAt11 = j_2.I(parcel, header)
                        '\u000c' -> intAt12 = j_2.I(parcel, header)
                        '\u000d' -> stringAt13 = j_2.l(parcel, header)
                        '\u000e' -> versionInfo = j_2.k(parcel, header, VersionInfo.CREATOR) as VersionInfo?
                        '\u0010' -> stringAt16 = j_2.l(parcel, header)
                        '\u0011' -> contextType = j_2.k(parcel, header, AiContextType.CREATOR) as AiContextType?
                        '\u0012' -> binderAt18 = j_2.G(parcel, header)
                        '\u0013' -> stringAt19 = j_2.l(parcel, header)
                        '\u0018' -> stringAt24 = j_2.l(parcel, header)
                        '\u0019' -> stringAt25 = j_2.l(parcel, header)
                        '\u001a' -> binderAt26 = j_2.G(parcel, header)
                        '\u001b' -> binderAt27 = j_2.G(parcel, header)
                        '\u001c' -> binderAt28 = j_2.G(parcel, header)
                        '\u001d' -> flagAt29 = j_2.E(parcel, header)
                        '\u001e' -> longAt30 = j_2.J(parcel, header)
                        else -> j_2.L(parcel, header)
                    }
                }
                // Called with the same bound after the loop ends and before the overlay object is
                // built.
                j_2.r(parcel, end)
                // Arguments run in ascending field-number order, so intAt11 and intAt12 precede
                // stringAt13, and longAt30 comes last. Missing fields pass their defaults of null,
                // 0, 0L or false.
                AdOverlayInfoParcel(
                    launchInfo, binderAt3, binderAt4, binderAt5, binderAt6, stringAt7, flagAt8, stringAt9,
                    binderAt10, intAt11, intAt12, stringAt13, versionInfo, stringAt16, contextType, binderAt18,
                    stringAt19, stringAt24, stringAt25, binderAt26, binderAt27, binderAt28, flagAt29, longAt30
                )
            }
            4 -> {
                val end = j_2.M(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Only field 2 is kept. Every other header goes to L and the loop moves on, so
                    // a parcel without field 2 yields ImageAdjustments(null).
                    if (header.toChar() != '\u0002') {
                        j_2.L(parcel, header)
                        continue
                    }
                    bundle = j_2.h(parcel, header)
                }
                j_2.r(parcel, end)
                ImageAdjustments(bundle)
            }
            5 -> Category.valueOf(parcel.readString()!!)
            6 -> {
                // This branch uses no numbered fields. The category comes first through
                // Category.CREATOR, then a count-prefixed list of ints, then an optional boolean.
                val category = Category.CREATOR.createFromParcel(parcel)
                // A count of 0 gives an empty list and reads no ints. A negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                val count = parcel.readInt()
                val values = ArrayList<Int>(count)
                for (i in 0 until count) {
                    values.add(parcel.readInt())
                }
                // The nullable boolean takes a presence int, then a value int. A 0 gives null and
                // reads only one int; 1 then 0 gives false; 1 then 5 gives true.
                val flag: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                CategorySelection(category, values, flag)
            }
            7 -> {
                val end = j_2.M(parcel)
                var number = 0
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Field 1 holds the text and field 2 the number, matching the constructor's
                    // order. Absent fields leave null and 0.
                    when (header.toChar()) {
                        '\u0001' -> text = j_2.l(parcel, header)
                        '\u0002' -> number = j_2.I(parcel, header)
                        else -> j_2.L(parcel, header)
                    }
                }
                j_2.r(parcel, end)
                SendManager(text, number)
            }
            8 -> {
                // The name comes first, then a count, then that many parcelables.
                val name = parcel.readString()
                val count = parcel.readInt()
                val items = ArrayList<Parcelable?>(count)
                for (i in 0 until count) {
                    // Each element is read with NamedCollection's class loader and may come back
                    // null. The list keeps those nulls in place, so its size always equals count.
                    items.add(parcel.readParcelable<Parcelable>(NamedCollection::class.java.classLoader))
                }
                NamedCollection(name, items)
            }
            9 -> {
                val name = parcel.readString()
                // The nested ItemData may be null, and NamedItem receives it unchanged.
                val itemData = parcel.readParcelable<ItemData>(NamedItem::class.java.classLoader)
                NamedItem(name, itemData)
            }
            10 -> {
                // Both strings precede the id in the parcel, while the constructor takes the id
                // first. The reads must keep this order rather than the argument order.
                val first = parcel.readString()
                val second = parcel.readString()
                val id = parcel.readLong()
                EntryInfo(id, first, second)
            }
            11 -> {
                val end = j_2.M(parcel)
                var intAt3 = 0
                var intAt4 = 0
                var flagAt5 = false
                var flagAt6 = false
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Field 2 is the text and fields 3 to 6 the two ints and two flags. The
                    // constructor puts both ints before the text.
                    when (header.toChar()) {
                        '\u0002' -> text = j_2.l(parcel, header)
                        '\u0003' -> intAt3 = j_2.I(parcel, header)
                        '\u0004' -> intAt4 = j_2.I(parcel, header)
                        '\u0005' -> flagAt5 = j_2.E(parcel, header)
                        '\u0006' -> flagAt6 = j_2.E(parcel, header)
                        else -> j_2.L(parcel, header)
                    }
                }
                j_2.r(parcel, end)
                VersionInfo(intAt3, intAt4, text, flagAt5, flagAt6)
            }
            12 -> {
                // Four parcelables are read with their own classes' loaders, then one int. Any of
                // the four may be null.
                val start = parcel.readParcelable<com.google.android.material.datepicker.j_2>(
                    com.google.android.material.datepicker.j_2::class.java.classLoader
                )
                val finish = parcel.readParcelable<com.google.android.material.datepicker.j_2>(
                    com.google.android.material.datepicker.j_2::class.java.classLoader
                )
                // openAt is the third value read but the fourth constructor argument, because
                // reads follow parcel order and not the call.
                val openAt = parcel.readParcelable<com.google.android.material.datepicker.j_2>(
                    com.google.android.material.datepicker.j_2::class.java.classLoader
                )
                val validator = parcel.readParcelable<com.google.android.material.datepicker.d_2>(
                    com.google.android.material.datepicker.d_2::class.java.classLoader
                )
                val firstDay = parcel.readInt()
                com.google.android.material.datepicker.b_2(start, finish, validator, openAt, firstDay)
            }
            13 -> {
                val point = parcel.readLong()
                com.google.android.material.datepicker.d_2(point)
            }
            // Kotlin evaluates arguments left to right, so the first readInt becomes the first
            // argument and the second readInt the second.
            14 -> com.google.android.material.datepicker.j_2.a(parcel.readInt(), parcel.readInt())
            15 -> {
                // Four ints are read in parcel order and passed to k in that same order.
                val first = parcel.readInt()
                val second = parcel.readInt()
                val third = parcel.readInt()
                val fourth = parcel.readInt()
                k(first, second, third, fourth)
            }
            16 -> {
                val id = parcel.readLong()
                // The id list is count-prefixed. A count of 0 reads nothing and leaves the list
                // empty.
                val count = parcel.readInt()
                val ids = ArrayList<Long>(count)
                for (i in 0 until count) {
                    ids.add(parcel.readLong())
                }
                // Both nested values use SelectionState's class loader, and either may be null.
                val owner = parcel.readParcelable<Owner>(SelectionState::class.java.classLoader)
                val params = parcel.readParcelable<StateParams>(SelectionState::class.java.classLoader)
                SelectionState(id, ids, owner, params)
            }
            17 -> {
                val id = parcel.readLong()
                val name = parcel.readString()
                val first: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
                val second: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
                val number: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                MediaEntry(id, name, first, second, number)
            }
            18 -> {
                val id = parcel.readLong()
                val name = parcel.readString()
                // Unlike MediaEntry, both floats are always present, with no presence int before
                // them.
                val first = parcel.readFloat()
                val second = parcel.readFloat()
                MediaSize(id, name, first, second)
            }
            19 -> {
                val id = parcel.readLong()
                val name = parcel.readString()
                // Uses the same layout as type 17: id, name, two optional floats and an optional
                // int, each behind its own presence int.
                val first: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
                val second: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
                val number: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                MediaFrame(id, name, first, second, number)
            }
            20 -> {
                // Two strings are read and passed in the same order.
                val first = parcel.readString()
                val second = parcel.readString()
                AnimationData(first, second)
            }
            21 -> {
                // The state is created empty and then filled field by field, so the three reads
                // must stay in this order.
                val state = ListSavedState()
                state.anchorPosition = parcel.readInt()
                state.anchorOffset = parcel.readInt()
                // Only exactly 1 counts as true; 0 or any other int gives false.
                state.anchorFromEnd = parcel.readInt() == 1
                state
            }
            22 -> {
                val spanItem = SpanItem()
                spanItem.position = parcel.readInt()
                spanItem.gapDirection = parcel.readInt()
                spanItem.hasGapAfter = parcel.readInt() == 1
                val count = parcel.readInt()
                // A count of 0 or less reads no array and leaves gapPerSpan unassigned. Otherwise
                // an array of count ints is allocated, stored on spanItem, then filled in place by
                // readIntArray.
                if (count > 0) {
                    parcel.readIntArray(IntArray(count).also { spanItem.gapPerSpan = it })
                }
                spanItem
            }
            23 -> {
                val state = GridSavedState()
                state.anchorPosition = parcel.readInt()
                state.visibleAnchorPosition = parcel.readInt()
                // The size is stored even when it is 0, but the array itself is read only for a
                // positive size. The lookup pair that follows uses the same rule.
                val offsetsSize = parcel.readInt()
                state.spanOffsetsSize = offsetsSize
                if (offsetsSize > 0) {
                    parcel.readIntArray(IntArray(offsetsSize).also { state.spanOffsets = it })
                }
                val lookupSize = parcel.readInt()
                state.spanLookupSize = lookupSize
                if (lookupSize > 0) {
                    parcel.readIntArray(IntArray(lookupSize).also { state.spanLookup = it })
                }
                // Three booleans follow in a fixed order: reverseLayout, anchorFromEnd,
                // lastLayoutRtl. Each is true only for exactly 1.
                state.reverseLayout = parcel.readInt() == 1
                state.anchorFromEnd = parcel.readInt() == 1
                state.lastLayoutRtl = parcel.readInt() == 1
                // readArrayList decodes elements with SpanItem's class loader, and the result is
                // cast unchecked to List<SpanItem>. A null list stays null.
                @Suppress("UNCHECKED_CAST")
                state.fullSpanItems = parcel.readArrayList(SpanItem::class.java.classLoader) as List<SpanItem>?
                state
            }
            24 -> {
                val owner = parcel.readParcelable<Owner>(OwnerState::class.java.classLoader)
                // A presence int of 0 gives a null id with no long read. Otherwise the next long
                // is the id.
                val id: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                OwnerState(owner, id)
            }
            25 -> {
                // The list is count-prefixed, and each element may be null. Elements use
                // StateList's class loader.
                val count = parcel.readInt()
                val items = ArrayList<Parcelable?>(count)
                for (i in 0 until count) {
                    items.add(parcel.readParcelable<Parcelable>(StateList::class.java.classLoader))
                }
                StateList(items)
            }
            26 -> {
                // The order is an optional int, StateParams through its CREATOR, a count int, a
                // string, an optional enum, then another string.
                val number: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val params = StateParams.CREATOR.createFromParcel(parcel)
                val count = parcel.readInt()
                val first = parcel.readString()
                // The enum has a nonzero presence int followed by its constant name. A 0 gives
                // null and reads no string, while an unknown name makes valueOf throw.
                val kind: StateKind? = if (parcel.readInt() != 0) StateKind.valueOf(parcel.readString()!!) else null
                val second = parcel.readString()
                QueuedState(number, params, count, first, kind, second)
            }
            27 -> {
                // The order is an int, a long, a string, then a count-prefixed list of longs.
                val number = parcel.readInt()
                val id = parcel.readLong()
                val name = parcel.readString()
                val count = parcel.readInt()
                val ids = ArrayList<Long>(count)
                for (i in 0 until count) {
                    ids.add(parcel.readLong())
                }
                BatchState(number, id, name, ids)
            }
            28 -> {
                // An optional int and StateParams come first, as in type 26. Then come an int, a
                // long, two ints and a string, passed in that order.
                val number: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val params = StateParams.CREATOR.createFromParcel(parcel)
                val first = parcel.readInt()
                val id = parcel.readLong()
                val second = parcel.readInt()
                val third = parcel.readInt()
                val name = parcel.readString()
                ProgressState(number, params, first, id, second, third, name)
            }
            else -> {
                // Every type outside 0 to 28, negatives included, lands here. The flag at the end
                // is true for any nonzero int, unlike the == 1 test in the list and grid states.
                val first = parcel.readInt()
                val second = parcel.readInt()
                val id = parcel.readLong()
                val name = parcel.readString()
                val secondId = parcel.readLong()
                val count = parcel.readInt()
                val ids = ArrayList<Long>(count)
                for (i in 0 until count) {
                    ids.add(parcel.readLong())
                }
                val flag = parcel.readInt() != 0
                CompletedState(first, second, id, name, secondId, ids, flag)
            }
        } as Any
    }

    /**
     * Allocates a size-length array of nulls whose element type matches what createFromParcel
     * returns for the same code. Codes outside 0 to 28 get CompletedState arrays, mirroring the
     * else branch above. A size of 0 gives an empty array, and a negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<ParcelImpl?>(size)
            1 -> arrayOfNulls<ChoiceType?>(size)
            2 -> arrayOfNulls<LaunchIntentInfo?>(size)
            3 -> arrayOfNulls<AdOverlayInfoParcel?>(size)
            4 -> arrayOfNulls<ImageAdjustments?>(size)
            5 -> arrayOfNulls<Category?>(size)
            6 -> arrayOfNulls<CategorySelection?>(size)
            7 -> arrayOfNulls<SendManager?>(size)
            8 -> arrayOfNulls<NamedCollection?>(size)
            9 -> arrayOfNulls<NamedItem?>(size)
            10 -> arrayOfNulls<EntryInfo?>(size)
            11 -> arrayOfNulls<VersionInfo?>(size)
            // Codes 12 to 15 use the same classes built by branches 12 to 15 above. Changing a
            // code's class in one table means changing it in the other.
            12 -> arrayOfNulls<com.google.android.material.datepicker.b_2?>(size)
            13 -> arrayOfNulls<com.google.android.material.datepicker.d_2?>(size)
            14 -> arrayOfNulls<com.google.android.material.datepicker.j_2?>(size)
            15 -> arrayOfNulls<k?>(size)
            16 -> arrayOfNulls<SelectionState?>(size)
            17 -> arrayOfNulls<MediaEntry?>(size)
            18 -> arrayOfNulls<MediaSize?>(size)
            19 -> arrayOfNulls<MediaFrame?>(size)
            20 -> arrayOfNulls<AnimationData?>(size)
            21 -> arrayOfNulls<ListSavedState?>(size)
            22 -> arrayOfNulls<SpanItem?>(size)
            23 -> arrayOfNulls<GridSavedState?>(size)
            24 -> arrayOfNulls<OwnerState?>(size)
            25 -> arrayOfNulls<StateList?>(size)
            26 -> arrayOfNulls<QueuedState?>(size)
            27 -> arrayOfNulls<BatchState?>(size)
            28 -> arrayOfNulls<ProgressState?>(size)
            else -> arrayOfNulls<CompletedState?>(size)
    } as Array<out Any?>
    }
}
