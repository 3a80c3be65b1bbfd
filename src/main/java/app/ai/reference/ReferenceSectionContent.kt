/*
 * Lays out a section as a column. An optional formatted title line sits on top. Below it is a box
 * holding the media row and, when enabled with no items, an extra ev.f_2.a element drawn after the
 * row. The column and the box are set up the same way: they receive measure policy, locals, key
 * hash and modifier through one set of j3.g_2 setters fetched once and reused. All list, flag,
 * size and callback fields go unchanged to ReferenceMusicViewKt.ReferenceMediaRow.
 */
package app.ai.reference

import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.jalvomex.R
import app.coroutine2.o_2
import app.coroutine2.p_2

class ReferenceSectionContent(
  @JvmField val modifier: i2.q_2,
  @JvmField val imageCount: Int?,
  @JvmField val items: List<ReferenceMedia>,
  @JvmField val videos: List<ReferenceMedia>,
  @JvmField val images: List<ReferenceMedia>,
  @JvmField val isLoading: Boolean,
  @JvmField val showTitle: Boolean,
  @JvmField val isEnabled: Boolean,
  @JvmField val isCompact: Boolean,
  @JvmField val itemHeight: Float,
  @JvmField val onSelect: uj0.e_2<*, *, *>,
  @JvmField val onAction: uj0.a_2<*>,
  @JvmField val onClick: uj0.c_2<*, *>
) : uj0.f_2<i0.v_2, o_2, Int, fj0.f0_2> {
  override fun invoke(scope: i0.v_2, composer: o_2, changed: Int): fj0.f0_2 {
    // The second argument is false only when bit 16 is set and bit 1 is clear, as with changed =
    // 16; changed = 0 or 17 gives true.
    if (composer.T(changed and 1, (changed and 0x11) != 16)) {
      // Column holding the optional title and the media box.
      val columnPolicy = i0.y_2.a(i0.l.g(10), i2.d_2.S, composer, 6)
      val columnKeyHash = composer.T.hashCode()
      val columnLocals = composer.m()
      val columnModifier = i2.a_2.c(modifier, composer)
      val factory = j3.g_2.b
      composer.g0()
      // composer.S chooses between passing factory to l and calling q0, and the box below repeats
      // the same choice.
      if (composer.S) {
        composer.l(factory)
      } else {
        composer.q0()
      }
      // These setters are reused for the box, so both nodes receive policy, locals, key hash and
      // modifier in the same order.
      val setMeasurePolicy = j3.g_2.f
      p_2.E(columnPolicy, composer, setMeasurePolicy)
      val setLocals = j3.g_2.e
      p_2.E(columnLocals, composer, setLocals)
      val setKeyHash = j3.g_2.g
      p_2.v(composer, columnKeyHash, setKeyHash)
      val applyKeyHash = j3.g_2.h
      p_2.A(composer, applyKeyHash)
      val setModifier = j3.g_2.d
      p_2.E(columnModifier, composer, setModifier)
      val emptyModifier = i2.n_2.g
      val count = imageCount
      // A null imageCount leaves out the whole title line, and the empty c0/r pair still runs so
      // both branches have the same shape.
      if (count == null) {
        composer.c0(-54298767)
        composer.r(false)
      } else {
        composer.c0(-54298766)
        val formatArgs = arrayOfNulls<Any>(1)
        val titleModifier = i0.c_2.F(emptyModifier, 16, 0.0f, 2)
        formatArgs[0] = count
        // The count fills the single format argument; for example, imageCount = 3 gives formatArgs
        // = [3].
        val title = dp.t1_2.G(R.string.text_to_image_title_reference_image, formatArgs, composer)
        val titleStyle = (composer.k(p1.xa_2.a) as p1.wa_2).g
        p1.ga_2.b(
          title,
          titleModifier,
          (composer.k(p1.w_2.a) as p1.v_2).r,
          null,
          0L,
          null,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          titleStyle,
          composer,
          48,
          0,
          131064
        )
        composer.r(false)
      }
      val boxPolicy = i0.s_2.d(i2.d_2.K, false)
      val boxKeyHash = composer.T.hashCode()
      val boxLocals = composer.m()
      val boxModifier = i2.a_2.c(emptyModifier, composer)
      composer.g0()
      if (composer.S) {
        composer.l(factory)
      } else {
        composer.q0()
      }
      p_2.E(boxPolicy, composer, setMeasurePolicy)
      p_2.E(boxLocals, composer, setLocals)
      // hd0_2.s takes the place of the separate v and A calls used for the column, and receives
      // the same kind of key hash and both setters.
      hd0_2.s(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
      p_2.E(boxModifier, composer, setModifier)
      ReferenceMusicViewKt.ReferenceMediaRow(
        items,
        videos,
        images,
        isLoading,
        showTitle,
        isEnabled,
        isCompact,
        itemHeight,
        onSelect,
        onAction,
        onClick,
        composer,
        0
      )
      // The extra element appears only when the section is enabled and the list is empty; a
      // disabled section with no items shows the row alone.
      if (isEnabled && items.isEmpty()) {
        composer.c0(-2146561598)
        ev.f_2.a(null, 0L, 0, composer, 0, 7)
      } else {
        composer.c0(2144167223)
      }
      // This single r(false) serves whichever c0 branch ran just above. Across the method, each c0
      // has one r(false) and the two g0 calls have the two r(true) calls below, so these counts
      // must stay equal when branches are added.
      composer.r(false)
      composer.r(true)
      composer.r(true)
    } else {
      composer.W()
    }
    return fj0.f0_2.a
  }
}
