/*
 * Rebuilds thirty model classes from an Android Parcel, picking the class by an integer type fixed
 * when the creator is built, and writes two of them back out. Most cases read a tagged layout:
 * readObjectEnd gives the offset that bounds a loop, each pass reads one int header and dispatches
 * on its id to a field reader or to skipField, and checkParcelEnd gets that same offset once the
 * loop stops. Fields whose ids never appear keep the local starting values, so those values are
 * the defaults of the format. Types 2, 3, 12, 15 and every case from 26 on read plain values in a
 * fixed order with no headers, so the writer's order is the whole format. writeEvent and
 * writeServiceRequest emit the tagged layout that types 0 and 25 read back, and newArray allocates
 * arrays of the class that the same type selects.
 */
package app.parcel2

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup.LayoutParams

import app.ai.ImageData
import app.ai.VideoData
import app.auth.ConnectionResult
import app.auth.IntentRequest
import app.auth.NamedList
import app.binder.BinderPair
import app.binder.BooleanFlag
import app.common.AuthInfo
import app.common.ErrorInfo
import app.common.FeatureVersion
import app.layout.ExtendedLayoutParams
import app.layout.SizeHolder
import app.marker.LocationMarker
import app.safeparcel.ParcelReader.checkParcelEnd
import app.safeparcel.ParcelReader.enforceExpectedSize
import app.safeparcel.ParcelReader.readBinder
import app.safeparcel.ParcelReader.readBoolean
import app.safeparcel.ParcelReader.readBundle
import app.safeparcel.ParcelReader.readHeaderSize
import app.safeparcel.ParcelReader.readIntField
import app.safeparcel.ParcelReader.readLongField
import app.safeparcel.ParcelReader.readObjectEnd
import app.safeparcel.ParcelReader.readParcelable
import app.safeparcel.ParcelReader.readString
import app.safeparcel.ParcelReader.readStringList
import app.safeparcel.ParcelReader.readTypedArray
import app.safeparcel.ParcelReader.readTypedList
import app.safeparcel.ParcelReader.skipField
import app.service.AccountRequest
import app.service.CallbackOptions
import app.service.RequestConfig
import app.service.ResponseHolder
import app.service.ServiceInfo2
import app.service.ServiceList
import app.service.ServiceRequest
import app.service.SessionInfo
import app.state.Versioned
import app.ui7.ResultBundle

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.redwood.media.network.PreviewUrls
import com.lanrovo.redwood.media.network.Qualities

import java.util.ArrayList

/**
 * type is the only state and never changes, so one instance always builds one class: 0 to 28 pick
 * the named cases and any other value, 29 or -1 for example, gives Qualities in both
 * createFromParcel and newArray.
 */
class ParcelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {

    companion object {

        //TrackedEvent writer
        @JvmStatic
        fun writeEvent(target: TrackedEvent, dest: Parcel) {
            // value is taken before the object is opened but written last, under id 8; when it is
            // null id 8 is left out entirely, and case 0 then keeps its null default.
            val value: Double? = target.value

            // code is written on every call, so a round trip never falls back to the reader's
            // default of 0 for it.
            val code: Int = target.code

            // Ids written below must stay equal to the ids case 0 of createFromParcel reads: 1
            // code, 2 name, 3 timestamp, 4 duration, 5 progress, 6 label, 7 source, 8 value. The reader
            // dispatches on id, not position, so the writing order may differ from the reading
            // order.
            val startObjectHeader = z3_2.F(dest, 20293)

            // The 4 here and the 8 at id 3 equal the byte widths of the int and long written right
            // after them, which is what the int and long reads for ids 1 and 3 in case 0 consume.
            z3_2.H(dest, 1, 4)
            dest.writeInt(code)

            // name, label and source go to the same z3_2 call under ids 2, 6 and 7, and case 0
            // reads all three with readString.
            z3_2.A(dest, 2, target.name)

            val timestamp: Long = target.timestamp
            z3_2.H(dest, 3, 8)
            dest.writeLong(timestamp)

            // duration, progress and value are the optional fields: each is written only when
            // non-null. For an event with duration 1500 and progress null, ids 4 and 8 depend on
            // their values but id 5 never appears, and the reader leaves progress null.
            val duration: Long? = target.duration
            if (duration != null) {
                z3_2.H(dest, 4, 8)
                dest.writeLong(duration)
            }

            val progress: Float? = target.progress
            if (progress != null) {
                // 4 is the width of a float, the size that case 0 checks for id 5 before
                // readFloat.
                z3_2.H(dest, 5, 4)
                dest.writeFloat(progress)
            }

            z3_2.A(dest, 6, target.label)
            z3_2.A(dest, 7, target.source)

            if (value != null) {
                // 8 is the width of a double, matching the size check for id 8 in case 0 before
                // readDouble.
                z3_2.H(dest, 8, 8)
                dest.writeDouble(value)
            }

            // startObjectHeader, produced before the first field, is handed back here, so any new
            // field must be written above this call.
            z3_2.G(dest, startObjectHeader)
        }

        //ServiceRequest writer
        @JvmStatic
        fun writeServiceRequest(target: ServiceRequest, dest: Parcel, parcelFlags: Int) {
            // version, callingUid and flags are written as ids 1, 2 and 3, the ids case 25 reads
            // into variables of the same names.
            val version = target.version
            val callingUid = target.callingUid
            val flags = target.flags

            // Ids line up with case 25 from 1 (version) to 15 (sessionName); 9 is neither written
            // here nor read there, so an id 9 from any other writer falls to skipField.
            val startObjectHeader = z3_2.F(dest, 20293)

            z3_2.H(dest, 1, 4)
            dest.writeInt(version)

            z3_2.H(dest, 2, 4)
            dest.writeInt(callingUid)

            z3_2.H(dest, 3, 4)
            dest.writeInt(flags)

            z3_2.A(dest, 4, target.accountName)
            z3_2.x(dest, 5, target.binder)
            // parcelFlags is forwarded only to the calls for scopes, account, features and
            // featuresExtra, ids 6, 8, 10 and 11.
            z3_2.D(dest, 6, target.scopes, parcelFlags)
            z3_2.v(dest, 7, target.extras)
            z3_2.z(dest, 8, target.account, parcelFlags)
            z3_2.D(dest, 10, target.features, parcelFlags)
            z3_2.D(dest, 11, target.featuresExtra, parcelFlags)

            // Booleans go out as int 1 or 0 with width 4. Case 25 reads id 12 into flag1 and id 14
            // into flag2, so target.flag here ends up as the reader's flag1 and target.flag1 as
            // its flag2.
            val flagValue: Int = if (target.flag) 1 else 0
            z3_2.H(dest, 12, 4)
            dest.writeInt(flagValue)

            // level is written as an int under id 13 between the two booleans, the same slot case
            // 25 reads it from.
            val level: Int = target.level
            z3_2.H(dest, 13, 4)
            dest.writeInt(level)

            val flag1Value: Int = if (target.flag1) 1 else 0
            z3_2.H(dest, 14, 4)
            dest.writeInt(flag1Value)

            // sessionName is the last field, id 15, and case 25 reads it with readString.
            z3_2.A(dest, 15, target.sessionName)

            z3_2.G(dest, startObjectHeader)
        }
    }


