/*
 * Runs one of two jobs, chosen by the constructor used. The constructors store their arguments in
 * untyped fields, and run casts them back. Kind 0 runs a block inside an optional trace section
 * and reports either Constants.SUCCESS or a LoadedState holding the error, first to owner.i and
 * then to the callback. Kind 1 runs c4.c_2(...).l() on the label inside a nested mutable snapshot,
 * under a "BackgroundTextMeasurement" trace section. It calls w().d() on that snapshot only if the
 * work finished without an error, and calls c() on it in every case.
 */
package app.util3

import android.os.Trace
import androidx.lifecycle.p0_2

class TracedTask private constructor(
    private val kind: Int,
    private val target: Any,
    private val label: String,
    private val block: Any,
    private val owner: Any,
    private val onResult: Any
) : Runnable {

    constructor(
        constants: Constants,
        label: String,
        block: () -> Unit,
        owner: p0_2,
        onResult: m4.h_2
    ) : this(
        kind = 0,
        target = constants,
        label = label,
        block = block,
        owner = owner,
        onResult = onResult
    )

    /**
     * Kind 1 stores owner in block, onResult in owner and listener in onResult, and run reads them
     * back from those same slots. Renaming or reordering on either side breaks the casts in run.
     */
    constructor(
        target: u3.p0_2,
        owner: h4.m_2,
        label: String,
        onResult: h4.c_2,
        listener: y3.h_2
    ) : this(
        kind = 1,
        target = target,
        label = label,
        block = owner,
        owner = onResult,
        onResult = listener as Any
    )

    override fun run() {

        when (kind) {

            0 -> {

                val block =
                    block as Function0<Unit>

                val owner =
                    owner as p0_2

                val callback =
                    onResult as m4.h_2

                // The tracing check is read once, so beginSection and endSection stay paired even
                // if lo.o_2.n() returns something else later.
                val tracing =
                    lo.o_2.n()

                if (tracing) {
                    Trace.beginSection(
                        lo.o_2.t(label)
                    )
                }

                try {
                    block()
                    val result = Constants.SUCCESS
                    // Owner is told before the callback, and the failure path keeps the same
                    // order.
                    owner.i(result)
                    callback.a(result)
                } catch (error: Throwable) {
                    owner.i(
                        LoadedState(error)
                    )
                    callback.b(error)
                } finally {
                    if (tracing) {
                        Trace.endSection()
                    }
                }

                return
            }

            else -> {

                val style =
                    target as u3.p0_2

                val direction =
                    block as h4.m_2

                val density =
                    owner as h4.c_2

                val resolver =
                    onResult as y3.h_2

                Trace.beginSection(
                    "BackgroundTextMeasurement"
                )

                try {

                    val current =
                        g2.n_2.j()

                    // Only a g2.c_2 snapshot can produce the nested one; any other kind throws
                    // here. That throw happens inside the outer try, so endSection still runs.
                    val mutableSnapshot =
                        (current as? g2.c_2)?.C(null, null)
                            ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")

                    // The nested snapshot is applied only when the measurement finished without an error
                    var hasError = false
                    try {
                        // Whatever j() returns is handed to g2.h_2.q in the inner finally, whether
                        // or not the work throws.
                        val previous =
                            mutableSnapshot.j()
                        try {
                            val resolvedStyle =
                                u3.f0_2.k(style, direction)
                            c4.c_2(label, resolvedStyle, emptyList(), emptyList(), resolver, density).l()
                        } finally {
                            g2.h_2.q(previous)
                        }
                    } catch (error: Throwable) {
                        hasError = true
                        // The flag is set before rethrowing, so the caller sees the error and
                        // w().d() is skipped.
                        throw error
                    } finally {
                        if (!hasError) {
                            mutableSnapshot.w().d()
                        }
                        // This runs on both paths, after w().d() when the work succeeded.
                        mutableSnapshot.c()
                    }

                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
