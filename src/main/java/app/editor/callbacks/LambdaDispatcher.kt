/*
 * Routes many small one-argument callbacks through one class: the constructor's caseIndex picks a
 * branch of invoke, which casts the argument to the type that branch expects and returns either a
 * value or Unit. Branches 3, 20 and 21 fill a ModuleBuilder with dependency definitions, pairing
 * implementation classes with their interfaces. Branches 0 to 2 configure insets, and the rest
 * format debug text, test predicates or read state. Branch 0 builds further dispatchers of this
 * class by number, so the case numbering is shared and renumbering a case breaks its callers.
 * Passing an argument of the wrong type for the chosen case fails with ClassCastException.
 */
package app.editor.callbacks

import android.content.Context
import app.codec.MediaCodecRenderer
import app.data.DefaultMediaRepository
import app.data.DefaultPreviewRepository
import app.data.DefaultProjectRepository
import app.data.DefaultProjectStore
import app.data.DefaultSettingsRepository
import app.data.DefaultTemplateSource
import app.data.MediaUploader
import app.data.SettingsStorage
import app.data.TemplateCache
import app.di.Bindings
import app.di.ClassNames
import app.di.Declarations
import app.di.Definition
import app.di.DefinitionFactory
import app.di.DefinitionKind
import app.di.DefinitionLambda
import app.di.DefinitionOptions
import app.di.FactoryInstance
import app.di.ModuleBuilder
import app.di.Registrations
import app.di.Scopes
import app.domain.MediaRepository
import app.domain.PreviewRepository
import app.domain.ProjectRepository
import app.domain.ProjectStore
import app.domain.SettingsRepository
import app.domain.TemplateSource
import app.editor.model.ItemWrapper
import app.insets.InsetsBuilder
import app.insets.InsetsTypeBuilder
import app.runtime.ComposeHelpers
import app.runtime.CompositionScope
import app.state.ValueHolder
import app.timeline.AiItem
import app.timeline.ContentPeriod
import app.timeline.MediaKind
import app.timeline.layer.RectF2
import app.ui.ContextLocals
import app.ui.TypedElement
import app.ui.input.LeanbackInputMode
import app.ui.input.TouchInputMode
import app.ui.semantics.PropertyReceiver
import app.ui.semantics.SemanticsKeys
import app.lambdas.StringSearchUtils

