/*
 * Holds one authentication form field's value, validation state and display settings as an
 * immutable record, and produces an updated copy by re-running the field's validations.
 */
package account

import com.google.android.gms.internal.measurement.z3_2
import form.validation.Invalid
import form.validation.ResId
import form.validation.Valid
import form.validation.Validation
import form.validation.ValidationResult
import app.autofill.m_2
import app.editor5.z0_2
import textfield.w_2

data class AuthFormElement(
    val value: w_2,
    val validationSate: ValidationResult,
    val key: AuthFormField,
    val validations: List<Validation>,
    val keyboardOptions: z0_2,
    val contentType: m_2?,
    val label: z3_2
) {
    /**
     * Seeds a blank field from its key alone, so validations, keyboard options, content type and
     * label always match that key; the state starts as Valid before any check has run.
     */
    constructor(key: AuthFormField) : this(
        value = w_2(0L, null, 7),
        validationSate = Valid,
        key = key,
        validations = key.validations,
        keyboardOptions = key.keyboardOptions,
        contentType = key.contentType,
        label = ResId(key.resId)
    )

    // Returns the first failing result, or Valid when every validation passes.
    suspend fun runValidations(): ValidationResult =
        run {
            validations.forEach {
                // return@run leaves only the run block, so the first Invalid becomes the result
                // and later validations never run; their list order decides which message shows.
                when (val state = it.validate(value.a.r)) {
                    is Invalid -> return@run state
                    is Valid -> Unit
                }
            }

            Valid
        }

    /**
     * Returns a new instance instead of mutating this one, so callers must keep the returned copy.
     */
    suspend fun validate() = copy(
        validationSate = runValidations()
    )
}
