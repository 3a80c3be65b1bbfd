/*
 * Produces one value on demand for the menu code by passing a name and a state to the owner's
 * store dispatch, then returning what the block stored. Type 1 wraps a type-2 supplier inside its
 * own dispatch. Type 2 lays out the owner's current track through the mapper and shifts it by the
 * track's offset at 0. An invalid track yields RectF2.EMPTY.
 */
package menu

import callback.ActionCallback
import dialog.host.DialogHostSource
import geometry.RectF2
import app.ui3.Track
import textmenu.MenuModel

// callType 0 builds the menu model, 1 computes the menu position and any other value computes the anchor bounds.
internal class ResultSupplier(
    private val owner: Session2,
    private val mapper: DialogHostSource,
    private val callType: Int
) : ActionCallback<Any?> {


    override fun invoke(): Any {
        when (callType) {
            0 -> {
                val builder = { this.mapper.build() }
                lateinit var result: Any
                // Because result is lateinit, dispatch must run the block before it returns, or
                // reading result throws.
                this.owner.store.dispatch(
                    "dataBuilder",
                    this.owner.state
                ) { result = builder() }
                return result as MenuModel
            }
            1 -> {
                val positioner = ResultSupplier(this.owner, this.mapper, 2)
                lateinit var result: Any
                this.owner.store.dispatch(
                    "positioner",
                    this.owner.rectBuilderState
                ) { result = positioner.invoke() }
                return result as RectF2
            }
            else -> {
                val track = (this.owner.valueProvider).invoke() as Track
                return (if (track.isValid()) track else null)
                    ?.let { track ->
                        this.mapper.layout(track).translate(
                            track.offsetAt(0L)
                        )
                    } ?: RectF2.EMPTY
            }
        }
    }
}
