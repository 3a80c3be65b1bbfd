/*
 * Bundles seven small suspend blocks into one coroutine class. variant picks the block, and target
 * and flag carry its inputs. invoke builds a fresh copy through create and runs invokeSuspend on
 * that copy. label records the resume point, so each block can suspend at most once and continue
 * when resumed. Variant 3 and the fallback variant take their flag from the first invoke argument,
 * while the others keep the flag given at construction. The blocks show or dismiss a tooltip,
 * check session and access before generating, copy a text selection, call into a database, run a
 * call after 100 ms, and launch work on a holder's dispatcher.
 */
package app.texttoimage.ui

import app.dispatch.d2_2
import app.text.u0_2
import quaverio.QuaveRioViewModel
import k3.d1_2
import k3.f1_2
import lk0.r1_2
import mediastate.MediaStateHolder
import app.layout2.qa_2
import paywall.PaywallArgs
import paywall.PaywallFeature
import paywall.PaywallTrigger
import app.ui2.q0_2
import storage.StorageViewModel
import texttoimagegenerator.TextToImageGeneratorViewModel
import app.coroutine2.q1_2
import u3.o0_2

/**
 * Suspend blocks shared by several effects; [variant] selects which one runs.
 */
class EffectCoroutine : lj0.i_2, uj0.e_2<Any?, Any?, Any?> {
    /**
     * Resume position of the state machine: 0 on first entry and 1 after the block reached its
     * single suspending call. Any other value on resume throws IllegalStateException.
     */
    var label: Int = 0
    /**
     * Fixed at construction and copied into every instance that create makes. Values outside 0 to
     * 5 all run the MediaStateHolder block, and their copies are recreated with variant 6.
     */
    val variant: Int
    /**
     * The type of target depends on the variant: 0 qa_2, 1 QuaveRioViewModel, 2 u0_2, 3
     * StorageViewModel, 4 n2.n_2, 5 TextToImageGeneratorViewModel, any other MediaStateHolder. A
     * mismatch throws ClassCastException.
     */
    val target: Any?
    var flag: Boolean = false

    /**
     * Used for variant 3 and the fallback variant. Their flag stays false here and is filled in by
     * create from the invoke argument.
     */
    constructor(target: Any?, completion: jj0.c_2<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.target = target
    }

    /**
     * Target-first ordering; create uses it for variants 1 and 2, carrying the stored flag over.
     */
    constructor(target: Any?, flag: Boolean, completion: jj0.c_2<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.target = target
        this.flag = flag
    }

    /**
     * Flag-first ordering; create uses it for variants 0, 4 and 5. All three constructors pass 2
     * and the completion to the base class.
     */
    constructor(flag: Boolean, target: Any?, completion: jj0.c_2<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.flag = flag
        this.target = target
    }

    /**
     * Makes a fresh instance for one run, so label starts again at 0. For variant 3 and the
     * fallback variant, value is cast to Boolean and becomes flag. For the rest, value is ignored
     * and the stored flag and target are carried over. Casting target here makes a wrong target
     * type fail before the block starts.
     */
    override fun create(value: Any?, completion: jj0.c_2<Any?>): jj0.c_2<Any?> {
        when (variant) {
            0 -> return EffectCoroutine(flag, target as qa_2, completion, 0)
            1 -> return EffectCoroutine(target as QuaveRioViewModel, flag, completion, 1)
            2 -> return EffectCoroutine(target as u0_2, flag, completion, 2)
            3 -> {
                val coroutine = EffectCoroutine(target as StorageViewModel, completion, 3)
                coroutine.flag = value as Boolean
                return coroutine
            }
            4 -> return EffectCoroutine(flag, target as n2.n_2, completion, 4)
            5 -> return EffectCoroutine(flag, target as TextToImageGeneratorViewModel, completion, 5)
            else -> {
                // Any unmatched variant lands here, and the copy is pinned to 6 so it stays in
                // this branch on later create calls.
                val coroutine = EffectCoroutine(target as MediaStateHolder, completion, 6)
                coroutine.flag = value as Boolean
                return coroutine
            }
        }
    }

