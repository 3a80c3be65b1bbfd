/*
 * Provides six fixed uj0.c_2 callbacks that the image, music and video tiles attach through
 * n4.j_2.b: the Top ones go on each tile's first anchor and the Bottom ones on its second. Each
 * callback casts its argument to n4.d_2 and calls ae.e_2.C and n4.c_2.a with the scope's f and g
 * values and the matching values of its parent c. Even variants pass the `spacing` margin with
 * flag 4, then give scope.b and scope.a an n4.m_2 built from "wrap". Odd variants pass 0f with
 * flag 6 and do nothing more.
 */
package app.addimages

import app.ai.reference.spacing

// Constraint scope callbacks for reference media content
class ReferenceConstraints(@JvmField val variant: Int) : uj0.c_2 {

    /**
     * Any argument that is not an n4.d_2 throws ClassCastException at the cast, and every branch
     * returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        // Branches 0, 2 and 4 have identical bodies, and so do 1, 3 and else. To change the
        // behaviour for one media type, edit only that type's own branch.
        when (variant) {
            0 -> {
                val scope = o as n4.d_2
                val start = scope.f
                val parent = scope.c
                val parentStart = parent.f
                val margin = spacing
                ae.e_2.C(start, parentStart, margin, 4)
                n4.c_2.a(scope.g, parent.g, margin, 4)
                scope.b(n4.m_2(null, "wrap"))
                scope.a(n4.m_2(null, "wrap"))
                return Unit
            }
            1 -> {
                val scope = o as n4.d_2
                val start = scope.f
                val parent = scope.c
                ae.e_2.C(start, parent.f, 0f, 6)
                n4.c_2.a(scope.g, parent.g, 0f, 6)
                return Unit
            }
            2 -> {
                val scope = o as n4.d_2
                val start = scope.f
                val parent = scope.c
                val parentStart = parent.f
                val margin = spacing
                ae.e_2.C(start, parentStart, margin, 4)
                n4.c_2.a(scope.g, parent.g, margin, 4)
                scope.b(n4.m_2(null, "wrap"))
                scope.a(n4.m_2(null, "wrap"))
                return Unit
            }
            3 -> {
                val scope = o as n4.d_2
                val start = scope.f
                val parent = scope.c
                ae.e_2.C(start, parent.f, 0f, 6)
                n4.c_2.a(scope.g, parent.g, 0f, 6)
                return Unit
            }
            4 -> {
                val scope = o as n4.d_2
                val start = scope.f
                val parent = scope.c
                val parentStart = parent.f
                val margin = spacing
                ae.e_2.C(start, parentStart, margin, 4)
                n4.c_2.a(scope.g, parent.g, margin, 4)
                scope.b(n4.m_2(null, "wrap"))
                scope.a(n4.m_2(null, "wrap"))
                return Unit
            }
            else -> {
                val scope = o as n4.d_2
                val start = scope.f
                val parent = scope.c
                ae.e_2.C(start, parent.f, 0f, 6)
                n4.c_2.a(scope.g, parent.g, 0f, 6)
                return Unit
            }
        }
    }

    companion object {
        @JvmField val imageTop = ReferenceConstraints(0)
        @JvmField val imageBottom = ReferenceConstraints(1)
        @JvmField val musicTop = ReferenceConstraints(2)
        @JvmField val musicBottom = ReferenceConstraints(3)
        @JvmField val videoTop = ReferenceConstraints(4)
        /**
         * Variant 5 has no branch of its own and falls to else, as would any variant number
         * outside 0 to 4.
         */
        @JvmField val videoBottom = ReferenceConstraints(5)
    }
}
