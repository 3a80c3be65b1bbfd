/*
 * Serves items to a g0_2 consumer from three sources: the count comes from itemsInfo, the key for
 * an index comes from itemDataRecord with itemsInfo as the fallback, and index lookup by key goes
 * to itemDataRecord. e emits one item through the composer, passing pagerState.C. Equality and
 * hashing depend only on itemsInfo.
 */
package app.koin.definitions

import app.media.a_2
import app.navigation.effects.b_2
import app.compose4.g_2
import app.mivovia.ui2.c_2
import app.lazylist.anim.g0_2
import app.lazylist.anim.n_2
import app.koin.definitions.q_2
import app.koin.definitions.z_2
import app.runtime.o_2

/**
 * Item provider for a pager; equality follows the interval content.
 */
class LazyItemWrapper(
    @JvmField val pagerState: z_2,
    itemsInfo: q_2,
    @JvmField val itemDataRecord: a_2,
) : g0_2 {

    /**
     * The q_2 constructor argument is stored under the type n_2.
     */
    @JvmField
    val itemsInfo: n_2 = itemsInfo

    override fun a(): Int = itemsInfo.k().r

    /**
     * When itemDataRecord.A returns null for this index, the key comes from itemsInfo.l instead.
     */
    override fun b(index: Int): Any =
        itemDataRecord.A(index) ?: itemsInfo.l(index)

    override fun d(key: Any): Int = itemDataRecord.z(key)

    override fun e(index: Int, key: Any, composer: o_2, changed: Int) {
        composer.d0(-1201380429)
        // Each input adds one of two bits: 4 or 2 for index, 32 or 16 for key, and 256 or 128 for
        // this. If all three take the lower bit and changed adds no bits, dirty is 146, and 146
        // and 0x93 gives 146, so S receives false as its second argument.
        val dirty = (if (composer.d(index)) 4 else 2) or changed or
            (if (composer.h(key)) 32 else 16) or
            (if (composer.f(this)) 256 else 128)
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            n_2.b(
                key, index, pagerState.C, g_2.d(1142237095, c_2(this, index, 5), composer), composer,
                dirty shr 3 and 0xe or 0xc00 or (dirty shl 3 and 0x70)
            )
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            // The b_2 holding this, index, key and changed is stored only when composer.s()
            // returns a scope.
            scope.d = b_2(this, index, key, changed, 14)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // pagerState and itemDataRecord play no part, so two wrappers with equal itemsInfo compare
        // equal, in line with hashCode.
        if (other !is LazyItemWrapper) return false
        return itemsInfo == other.itemsInfo
    }

    override fun hashCode(): Int = itemsInfo.hashCode()
}
