/*
 * Effect holding an edited first name as its only value.
 */
package app.editname2

data class OnFirstNameChanged(val firstName: String) : EffectBase()
