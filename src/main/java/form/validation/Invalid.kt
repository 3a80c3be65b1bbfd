/*
 * Failed validation result that returns its stored ResId as the message.
 */
package form.validation

import com.google.android.gms.internal.measurement.z3_2

data class Invalid(val errorMassage: ResId) : ValidationResult() {
    override fun getMessage(): z3_2 = errorMassage
}
