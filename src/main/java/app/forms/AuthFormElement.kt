/*
 * Holds one authentication form field's value, validation state and display settings, and
 * re-validates it into a new copy.
 */
package app.forms

import app.validation.FormLabel
import app.validation.Invalid
import app.validation.Valid
import app.validation.Validation
import app.validation.ValidationState
import com.google.android.gms.internal.measurement.a4_2
import app.autofill.n_2
import app.ui2.z0_2
import z3.x_2

data class AuthFormElement(
    val value: x_2,
    val validationSate: ValidationState,
    val key: AuthFormKey,
    val validations: List<Validation>,
    val keyboardOptions: z0_2,
    val contentType: n_2?,
    val label: a4_2
) {

    /**
     * Builds a fresh field from its key: a default-constructed value and the Valid state, with
     * validations, keyboard options, content type and label taken from the key.
     */
    constructor(formKey: AuthFormKey) : this(
        value = x_2(),
        validationSate = Valid,
        key = formKey,
        validations = formKey.validations,
        keyboardOptions = formKey.keyboardOptions,
        contentType = formKey.contentType,
        label = FormLabel(formKey.label)
    )

    // Returns the first failing validation, or Valid when every validation passes.
    suspend fun validate(): ValidationState {
        for (validation in validations) {
            // Validations run in list order, and later ones are skipped after the first Invalid;
            // an empty list yields Valid.
            return when (val result = validation.validate(value.a.r)) {
                is Valid -> continue
                is Invalid -> result
            }
        }
        return Valid
    }

    /**
     * Returns a copy with only the validation state replaced, leaving the receiver unchanged.
     */
    suspend fun validateElement(): AuthFormElement {
        val validateState = validate()
        return copy(validationSate = validateState)
    }

}
