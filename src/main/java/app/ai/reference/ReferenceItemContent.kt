@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ai.reference

import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.obmelio.ReferenceVideo
import app.addimages.ReferenceMediaKt
import androidx.compose.runtime.Composer

class ReferenceItemContent(
  @JvmField val items: List<ReferenceMedia>,
  @JvmField val spacing: Float,
  @JvmField val selectedId: String?,
  @JvmField val onMusicSelected: Function1<*, *>,
  @JvmField val onClick: Function0<*>,
  @JvmField val onImageSelected: Function1<*, *>
) : Function4<k0.c_2, Int, Composer, Int, Unit> {
  override fun invoke(scope: k0.c_2, index: Int, composer: Composer, changed: Int): Unit {
    // When the caller gave no flag for scope (bits 1–2 zero), the flag becomes 4 if composer.g
    // reports it, otherwise 2.
    var dirty = if ((changed and 6) == 0) {
      (if (composer.changed(scope)) 4 else 2) or changed
    } else {
      changed
    }
    // The same applies to index in bits 5–6, where the flag becomes 32 or 16.
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    // The body is skipped only when the masked flags equal 146, meaning both inputs carry the 2/16
    // flags and bit 0 is clear.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
      val media = items[index]
      composer.startReplaceGroup(2059652521)
      if (media is ReferenceMusic) {
        composer.startReplaceGroup(-1873221226)
        // A null selectedId matches only a music item whose id is also null.
        val selected = media.id == selectedId
        val onSelect = onMusicSelected
        val callbackChanged = composer.changed(onSelect)
        val invalid = composer.changedInstance(media) or callbackChanged
        var onMusicClick = composer.rememberedValue()
        // The click callback is remembered until the music item or the callback changes.
        if (invalid || onMusicClick === Composer.Empty) {
          onMusicClick = l(onSelect, media, 0)
          composer.updateRememberedValue(onMusicClick)
        }
        ReferenceMusicViewKt.ReferenceMusicItem(
          media,
          spacing,
          selected,
          onMusicClick as Function0<*>,
          onClick,
          onImageSelected,
          composer,
          0
        )
        composer.endReplaceGroup()
      } else if (media is ReferenceImage) {
        composer.startReplaceGroup(2059959389)
        ReferenceMediaKt.ReferenceImageItem(null, media, spacing, onImageSelected, composer, 0, 1)
        composer.endReplaceGroup()
      } else {
        // Media of any type besides music, image or video throws here.
        if (media !is ReferenceVideo) {
          throw pj.d_2.p(-1873222246, composer, false)
        }
        composer.startReplaceGroup(2060126045)
        ReferenceMediaKt.ReferenceVideoItem(null, media, spacing, onImageSelected, composer, 0)
        composer.endReplaceGroup()
      }
      // This closes the group opened with key 2059652521 and runs after whichever branch ran.
      composer.endReplaceGroup()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
