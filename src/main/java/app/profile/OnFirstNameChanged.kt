/*
 * Profile event that carries a newly entered first name string.
 */
package app.profile

data class OnFirstNameChanged(
    val firstName: String,
) : ProfileEvent()
