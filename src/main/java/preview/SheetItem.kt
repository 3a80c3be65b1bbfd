/*
 * Adapts four option types to the ChoiceOption base class. Each public constructor stores a fixed
 * kind from 0 to 3 beside the item, and the overrides branch on that kind to cast item back.
 * Because the primary constructor is private, kind and item always agree, so these casts cannot
 * throw. getLabel resolves a title resource through StringResources, and isEnabled consults only
 * GenerationMode.
 */
package preview

import app.details.OptionDetails
import app.genai.generator.GenerationMode
import app.previewoptions.PreviewOption
import app.resources.StringResources
import app.ui.modifier.ChoiceOption
import app.runtime.o_2

/** Picker entry wrapping one of several option models; [kind] tells which one [item] is. */
class SheetItem private constructor(
    @JvmField val kind: Int,
    @JvmField val item: Any
) : ChoiceOption() {

    constructor(item: VideoOption) : this(0, item)

    constructor(item: GenerationMode) : this(1, item)

    constructor(item: PreviewOption) : this(2, item)

    constructor(item: OptionDetails) : this(3, item)

    /**
     * Returns the object given to the constructor; the cast per kind only narrows its static type.
     */
    override fun getItem(): Any {
        return when (kind) {
            0 -> item as VideoOption
            1 -> item as GenerationMode
            2 -> item as PreviewOption
            else -> item as OptionDetails
        }
    }

    /**
     * GenerationMode reads titleRes through its type field; the other three kinds read titleRes
     * directly.
     */
    override fun getLabel(composer: o_2): String {
        when (kind) {
            0 -> {
                composer.b0(1521507114)
                val label = StringResources.stringResource((item as VideoOption).titleRes, composer)
                composer.q(false)
                return label
            }
            1 -> {
                composer.b0(-1636990698)
                val label = StringResources.stringResource((item as GenerationMode).type.titleRes, composer)
                composer.q(false)
                return label
            }
            2 -> {
                composer.b0(1069917710)
                val label = StringResources.stringResource((item as PreviewOption).titleRes, composer)
                composer.q(false)
                return label
            }
            else -> {
                composer.b0(42262854)
                val label = StringResources.stringResource((item as OptionDetails).titleRes, composer)
                composer.q(false)
                return label
            }
        }
    }

    /**
     * Only GenerationMode entries can be disabled; every other kind returns true.
     */
    override fun isEnabled(): Boolean {
        return when (kind) {
            1 -> (item as GenerationMode).isSupported
            else -> true
        }
    }
}