    /**
     * Each branch consumes the parcel from its current position onward. The when's result is cast
     * to T, and because T is erased the cast is not checked here; a creator whose type disagrees
     * with T fails only where the caller uses the object as T.
     */
    override fun createFromParcel(dest: Parcel): T {
        // Dispatch is on the fixed type, never on data in the parcel. Cases 26, 27, 28 and the
        // final else read positionally, and Kotlin evaluates constructor arguments left to right,
        // so the parcel order is the argument order. In case 27 each int before a float or int is
        // a presence marker: 0 gives null and consumes only that int, any other value makes the
        // next value be read.
        return when (type) {
            //TrackedEvent CREATOR
            0 -> {
                // These vals are assigned once after the loop, while the var copies below take
                // every occurrence of an id, so if id 2 arrives twice the second name wins.
                val value: Double?
                val code: Int
                val name: String?
                val timestamp: Long
                val duration: Long?
                val progress: Float?
                val label: String?
                val source: String?

                val size: Int = readObjectEnd(dest)

                // Starting values are the results for absent ids: code and timestamp become 0, and
                // name, duration, progress, label, source and value become null, the same nulls
                // writeEvent produces by omitting them.
                var code0 = 0
                var name0: String? = null
                var timestamp0 = 0L
                var duration0: Long? = null
                var progress0: Float? = null
                var label0: String? = null
                var source0: String? = null
                var value0: Double? = null

                // The loop runs until the position reaches the offset from readObjectEnd, so every
                // branch has to leave the position at the next header; a branch that consumes too
                // much or too little makes the next readInt start in the wrong place.
                while (dest.dataPosition() < size) {
                    // Each header is one int holding the field id and more; the whole header goes
                    // to the field reader so the reader can get the size from it.
                    val header: Int = dest.readInt()

                    // the field id is the low 16 bits of the header
                    when (header and 0xFFFF) {
                        1 -> code0 = readIntField(dest, header)
                        2 -> name0 = readString(dest, header)
                        3 -> timestamp0 = readLongField(dest, header)
                        // Nullable long: a size of 0 gives null and reads nothing more; any other
                        // size goes to enforceExpectedSize with 8 before readLong. With size 8,
                        // eight bytes are read and the loop moves to the next header.
                        4 -> {
                            val length = readHeaderSize(dest, header)
                            if (length == 0) {
                                duration0 = null
                            } else {
                                enforceExpectedSize(dest, length, 8)
                                duration0 = dest.readLong()
                            }
                        }
                        // Same shape for a nullable float, checked against 4, the width writeEvent
                        // uses for id 5.
                        5 -> {
                            val length = readHeaderSize(dest, header)
                            if (length == 0) {
                                progress0 = null
                            } else {
                                enforceExpectedSize(dest, length, 4)
                                progress0 = dest.readFloat()
                            }
                        }
                        6 -> label0 = readString(dest, header)
                        7 -> source0 = readString(dest, header)
                        // Nullable double, checked against 8; a value of 2.5 written by writeEvent
                        // comes back as 2.5, while an absent id 8 leaves null.
                        8 -> {
                            val length2 = readHeaderSize(dest, header)
                            if (length2 == 0) {
                                value0 = null
                            } else {
                                enforceExpectedSize(dest, length2, 8)
                                value0 = dest.readDouble()
                            }
                        }
                        else -> skipField(dest, header)
                    }
                }

                // Copying to the vals is order-free and consumes no parcel data; only the loop
                // above reads.
                code = code0
                name = name0
                timestamp = timestamp0
                duration = duration0
                progress = progress0
                label = label0
                source = source0
                value = value0

                // checkParcelEnd gets the offset that bounded the loop, and the constructor takes
                // its arguments in id order 1 to 8.
                checkParcelEnd(dest, size)
                TrackedEvent(code, name, timestamp, duration, progress, label, source, value)
            }

            //Layer CREATOR
            1 -> {
                // Handled ids start at 2; ids 1, 13, 17, 19, 20, 24 and 33, and any id above 38,
                // have no case and go to skipField.
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5: String? = null
                var field6 = 0L
                var field7 = 0L
                var field8: String? = null
                // field9 and field16 start true, so Layer receives true for them unless ids 9 or
                // 16 are present; most other flags start false.
                var field9 = true
                var field10 = false
                // field11 starts at -2147483648 and field30 at 100, so neither defaults to 0 when
                // its id is missing.
                var field11 = -2147483648L
                var field12: String? = null
                var field14 = 0L
                var field15 = 0
                var field16 = true
                var field18 = false
                // field21 is the one three-state flag: null when id 21 is absent or sent with size
                // 0.
                var field21: Boolean? = null
                var field22 = 0L
                var field23: ArrayList<String>? = null
                // field25, field26, field31 and field36 start non-null, unlike the other strings,
                // so Layer gets a non-null string for them when their ids are absent.
                var field25: String? = ""
                var field26: String? = ""
                var field27: String? = null
                var field28 = false
                var field29 = 0L
                var field30 = 100
                var field31: String? = ""
                var field32 = 0
                var field34 = 0L
                var field35: String? = null
                var field36: String? = ""
                var field37 = 0L
                var field38 = 0

                val size: Int = readObjectEnd(dest)
                while (dest.dataPosition() < size) {
                    val header = dest.readInt()

                    when (header and 0xFFFF) {
                        2 -> field2 = readString(dest, header)
                        3 -> field3 = readString(dest, header)
                        4 -> field4 = readString(dest, header)
                        5 -> field5 = readString(dest, header)
                        6 -> field6 = readLongField(dest, header)
                        7 -> field7 = readLongField(dest, header)
                        8 -> field8 = readString(dest, header)
                        9 -> field9 = readBoolean(dest, header)
                        10 -> field10 = readBoolean(dest, header)
                        11 -> field11 = readLongField(dest, header)
                        12 -> field12 = readString(dest, header)
                        14 -> field14 = readLongField(dest, header)
                        15 -> field15 = readIntField(dest, header)
                        16 -> field16 = readBoolean(dest, header)
                        18 -> field18 = readBoolean(dest, header)
                        // A non-zero size must pass enforceExpectedSize with 4, and then any
                        // non-zero int counts as true: 2 gives true, 0 gives false.
                        21 -> {
                            val length = readHeaderSize(dest, header)
                            if (length == 0) {
                                field21 = null
                            } else {
                                enforceExpectedSize(dest, length, 4)
                                field21 = dest.readInt() != 0
                            }
                        }
                        22 -> field22 = readLongField(dest, header)
                        // id 23 is the only list field and stays null when absent.
                        23 -> field23 = readStringList(dest, header)
                        25 -> field25 = readString(dest, header)
                        26 -> field26 = readString(dest, header)
                        27 -> field27 = readString(dest, header)
                        28 -> field28 = readBoolean(dest, header)
                        29 -> field29 = readLongField(dest, header)
                        30 -> field30 = readIntField(dest, header)
                        31 -> field31 = readString(dest, header)
                        32 -> field32 = readIntField(dest, header)
                        34 -> field34 = readLongField(dest, header)
                        35 -> field35 = readString(dest, header)
                        36 -> field36 = readString(dest, header)
                        37 -> field37 = readLongField(dest, header)
                        38 -> field38 = readIntField(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                // Runs only after the loop has reached the end offset, with that same offset.
                checkParcelEnd(dest, size)
                // One argument for each handled id, 31 in all, in ascending id order from field2
                // to field38.
                Layer(
                    field2,
                    field3,
                    field4,
                    field5,
                    field6,
                    field7,
                    field8,
                    field9,
                    field10,
                    field11,
                    field12,
                    field14,
                    field15,
                    field16,
                    field18,
                    field21,
                    field22,
                    field23,
                    field25,
                    field26,
                    field27,
                    field28,
                    field29,
                    field30,
                    field31,
                    field32,
                    field34,
                    field35,
                    field36,
                    field37,
                    field38
                )
            }


            //ExtendedLayoutParams CREATOR
            2 -> ExtendedLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // These starting values are all replaced by the reads below except the
                // super-constructor's WRAP_CONTENT, which is replaced too at the end. There are no
                // headers or size checks, so the writer must send exactly float, float, int,
                // float, four ints, one byte, then six ints.
                weight = 0.0f
                weightSum = 1.0f
                gravity = -1
                aspect = -1.0f
                maxWidth = 16777215
                maxHeight = 16777215

                weight = dest.readFloat()
                weightSum = dest.readFloat()
                gravity = dest.readInt()
                aspect = dest.readFloat()
                minWidth = dest.readInt()
                minHeight = dest.readInt()
                maxWidth = dest.readInt()
                maxHeight = dest.readInt()
                // One byte, not an int: any non-zero byte means hidden, and the next read starts
                // one byte later.
                hidden = dest.readByte().toInt() != 0

                // Margins come in bottom, left, right, top order, and the last two ints overwrite
                // the WRAP_CONTENT height and width given to the constructor.
                bottomMargin = dest.readInt()
                leftMargin = dest.readInt()
                rightMargin = dest.readInt()
                topMargin = dest.readInt()
                height = dest.readInt()
                width = dest.readInt()
            }


            //SizeHolder CREATOR
            3 -> SizeHolder().apply {
                // Two ints and nothing else: width first, then height.
                width = dest.readInt()
                height = dest.readInt()
            }


            //ResultBundle CREATOR
            4 -> {
                // Ids 1, 2 and 3 map to transactionId, code and extras, the same order the
                // ResultBundle constructor takes; a missing bundle stays null.
                val code: Int
                val extras: Bundle?
                val transactionId: Int

                // As in case 0, the returned offset bounds the loop and is passed to
                // checkParcelEnd before the object is built.
                val size: Int = readObjectEnd(dest)

                var transactionId0 = 0
                var code0 = 0
                var extras0: Bundle? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> transactionId0 = readIntField(dest, header)
                        2 -> code0 = readIntField(dest, header)
                        3 -> extras0 = readBundle(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                code = code0
                extras = extras0
                transactionId = transactionId0

                checkParcelEnd(dest, size)
                ResultBundle(transactionId, code, extras)
            }


            //SignInConfiguration CREATOR
            5 -> {
                // Only ids 2 and 5 are read; 1, 3, 4 and any others go to skipField.
                val options: GoogleSignInOptions?
                val source: String?

                val size: Int = readObjectEnd(dest)

                var source0: String? = null
                var options0: GoogleSignInOptions? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        2 -> source0 = readString(dest, header)
                        // The options are rebuilt through GoogleSignInOptions.CREATOR and stay
                        // null when id 5 is absent.
                        5 -> options0 = readParcelable(dest, header, GoogleSignInOptions.CREATOR) as GoogleSignInOptions?
                        else -> skipField(dest, header)
                    }
                }

                options = options0
                source = source0

                checkParcelEnd(dest, size)
                SignInConfiguration(source, options)
            }


            //IntentRequest CREATOR
            6 -> {
                val code: Int
                val requestCode: Int
                val intent: Intent?

                val size: Int = readObjectEnd(dest)

                // id 1 fills requestCode, the constructor's first argument, and id 2 fills code;
                // both default to 0.
                var requestCode0 = 0
                var code0 = 0
                var intent0: Intent? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> requestCode0 = readIntField(dest, header)
                        2 -> code0 = readIntField(dest, header)
                        // The Intent is rebuilt by Intent.CREATOR; an absent id 3 leaves it null.
                        3 -> intent0 = readParcelable(dest, header, Intent.CREATOR) as Intent?
                        else -> skipField(dest, header)
                    }
                }

                code = code0
                requestCode = requestCode0
                intent = intent0

                checkParcelEnd(dest, size)
                IntentRequest(requestCode, code, intent)
            }


            //NamedList CREATOR
            7 -> {
                val items: ArrayList<String>?
                val source: String?

                val size: Int = readObjectEnd(dest)

                // Ids list items first (1) and source second (2), but NamedList takes source
                // first, so the order of the constructor arguments differs from the id order.
                var items0: ArrayList<String>? = null
                var source0: String? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> items0 = readStringList(dest, header)
                        2 -> source0 = readString(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                items = items0
                source = source0

                checkParcelEnd(dest, size)
                NamedList(source, items)
            }


            //ConnectionResult CREATOR
            8 -> {
                val code: Int
                val progress: ErrorInfo?
                val analytics: SessionInfo?

                val size: Int = readObjectEnd(dest)

                // Both nested objects are read through their own CREATORs and stay null when their
                // ids are absent; code defaults to 0.
                var code0 = 0
                var progress0: ErrorInfo? = null
                var analytics0: SessionInfo? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> code0 = readIntField(dest, header)
                        2 -> progress0 = readParcelable(dest, header, ErrorInfo.CREATOR) as ErrorInfo?
                        3 -> analytics0 = readParcelable(dest, header, SessionInfo.CREATOR) as SessionInfo?
                        else -> skipField(dest, header)
                    }
                }

                code = code0
                progress = progress0
                analytics = analytics0

                checkParcelEnd(dest, size)
                ConnectionResult(code, progress, analytics)
            }


