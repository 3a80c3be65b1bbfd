/*
 * Holds auth form elements by key and produces a new state with every element validated.
 */
package form.validation

import account.AuthFormElement

data class FormElementsState(val elements: Map<String, AuthFormElement>) {

    /**
     * Keys stay the same; each value is replaced by the result of its suspending validate call, so
     * this suspends until all elements are validated.
     */
    suspend fun resolveAll(): FormElementsState =
        FormElementsState(
            elements.mapValues { (_, value) -> value.validate() }
        )
}
