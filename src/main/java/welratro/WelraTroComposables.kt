/*
 * Instances of this one Function2 class form a chain, each kind building the next. Kind 1 passes a
 * new kind-2 instance through f_2.d into OwnerHost; kind 2 passes kind 3 into ThemeDefaults; kind
 * 3 passes kind 4 into p_2.a. Kind 4, the default branch, draws DialogHost and WelraTroScreen.
 * Each composing kind reads its composer and change flags from its two arguments and calls
 * composer.W() instead of drawing when the check fails. The screen branch keeps four callbacks in
 * composer slots, and one of them is a kind-0 instance that posts the result bundle to the
 * fragment.
 */
package welratro

import androidx.core.os.bundleOf
import app.ui.actions.f_2
import com.lanrovo.feature.welratro.WelraTroFragment
import common.FragmentCallback
import dialog.DialogHost
import k3.j1
import pending.PendingData
import result.AiAvatarResult
import screen.WelraTroScreen
import state.AiAvatarState
import state.ReadyAiAvatarState
import app.factory.ThemeDefaults
import app.coroutine2.k
import app.coroutine2.o_2
import app.coroutine2.p_2
import util.OwnerHost
import util.rememberOwner
import util.toLocalValue

/**
 * Kind 0 hands the avatar result back to the requesting fragment; kinds 1 to 3 nest the
 * content layers; any other kind renders the AI avatar screen.
 */
class WelraTroComposables(
    val fragment: WelraTroFragment,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Both arguments arrive untyped, so each branch casts them to the types its kind expects, and
     * an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val pendingData = first as PendingData
                val longValue = second as Long
                fragment.onPendingResult.invoke()
                // The hard cast fails on a value that is not an AiAvatarState. The safe cast below
                // turns any state other than ReadyAiAvatarState into a null id, so a non-ready
                // state yields AiAvatarResult(null, pendingData, longValue).
                val value = fragment.avatarState.value as AiAvatarState
                val ready = value as? ReadyAiAvatarState
                val bundle = bundleOf(
                    "ai_avatar_result_key" to AiAvatarResult(ready?.id, pendingData, longValue)
                )
                fragment.D().l0("ai_avatar_request_key", bundle)
            }

            1 -> {
                val composer = first as o_2
                val changed = second as Int
                // Skips the group when nothing has changed.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    var hostCallback = composer.O()
                    // The stored slot is compared only with k.a, so this callback is created and
                    // stored on the first pass and reused after that. Unlike the screen callbacks,
                    // it is not rebuilt when the fragment changes.
                    if (hostCallback == k.a) {
                        hostCallback = WelraTroHostCallback(0)
                        composer.n0(hostCallback)
                    }
                    OwnerHost(
                        hostCallback as (Any?) -> Unit,
                        f_2.d(1346873156, WelraTroComposables(fragment, 2), composer),
                        composer,
                        54
                    )
                } else {
                    composer.W()
                }
            }

            2 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    ThemeDefaults(
                        f_2.d(-125666449, WelraTroComposables(fragment, 3), composer),
                        composer,
                        6
                    )
                } else {
                    composer.W()
                }
            }

            3 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The remembered owner goes through toLocalValue into j1.n.a, and the result
                    // is passed together with the kind-4 content to p_2.a.
                    val provided = j1.n.a(toLocalValue(rememberOwner(composer)))
                    p_2.a(
                        provided,
                        f_2.d(1712742063, WelraTroComposables(fragment, 4), composer),
                        composer,
                        56
                    )
                } else {
                    composer.W()
                }
            }

            else -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // DialogHost is emitted in the same group just before the screen.
                    DialogHost(0, composer)
                    val value = fragment.avatarState.value as AiAvatarState

                    // Each callback is remembered and recreated when the fragment changes.
                    val primaryChanged = composer.i(fragment)
                    var primaryAction = composer.O()
                    val empty = k.a
                    if (primaryChanged || primaryAction == empty) {
                        primaryAction = WelraTroActions(fragment, 2)
                        composer.n0(primaryAction)
                    }

                    val secondaryChanged = composer.i(fragment)
                    var secondaryAction = composer.O()
                    if (secondaryChanged || secondaryAction == empty) {
                        secondaryAction = WelraTroActions(fragment, 3)
                        composer.n0(secondaryAction)
                    }

                    val callbackChanged = composer.i(fragment)
                    var fragmentCallback = composer.O()
                    if (callbackChanged || fragmentCallback == empty) {
                        fragmentCallback = FragmentCallback(27, fragment)
                        composer.n0(fragmentCallback)
                    }

                    val resultChanged = composer.i(fragment)
                    var resultCallback = composer.O()
                    if (resultChanged || resultCallback == empty) {
                        // A kind-0 instance serves as the two-argument callback, so when
                        // WelraTroScreen calls it with a PendingData and a Long, control reaches
                        // the result branch at the top of invoke.
                        resultCallback = WelraTroComposables(fragment, 0)
                        composer.n0(resultCallback)
                    }

                    // The screen receives the state value read above, along with the three
                    // remembered actions and the result callback.
                    WelraTroScreen(
                        primaryAction as () -> Unit,
                        secondaryAction as () -> Unit,
                        fragmentCallback as (Any?) -> Unit,
                        value,
                        resultCallback as (Any?, Any?) -> Unit,
                        null,
                        composer,
                        0,
                        32
                    )
                } else {
                    composer.W()
                }
            }
        }
    }
}