            //ErrorInfo CREATOR
            9 -> {
                val contentTitle: String?
                val code: Int
                val code2: Int
                val contentIntent: PendingIntent?

                val size: Int = readObjectEnd(dest)

                // Ids 1 and 2 are ints, 3 the PendingIntent and 4 the title, in the same order as
                // the ErrorInfo arguments.
                var code0 = 0
                var code20 = 0
                var contentIntent0: PendingIntent? = null
                var contentTitle0: String? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> code0 = readIntField(dest, header)
                        2 -> code20 = readIntField(dest, header)
                        3 -> contentIntent0 = readParcelable(dest, header, PendingIntent.CREATOR) as PendingIntent?
                        4 -> contentTitle0 = readString(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                code = code0
                code2 = code20
                contentIntent = contentIntent0
                contentTitle = contentTitle0

                checkParcelEnd(dest, size)
                ErrorInfo(code, code2, contentIntent, contentTitle)
            }


            //FeatureVersion CREATOR
            10 -> {
                val code: Int
                val name: String?
                val version: Long

                val size: Int = readObjectEnd(dest)

                // version starts at -1, not 0, so an absent id 3 gives -1. Ids run name, code,
                // version while FeatureVersion takes version, name, code.
                var version0 = -1L
                var code0 = 0
                var name0: String? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> name0 = readString(dest, header)
                        2 -> code0 = readIntField(dest, header)
                        3 -> version0 = readLongField(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                version = version0
                code = code0
                name = name0

                checkParcelEnd(dest, size)
                FeatureVersion(version, name, code)
            }


            //AuthInfo CREATOR
            11 -> {
                val flag: Boolean
                val code: Int
                val openId: String?
                val code2: Int

                val size: Int = readObjectEnd(dest)

                // The flag from id 1 goes last to AuthInfo, after code (id 3), code2 (id 4) and
                // openId (id 2).
                var flag0 = false
                var code0 = 0
                var openId0: String? = null
                var code20 = 0

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> flag0 = readBoolean(dest, header)
                        2 -> openId0 = readString(dest, header)
                        3 -> code0 = readIntField(dest, header)
                        4 -> code20 = readIntField(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                flag = flag0
                code = code0
                openId = openId0
                code2 = code20

                checkParcelEnd(dest, size)
                AuthInfo(code, code2, openId, flag)
            }


            //Versioned CREATOR
            12 -> Versioned(dest).apply {
                // version is read after Versioned(dest) returns, so it is the int following
                // whatever that constructor consumes.
                version = dest.readInt()
            }


            //Scope CREATOR
            13 -> {
                val source: String?
                val destroyTimeout: Int

                val size: Int = readObjectEnd(dest)

                // target0 from id 1 becomes destroyTimeout, the first Scope argument; the string
                // from id 2 is the second.
                var target0 = 0
                var source0: String? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> target0 = readIntField(dest, header)
                        2 -> source0 = readString(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                destroyTimeout = target0
                source = source0

                checkParcelEnd(dest, size)
                Scope(destroyTimeout, source)
            }


            //Status CREATOR
            14 -> {
                val source: String?
                val pendingIntent: PendingIntent?
                val code: Int
                val analytics: ErrorInfo?

                val size: Int = readObjectEnd(dest)

                var source0: String? = null
                var pendingIntent0: PendingIntent? = null
                // Status takes the int from id 1 first, then the string (id 2), the PendingIntent
                // (id 3) and the ErrorInfo (id 4).
                var target0 = 0
                var analytics0: ErrorInfo? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> target0 = readIntField(dest, header)
                        2 -> source0 = readString(dest, header)
                        3 -> pendingIntent0 = readParcelable(dest, header, PendingIntent.CREATOR) as PendingIntent?
                        4 -> analytics0 = readParcelable(dest, header, ErrorInfo.CREATOR) as ErrorInfo?
                        else -> skipField(dest, header)
                    }
                }

                source = source0
                pendingIntent = pendingIntent0
                code = target0
                analytics = analytics0

                checkParcelEnd(dest, size)
                Status(code, source, pendingIntent, analytics)
            }


            //LocationMarker CREATOR
            15 -> LocationMarker(dest).apply {
                // These reads follow whatever LocationMarker(dest) consumes: title string, scale
                // float, visible int, snippet string, then two offset ints.
                title = dest.readString()
                scale = dest.readFloat()
                // visible is true only for exactly 1; a stored 2 reads as false, unlike the
                // non-zero tests of the other int flags here.
                visible = dest.readInt() == 1
                snippet = dest.readString()
                offsetX = dest.readInt()
                offsetY = dest.readInt()
            }


            //BooleanFlag CREATOR
            16 -> {
                val flag: Boolean

                val size: Int = readObjectEnd(dest)

                // id 1 is the only field; any other id is skipped and the flag stays false if id 1
                // never appears.
                var flag0 = false

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> flag0 = readBoolean(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                flag = flag0

                checkParcelEnd(dest, size)
                BooleanFlag(flag)
            }


            //BinderPair CREATOR
            17 -> {
                val flag: Boolean
                val binder: IBinder?
                val binder0: IBinder?

                val size: Int = readObjectEnd(dest)

                var flag0 = false
                // binder00 from id 2 and binder01 from id 3 reach BinderPair in that order; each
                // stays null on its own if its id is absent.
                var binder00: IBinder? = null
                var binder01: IBinder? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> flag0 = readBoolean(dest, header)
                        2 -> binder00 = readBinder(dest, header)
                        3 -> binder01 = readBinder(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                flag = flag0
                binder = binder00
                binder0 = binder01

                checkParcelEnd(dest, size)
                BinderPair(flag, binder, binder0)
            }


            //ServiceList CREATOR
            18 -> {
                val code: Int
                val list: ArrayList<ServiceInfo2>?

                val size: Int = readObjectEnd(dest)

                var code0 = 0
                var list0: ArrayList<ServiceInfo2>? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> code0 = readIntField(dest, header)
                        // Each element of the list is built by ServiceInfo2.CREATOR; an absent id
                        // 2 leaves the list null, not empty.
                        2 -> list0 = readTypedList(dest, header, ServiceInfo2.CREATOR)
                        else -> skipField(dest, header)
                    }
                }

                code = code0
                list = list0

                checkParcelEnd(dest, size)
                ServiceList(code, list)
            }


            //ServiceInfo2 CREATOR
            19 -> {
                val code: Int
                val major: Int
                val minor: Int
                val build: Int
                val priority: Int
                val name: String?
                val tag: String?
                val version: Long
                val autoRestore: Long

                val size: Int = readObjectEnd(dest)

                // priority starts at -1 and everything else at 0 or null, so an absent id 9 gives
                // -1.
                var build0 = 0
                var version0 = 0L
                var autoRestore0 = 0L
                var name0: String? = null
                var tag0: String? = null
                var code0 = 0
                var major0 = 0
                var minor0 = 0
                var priority0 = -1

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> code0 = readIntField(dest, header)
                        2 -> major0 = readIntField(dest, header)
                        3 -> minor0 = readIntField(dest, header)
                        4 -> version0 = readLongField(dest, header)
                        5 -> autoRestore0 = readLongField(dest, header)
                        6 -> name0 = readString(dest, header)
                        7 -> tag0 = readString(dest, header)
                        8 -> build0 = readIntField(dest, header)
                        9 -> priority0 = readIntField(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                code = code0
                major = major0
                minor = minor0
                build = build0
                priority = priority0
                name = name0
                tag = tag0
                version = version0
                autoRestore = autoRestore0

                checkParcelEnd(dest, size)
                // Arguments run in id order 1 to 9: code, major, minor, version, autoRestore,
                // name, tag, build, priority.
                ServiceInfo2(
                    code,
                    major,
                    minor,
                    version,
                    autoRestore,
                    name,
                    tag,
                    build,
                    priority
                )
            }


            //AccountRequest CREATOR
            20 -> {
                val code: Int
                val callback: Int
                val account: Account?
                val googleSignInAccount: GoogleSignInAccount?

                val size: Int = readObjectEnd(dest)

                // id 3, callback, sits between the two parcelable accounts in both the ids and the
                // AccountRequest arguments.
                var code0 = 0
                var callback0 = 0
                var account0: Account? = null
                var googleSignInAccount0: GoogleSignInAccount? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> code0 = readIntField(dest, header)
                        // Account and GoogleSignInAccount are rebuilt by their CREATORs; either
                        // one stays null if its id is absent.
                        2 -> account0 = readParcelable(dest, header, Account.CREATOR) as Account?
                        3 -> callback0 = readIntField(dest, header)
                        4 -> googleSignInAccount0 =
                            readParcelable(dest, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        else -> skipField(dest, header)
                    }
                }

                code = code0
                callback = callback0
                account = account0
                googleSignInAccount = googleSignInAccount0

                checkParcelEnd(dest, size)
                AccountRequest(code, account, callback, googleSignInAccount)
            }


            //SessionInfo CREATOR
            21 -> {
                val binder: IBinder?
                val code: Int
                val analytics: ErrorInfo?
                val flag1: Boolean
                val flag2: Boolean

                val size = readObjectEnd(dest)

                // Ids 1 to 5 are code, binder, analytics, flag1, flag2, matching the SessionInfo
                // argument order.
                var code0 = 0
                var flag10 = false
                var flag20 = false
                var binder0: IBinder? = null
                var analytics0: ErrorInfo? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> code0 = readIntField(dest, header)
                        2 -> binder0 = readBinder(dest, header)
                        3 -> analytics0 = readParcelable(dest, header, ErrorInfo.CREATOR) as ErrorInfo?
                        4 -> flag10 = readBoolean(dest, header)
                        5 -> flag20 = readBoolean(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                code = code0
                flag1 = flag10
                flag2 = flag20
                binder = binder0
                analytics = analytics0

                checkParcelEnd(dest, size)
                SessionInfo(code, binder, analytics, flag1, flag2)
            }


            //CallbackOptions CREATOR
            22 -> {
                val code: Int
                val code2: Int
                val callback: Int
                val flag1: Boolean
                val flag2: Boolean

                val size: Int = readObjectEnd(dest)

                // The flags come at ids 2 and 3 but go last to CallbackOptions, after code (1),
                // code2 (4) and callback (5).
                var code0 = 0
                var code20 = 0
                var callback0 = 0
                var flag10 = false
                var flag20 = false

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> code0 = readIntField(dest, header)
                        2 -> flag10 = readBoolean(dest, header)
                        3 -> flag20 = readBoolean(dest, header)
                        4 -> code20 = readIntField(dest, header)
                        5 -> callback0 = readIntField(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                code = code0
                code2 = code20
                callback = callback0
                flag1 = flag10
                flag2 = flag20

                checkParcelEnd(dest, size)
                CallbackOptions(code, code2, callback, flag1, flag2)
            }


            //ResponseHolder CREATOR
            23 -> {
                val code: Int
                val extras: Bundle?
                val features: Array<FeatureVersion>?
                val config: RequestConfig?

                val size: Int = readObjectEnd(dest)

                var code0 = 0
                var features0: Array<FeatureVersion>? = null
                var config0: RequestConfig? = null
                var extras0: Bundle? = null

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> extras0 = readBundle(dest, header)
                        // The typed array's elements go through FeatureVersion.CREATOR, so each
                        // one absent its version id gets -1 there if that CREATOR is case 10.
                        2 -> features0 =
                            readTypedArray(dest, header, FeatureVersion.CREATOR) as Array<FeatureVersion>?
                        3 -> code0 = readIntField(dest, header)
                        4 -> config0 = readParcelable(dest, header, RequestConfig.CREATOR) as RequestConfig?
                        else -> skipField(dest, header)
                    }
                }

                extras = extras0
                features = features0
                code = code0
                config = config0

                checkParcelEnd(dest, size)
                // ResponseHolder is built empty and then all four properties are assigned, so
                // absent ids put null or 0 in place of anything its no-argument constructor set.
                ResponseHolder().apply {
                    this.extras = extras
                    this.features = features
                    this.code = code
                    this.config = config
                }
            }


            //RequestConfig CREATOR
            24 -> {
                val callback: CallbackOptions?
                val shouldNotify: Boolean
                val shouldDelay: Boolean
                val requests: IntArray?
                val id: Int
                val onRequestCallbacks: IntArray?

                val size: Int = readObjectEnd(dest)

                // Both int arrays start null; an id sent with size 0 keeps them null.
                var requests0: IntArray? = null
                var onRequestCallbacks0: IntArray? = null
                var id0 = 0
                var callback0: CallbackOptions? = null
                var flag1 = false
                var flag2 = false

                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> callback0 = readParcelable(dest, header, CallbackOptions.CREATOR) as CallbackOptions?
                        2 -> flag1 = readBoolean(dest, header)
                        3 -> flag2 = readBoolean(dest, header)
                        // For a non-zero size, createIntArray reads a count and then that many
                        // ints, and the position is then set to the payload start plus the header
                        // size. A payload at 100 with size 16, holding count 3 and three ints,
                        // ends at 116 either way; any extra bytes inside the declared size get
                        // skipped.
                        4 -> {
                            val length = readHeaderSize(dest, header)
                            // The payload start has to be recorded before createIntArray moves the
                            // position, or the jump below would land at the wrong offset.
                            val data: Int = dest.dataPosition()
                            if (length == 0) {
                                requests0 = null
                            } else {
                                requests0 = dest.createIntArray()
                                dest.setDataPosition(data + length)
                            }
                        }
                        5 -> id0 = readIntField(dest, header)
                        // Same layout and jump as id 4, for onRequestCallbacks.
                        6 -> {
                            val length = readHeaderSize(dest, header)
                            val data: Int = dest.dataPosition()
                            if (length == 0) {
                                onRequestCallbacks0 = null
                            } else {
                                onRequestCallbacks0 = dest.createIntArray()
                                dest.setDataPosition(data + length)
                            }
                        }
                        else -> skipField(dest, header)
                    }
                }

                callback = callback0
                shouldNotify = flag1
                shouldDelay = flag2
                requests = requests0
                id = id0
                onRequestCallbacks = onRequestCallbacks0

                checkParcelEnd(dest, size)
                // Arguments follow ids 1 to 6, with flag1 becoming shouldNotify and flag2
                // shouldDelay.
                RequestConfig(
                    callback,
                    shouldNotify,
                    shouldDelay,
                    requests,
                    id,
                    onRequestCallbacks
                )
            }


