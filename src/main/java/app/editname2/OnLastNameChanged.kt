/*
 * Effect holding an edited last name as its only value.
 */
package app.editname2

data class OnLastNameChanged(val lastName: String) : EffectBase()
