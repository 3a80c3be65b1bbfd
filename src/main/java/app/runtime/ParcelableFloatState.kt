/*
 * Keeps a Float in snapshot state records, so reads and writes go through the current snapshot,
 * and parcels the value readable now. The untyped value property forwards to readFloat and
 * writeFloat. writeFloat returns early on an equal value; otherwise it takes the snapshot lock to
 * get an overwritable record and notifies the snapshot of the write only after leaving the lock.
 * mergeRecords resolves a conflicting write only when both sides hold the same float.
 */
package app.runtime

import android.os.Parcel
import android.os.Parcelable
import snapshot.GlobalSnapshot
import runtime.snapshot.Snapshot
import snapshot.SnapshotKt
import snapshot.StateObject
import snapshot.StateObjectBase
import snapshot.StateRecord

class ParcelableFloatState(value: Float) : StateObjectBase(), Parcelable,
    StateObject, MutableState, DerivedState {

    var next: FloatStateRecord

    override fun getRecord(): StateRecord = next

    override fun setRecord(a: StateRecord) {
        next = a as FloatStateRecord
    }

    override var value: Any?
        get() = readFloat()
        set(value) {
            // Any Number is narrowed to Float, so an Int 3 is stored as 3.0f; a non-Number value
            // throws ClassCastException at the cast.
            writeFloat((value as Number).toFloat())
        }

    override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? =
        if ((current as FloatStateRecord).value == (applied as FloatStateRecord).value) current else null

    override val policy: SnapshotMutationPolicy
        get() = SharedValues.FloatPolicy

    fun readFloat(): Float =
        (SnapshotKt.readable(next, this) as FloatStateRecord).value

    fun writeFloat(value: Float) {
        val current = SnapshotKt.current(next) as FloatStateRecord
        // Writing an equal value returns here, before any lock is taken or any write is notified.
        if (current.value == value) return
        val next = next
        val snapshot: Snapshot
        synchronized(SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot()
            (SnapshotKt.overwritable(next, this, snapshot, current) as FloatStateRecord).value = value
        }
        // Called outside the synchronized block, with the snapshot captured inside it.
        SnapshotKt.notifyWrite(snapshot, this)
    }

    override fun toString(): String =
        "MutableFloatState(value=${(SnapshotKt.current(next) as FloatStateRecord).value})@${hashCode()}"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the float is written, read through the current snapshot.
        dest.writeFloat(readFloat())
    }

    override fun describeContents(): Int = 0

    init {
        val snapshot = SnapshotKt.currentSnapshot()
        next = FloatStateRecord(value, snapshot.id)
        if (snapshot !is GlobalSnapshot) {
            next.next = FloatStateRecord(value, 1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableFloatState> = StateCreator(0)
    }
}
