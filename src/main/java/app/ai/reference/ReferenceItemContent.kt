/*
 * Draws the row entry at one index of a media list, choosing the composable by the entry's
 * concrete type. Music entries get a selection flag and a remembered click callback. Image and
 * video entries get only spacing and onImageSelected. ReferenceLazyRowContent builds one instance
 * per list and takes its size and keys from that same list, so every index passed in is within
 * items.
 */
package app.ai.reference

import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.obmelio.ReferenceVideo
import app.addimages.ReferenceMediaKt
import app.coroutine2.o_2

class ReferenceItemContent(
  @JvmField val items: List<ReferenceMedia>,
  @JvmField val spacing: Float,
  @JvmField val selectedId: String?,
  @JvmField val onMusicSelected: uj0.c_2<*, *>,
  @JvmField val onClick: uj0.a_2<*>,
  @JvmField val onImageSelected: uj0.c_2<*, *>
) : uj0.g_2<k0.c_2, Int, o_2, Int, fj0.f0_2> {
  override fun b(scope: k0.c_2, index: Int, composer: o_2, changed: Int): fj0.f0_2 {
    // Bit values 2 and 4 record the scope check only when the caller left bits 1–2 clear; for
    // example, changed = 0 with composer.g(scope) false gives 2.
    var dirty = if ((changed and 6) == 0) {
      (if (composer.g(scope)) 4 else 2) or changed
    } else {
      changed
    }
    // Index uses the same scheme at bit values 16 and 32, so changed = 0 with composer.e(index)
    // false adds 16 and dirty becomes 18.
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.e(index)) 32 else 16)
    }
    // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear: dirty
    // = 146 gives false, while dirty = 18 gives true.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
      val media = items[index]
      composer.c0(2059652521)
      if (media is ReferenceMusic) {
        composer.c0(-1873221226)
        val selected = media.id == selectedId
        val onSelect = onMusicSelected
        val callbackChanged = composer.g(onSelect)
        // This is a non-short-circuit or, so both composer checks run on every pass, even when the
        // first already reports a change.
        val invalid = composer.i(media) or callbackChanged
        var onMusicClick = composer.O()
        // The click callback is remembered until the music item or the callback changes.
        if (invalid || onMusicClick === u1.k.a) {
          onMusicClick = l(onSelect, media, 0)
          composer.n0(onMusicClick)
        }
        ReferenceMusicViewKt.ReferenceMusicItem(
          media,
          spacing,
          selected,
          onMusicClick as uj0.a_2<*>,
          onClick,
          onImageSelected,
          composer,
          0
        )
        composer.r(false)
      } else if (media is ReferenceImage) {
        composer.c0(2059959389)
        ReferenceMediaKt.ReferenceImageItem(null, media, spacing, onImageSelected, composer, 0, 1)
        composer.r(false)
      } else {
        // Media that is not music, image or video ends here, and the result of pj.d_2.p is thrown.
        if (media !is ReferenceVideo) {
          throw pj.d_2.p(-1873222246, composer, false)
        }
        composer.c0(2060126045)
        ReferenceMediaKt.ReferenceVideoItem(null, media, spacing, onImageSelected, composer, 0)
        composer.r(false)
      }
      composer.r(false)
    } else {
      composer.W()
    }
    return fj0.f0_2.a
  }
}
