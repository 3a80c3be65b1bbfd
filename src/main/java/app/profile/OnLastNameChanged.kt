/*
 * Profile event that carries a newly entered last name string.
 */
package app.profile

data class OnLastNameChanged(
    val lastName: String,
) : ProfileEvent()
