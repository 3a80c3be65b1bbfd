/*
 * Accumulates objects in a single commands list, which one of three constructors fills. The first
 * wraps the non-null segments of a PathSource as PathCommand, the second starts empty (presized to
 * 32 for kind 4), and the third builds controller objects from a tracker set. Each path method
 * appends one command per call in call order, so the list order is the drawing order. findTargets
 * instead reads every entry as a he.c_2 pair of classes, so it needs a builder holding only such
 * pairs; any other entry makes the cast throw ClassCastException.
 */
package prirozo

import android.net.ConnectivityManager
import android.os.Build
import app.billing.result.PathCommand
import pathdata.PathSource
import w2.i_2
import w2.j_2
import w2.k
import w2.l
import w2.m_2
import w2.o_2
import w2.r_2
import w2.s_2
import w2.t_2
import w2.w_2
import w2.y_2
import w2.z_2

class PathDataBuilder {
    val commands: ArrayList<Any?>

    constructor(path: PathSource) {
        commands = ArrayList()
        for (i in 0 until path.segments.size) {
            // Null segments are skipped, so commands can end up shorter than segments.
            val command = path.segmentAt(i) ?: continue
            commands.add(PathCommand(command))
        }
    }

    constructor(kind: Int) {
        commands = when (kind) {
            2 -> ArrayList()
            // Kind 2 and any unknown kind give a default empty list. Kind 4 only presizes the
            // capacity to 32, so it also starts empty.
            4 -> ArrayList(32)
            else -> ArrayList()
        }
    }

    /**
     * If sourceClass already is a desiredTargetClass, the method returns just that target.
     * Otherwise it collects each pair's second class when the first class accepts sourceClass and
     * the second is a desiredTargetClass, skipping duplicates. E.g. a String source with a
     * CharSequence target returns [CharSequence] straight away.
     */
    @Synchronized
    fun findTargets(sourceClass: Class<*>, desiredTargetClass: Class<*>): ArrayList<Any?> {
        val targets = ArrayList<Any?>()
        if (desiredTargetClass.isAssignableFrom(sourceClass)) {
            targets.add(desiredTargetClass)
            return targets
        }

        for (item in commands) {
            val pair = item as he.c_2
            if (pair.a.isAssignableFrom(sourceClass) && desiredTargetClass.isAssignableFrom(pair.b) && !targets.contains(pair.b)){
                targets.add(pair.b)
            }
        }
        return targets
    }

    fun lineTo(lineWidth: Float, angle: Float) {
        commands.add(l(lineWidth, angle))
    }

    fun quadTo(f: Float, f2: Float, f3: Float, f4: Float) {
        commands.add(o_2(f, f2, f3, f4))
    }

    fun moveTo(fontSize: Float, textSize: Float) {
        commands.add(m_2(fontSize, textSize))
    }

    fun horizontalTo(angle: Float) {
        commands.add(k(angle))
    }

    fun relativeHorizontalTo(f: Float) {
        commands.add(s_2(f))
    }

    fun relativeVerticalTo(f: Float) {
        commands.add(y_2(f))
    }

    fun cubicTo(lineWidth: Float, strokeWidth: Float, angle: Float, f2: Float, f3: Float, f4: Float) {
        commands.add(
            j_2(
                lineWidth,
                strokeWidth, angle, f2, f3,
                f4
            )
        )
    }

    fun close() {
        // Each close appends the same shared i_2.c value instead of a new object.
        commands.add(i_2.c)
    }

    fun verticalTo(f: Float) {
        commands.add(z_2(f))
    }

    constructor(trackers: xb.j_2){
        val networkStateTracker = trackers.d
        // Controllers that are not available on this SDK level are left out
        commands = arrayOf<wb.d_2?>(
            wb.c_2(trackers.b, 0),
            wb.c_2(trackers.c),
            wb.c_2(trackers.e, 4),
            wb.c_2(networkStateTracker, 2),
            wb.c_2(networkStateTracker, 3),
            wb.f_2(networkStateTracker),
            wb.e_2(networkStateTracker),
            if (Build.VERSION.SDK_INT >= 28) {
                // On SDK 28 and up, one more entry is built from the system connectivity service.
                // Below that level the null is dropped by filterNotNullTo.
                vb.d_2(trackers.a.getSystemService("connectivity") as ConnectivityManager)
            } else {
                null
            }
        ).filterNotNullTo(ArrayList())
    }
    fun relativeCubicTo(lineWidth: Float, strokeWidth: Float, angle: Float, f2: Float, f3: Float, f4: Float) {
        commands.add(
            r_2(lineWidth, strokeWidth, angle, f2, f3, f4)
        )
    }
    fun relativeQuadTo(f: Float, f2: Float, f3: Float, f4: Float) {
        commands.add(w_2(f, f2, f3, f4))
    }

    fun relativeLineTo(lineWidth: Float, strokeWidth: Float) {
        commands.add(t_2(lineWidth, strokeWidth))
    }
}
