/*
 * Bundles many unrelated one-argument callbacks into one function object whose constructor index,
 * switch_field, picks the branch that runs. Some branches register Koin definitions in modules and
 * scopes. Others read fields from models, build DeleteSurroundingTextCommand values around a
 * cursor offset, add span styles to link annotations, restore a scroller position, call Insetter
 * DSL helpers or log progress. Each call casts its argument to the type its branch expects, so the
 * caller must pair the index with the right input. Branch 6 builds a nested LambdaSwitch(7) for
 * branch 7 to run as its inner callback.
 */
package app.redwood.ui

import app.alterex.WelraTroTimelinePresenter
import app.alterex.QuaveRioTimeline
import app.alterex.TextToImageTimeline
import ai.video.actions.JalroBexState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import app.quaverio.action.AnimationRepository
import apiservices.ApiServiceProvider
import avatar.AiAvatarApi
import client.ClientConfig
import client.ClientFactory
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.core.models.TTSVoiceDto
import components.RowPlaceholders
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import lambdas2.LambdaDispatcher
import factories.DefinitionFactory
import app.textimage.state.GeneratorState
import hybrid.HybridVideoTimeline
import ai.videoloading.LoadingProgressController
import logging.Logger2
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import app.painter2.Painter
import app.dispatch5.PlaybackEngine
import projectapi.ProjectApiService
import app.pipeline.ProjectRepository
import resolver.StringResolver
import scopes.ScopeHost
import app.di7.ServiceDefinition
import app.timeline.BufferConfig
import app.timeline.TimelineManager
import app.timeline.TimelineResourceProvider
import viewmodels.InitializerScope
import app.ui.content2.VisibilityState
import visibility.VisibilityTarget

/**
 * switch_field is fixed at construction and selects the branch of invoke. p1 is cast to that
 * branch's expected type, so an argument of the wrong type throws ClassCastException. Branches
 * that only have side effects return Unit; the others return a value or null.
 */