/** Shared lambda implementation; [caseIndex] selects which body runs. */
class LambdaDispatcher(val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Each branch returns on its own; a caseIndex with no branch falls to else and returns Unit,
     * like the empty cases.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val insets = p1 as InsetsBuilder
                // Hands the builder two typed sub-configurations with opposite boolean pairs, each
                // implemented by another dispatcher of this class: cases 1 and 2 below.
                InsetsBuilder.type(insets, false, true, LambdaDispatcher(1), 251)
                InsetsBuilder.type(insets, true, false, LambdaDispatcher(2), 253)
                return Unit
            }
            1 -> {
                val typeBuilder = p1 as InsetsTypeBuilder
                // Case 1 differs from case 2 only by enabling the type builder before the shared
                // configure call.
                typeBuilder.enable()
                InsetsTypeBuilder.configure(typeBuilder, true, true, false, 15)
                return Unit
            }
            2 -> {
                val typeBuilder = p1 as InsetsTypeBuilder
                InsetsTypeBuilder.configure(typeBuilder, true, true, false, 15)
                return Unit
            }
            3 -> {
                val module = p1 as ModuleBuilder
                // Registers DefaultTemplateSource as a factory in the root scope and binds it to
                // TemplateSource so it can be resolved by the interface; TemplateCache is then
                // declared under its own class only.
                val factory = DefinitionFactory(5)
                val rootScope = Scopes.root
                val kind = DefinitionKind.Factory
                Bindings.bind(
                    DefinitionOptions.withOptions(
                        module,
                        Registrations.register(Definition(rootScope, DefaultTemplateSource::class, null, factory, kind), module),
                        null
                    ),
                    TemplateSource::class
                )
                val factory2 = DefinitionFactory(6)
                Declarations.declare(
                    module,
                    Registrations.register(Definition(rootScope, TemplateCache::class, null, factory2, kind), module),
                    null
                )
                return Unit
            }
            4 -> return Unit
            5 -> {
                (p1 as ValueHolder).set(null)
                return Unit
            }
            6 -> return Unit
            7 -> return Unit
            8 -> {
                val codec = p1 as MediaCodecRenderer
                // Builds one line of a debug dump, led by a newline so that lines can be joined
                // one after another; any track type other than Video is labelled audio.
                return if (codec.getTrackType() == MediaKind.Video) "\nvideo decoder: ${codec.instanceId} - ${codec.trackIndex}" else "\naudio decoder: ${codec.instanceId} - ${codec.trackIndex}"
            }
            9 -> {
                val period = p1 as ContentPeriod
                // Uses the same newline-led format for a content period, pairing its display name
                // with its id.
                return "\nasset: ${period.displayName()} - ${period.id}"
            }
            10 -> {
                val p1_1 = p1 as ContentPeriod
                val periodAiItem = p1 as AiItem
                val string = "${p1_1.displayName()} - ${periodAiItem.id}"
                return string
            }
            11 -> {
                // True only when no rectangle is given.
                val rect = p1 as RectF2?
                return rect == null
            }
            12 -> {
                val wrapper = p1 as ItemWrapper
                // Returns the current value held by the wrapper's data.
                return wrapper.data.value
            }
            13 -> return Unit
            14 -> return Unit
            15 -> return Unit
            16 -> return Unit
            17 -> return Unit
            18 -> {
                val receiver = p1 as PropertyReceiver
                // Marks the semantics receiver by setting the flag key to true.
                val key = SemanticsKeys.flag
                receiver.set(key, true)
                return Unit
            }
            19 -> {
                // Formats one unsigned byte as hex text padded to width 2: value 10 becomes "a"
                // and is then padded, while 255 gives "ff", already full width. Going through
                // UByte keeps the value in 0..255, so no minus sign can appear.
                val value = (p1 as UByte).toInt()
                val hex = value.toString(16)
                val padded = StringSearchUtils.padStart(2, hex)
                return padded
            }
            20 -> {
                val module = p1 as ModuleBuilder
                // Registers the project repository first and adds its interface by hand. The store
                // and the preview and media repositories then go through Bindings.bind, and
                // MediaUploader is declared without an interface.
                val lambda = DefinitionLambda(18, (0).toByte())
                val rootScope = Scopes.root
                val kind = DefinitionKind.Factory
                val registered = Registrations.register(Definition(
                    rootScope,
                    DefaultProjectRepository::class,
                    null,
                    lambda,
                    kind
                ), module)
                val boundType = ProjectRepository::class
                val definition = registered.definition
                // Adding ProjectRepository to the secondary types lets a lookup by that interface
                // find this definition; the mapping saved below keys it under the interface name
                // as well.
                val list = definition.secondaryTypes + boundType
                definition.secondaryTypes = list
                val qualifier = definition.qualifier
                val scopeQualifier = definition.scopeQualifier
                // Mapping key: "<type name>:<qualifier>:<scope qualifier>"
                val mapping = StringBuilder()
                mapping.append(ClassNames.fullName(boundType)).append(':')
                // With no qualifier the middle part is empty, so an unqualified binding yields a
                // key of the form "<ProjectRepository full name>::<scope qualifier>".
                val name = if (qualifier != null) qualifier.getValue() else null
                mapping.append(if (name == null) "" else name).append(':').append(scopeQualifier).toString()
                module.saveMapping(mapping.toString(), registered)
                val factory = DefinitionFactory(7)
                Bindings.bind(
                    DefinitionOptions.withOptions(
                        module,
                        Registrations.register(Definition(rootScope, DefaultProjectStore::class, null, factory, kind), module),
                        null
                    ),
                    ProjectStore::class
                )
                val factory2 = DefinitionFactory(8)
                Bindings.bind(
                    DefinitionOptions.withOptions(
                        module,
                        Registrations.register(Definition(rootScope, DefaultPreviewRepository::class, null, factory2, kind), module),
                        null
                    ),
                    PreviewRepository::class
                )
                val factory3 = DefinitionFactory(9)
                Bindings.bind(
                    DefinitionOptions.withOptions(
                        module,
                        Registrations.register(Definition(rootScope, DefaultMediaRepository::class, null, factory3, kind), module),
                        null
                    ),
                    MediaRepository::class
                )
                val factory4 = DefinitionFactory(10)
                Declarations.declare(
                    module,
                    Registrations.register(Definition(rootScope, MediaUploader::class, null, factory4, kind), module),
                    null
                )
                return Unit
            }
            21 -> {
                val module = p1 as ModuleBuilder
                // Adds SettingsStorage to the module directly as a factory instance, without
                // registering or binding it, then binds DefaultSettingsRepository to
                // SettingsRepository in the usual way.
                val lambda = DefinitionLambda(20, (0).toByte())
                val rootScope = Scopes.root
                val kind = DefinitionKind.Factory
                val definition = Definition(rootScope, SettingsStorage::class, null, lambda, kind)
                module.addFactory(FactoryInstance(definition))
                val factory = DefinitionFactory(11)
                Bindings.bind(
                    DefinitionOptions.withOptions(module, Registrations.register(Definition(rootScope, DefaultSettingsRepository::class, null, factory, kind), module), null),
                    SettingsRepository::class
                )
                return Unit
            }
            22 -> {
                // Halves the given float; for example 3.0 gives 1.5.
                return (p1 as Float) / 2.0f
            }
            23 -> {
                return true
            }
            24 -> {
                // Returns NaN whatever the argument is.
                return Float.NaN
            }
            25 -> {
                return true
            }
            26 -> {
                val composer = p1 as CompositionScope
                val contextLocal = ContextLocals.context
                // Reads the Android Context from the composition locals; the cast throws if that
                // local holds anything else.
                val context = ComposeHelpers.consume(composer, contextLocal) as Context
                val touchMode = TouchInputMode.instance
                val leanbackMode = LeanbackInputMode.instance
                // Devices that report the leanback system feature get the leanback input mode, and
                // all others get the touch mode.
                return if (context.getPackageManager().hasSystemFeature("android.software.leanback")) leanbackMode else touchMode
            }
            27 -> {
                return true
            }
            28 -> {
                val element = p1 as TypedElement?
                return !(element != null && element.type == 2)
            }
            else -> {
                return Unit
            }
        }
    }
}
