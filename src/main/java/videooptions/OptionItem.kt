/*
 * Wraps one of four option types as a single bottom-sheet item, recording in a numeric tag which
 * constructor was used; every getter switches on that tag to cast the stored item back and read
 * its title or support flag.
 */
package videooptions

import androidx.compose.runtime.Composable
import app.di6.LabelOption
import app.genai3.GenerationMode
import bottomsheet.BottomSheetItem
import resources.IconPainter
import ui.preview.PreviewItem

class OptionItem : BottomSheetItem {
    /**
     * Tag fixed at construction: 0 OptionKind, 1 GenerationMode, 2 LabelOption, 3 PreviewItem; the
     * casts below depend on it matching the stored item's type.
     */
    private val type: Int
    private val item : Any

    constructor(item: GenerationMode) {
        this.type = 1
        this.item = item
    }

    constructor(item: OptionKind) {
        this.type = 0
        this.item = item
    }

    constructor(item: LabelOption) {
        this.type = 2
        this.item = item
    }

    constructor(item: PreviewItem) {
        this.type = 3
        this.item = item
    }

    override val value: Any
        get() = when(type) {
            0 -> item as OptionKind
            1 -> item as GenerationMode
            2 -> item as LabelOption
            else -> item as PreviewItem
        }

    @Composable
    override fun label(): String {
        return when(type) {
            0 -> IconPainter.resolveString((item as OptionKind).title)
            1 -> IconPainter.resolveString((item as GenerationMode).type.title)
            2 -> IconPainter.resolveString((item as LabelOption).label)
            else -> IconPainter.resolveString((item as PreviewItem).title)
        }
    }

    override val isEnabled: Boolean
        get() {
            return when (type) {
                0 -> true
                // Only generation modes can be disabled, through their isSupported flag; every
                // other kind stays selectable.
                1 -> (item as GenerationMode).isSupported
                2 -> true
                else -> true
            }
        }
}
