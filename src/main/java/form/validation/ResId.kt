/*
 * Resource id with optional format arguments, defaulting to none.
 */
package form.validation

import com.google.android.gms.internal.measurement.z3_2

data class ResId(val resId: Int, val formatArgs: List<Any> = emptyList()) : z3_2()