            //ServiceRequest CREATOR
            25 -> {
                var version = 0
                var callingUid = 0
                var flags = 0
                var accountName: String? = null
                var binder: IBinder? = null
                // extras starts as a new empty Bundle, so an absent id 7 gives an empty bundle,
                // not null.
                var extras: Bundle? = Bundle()
                var account: Account? = null
                // scopes and features fall back to the ServiceRequest defaults when ids 6 and 10
                // are absent.
                var scopes: Array<Scope>? = ServiceRequest.DEFAULT_SCOPES
                var features: Array<FeatureVersion>? = ServiceRequest.DEFAULT_FEATURES
                // featuresExtra takes the default array here and is not tied to later reads: if id
                // 10 is read but id 11 is absent, featuresExtra still holds DEFAULT_FEATURES.
                var featuresExtra: Array<FeatureVersion>? = features
                // flag1 (id 12) and flag2 (id 14) come from what writeServiceRequest writes as
                // target.flag and target.flag1.
                var flag1 = false
                var level = 0
                var flag2 = false
                var sessionName: String? = null

                // This loop reads what writeServiceRequest writes; id 9, which neither side uses,
                // would go to skipField.
                val size: Int = readObjectEnd(dest)
                while (dest.dataPosition() < size) {
                    val header: Int = dest.readInt()
                    when (header and 0xFFFF) {
                        1 -> version = readIntField(dest, header)
                        2 -> callingUid = readIntField(dest, header)
                        3 -> flags = readIntField(dest, header)
                        4 -> accountName = readString(dest, header)
                        5 -> binder = readBinder(dest, header)
                        6 -> scopes = readTypedArray(dest, header, Scope.CREATOR) as Array<Scope>?
                        7 -> extras = readBundle(dest, header)
                        8 -> account = readParcelable(dest, header, Account.CREATOR) as Account?
                        10 -> features = readTypedArray(
                            dest,
                            header,
                            FeatureVersion.CREATOR
                        ) as Array<FeatureVersion>?
                        11 -> featuresExtra = readTypedArray(
                            dest,
                            header,
                            FeatureVersion.CREATOR
                        ) as Array<FeatureVersion>?
                        12 -> flag1 = readBoolean(dest, header)
                        13 -> level = readIntField(dest, header)
                        14 -> flag2 = readBoolean(dest, header)
                        15 -> sessionName = readString(dest, header)
                        else -> skipField(dest, header)
                    }
                }

                checkParcelEnd(dest, size)
                // Arguments are in id order 1 to 15 without 9, the order writeServiceRequest
                // writes them.
                ServiceRequest(
                    version,
                    callingUid,
                    flags,
                    accountName,
                    binder,
                    scopes,
                    extras,
                    account,
                    features,
                    featuresExtra,
                    flag1,
                    level,
                    flag2,
                    sessionName
                )
            }