    /**
     * Each branch builds a copy through create and starts it with the unit value as its first
     * result. The return value is either the block's result or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> return (create(o as lk0.y_2, o2 as jj0.c_2<Any?>) as EffectCoroutine).invokeSuspend(fj0.f0_2.a)
            1 -> return (create(o as lk0.y_2, o2 as jj0.c_2<Any?>) as EffectCoroutine).invokeSuspend(fj0.f0_2.a)
            2 -> return (create(o as lk0.y_2, o2 as jj0.c_2<Any?>) as EffectCoroutine).invokeSuspend(fj0.f0_2.a)
            // Here the first argument must be a Boolean or a ClassCastException is thrown. The
            // other branches cast it to lk0.y_2, and create then ignores it.
            3 -> {
                val value = o as Boolean
                return (create(value, o2 as jj0.c_2<Any?>) as EffectCoroutine).invokeSuspend(fj0.f0_2.a)
            }
            4 -> return (create(o as lk0.y_2, o2 as jj0.c_2<Any?>) as EffectCoroutine).invokeSuspend(fj0.f0_2.a)
            5 -> return (create(o as lk0.y_2, o2 as jj0.c_2<Any?>) as EffectCoroutine).invokeSuspend(fj0.f0_2.a)
            else -> {
                val value = o as Boolean
                return (create(value, o2 as jj0.c_2<Any?>) as EffectCoroutine).invokeSuspend(fj0.f0_2.a)
            }
        }
    }

    /**
     * Every branch follows the same pattern. On label 0 the block starts from the top and passes
     * result to xj.h_2.z. label is set to 1 just before the suspending call, so a resume with
     * label 1 skips to the code after that call.
     */
    override fun invokeSuspend(result: Any): Any? {
        when (variant) {
            0 -> {
                // Shows or dismisses the tooltip
                val tooltipState = target as qa_2
                val suspended: Any = kj0.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    xj.h_2.z(result)
                } else {
                    xj.h_2.z(result)
                    // With flag true, c is called with d2_2.Default and may suspend. With flag
                    // false, a is called at once and the block never suspends.
                    if (flag) {
                        label = 1
                        if (tooltipState.c(d2_2.Default, this) === suspended) {
                            return suspended
                        }
                    } else {
                        tooltipState.a()
                    }
                }
                return fj0.f0_2.a
            }
            1 -> {
                // enabled is copied from flag before any suspension, so the resumed path reads the
                // same value.
                val enabled = flag
                val viewModel = target as QuaveRioViewModel
                val suspended: Any = kj0.a_2.COROUTINE_SUSPENDED
                val state = label
                val unit: Any = fj0.f0_2.a
                var outcome: Any? = result
                // The do-while(false) exists only so break can jump past the access check. With
                // enabled false, the block goes straight to GenerateAction(false) once the session
                // check passes.
                checkAccess@ do {
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        xj.h_2.z(outcome)
                    } else {
                        xj.h_2.z(outcome)
                        // Session state must be true before anything else. False sends
                        // StateUnavailable and returns without calling hasAccess or onAction.
                        if (!(viewModel.session.state.flow.getValue() as Boolean)) {
                            viewModel.sendEvent(imagetovideocontract.StateUnavailable)
                            return unit
                        }
                        if (!enabled) {
                            break@checkAccess
                        }
                        label = 1
                        // hasAccess may suspend. On resume its Boolean arrives as result and
                        // reaches the check below through outcome.
                        outcome = viewModel.hasAccess(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // A false access result opens the paywall for IMAGE_TO_VIDEO with the
                    // FAST_TRACK trigger and skips GenerateAction.
                    if (!(outcome as Boolean)) {
                        viewModel.sendEvent(
                            app.textimage.state.OpenPaywall(
                                PaywallArgs(
                                    viewModel.args.getPaywallAnalyticsSource(),
                                    PaywallFeature.IMAGE_TO_VIDEO,
                                    PaywallTrigger.FAST_TRACK,
                                )
                            )
                        )
                        return unit
                    }
                } while (false)
                // Reached when access is granted or when enabled is false; enabled is passed
                // through as the action's argument.
                viewModel.onAction(imagetovideocontract.GenerateAction(enabled))
                return unit
            }
            2 -> {
                val selectionManager = target as u0_2
                val suspended: Any = kj0.a_2.COROUTINE_SUSPENDED
                val state = label
                val unit: Any = fj0.f0_2.a
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    xj.h_2.z(result)
                } else {
                    xj.h_2.z(result)
                    // cut comes from flag. True also collapses the selection after taking its
                    // text, and false only takes the text.
                    val cut = flag
                    val selectedText: u3.g_2?
                    if (!o0_2.d(selectionManager.n().b) && selectionManager.f !is z3.r_2) {
                        // Text is taken only when o0_2.d on n().b is false and f is not a z3.r_2;
                        // otherwise selectedText stays null.
                        selectedText = xj.h_2.q(selectionManager.n())
                        if (cut) {
                            // Collapse the selection to its end after taking the text
                            val end = o0_2.f(selectionManager.n().b)
                            // Example: with end 12 the new value keeps n().a and uses
                            // u3.f0_2.b(12, 12), so the text stays the same and only the range
                            // shrinks to one point. c receives it, and q is then called with
                            // q0_2.None.
                            val value = u0_2.e(selectionManager.n().a, u3.f0_2.b(end, end))
                            selectionManager.c.invoke(value)
                            selectionManager.q(q0_2.None)
                        }
                    } else {
                        selectedText = null
                    }
                    if (selectedText != null) {
                        // With no h set, the taken text is dropped and the block returns unit.
                        val clipboard: f1_2? = selectionManager.h
                        if (clipboard != null) {
                            val entry: d1_2 = h0.b_2.a(selectedText)
                            label = 1
                            (clipboard as k3.h_2).a(entry)
                            if (unit === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return unit
            }
            3 -> {
                // Only a false flag reaches the database call; true returns unit at once.
                val value = flag
                val suspended: Any = kj0.a_2.COROUTINE_SUSPENDED
                val state = label
                val unit: Any = fj0.f0_2.a
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    xj.h_2.z(result)
                } else {
                    xj.h_2.z(result)
                    if (!value) {
                        val provider = (target as StorageViewModel).databaseProvider
                        flag = value
                        label = 1
                        // Calls sb.s_2.r on the provider's database with false, true and
                        // a0.c0_2(8). If that call suspends, this block suspends too, and on
                        // resume it just returns unit.
                        val outcome = sb.s_2.r(provider.database, false, true, a0.c0_2(8), this)
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            // With flag true, the block waits 100 ms through lk0.a0_2.m and then calls n2.n_2.a on
            // the target; flag false does nothing. The call after the delay appears in both the
            // direct path and the resume path, so it runs once either way.
            4 -> {
                val suspended: Any = kj0.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    xj.h_2.z(result)
                    n2.n_2.a(target as n2.n_2)
                } else {
                    xj.h_2.z(result)
                    if (flag) {
                        label = 1
                        if (lk0.a0_2.m(100L, this) === suspended) {
                            return suspended
                        }
                        n2.n_2.a(target as n2.n_2)
                    }
                }
                return fj0.f0_2.a
            }
            // Unlike variant 1, a false flag skips both the session and premium checks and goes
            // straight to GenerateAction(false).
            5 -> {
                val viewModel = target as TextToImageGeneratorViewModel
                val suspended: Any = kj0.a_2.COROUTINE_SUSPENDED
                val state = label
                val unit: Any = fj0.f0_2.a
                var outcome: Any? = result
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    xj.h_2.z(outcome)
                } else {
                    xj.h_2.z(outcome)
                    if (!flag) {
                        viewModel.onAction(texttoimagegeneratorcontract.GenerateAction(false))
                        return unit
                    }
                    if (!(viewModel.session.state.flow.getValue() as Boolean)) {
                        viewModel.sendEvent(texttoimagegeneratorcontract.StateUnavailable)
                        return unit
                    }
                    // premium is passed to ok0.o_2.w, which may suspend; the resumed Boolean
                    // arrives as result.
                    val premium: ok0.i_2 = viewModel.subscription.premium
                    label = 1
                    outcome = ok0.o_2.w(premium, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // False sends the TEXT_TO_IMAGE paywall event with the FAST_TRACK trigger, and
                // true sends GenerateAction(true).
                if (!(outcome as Boolean)) {
                    viewModel.sendEvent(
                        app.textimage.state.OpenPaywall(
                            PaywallArgs(
                                viewModel.args.getPaywallAnalyticsSource(),
                                PaywallFeature.TEXT_TO_IMAGE,
                                PaywallTrigger.FAST_TRACK,
                            )
                        )
                    )
                } else {
                    viewModel.onAction(texttoimagegeneratorcontract.GenerateAction(true))
                }
                return unit
            }
            else -> {
                // With flag true, the block runs q1_2 with variant 5 through lk0.a0_2.M. It runs
                // on the context built by com.bumptech.glide.c_2.r from the holder's dispatcher
                // and a new job from lk0.a0_2.e. With flag false, both primaryState and
                // secondaryState receive null through l.
                val holder = target as MediaStateHolder
                val value = flag
                val suspended: Any = kj0.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    xj.h_2.z(result)
                } else {
                    xj.h_2.z(result)
                    if (value) {
                        flag = value
                        label = 1
                        val dispatcher: lk0.u_2 = holder.dispatchers.dispatcher()
                        val job: r1_2 = lk0.a0_2.e()
                        if (lk0.a0_2.M(com.bumptech.glide.c_2.r(dispatcher, job), q1_2(holder, null, 5), this) === suspended) {
                            return suspended
                        }
                    } else {
                        holder.primaryState.l(null)
                        holder.secondaryState.l(null)
                    }
                }
                return fj0.f0_2.a
            }
        }
    }
}
