/*
 * Writes into a shared u1.u0_2 state: variant 0 stores a number as an Int, and any other variant
 * toggles a px.g_2 selection.
 */
package app.compose.lambdas

class StateUpdater(
    val state: u1.u0_2<Any?>,
    val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (branch) {
            // toInt truncates, so 2.9 stores 2, and a non-Number value throws ClassCastException.
            0 -> state.value = (value as Number).toInt()
            else -> {
                val styleItem = value as px.g_2
                val current = state
                // Selecting the already selected item clears the selection.
                current.value = if ((current.value as px.g_2?) == styleItem) {
                    null
                } else {
                    styleItem
                }
            }
        }
    }
}
