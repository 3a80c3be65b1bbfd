/*
 * TransitionBinding case that carries exactly one GeneratingData payload.
 */
package redwood

data class GeneratingMivoVia(
    val generatingData: GeneratingData
) : TransitionBinding()
