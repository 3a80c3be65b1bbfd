/*
 * Implements one function object whose fixed integer case picks among many unrelated bodies. These
 * bodies pack and unpack two floats in one 64-bit value, run stored callbacks under a lock, or
 * read single fields. Others drain a source into a list, or fill a registry object with
 * definitions built from qualifiers, classes and kind constants. Cases 14, 16 and 26 pass a new
 * instance set to case 15, 17 or 27 into a call.
 */
package app.text

import com.google.android.gms.internal.ads.hd0_2
import app.ui.layout.x2_2

/**
 * Holds the bodies of several small lambdas in one class; [caseId] selects the body that [invoke] runs.
 */
class LambdaDispatcher(
    @JvmField val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * Ignores owner and fixes the case at 5, so every invoke on an instance built this way casts
     * its argument to ga.a_2 and then throws.
     */
    constructor(owner: ga.u_2) : this(5)

    /**
     * Each branch first casts p1 to the type it needs, so an argument of another type fails with
     * ClassCastException before any work. Cases 3, 13 and 25 cast to nullable types and accept
     * null.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                p1 as o2.b_2
                // The high 32 bits hold the first float and the low 32 bits the second, the same
                // layout that case 1 writes.
                val packedValue = p1.a

                // An unspecified offset has NaN in both packed halves.
                if ((packedValue and 0x7fff_ffff_7fff_ffffL) == 0x7fc0_0000_7fc0_0000L)
                    // The mask clears both sign bits, so a NaN of either sign in each half still
                    // matches. A NaN with any other bit pattern does not match and is unpacked as
                    // floats below.
                    OffsetVectorConverter.unspecifiedVector

                else y.m_2(
                    Float.fromBits((packedValue shr 32).toInt()),
                    Float.fromBits((packedValue and 0xffffffffL).toInt()),
                )
            }

            1 -> {
                p1 as y.m_2

                // Masking the low half stops sign extension of a negative float from overwriting
                // the high half. Example: a = 1f (0x3f800000) and b = 2f (0x40000000) give
                // 0x3f800000_40000000, which case 0 unpacks back to the same two floats.
                o2.b_2(
                    p1.a.toRawBits().toLong() shl 32 or
                            (p1.b.toRawBits().toLong() and 0xffffffffL),
                )
            }

            2 -> {
                // Holds the monitor of g2.n_2.c while calling every function in g2.n_2.i, in index
                // order, with the same argument. The range bound is read once, when the loop
                // starts.
                synchronized(g2.n_2.c) { for (i in 0 until g2.n_2.i.size) { g2.n_2.i[i].invoke(p1) } }
            }

            3 -> {
                p1 as g2.l?
                g2.n_2.a
                // The value of g2.n_2.a is read and discarded.
                Unit
            }

            4 -> {
                p1 as mm0.a_2

                // Both definitions below share this qualifier, which is added to p1.d only after
                // both are registered.
                val scopeQualifier = qm0.c_2(vv.a_2::class)
                val firstDefinition = fd0.a_2(9)
                val factory = jm0.c_2.Factory
                val firstBean = jm0.a_2(scopeQualifier, m50.c_2::class, null, firstDefinition, factory)
                p1.a(km0.a_2(firstBean))
                val secondDefinition = fd0.a_2(10)
                // Unlike the first definition, this one reaches p1 through hd0_2.v rather than
                // p1.a.
                hd0_2.v(jm0.a_2(scopeQualifier, k50.a_2::class, null, secondDefinition, factory), p1)
                p1.d.add(scopeQualifier)
                Unit
            }

            5 -> {
                p1 as ga.a_2
                // Always ends in a throw of what fj0.j_2 builds.
                throw fj0.j_2()
            }

            6 -> {
                (p1 as qa.c_2).P0()
            }

            7 -> {
                p1 as qa.c_2
                // P0 is called before each read and the loop stops at its first false, so an
                // immediate false yields an empty list. toInt keeps only the low 32 bits, so
                // getLong(0) = 4294967297 adds 1.
                buildList<Int> {
                    while (p1.P0()) {
                        add(p1.getLong(0).toInt())
                    }
                }
            }

            8 -> {
                p1 as mm0.a_2

                // All three definitions use the root qualifier. The first two are Factory kind and
                // go through p1.a; the third is Singleton kind and goes through k1.a_2.x.
                val firstDefinition = fd0.a_2(11)
                val rootQualifier = rm0.a_2.e
                val factory = jm0.c_2.Factory
                val firstBean = jm0.a_2(rootQualifier, jb0.b_2::class, null, firstDefinition, factory)
                p1.a(km0.a_2(firstBean))

                val secondDefinition = fd0.a_2(12)
                val secondBean = jm0.a_2(rootQualifier, jb0.c_2::class, null, secondDefinition, factory)
                p1.a(km0.a_2(secondBean))

                val thirdDefinition = fd0.a_2(13)
                val singleton = jm0.c_2.Singleton
                k1.a_2.x(jm0.a_2(rootQualifier, hb0.e_2::class, null, thirdDefinition, singleton), p1)
                Unit
            }

            9 -> {
                p1 as mm0.a_2

                val firstDefinition = fd0.a_2(14)
                val rootQualifier = rm0.a_2.e
                val singleton = jm0.c_2.Singleton
                // Unlike the five Factory definitions that follow, this one is Singleton kind and
                // is wrapped by km0.e_2 rather than km0.a_2.
                val firstBean = jm0.a_2(rootQualifier, ee0.a_2::class, null, firstDefinition, singleton)
                p1.a(km0.e_2(firstBean))

                val secondDefinition = fd0.a_2(15)
                val factory = jm0.c_2.Factory
                val secondBean = jm0.a_2(rootQualifier, le0.f_2::class, null, secondDefinition, factory)
                p1.a(km0.a_2(secondBean))

                val thirdDefinition = fd0.a_2(16)
                val thirdBean = jm0.a_2(rootQualifier, le0.g_2::class, null, thirdDefinition, factory)
                p1.a(km0.a_2(thirdBean))

                val fourthDefinition = fd0.a_2(17)
                val fourthBean = jm0.a_2(rootQualifier, le0.h_2::class, null, fourthDefinition, factory)
                p1.a(km0.a_2(fourthBean))

                val fifthDefinition = fd0.a_2(18)
                val fifthBean = jm0.a_2(rootQualifier, le0.c_2::class, null, fifthDefinition, factory)
                p1.a(km0.a_2(fifthBean))

                val sixthDefinition = fd0.a_2(19)
                // The sixth definition reaches p1 through hd0_2.v, not p1.a.
                hd0_2.v(jm0.a_2(rootQualifier, ce0.c_2::class, null, sixthDefinition, factory), p1)
                Unit
            }

            10 -> {
                p1 as x.s_2
                // The cast is the only use of p1; the same field is returned whatever it holds,
                // and case 11 works the same way.
                x.t0_2.b
            }

            11 -> {
                p1 as x.s_2
                x.s0_2.b
            }

            12 -> {
                (p1 as ex.r_2).id
            }

            13 -> {
                // Accepts null or an Int and does nothing else; case 25 is identical.
                p1 as Int?
                Unit
            }

            14 -> {
                p1 as li0.d_2

                // Hands li0.d_2.a a new dispatcher set to case 15. If that dispatcher is invoked,
                // its argument must be an li0.c_2.
                li0.d_2.a(p1, true, false, LambdaDispatcher(15), 253)
                Unit
            }

            15 -> {
                p1 as li0.c_2

                // Cases 15, 17, 27 and the else branch make this same call, so any caseId not
                // listed behaves like 15.
                li0.c_2.b(p1, true, true, false, 15)
                Unit
            }

            16 -> {
                p1 as li0.d_2

                li0.d_2.a(p1, true, false, LambdaDispatcher(17), 253)
                Unit
            }

            17 -> {
                p1 as li0.c_2

                li0.c_2.b(p1, true, true, false, 15)
                Unit
            }

            18 -> {
                p1 as mm0.a_2

                val scopeQualifier = qm0.c_2(vv.a_2::class)
                // The definition here comes from a00.b_2 rather than fd0.a_2. The registration
                // result is passed to kl0.g_2.g together with dw.a_2's class.
                val definition = a00.b_2(22)
                val factory = jm0.c_2.Factory
                kl0.g_2.g(
                    yk.j0_2.e(
                        p1,
                        hd0_2.p(jm0.a_2(scopeQualifier, jt.d_2::class, null, definition, factory), p1),
                        null
                    ),
                    dw.a_2::class
                )
                p1.d.add(scopeQualifier)
                Unit
            }

            19 -> {
                p1 as mm0.a_2

                val firstDefinition = fd0.a_2(23)
                val rootQualifier = rm0.a_2.e
                val factory = jm0.c_2.Factory
                val instanceFactory = hd0_2.p(jm0.a_2(rootQualifier, gu.j_2::class, null, firstDefinition, factory), p1)
                val boundType = rw.b_2::class
                val beanDefinition = instanceFactory.a_3
                // Adds rw.b_2's class to the definition's f field before the extra key is built.
                // The key and the same instance factory then go to p1.b.
                beanDefinition.f = gj0.n_2.D0(beanDefinition.f, boundType)
                val qualifier = beanDefinition.c
                val scopeQualifier = beanDefinition.a
                // The key starts with vm0.a_2.a's text for the bound class and a colon. pj.d_2.k
                // appends the qualifier value, which is empty when there is no qualifier, then
                // another colon and the scope qualifier.
                val builder = StringBuilder().append(vm0.a_2.a(boundType)).append(':')
                val qualifierValue = qualifier?.value ?: ""
                p1.b(pj.d_2.k(builder, qualifierValue, ':', scopeQualifier), instanceFactory)

                val secondDefinition = a00.b_2(23)
                // The second to fourth definitions follow case 18's pattern, each paired with a
                // different class.
                kl0.g_2.g(
                    yk.j0_2.e(
                        p1,
                        hd0_2.p(jm0.a_2(rootQualifier, gu.b_2::class, null, secondDefinition, factory), p1),
                        null
                    ),
                    rw.a_2::class
                )

                val thirdDefinition = a00.b_2(24)
                kl0.g_2.g(
                    yk.j0_2.e(
                        p1,
                        hd0_2.p(jm0.a_2(rootQualifier, gu.n_2::class, null, thirdDefinition, factory), p1),
                        null
                    ),
                    ug0.a_2::class
                )

                val fourthDefinition = a00.b_2(25)
                kl0.g_2.g(
                    yk.j0_2.e(
                        p1,
                        hd0_2.p(jm0.a_2(rootQualifier, ru.d_2::class, null, fourthDefinition, factory), p1),
                        null
                    ),
                    ww.a_2::class
                )

                val fifthDefinition = a00.b_2(26)
                // The fifth definition goes through a0.w_2.x with null in place of a class.
                a0.w_2.x(
                    p1,
                    hd0_2.p(jm0.a_2(rootQualifier, su.m_2::class, null, fifthDefinition, factory), p1),
                    null
                )
                Unit
            }

            // Cases 20 to 24 each return one field of x2_2.
            20 -> {
                (p1 as x2_2).c
            }

            21 -> {
                (p1 as x2_2).f
            }

            22 -> {
                (p1 as x2_2).g
            }

            23 -> {
                (p1 as x2_2).e
            }

            24 -> {
                (p1 as x2_2).l
            }

            25 -> {
                p1 as Int?
                Unit
            }

            26 -> {
                p1 as li0.d_2

                // Differs from cases 14 and 16 in its two flags and its last argument, and chains
                // to case 27.
                li0.d_2.a(p1, false, true, LambdaDispatcher(27), 248)
                Unit
            }

            27 -> {
                p1 as li0.c_2

                li0.c_2.b(p1, true, true, false, 15)
                Unit
            }

            28 -> {
                (p1 as r3.b0_2)
                // Passes Boolean.TRUE as a boxed Java object.
                p1.b(
                    r3.x_2.a,
                    java.lang.Boolean.TRUE,
                )
                Unit
            }

            else -> {
                p1 as li0.c_2

                li0.c_2.b(p1, true, true, false, 15)
                Unit
            }
        }
    }
}
