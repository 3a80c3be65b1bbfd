package app.lambdas

import n4.d_2
import n4.m_2
import ui.i_2
import ui.n0_2
import ui.s_2

// Transition spec for AnimatedContent: 1500 ms in, 500 ms out
val ContentTransition = { _: s_2 ->
    i_2.c(
        n0_2.b(y.d_2.r(1500, 0, null, 6), 2),
        n0_2.c(y.d_2.r(500, 0, null, 6), 2)
    )
}

// Constraint block: links two anchors to the matching anchors of the parent reference
val AlignConstraints: (d_2) -> Unit = { scope ->
    ae.e_2.C(scope.f, scope.c.f, 0.0f, 6)
    n4.c_2.a(scope.g, scope.c.g, 0.0f, 6)
}

// Constraint block: both dimensions use "preferWrap"
val ContentTransitionAlt: (d_2) -> Unit = { scope ->
    scope.b(m_2(null, "preferWrap"))
    scope.a(m_2(null, "preferWrap"))
}
