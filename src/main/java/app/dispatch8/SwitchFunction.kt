/*
 * SwitchFunction is a single ValueCallback whose behaviour is fixed by the integer passed at
 * construction; invoke casts its argument to the type that branch expects and returns a result or
 * Unit. The branches cover string capitalisation, dependency-module registration, releasing
 * resources, cursor moves that yield TrimmableClipView deltas, annotation expansion and a filtered
 * process-text activity query. Several branches build further SwitchFunction instances (indices 4,
 * 9 and 26) and hand them on as nested callbacks, so those indices must keep their meaning. Any
 * index outside 0 to 28 runs the final branch.
 */
package app.dispatch8

import android.os.Bundle
import app.ai.HistoryItem
import app.ai.ModelVariant
import app.api.AiImageApi
import app.background.TextLayer
import app.callback.ValueCallback
import app.collections.CollectionUtils
import app.di.binds.DefinitionBinds
import app.di.definitions.BeanDefinition
import app.di.definitions.DefinitionBinding
import app.di.definitions.InstanceKind
import app.di.instances.ScopedRegistration
import app.di.instances.SingleDefinitionRef
import app.di.modules.Module
import app.di.options.DefinitionOptions
import app.di.qualifiers.TypeQualifier
import app.di.registry.QualifierDefaults
import app.editor5.MusicListAdapter
import app.editor5.SoundsScreenState
import app.editor5.TextLayoutCleaner
import app.factories.ServiceDefinitions
import app.gestures.Orientation
import app.icons.TextCursorState
import app.lifecycle.InitializerExtras
import app.material.MaterialDimensions
import app.material.ParentSemanticsNode
import app.mivovia.mapping.MivoViaModelLoader
import app.nodes.NodeUtils
import app.nodes.TraversableNode
import app.player.ExoPlayerState
import app.dialog.errors.LocalProjectUiItem
import app.providers.SingletonFactories
import app.mivovia.generation.ProjectRepository
import app.resource.ResourceHandle
import app.richtext.AnnotationRange
import app.richtext.GifLayer
import app.richtext.LinkAnnotation
import app.richtext.SelectionState
import app.semantics.FloatRef
import app.semantics.FrameAdjustments
import app.semantics.PropertyKeys
import app.stickers.StickerLayer
import app.scheduling.CategoryTemplatesReader
import app.scheduling.RepositoryProvider
import app.scheduling.ServiceProvider
import app.templates6.TemplateRepository
import app.templates.local.TemplateDao
import app.text.ColorPickerCancelListener
import app.text.ColorPickerHost
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import textfield.TextFieldValue
import textfield.TrimmableClipView

/**
 * switch_field is a val, so each instance runs the same branch on every call to invoke.
 */
