/*
 * Wraps one receiver and an integer selector as a single-argument function, so one callback type
 * can reach several view-model methods.
 */
package app.aiscreen.ui

class AiScreenActionHandler(
    private val selector: Int,
    private val receiver: Any,
) : (Any) -> Unit {
    // Forwards the argument to the receiver method picked by [selector].
    override fun invoke(p1: Any) {
        // A wrong receiver or argument type throws ClassCastException, and any selector outside 0
        // to 3, negatives included, takes the image branch.
        when (selector) {
            0 -> (receiver as BillingViewModel).onStyleSelected(style = p1 as AIStyleModel)
            1 -> (receiver as NavigationSuiteViewModel).handleScreenEvent(screenEvent = p1 as ScreenEvent)
            2 -> (receiver as ComposeViewModel).onCategorySelected(category = p1 as Category)
            // Any Number is accepted and truncated by toInt, so 2.7 selects index 2.
            3 -> (receiver as ComposeViewModel).onIndexSelected(index = (p1 as Number).toInt())
            else -> (receiver as ComposeViewModel).onImageSelected(image = p1 as ImageItem)
        }
    }
}
