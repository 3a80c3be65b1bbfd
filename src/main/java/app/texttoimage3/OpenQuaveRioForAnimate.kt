/*
 * Effect carrying the given generation history items to the animate flow.
 */
package app.texttoimage3

data class OpenQuaveRioForAnimate(val items: List<GenerationHistoryDomainModel>) : Effect()