class SwitchFunction(
    val switch_field: Int
) : ValueCallback {
    /**
     * Every branch casts p1 without checking, so an argument of the wrong type throws
     * ClassCastException; branches that only act for their side effects return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (switch_field) {
            0 -> {
                val param0 = p1 as String
                // Lowercases the whole string, then title-cases only the first character in the
                // default locale: "hELLO World" becomes "Hello world"; an empty string comes back
                // empty.
                return param0.lowercase().replaceFirstChar { char_ ->
                    char_.titlecase(Locale.getDefault())
                }
            }

            1 -> {
                val param0 = p1 as ColorPickerHost
                return ColorPickerCancelListener(param0)
            }

            2 -> {
                val param0 = p1 as ModelVariant
                return param0.value
            }

            3 -> {
                val param0 = p1 as InsetsConfig
                // The nested callback is this class with index 4, so the sides applied to the
                // inset type come from that branch.
                param0.type(false, true, SwitchFunction(4))
                return Unit
            }

            4 -> {
                val param0 = p1 as InsetTypeConfig
                param0.applySides(true, true, false)
                return Unit
            }

            5 -> {
                val param = p1 as Map.Entry<String, *>
                val key = param.key
                val value = param.value

                return buildString {
                    append("$key : ")

                    // Arrays are printed element by element, so a value of arrayOf("a", "b") gives
                    // "tags : [a, b]" rather than an identity string; null values print as "null".
                    if (value is Array<*>) {
                        append(value.contentToString())
                    } else {
                        append(value)
                    }
                }
            }

            6 -> {
                val param0 = p1 as FloatRef
                param0.set(FrameAdjustments.booleanKey, true)
                return Unit
            }

            7 -> {
                val param0 = p1 as Module
                // The definition is scoped to the AiImageApi qualifier, and the same qualifier is
                // added to the module's scopes once the definition is registered and bound.
                val scopeQualifier = TypeQualifier(AiImageApi::class)
                val definition = BeanDefinition(
                    scopeQualifier,
                    MivoViaModelLoader::class,
                    null,
                    ServiceDefinitions(11),
                    InstanceKind.Scoped
                )
                val factory = ScopedRegistration(definition, true)
                // The factory is registered with the module before the binding is built from it,
                // and the options and extra bound type are applied to that binding.
                param0.register(factory)
                val binding = DefinitionBinding(param0, factory)
                DefinitionOptions.applyOptions(binding, null)
                // Adds ExoPlayerState as a further type bound to this scoped definition.
                DefinitionBinds.bind(binding, ExoPlayerState::class)
                param0.scopes.add(scopeQualifier)
                return Unit
            }

            8 -> {
                val param0 = p1 as Module
                val scopeQualifier = TypeQualifier(AiImageApi::class)
                val definition = BeanDefinition(
                    scopeQualifier,
                    ProjectRepository::class,
                    null,
                    ServiceDefinitions(12),
                    InstanceKind.Scoped
                )
                val factory = ScopedRegistration(definition, true)
                param0.register(factory)
                val binding = DefinitionBinding(param0, factory)
                DefinitionOptions.applyOptions(binding, null)
                DefinitionBinds.bind(binding, ResourceHandle::class)
                // Same registration as branch 7, but it also installs branch 9 as the close
                // callback, which receives the instance when it is released.
                DefinitionBinds.onClose(binding, SwitchFunction(9))
                param0.scopes.add(scopeQualifier)
                return Unit
            }

            9 -> {
                // A null handle is ignored and the branch returns Unit.
                val param0 = p1 as ResourceHandle?
                if (param0 != null) {
                    // Releases the resource according to its runtime type
                    when (val resource: Any = param0) {
                        is AutoCloseable -> {
                            (resource as ProjectRepository).close()
                        }

                        is ExecutorService -> {
                            // The common pool and executors that have already terminated are left
                            // untouched.
                            if (resource !== ForkJoinPool.commonPool() && !resource.isTerminated) {
                                var terminated = false
                                // Calls shutdown first so that no new tasks are accepted, then
                                // waits in one-day slices until termination is confirmed.
                                resource.shutdown()
                                var interrupted = false
                                while (!terminated) {
                                    try {
                                        terminated = resource.awaitTermination(1, TimeUnit.DAYS)
                                    } catch (_: InterruptedException) {
                                        // The first interrupt escalates to shutdownNow once and
                                        // waiting continues; later interrupts only repeat the
                                        // wait.
                                        if (!interrupted) {
                                            resource.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    // Because the interrupt was caught above, the thread's
                                    // interrupt flag is set again so that callers can still see
                                    // it.
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }

                        is android.content.res.TypedArray -> {
                            resource.recycle()
                        }

                        is android.media.MediaMetadataRetriever -> {
                            resource.release()
                        }

                        is android.media.MediaDrm -> {
                            resource.release()
                        }

                        else -> {
                            // Any other runtime type is rejected with IllegalArgumentException.
                            throw IllegalArgumentException()
                        }
                    }
                }
                return Unit
            }

            10 -> {
                val param0 = p1 as SelectionState
                SoundsScreenState.defaultValue
                return Unit
            }

            11 -> {
                val param0 = p1 as TextFieldValue

                return Unit
            }

            12 -> {
                val param = p1 as TextCursorState
                val buffer = param.source.text
                // toInt() keeps the low 32 bits of selection, the same value that the mask below
                // yields.
                val index = param.selection.toInt()
                // Falls back to the previous code point when no break position is available
                val previousIndex = if (index > 0) {
                    // Looks for the preceding break before the cursor; if the helper is null or
                    // returns a negative position, it steps back one code point instead.
                    TextLayoutCleaner.breakHelper()?.precedingBreak(
                        index - 1,
                        buffer
                    )?.takeIf { it >= 0 } ?: if (index > 0) {
                        buffer.offsetByCodePoints(index, -1)
                    } else {
                        -1
                    }
                } else {
                    -1
                }

                // previousIndex is -1 only when the cursor index is 0 or less; otherwise the
                // result is the backward distance, so a cursor at 5 with a break at 3 gives
                // TrimmableClipView(2, 0).
                return if (previousIndex != -1) {
                    TrimmableClipView(
                        (param.selection and 0xFFFFFFFF).toInt() - previousIndex,
                        0
                    )
                } else {
                    null
                }
            }

            13 -> {
                val param = p1 as TextCursorState
                val buffer = param.source.text
                val index = (param.selection and 0xFFFFFFFF).toInt()
                // In branches 12 to 17 the first TrimmableClipView argument carries a backward
                // distance and the second a forward one; the other argument is always 0.
                val nextIndex = TextLayoutCleaner.nextBreak(
                    index,
                    buffer
                )

                // With the cursor at 5 and the next break at 9, the result is TrimmableClipView(0,
                // 4); -1 from nextBreak yields null.
                return if (nextIndex != -1) {
                    TrimmableClipView(
                        0,
                        nextIndex - (param.selection and 0xFFFFFFFF).toInt()
                    )
                } else {
                    null
                }
            }

            14 -> {
                val param = p1 as TextCursorState
                // A null offset from the cursor state passes straight through as a null result,
                // and the same holds in branches 15 to 17.
                return param.previousOffset()?.let { localPos ->
                    TrimmableClipView(
                        (param.selection and 0xFFFFFFFF).toInt() - localPos.toInt(),
                        0
                    )
                }
            }

            15 -> {
                val param = p1 as TextCursorState
                return param.nextOffset()?.let { localPos ->
                    TrimmableClipView(
                        0,
                        localPos.toInt() - (param.selection and 0xFFFFFFFF).toInt()
                    )
                }
            }

            16 -> {
                val param = p1 as TextCursorState
                return param.previousLineOffset()?.let { localPos ->
                    TrimmableClipView(
                        (param.selection and 0xFFFFFFFF).toInt() - localPos.toInt(),
                        0
                    )
                }
            }

            17 -> {
                val param = p1 as TextCursorState
                return param.nextLineOffset()?.let { localPos ->
                    TrimmableClipView(
                        0,
                        localPos.toInt() - (param.selection and 0xFFFFFFFF).toInt()
                    )
                }
            }

            18 -> {
                val param = p1 as List<*>
                // Expects a list with a Float at index 0 and a Boolean at index 1: listOf(12f,
                // true) gives a vertical adapter with 12f; a shorter list throws.
                return MusicListAdapter(
                    if (param[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    param[0] as Float
                )
            }

            19 -> {
                val param0 = p1 as AnnotationRange
                val layer = param0.item

                // A range holding a LinkAnnotation with at least one non-null style state becomes
                // two ranges; every other range comes back alone in a one-element list.
                return if (layer is LinkAnnotation) {
                    val gifLayer = (layer as LinkAnnotation).styles()
                    if (gifLayer != null && (gifLayer.normal != null || gifLayer.focused != null || gifLayer.hovered != null || gifLayer.pressed != null)) {
                        // The added range spans the same start and end and holds the normal style,
                        // or a new GifLayer when only focused, hovered or pressed is set.
                        val netLayer =
                            (param0.item as LinkAnnotation).styles()?.normal

                        ?: GifLayer()

                        CollectionUtils.listOf(
                            arrayOf(
                                param0,
                                AnnotationRange(netLayer, param0.start, param0.end)
                            )
                        )
                    } else {
                        CollectionUtils.listOf(arrayOf(param0))
                    }
                } else {
                    CollectionUtils.listOf(arrayOf(param0))
                }
            }

            20 -> {
                val param0 = p1 as FloatRef
                param0.set(PropertyKeys.unitKey, Unit)

                return Unit
            }

            21 -> {
                val param0 = p1 as Map<String, *>

                return TextLayer().apply {
                    // A missing "bundle" key leaves the bundle null; a value that is not a Bundle
                    // throws ClassCastException.
                    bundle = param0["bundle"] as Bundle?
                }
            }

            22 -> {
                val param0 = p1 as FloatRef
                MaterialDimensions.size
                return Unit
            }

            23 -> {
                val param0 = p1 as TraversableNode
                // The node must really be a ParentSemanticsNode. It is marked inactive before
                // NodeUtils invalidates it, and the branch always returns false.
                with(param0 as ParentSemanticsNode) {
                    active = false
                    NodeUtils.invalidate(this)
                }

                return false
            }

            24 -> {
                p1 as InitializerExtras
                // The extras are not read; each call returns a new Model.
                return StickerLayer.Model()
            }

            25 -> {
                val param0 = p1 as Module
                // Registers four singletons under the root qualifier; only the last one, the
                // template repository, gets an options callback.
                val rootQualifier = QualifierDefaults.rootQualifier
                val providerDefinition = BeanDefinition(
                    rootQualifier,
                    ServiceProvider::class,
                    null,
                    SingletonFactories(23, 0.toByte()),
                    InstanceKind.Singleton
                )
                param0.register(SingleDefinitionRef(providerDefinition))
                val readerDefinition = BeanDefinition(
                    rootQualifier,
                    CategoryTemplatesReader::class,
                    null,
                    SingletonFactories(24, 0.toByte()),
                    InstanceKind.Singleton
                )
                param0.register(SingleDefinitionRef(readerDefinition))
                val repositoryProviderDefinition = BeanDefinition(
                    rootQualifier,
                    RepositoryProvider::class,
                    null,
                    SingletonFactories(25, 0.toByte()),
                    InstanceKind.Singleton
                )
                param0.register(SingleDefinitionRef(repositoryProviderDefinition))
                val field_callback = SwitchFunction(26)
                val templateDefinition = BeanDefinition(
                    rootQualifier,
                    TemplateRepository::class,
                    null,
                    ServiceDefinitions(13),
                    InstanceKind.Singleton
                )
                val templateFactory = SingleDefinitionRef(templateDefinition)
                param0.register(templateFactory)
                // Options are applied through branch 26, which adds TemplateDao as a secondary
                // type of the template repository definition.
                DefinitionOptions.applyOptions(DefinitionBinding(param0, templateFactory), field_callback)

                return Unit
            }

            26 -> {
                val param0 = p1 as BeanDefinition
                // Adds TemplateDao after the existing secondary types, so any earlier ones are
                // kept.
                param0.secondaryTypes = param0.secondaryTypes + (TemplateDao::class)

                return Unit
            }

            27 -> {
                val param0 = p1 as android.content.Context

                val packageManager = param0.packageManager
                // Queries activities that handle ACTION_PROCESS_TEXT for plain text, with no query
                // flags.
                return packageManager.queryIntentActivities(
                    android.content.Intent()
                        .setAction(
                            android.content.Intent.ACTION_PROCESS_TEXT
                        )
                        .setType("text/plain"),
                    0
                )
                    .filter {
                        // Because && binds tighter than ||, an activity is kept if it belongs to
                        // this app, or if it is exported and either needs no permission or holds
                        // one that checkSelfPermission reports as granted (0).
                        param0.packageName == it.activityInfo.packageName
                                || it.activityInfo.exported
                                && (it.activityInfo.permission == null
                                || param0.checkSelfPermission(
                            it.activityInfo.permission
                        ) == 0)
                    }
            }

            28 -> {
                val param0 = p1 as HistoryItem

                return param0.id
            }

            else -> {
                // Every index not matched above, including negative ones, reads the id of a
                // LocalProjectUiItem.
                val param0 = p1 as LocalProjectUiItem

                return param0.id
            }
        }
    }
}