            //ImageData CREATOR
            26 -> ImageData(
                dest.readLong(),
                dest.readString(),
                dest.readFloat(),
                dest.readFloat()
            )


            //VideoData CREATOR
            27 -> VideoData(
                dest.readLong(),
                dest.readString(),
                if (dest.readInt() == 0) null else dest.readFloat(),
                if (dest.readInt() == 0) null else dest.readFloat(),
                if (dest.readInt() != 0) dest.readInt() else null
            )


            //PreviewUrls CREATOR
            28 -> PreviewUrls(
                dest.readString(),
                dest.readString(),
                dest.readString(),
                dest.readString()
            )


            else -> Qualities(
                dest.readString(),
                dest.readString(),
                dest.readString(),
                dest.readString(),
                dest.readString(),
                dest.readString()
            )
        } as T
    }


    /**
     * Each branch allocates an array of the class createFromParcel builds for the same type,
     * filled with nulls, so storing those objects in it works; size 0 gives an empty array and a
     * negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out T> {
        // The mapping must stay in step with createFromParcel: adding a type there without a
        // branch here sends newArray to the Qualities array.
        return when (type) {
            0 -> arrayOfNulls<TrackedEvent?>(size) as Array<T>
            1 -> arrayOfNulls<Layer?>(size) as Array<T>
            2 -> arrayOfNulls<ExtendedLayoutParams?>(size) as Array<T>
            3 -> arrayOfNulls<SizeHolder?>(size) as Array<T>
            4 -> arrayOfNulls<ResultBundle?>(size) as Array<T>
            5 -> arrayOfNulls<SignInConfiguration?>(size) as Array<T>
            6 -> arrayOfNulls<IntentRequest?>(size) as Array<T>
            7 -> arrayOfNulls<NamedList?>(size) as Array<T>
            8 -> arrayOfNulls<ConnectionResult?>(size) as Array<T>
            9 -> arrayOfNulls<ErrorInfo?>(size) as Array<T>
            10 -> arrayOfNulls<FeatureVersion?>(size) as Array<T>
            11 -> arrayOfNulls<AuthInfo?>(size) as Array<T>
            12 -> arrayOfNulls<Versioned?>(size) as Array<T>
            13 -> arrayOfNulls<Scope?>(size) as Array<T>
            14 -> arrayOfNulls<Status?>(size) as Array<T>
            15 -> arrayOfNulls<LocationMarker?>(size) as Array<T>
            16 -> arrayOfNulls<BooleanFlag?>(size) as Array<T>
            17 -> arrayOfNulls<BinderPair?>(size) as Array<T>
            18 -> arrayOfNulls<ServiceList?>(size) as Array<T>
            19 -> arrayOfNulls<ServiceInfo2?>(size) as Array<T>
            20 -> arrayOfNulls<AccountRequest?>(size) as Array<T>
            21 -> arrayOfNulls<SessionInfo?>(size) as Array<T>
            22 -> arrayOfNulls<CallbackOptions?>(size) as Array<T>
            23 -> arrayOfNulls<ResponseHolder?>(size) as Array<T>
            24 -> arrayOfNulls<RequestConfig?>(size) as Array<T>
            25 -> arrayOfNulls<ServiceRequest?>(size) as Array<T>
            26 -> arrayOfNulls<ImageData?>(size) as Array<T>
            27 -> arrayOfNulls<VideoData?>(size) as Array<T>
            28 -> arrayOfNulls<PreviewUrls?>(size) as Array<T>
            else -> arrayOfNulls<Qualities?>(size) as Array<T>
        }
    }
}
