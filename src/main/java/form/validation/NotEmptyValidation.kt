/*
 * Checks that input is non-empty and returns Valid or an Invalid carrying the message resource; a
 * shared instance uses the empty-field warning.
 */
package form.validation

import com.lanrovo.jalvomex.R
import java.util.regex.Pattern

data class NotEmptyValidation internal constructor(
    val errorMessage: ResId
) : Validation {

    override fun validate(input: String): ValidationResult {
        // Without DOTALL the dot skips line terminators, so both "" and "a\nb" fail, while "a b"
        // passes.
        val isValid = Pattern.compile(".+").matcher(input).matches()
        return if (isValid) Valid else Invalid(errorMessage)
    }

    companion object {
        val notEmpty = NotEmptyValidation(ResId(R.string.general_emptyFieldWarning))
    }
}