class LambdaSwitch(val switch_field: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (switch_field) {
            0 -> {
                // Registers ten scoped definitions in the given Koin scope, so each one is created
                // at most once per scope instance. Three use ServiceDefinition indexes 27 to 29
                // and seven use LambdaDefinition indexes 0 to 6.
                val scope = p1 as ScopeDSL
                scope.scoped<PlaybackEngine>(definition = ServiceDefinition(27))
                scope.scoped<Painter>(definition = ServiceDefinition(28))
                scope.scoped<BufferConfig>(definition = ServiceDefinition(29))
                scope.scoped<TimelineManager>(definition = LambdaDefinition(0))
                scope.scoped<TimelineResourceProvider>(definition = LambdaDefinition(1))
                scope.scoped<LoadingProgressController>(definition = LambdaDefinition(2))
                scope.scoped<TextToImageTimeline>(definition = LambdaDefinition(3))
                scope.scoped<QuaveRioTimeline>(definition = LambdaDefinition(4))
                scope.scoped<WelraTroTimelinePresenter>(definition = LambdaDefinition(5))
                scope.scoped<AnimationRepository>(definition = LambdaDefinition(6))
                Unit
            }
            1 -> {
                val module = p1 as Module
                // HybridVideoTimeline is a factory, so every lookup builds a new instance.
                module.factory<HybridVideoTimeline>(definition = DefinitionFactory(4)).onOptions(null)
                // The single ProjectRepository is also bound to ProjectApiService, so asking for
                // either type yields the same instance.
                module.single<ProjectRepository>(definition = LambdaDefinition(19)) bind ProjectApiService::class
                Unit
            }
            2 -> {
                val r2 = p1 as VisibilityTarget
                VisibilityState(r2)
            }
            3 -> {
                (p1 as GenMivoViaType).code
            }
            4 -> {
                (p1 as LazyListScope).items(4, itemContent = RowPlaceholders.item)
                Unit
            }
            5 -> {
                val entry = p1 as Map.Entry<*, *>
                // Keys must be String; any other key type throws ClassCastException. Example: key
                // "ids" with value arrayOf(1, 2) yields "ids : [1, 2]", and a null value yields
                // "ids : null".
                val key = entry.key as String
                var value = entry.value
                // arrays are printed with their contents
                if (value is Array<*>) {
                    value = value.contentToString()
                }
                "$key : $value"
            }
            6 -> {
                // Passes a nested LambdaSwitch(7) as the callback, whose branch 7 then receives an
                // InsetterApplyTypeDsl.
                InsetterDsl.a(p1 as InsetterDsl, true, false, LambdaSwitch(7), 253)
                Unit
            }
            7 -> {
                InsetterApplyTypeDsl.b(p1 as InsetterApplyTypeDsl, true, true, false, 15)
                Unit
            }
            8 -> {
                val module = p1 as Module
                module.scope<ScopeHost> {
                    // Inside the ScopeHost scope, StringResolver is created once per scope
                    // instance and can also be resolved as ApiServiceProvider.
                    scoped<StringResolver>(definition = DefinitionFactory(5)).onOptions(null) bind
                        ApiServiceProvider::class
                }
                Unit
            }
            9 -> {
                val module = p1 as Module
                // Both are factories, so each resolution creates a new object; ClientConfig can
                // also be resolved as AiAvatarApi.
                module.factory<ClientFactory>(definition = LambdaDefinition(24))
                module.factory<ClientConfig>(definition = DefinitionFactory(6)).onOptions(null) bind AiAvatarApi::class
                Unit
            }
            10 -> {
                // Branches 10, 11 and 21 ignore p1 and return Unit.
                Unit
            }
            11 -> {
                Unit
            }
            12 -> {
                val selection = p1 as g1.m0_2
                val text = selection.g.r
                // the low 32 bits of the packed selection hold its end
                val end = (selection.f and 0xffffffffL).toInt()
                // Holds the offset where the character before the cursor starts, or -1 when the
                // cursor is at offset 0.
                val precedingIndex: Int
                if (end > 0) {
                    val emojiCompat = s0.w0_2.u()
                    // If the lookup is null or returns a negative start, the code steps back one
                    // code point instead. For a surrogate pair that step spans two chars.
                    val emojiStart = emojiCompat?.b(end - 1, text) ?: -1
                    precedingIndex = if (emojiStart < 0) {
                        Character.offsetByCodePoints(text, end, -1)
                    } else {
                        emojiStart
                    }
                } else {
                    precedingIndex = -1
                }
                if (precedingIndex != -1) {
                    // Deletes end - precedingIndex chars before the cursor and none after.
                    // Example: end 5 with a surrogate pair at 3..4 gives precedingIndex 3 and
                    // DeleteSurroundingTextCommand(2, 0).
                    DeleteSurroundingTextCommand((selection.f and 0xffffffffL).toInt() - precedingIndex, 0)
                } else {
                    null
                }
            }
            13 -> {
                val selection = p1 as g1.m0_2
                // Mirrors branch 12 in the forward direction. The offset from s0.w0_2.q minus the
                // end offset is the length deleted after the cursor, and -1 yields null.
                val followingIndex = s0.w0_2.q((selection.f and 0xffffffffL).toInt(), selection.g.r)
                if (followingIndex != -1) {
                    DeleteSurroundingTextCommand(0, followingIndex - (selection.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            14 -> {
                val selection = p1 as g1.m0_2
                // Branches 14 to 17 share one shape: a nullable offset becomes a deletion length
                // measured from the end offset. Branches 14 and 16 delete backward and 15 and 17
                // delete forward; a null offset yields null. Example: end 10 and offset 6 in
                // branch 14 give DeleteSurroundingTextCommand(4, 0).
                selection.e()?.let {
                    DeleteSurroundingTextCommand((selection.f and 0xffffffffL).toInt() - it.toInt(), 0)
                }
            }
            15 -> {
                val selection = p1 as g1.m0_2
                selection.d()?.let {
                    DeleteSurroundingTextCommand(0, it.toInt() - (selection.f and 0xffffffffL).toInt())
                }
            }
            16 -> {
                val selection = p1 as g1.m0_2
                selection.c()?.let {
                    DeleteSurroundingTextCommand((selection.f and 0xffffffffL).toInt() - it.toInt(), 0)
                }
            }
            17 -> {
                val selection = p1 as g1.m0_2
                selection.b()?.let {
                    DeleteSurroundingTextCommand(0, it.toInt() - (selection.f and 0xffffffffL).toInt())
                }
            }
            18 -> {
                // restores a scroller position saved as [offset, isVertical]
                val list = p1 as List<*>
                // Index 1 must be a Boolean and index 0 a Float, or the casts throw; true selects
                // Vertical.
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                val offset = list[0] as Float
                s0.q1_2(orientation, offset)
            }
            19 -> {
                val range = p1 as AnnotatedString.Range<*>
                val item = range.item
                // Only LinkAnnotation items carry styles; every other annotation passes through as
                // a one-element list.
                val styles = if (item is LinkAnnotation) item.styles else null
                if (styles != null &&
                    (styles.style != null || styles.focusedStyle != null ||
                        styles.hoveredStyle != null || styles.pressedStyle != null)
                ) {
                    // When only the focused, hovered or pressed style is set, an empty SpanStyle
                    // stands in for the base style, so a second range is still added.
                    val linkStyle = (range.item as LinkAnnotation).styles?.style ?: SpanStyle()
                    // Example: a link over 2..8 with a base style yields [range, Range(style, 2,
                    // 8)], and the second range covers the same span.
                    listOf(range, AnnotatedString.Range(linkStyle, range.start, range.end))
                } else {
                    listOf(range)
                }
            }
            20 -> {
                (p1 as SemanticsPropertyReceiver)[SemanticsProperties.A] = Unit
                Unit
            }
            21 -> {
                Unit
            }
            22 -> {
                val node = p1 as ParentSemanticsNode
                // Clears V before handing the node to j3.l.m; this branch always returns false.
                node.V = false
                j3.l.m(node)
                false
            }
            23 -> {
                (p1 as TTSVoiceDto).id
            }
            24 -> {
                (p1 as TTSVoiceDto).id
            }
            25 -> {
                (p1 as JalroBexState).mode
            }
            26 -> {
                // Ignores p1 and returns a new Initializers instance on each call.
                InitializerScope.Initializers()
            }
            27 -> {
                (p1 as GeneratorState).referenceImages
            }
            28 -> {
                // A null progress is logged as "progress: null".
                val progress = p1 as Int?
                Logger2.instance.log("progress: $progress")
                Unit
            }
            else -> {
                // Any switch_field outside 0 to 28, negative values included, lands here. It makes
                // the same call as branch 6 but passes LambdaDispatcher(0) as the callback.
                InsetterDsl.a(p1 as InsetterDsl, true, false, LambdaDispatcher(0), 253)
                Unit
            }
        }
    }
}
