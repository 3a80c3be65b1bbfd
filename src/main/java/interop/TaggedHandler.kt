/*
 * Gathers many single-method interfaces on one class whose constructor code picks the behavior:
 * transfer maps doubles through piecewise curves or ColorTransfer calls, apply reads the database,
 * casts values or extracts fields, and onApplyInsets copies a bottom inset into view padding.
 * create, run, cancel and accept ignore the code. An instance holds no state besides __payload,
 * and apply's case 19 builds a second instance with code 21 to map session entries.
 */
package interop

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View

import callbacks.Callback

import collect.FrozenList
import collect.ListViews

import colorspace.ColorTransfer
import colorspace.TransferFunction

import com.google.firebase.abt.component.AbtRegistrar

import components.ComponentFactory

import container.ComponentContainer

import entries.Entry

import events.EventConsumer

import functional.Mapping

import graphics.InsetValues

import insets.InsetsListener
import insets.WindowInsetsWrapper

import labels.Labeled

import pairs.ValuePair

import priority.PriorityCodes

import results.Outcome

import session.Session
import session.SessionEvent

import store.DatabaseFunction

import tasks.Cancellable

import transport.ContextRecord

// __payload selects which of the handler bodies below runs
class TaggedHandler(val __payload: Int) : ComponentFactory, DatabaseFunction, EventConsumer, TransferFunction, Mapping,
    Cancellable, InsetsListener, Callback {
    /**
     * Ignores __payload and returns whatever AbtRegistrar.a gives for the container.
     */
    override fun create(task: ComponentContainer?): Any? {
        return AbtRegistrar.a(task)
    }

    override fun run() {}

    /**
     * Codes 10 to 13 delegate to ColorTransfer with fixed parameter sets; any other code returns d
     * unchanged.
     */
    override fun transfer(d: Double): Double = when (__payload) {
        8 -> {
            // piecewise curve applied to |d|, sign of d restored afterwards
            val magnitude = if (d < 0.0) -d else d
            Math.copySign(
                if (magnitude >= 0.0031308049535603718)
                    (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                else magnitude / 0.07739938080495357,
                d
            )
        }
        // Undoes case 8: its 0.04045 threshold is case 8's threshold passed through the linear
        // branch, and the 2.4 power reverses the 1/2.4 exponent; for d = -0.5, (0.9479 * 0.5 +
        // 0.0521)^2.4 ≈ 0.214, giving -0.214.
        9 -> {
            val magnitude = if (d < 0.0) -d else d
            Math.copySign(
                if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                else magnitude * 0.07739938080495357,
                d
            )
        }
        10 -> ColorTransfer.encode(ColorTransfer.primaryParameters, d)
        11 -> ColorTransfer.decode(ColorTransfer.primaryParameters, d)
        12 -> ColorTransfer.encodeSecondary(ColorTransfer.secondaryParameters, d)
        13 -> ColorTransfer.decodeSecondary(ColorTransfer.secondaryParameters, d)
        else -> d
    }

    /**
     * The only effect is the cast and the reads, so an obj that is not a SessionEvent, or null,
     * makes it throw.
     */
    override fun accept(obj: Any?) {
        (obj as SessionEvent).payload.javaClass
    }

    /**
     * Codes without a case cast obj to Outcome?, so null passes through and any other type throws
     * ClassCastException.
     */
    override fun apply(obj: Any?): Any? = when (__payload) {
        // DISTINCT over the join returns each transport context once, however many event rows
        // point to it; only columns 1 to 3 are read into the records.
        1 -> {
            ArrayList<Any>().apply {
                (obj as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", emptyArray()).also { cursor: Cursor ->
                    try {
                        while (cursor.moveToNext()) {
                            val builder = ContextRecord.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.priority = PriorityCodes.fromValue(cursor.getInt(2))
                            val string: String? = cursor.getString(3)
                            // A null extras column stays null; otherwise the text is
                            // Base64-decoded with default flags, and malformed text throws.
                            builder.extras = string?.let { Base64.decode(string, 0) }
                            add(builder.build())
                        }
                    } finally {
                        // Closing in finally releases the cursor even when building a record or
                        // decoding throws.
                        cursor.close()
                    }
                }
            }
        }
        // Returns the simple class name of the object, not any label it carries.
        18 -> (obj as Labeled).javaClass.simpleName
        // Each snapshot entry is mapped by a handler with code 21, so the frozen list holds the
        // entries' content values.
        19 -> FrozenList.copyOf(ListViews.transform((obj as Session).snapshot().entries, TaggedHandler(21)))
        21 -> (obj as Entry).content
        23 -> (obj as ValuePair).first
        24 -> (obj as ValuePair).second
        else -> obj as Outcome?
    }

    override fun cancel() {}

    override fun onApplyInsets(view: View, x: WindowInsetsWrapper): WindowInsetsWrapper {
        // Only the bottom of these insets is used; the other three paddings keep their current
        // values.
        val f: InsetValues = x.impl.getInsets(2)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, f.bottom)
        // The same wrapper is returned unchanged.
        return x
    }
}
