/*
 * Acts as a single untyped callback and dispatches on variant. Some variants compute a value from
 * the argument, such as an id, an attachment check, or a conversion between Offset and
 * AnimationVector2D. Others configure the DSL receiver they are given: insets, navigation options,
 * semantics or Koin module declarations. Nested DSL blocks are handled by building another
 * instance with a different variant, as 3 calls 4, 5 calls 6, and 20 calls 21 and 22. The argument
 * is cast without checks, so a wrong type fails at once.
 */
package app.music.reference

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.selection.UnspecifiedAnimationVector2D
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.globalWriteObservers
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.feature.jalrobex.scriptinput.navigation.QuataVikInputRoute
import definitions.ModuleDefinitions
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import featurescope.FeatureScope
import featureservice.FeatureService
import featuresession.FeatureSession
import featurestate.FeatureStateHolder
import firstmodule.firstIncludedModule
import mediadefinitions.MediaDefinitions
import mediarepository.MediaRepository
import mediasource.MediaSource
import mediaupload.MediaUploader
import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.onClose
import searchcontract.SearchTemplatesState
import searchdata.SearchTemplatesRepository
import searchdomain.SearchTemplatesUseCase
import searchstate.SearchTemplatesStateHolder
import secondmodule.secondIncludedModule
import selection.SelectableItem
import sessioncontract.FeatureSessionContract
import shareddefinitions.SharedDefinitions
import timeline.TimelineItem

/**
 * Single-argument callback whose behaviour is selected by [variant].
 */
internal class TransitionBinding(val variant: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (variant) {
            0 -> return (p as ReferenceImage).id
            // True only when the item has an attachment.
            1 -> return (p as TimelineItem).attachment != null
            // Variant 2 does nothing and falls through to the final return Unit.
            2 -> Unit
            3 -> {
                val insetter = p as InsetterDsl
                // The navigation bar inset type is configured by variant 4 on the nested type DSL.
                insetter.type(navigationBars = true) { TransitionBinding(4)(this) }
                return Unit
            }
            4 -> {
                val typeDsl = p as InsetterApplyTypeDsl
                // Applies padding on both axes, without animation.
                typeDsl.padding(horizontal = true, vertical = true, animated = false)
                return Unit
            }
            5 -> {
                val module = p as Module
                // Factories create a new repository or use case on every resolution. The number
                // passed to ModuleDefinitions selects the definition.
                module.factory<SearchTemplatesRepository>(definition = ModuleDefinitions(14)).onOptions(null)
                module.factory<SearchTemplatesUseCase>(definition = ModuleDefinitions(15)).onOptions(null)
                val qualifier = named("SearchTemplatesScopeName")
                // The state holder is declared only inside the scope named by this qualifier, so
                // it resolves only within a scope created with that name.
                module.scope(qualifier) { TransitionBinding(6)(this) }
                return Unit
            }
            6 -> {
                val newScope = p as ScopeDSL
                newScope.scoped<SearchTemplatesStateHolder>(definition = ModuleDefinitions(16))
                    .onOptions(null) bind SearchTemplatesState::class
                return Unit
            }
            7 -> return Unit
            8 -> return Unit
            @Suppress("UNCHECKED_CAST")
            9 -> return SaveableStateHolderImpl(p as MutableMap<Any, Map<String, List<Any?>>>)
            // Returns the argument unchanged.
            10 -> return p
            11 -> {
                val featureModuleInstaller = p as Module
                featureModuleInstaller.scope<FeatureScope> {
                    factory<FeatureStateHolder>(definition = ModuleDefinitions(17)).onOptions(null)
                }
                // Both included modules load together with this module.
                featureModuleInstaller.includes(firstIncludedModule)
                featureModuleInstaller.includes(secondIncludedModule)
                return Unit
            }
            12 -> {
                val contract = p as NavOptionsBuilder
                // QuataVikInputRoute is removed along with everything above it, and a destination
                // already on top is not duplicated.
                contract.popUpTo<QuataVikInputRoute> { inclusive = true }
                contract.launchSingleTop = true
                return Unit
            }
            13 -> {
                val contract = p as NavOptionsBuilder
                // QuataVikInputRoute stays on the stack. Only the destinations above it are
                // popped.
                contract.popUpTo<QuataVikInputRoute> { inclusive = false }
                return Unit
            }
            14 -> {
                val contract = p as NavOptionsBuilder
                // Same options as variant 13: the route stays and only the destinations above it
                // are popped.
                contract.popUpTo<QuataVikInputRoute> { inclusive = false }
                return Unit
            }
            15 -> {
                val moduleDeclaration3 = p as Module
                // MediaRepository comes from SharedDefinitions, selected by two numbers, while the
                // media source and uploader come from MediaDefinitions.
                moduleDeclaration3.factory<MediaRepository>(definition = SharedDefinitions(29, 0))
                moduleDeclaration3.factory<MediaSource>(definition = MediaDefinitions(0))
                moduleDeclaration3.factory<MediaUploader>(definition = MediaDefinitions(1))
                return Unit
            }
            16 -> return p
            17 -> {
                (p as PopUpToBuilder).inclusive = true
                return Unit
            }
            18 -> {
                val semantics = p as SemanticsPropertyReceiver
                // Sets traversalIndex to 0 for this node.
                semantics.traversalIndex = 0.0f
                return Unit
            }
            19 -> return (p as SelectableItem).value
            20 -> {
                val module2 = p as Module
                module2.factory<FeatureService>(definition = ModuleDefinitions(18)).onOptions(null)
                module2.scope<FeatureScope> {
                    scoped<FeatureSession>(definition = ModuleDefinitions(19))
                        .onOptions { TransitionBinding(21)(this) } onClose { TransitionBinding(22)(it) }
                }
                return Unit
            }
            21 -> {
                val factoryDef2 = p as BeanDefinition<*>
                // Appending keeps any secondary types that are already registered.
                factoryDef2.secondaryTypes = factoryDef2.secondaryTypes + FeatureSessionContract::class
                return Unit
            }
            22 -> {
                (p as FeatureSession?)?.close()
                return Unit
            }
            23 -> {
                val offset = p as Offset
                // An unspecified Offset maps to the dedicated unspecified vector rather than
                // copying its coordinates. Specified values round-trip with variant 24: Offset(3f,
                // 4f) becomes AnimationVector2D(3f, 4f) and then Offset(3f, 4f) again.
                return if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else UnspecifiedAnimationVector2D
            }
            24 -> {
                val vector = p as AnimationVector2D
                return Offset(vector.v1, vector.v2)
            }
            25 -> {
                // Notifies each global write observer with the argument while holding the snapshot
                // lock. When at least one observer exists, a null argument fails the cast.
                synchronized(lock) {
                    for (obj in globalWriteObservers) {
                        obj.invoke(p as Any)
                    }
                }
                return Unit
            }
            26 -> return Unit
            27 -> return EnterTransition.None
            28 -> return ExitTransition.None
            else -> return (p as Koin).createScope<FeatureScope>()
        }
        // Only variant 2 reaches this line, since every other branch returns directly.
        return Unit
    }
}
