/*
 * Holds one of two behaviours, chosen by the constructor used. Variant 0 fills a staggered grid
 * scope with an optional header, one entry per list item, and a footer when enabled. Variant 1
 * takes the text field's new coordinates and stores them. When enabled, it also updates toolbar
 * and handle visibility, reports the focused area and pushes the text layout to the input service.
 * Both constructors fill the same seven fields, so each field's meaning depends on variant.
 */
package app.ui.grid

import app.adapters.CallbackAdapter
import app.adapters.IndexProbe
import app.adapters.ListenerDispatcher
import app.compose4.RestartableLambda
import app.icons.SelectionController
import app.ui3.Coordinates
import k3.WindowDetails
import k3.WindowDetailsImpl
import ui.layout.StaggeredGridScope
import nf.BoundsHelper
import app.ui.compose4.SelectionHandleUtils
import app.editor5.HandleMode
import app.editor5.TextFieldHelpers
import app.editor5.TextFieldStateHolder
import app.di.definitions2.RangeOps
import textfield.EditValue
import textfield.InputSessionHandle
import textfield.PositionMapping

/**
 * Shared lambda class: variant 0 fills a staggered grid with a header, the items
 * and an optional footer; variant 1 reacts to the text field being positioned.
 */
class StaggeredGridContentLambda : (Any?) -> Any? {
    @JvmField val variant: Int
    /**
     * The fields owner, payload, provider, flag, extension and content hold different values per
     * variant. In variant 0 they hold the header, items, key factory, footer flag, footer and item
     * content. In variant 1 they hold the state, edit value, window details, enabled flag,
     * selection controller and offset mapping.
     */
    @JvmField val owner: Any?
    @JvmField val payload: Any?
    @JvmField val provider: Any?
    @JvmField val flag: Boolean
    @JvmField val extension: Any?
    @JvmField val content: Any?

    constructor(
        header: ((Any?) -> Any?)?,
        items: List<*>,
        keyFactory: ((Any?) -> Any?)?,
        showFooter: Boolean,
        footer: (Any?) -> Any?,
        itemContent: RestartableLambda
    ) {
        variant = 0
        owner = header
        payload = items
        provider = keyFactory
        flag = showFooter
        extension = footer
        content = itemContent
    }

    constructor(
        state: TextFieldStateHolder,
        enabled: Boolean,
        windowInfo: WindowDetails,
        manager: SelectionController,
        value: EditValue,
        offsetMapping: PositionMapping
    ) {
        variant = 1
        owner = state
        flag = enabled
        provider = windowInfo
        extension = manager
        payload = value
        content = offsetMapping
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val header = owner as ((Any?) -> Any?)?
                val items = payload as List<*>
                val keyFactory = provider as ((Any?) -> Any?)?
                val footer = extension as (Any?) -> Any?
                val itemContent = content as RestartableLambda
                val scope = p1 as StaggeredGridScope

                // A null header is skipped, and the header is added before the items.
                header?.invoke(scope)

                val size = items.size
                // Keys come from keyFactory through an adapter over the list, but only when a
                // factory was given; otherwise null is passed.
                val key = if (keyFactory != null) CallbackAdapter(keyFactory, 7, items) else null
                val contentType = IndexProbe(items, 16)
                // The item body captures the list and itemContent, and it is wrapped as a
                // restartable lambda before being handed to the scope together with the item
                // count.
                val itemBody = ItemContentLambda(items, itemContent, 0)
                scope.items(size, key, contentType, RestartableLambda(-334987442, itemBody, true))

                if (flag) {
                    footer.invoke(scope)
                }
                return Unit
            }
            else -> {
                val state = owner as TextFieldStateHolder
                val cursorHandleVisible = state.cursorHandleVisible
                val windowInfo = provider as WindowDetails
                val manager = extension as SelectionController
                val value = payload as EditValue
                val mapping = content as PositionMapping
                val coordinates = p1 as Coordinates
                // Coordinates are stored on the state and on the current layout result even when
                // the field is disabled; everything after this depends on the enabled flag.
                state.layoutCoordinates = coordinates
                state.layoutResult()?.innerCoordinates = coordinates

                if (flag) {
                    // In selection mode the toolbar shows only if its visible flag is set and the
                    // window is focused. Both selection handles are recomputed, and the cursor
                    // handle is marked visible only when the selection is collapsed.
                    if (state.handleState() == HandleMode.Selection) {
                        if (state.floatingToolbarVisible.value as Boolean && (windowInfo as WindowDetailsImpl).isWindowFocused()) {
                            manager.showToolbar()
                        } else {
                            manager.hideToolbar()
                        }
                        val startVisible = SelectionHandleUtils.isHandleVisible(manager, true)
                        state.selectionStartHandleVisible.value = startVisible
                        val endVisible = SelectionHandleUtils.isHandleVisible(manager, false)
                        state.selectionEndHandleVisible.value = endVisible
                        cursorHandleVisible.value = RangeOps.isCollapsed(value.selection)
                    } else if (state.handleState() == HandleMode.Cursor) {
                        // In cursor mode only the cursor handle is updated; any other mode changes
                        // no handle.
                        cursorHandleVisible.value = SelectionHandleUtils.isHandleVisible(manager, true)
                    }

                    // When enabled, the focused rectangle is reported on every pass, before the
                    // layout push below.
                    TextFieldHelpers.notifyFocusedRect(state, value, mapping)

                    // Push the new layout to the input service only while this session is the active one
                    val layoutProxy = state.layoutResult()
                    if (layoutProxy != null) {
                        val session = state.inputSession
                        // The layout push needs a layout result, an open session, focus, attached
                        // inner coordinates and decoration coordinates. If any one is missing, the
                        // pass ends without pushing.
                        if (session != null && state.hasFocus()) {
                            val inner = layoutProxy.innerCoordinates
                            if (inner != null && inner.isAttached()) {
                                val decoration = layoutProxy.decorationCoordinates
                                if (decoration != null) {
                                    val textLayout = layoutProxy.result
                                    val toRoot = ListenerDispatcher(8, inner)
                                    val innerBounds = BoundsHelper.visibleBounds(inner)
                                    val decorationBounds = inner.boundsOf(decoration, false)
                                    if (session.inputService.currentSession.get() as InputSessionHandle? == session) {
                                        session.platformService.updateTextLayout(
                                            value, mapping, textLayout, toRoot, innerBounds, decorationBounds
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
