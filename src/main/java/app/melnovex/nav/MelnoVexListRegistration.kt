/*
 * Passes a content block for the MelnoVexListScreenRoute route to f_2.o on the given scope when
 * constructed, then exposes the state through s() and answers back events through w().
 */
package app.melnovex.nav

import activity.u_2
import app.ui.actions.e_2
import com.bumptech.glide.f_2
import com.lanrovo.feature.melnovex.navigation.MelnoVexListScreenRoute
import app.collect.t_2
import o9.a0_2
import o9.y_2

class MelnoVexListRegistration(
    @JvmField val backCallback: u_2?,
    scope: y_2,
    state: a0_2,
) : s00.a_2 {
    @JvmField
    val state = state

    @JvmField
    val stateRef = state

    init {
        val content = b50.a_2(12, this)
        val composable = e_2(content, true, 1086314352)
        f_2.o(scope, MelnoVexListScreenRoute::class, t_2.g, null, null, null, null, composable)
    }

    override fun s(): a0_2 {
        return stateRef
    }

    /**
     * Always returns true, so every back event counts as handled; backCallback.c() runs only when
     * state.h() returns false and backCallback is non-null.
     */
    override fun w(): Boolean {
        if (!state.h()) {
            backCallback?.c()
        }
        return true
    }
}
