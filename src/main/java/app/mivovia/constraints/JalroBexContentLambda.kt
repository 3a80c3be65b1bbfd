/*
 * Composable body for the generator's constraint layout. It creates three references (title,
 * prompt, options) and places the title when present. When no thinking is in progress, it chains
 * the prompt input between the title and the options panel and attaches the panel to the parent.
 * Constraint blocks and the size callback are cached in the composer and rebuilt only when
 * something they capture changes. A hash read before the layout is compared afterwards to decide
 * whether unitHost is handed on.
 */
package app.mivovia.constraints

import app.tordevan.JalroBexState
import app.quatavik.chat.GeneratorTitle
import app.quatavik.chat.PromptInput
import app.mivovia.ui3.ReferenceMediaPanel
import com.lanrovo.core.model.genai.GenAiType
import com.lanrovo.feature.jalrobex.JalroBexMode
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import kotlin.jvm.internal.Lambda
import app.constraints.j_2
import app.runtime.o_2
import app.runtime.u0_2

/**
 * Content of the generator's constraint layout: the title, the prompt input and the
 * reference media panel below it.
 */
class JalroBexContentLambda(
    val unitEvent: u0_2<Unit>,
    val layoutScope: j_2,
    val unitHost: () -> Unit,
    val state: JalroBexState,
    val onAction: (Any?) -> Unit,
    val jalroBexContentCallback1: () -> Unit,
    val onModeSelect: (Any?) -> Unit,
    val onModeSelect2: (Any?) -> Unit,
    val jalroBexContentCallback2: (Any?) -> Unit,
    val onModeSelect3: () -> Unit,
    val jalroBexContentCallback3: (Any?) -> Unit,
    val modifier: q_2,
) : Lambda<Unit>(2), (o_2, Int) -> Unit {
    /**
     * When the low two bits of changed equal 2 and composer.C() returns true, the body is skipped.
     */
    override fun invoke(composer: o_2, changed: Int) {
        if ((changed and 3) == 2 && composer.C()) {
            composer.V()
            return
        }
        unitEvent.value = Unit

        // This value is captured before layoutScope.f() and compared at the end of the method.
        val helpersHashCode = layoutScope.b
        layoutScope.f()
        composer.b0(1294765198)

        val refScope = layoutScope.d().r as j_2

        // The references are created in a fixed order on every run, so each one keeps its role
        // across compositions.
        val titleRef = refScope.c()
        val promptRef = refScope.c()
        val optionsRef = refScope.c()

        val title = state.title
        val prompt = state.prompt
        val mode = state.mode
        val empty = u1.k.a
        if (title == null) {
            composer.b0(1294822794)
            composer.q(false)
        } else {
            composer.b0(1294822795)
            val titleModifier = i0.c_2.F(modifier, 16f, 0.0f, 2)
            // The shared spread block is stored only when the fetched slot is the empty marker; it
            // captures nothing, so it never needs replacing.
            var titleBlock = composer.N()
            if (titleBlock === empty) {
                titleBlock = ConstrainAsBlock.spreadBlock
                composer.m0(titleBlock)
            }
            @Suppress("UNCHECKED_CAST")
            GeneratorTitle(j_2.b(titleModifier, titleRef, titleBlock as (n4.d_2) -> Unit), title, composer, 0)
            composer.q(false)
        }
        val thinkingState = state.thinkingState
        // While thinking is in progress (non-null and not done), neither the prompt nor the panel
        // is emitted, and only an empty group is opened.
        if (thinkingState == null || thinkingState.isDone) {
            composer.b0(1295259151)
            val companion = n_2.g
            val promptModifier = i0.c_2.H(companion, 0.0f, 12f, 0.0f, 0.0f, 13)
            // The chain block captures titleRef and optionsRef, so it is rebuilt when either one
            // is reported as changed.
            val refsChanged = composer.f(titleRef) or composer.f(optionsRef)
            var promptBlock = composer.N()
            if (refsChanged || promptBlock === empty) {
                promptBlock = ChainConstraintBlock(titleRef, optionsRef, 0)
                composer.m0(promptBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val constrainedPrompt = j_2.b(promptModifier, promptRef, promptBlock as (n4.d_2) -> Unit)
            val isTemplateBased = mode is JalroBexMode.TemplateBased
            val suggestions = state.suggestions
            val referenceMedia = state.referenceMedia
            val referenceImages = state.referenceImages
            // Every reference has to be uploaded; music videos then need a song, other modes a non-blank prompt.
            val canSubmit = if (!referenceImages.all { it.isUploaded() } ||
                (referenceMedia != null && !referenceMedia.isUploaded())
            ) {
                false
            } else if (mode is JalroBexMode.GenAi && mode.type == GenAiType.AI_MUSIC_VIDEO) {
                referenceMedia != null
            } else if (isTemplateBased || mode is JalroBexMode.GenAi) {
                !ji0.n_2.i0(prompt.a.r)
            } else {
                // A mode that is neither template-based nor GenAi throws here.
                throw NoWhenBranchMatchedException()
            }
            PromptInput(
                constrainedPrompt,
                prompt,
                isTemplateBased,
                canSubmit,
                suggestions,
                onAction,
                jalroBexContentCallback1,
                onModeSelect,
                composer,
                0,
            )
            val callbackChanged = composer.f(onModeSelect2)
            var sizeCallback = composer.N()
            // The size callback wraps onModeSelect2, so it is rebuilt whenever that lambda
            // changes.
            if (callbackChanged || sizeCallback === empty) {
                sizeCallback = g2.a_2(onModeSelect2, 1)
                composer.m0(sizeCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val optionsModifier = h3.b0_2.p(companion, sizeCallback as (Any?) -> Unit)
            var optionsBlock = composer.N()
            // The panel uses the shared parent block, which is cached once.
            if (optionsBlock === empty) {
                optionsBlock = ConstrainAsBlock.parentBlock
                composer.m0(optionsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            ReferenceMediaPanel(
                j_2.b(optionsModifier, optionsRef, optionsBlock as (n4.d_2) -> Unit),
                mode,
                state,
                jalroBexContentCallback2,
                onModeSelect3,
                jalroBexContentCallback3,
                composer,
                0,
            )
            composer.q(false)
        } else {
            composer.b0(1288832386)
            composer.q(false)
        }
        // This closes the group opened before the references were created.
        composer.q(false)
        // unitHost is passed on only when layoutScope.b changed during this run.
        if (layoutScope.b != helpersHashCode) {
            u1.p_2.h(unitHost, composer)
        }
    }
}
