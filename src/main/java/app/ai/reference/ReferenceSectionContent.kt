@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ai.reference

import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.jalvomex.R
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import app.compose.lowered.MaterialThemeKt

class ReferenceSectionContent(
  @JvmField val modifier: Modifier,
  @JvmField val imageCount: Int?,
  @JvmField val items: List<ReferenceMedia>,
  @JvmField val videos: List<ReferenceMedia>,
  @JvmField val images: List<ReferenceMedia>,
  @JvmField val isLoading: Boolean,
  @JvmField val showTitle: Boolean,
  @JvmField val isEnabled: Boolean,
  @JvmField val isCompact: Boolean,
  @JvmField val itemHeight: Float,
  @JvmField val onSelect: Function2<*, *, *>,
  @JvmField val onAction: Function0<*>,
  @JvmField val onClick: Function1<*, *>
) : Function3<i0.v_2, Composer, Int, Unit> {
  override fun invoke(scope: i0.v_2, composer: Composer, changed: Int): Unit {
    // The body runs unless the masked change flags equal 16. In that case W skips the whole group.
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      // Column holding the optional title and the media box.
      val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 6)
      val columnKeyHash = composer.compositeKeyHashCode.hashCode()
      val columnLocals = composer.currentCompositionLocalMap
      val columnModifier = composer.materialize(modifier)
      val factory = ComposeUiNode.Constructor
      // Either branch is followed by the same setters, so the node ends with this policy, locals,
      // key hash and modifier.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
      val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
      Updater<ComposeUiNode>(composer).reconcile(applyKeyHash)
      val setModifier = ComposeUiNode.SetModifier
      Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
      val emptyModifier = Modifier
      val count = imageCount
      // With a null imageCount no title is shown and only an empty group is opened and closed. The
      // two keys differ by one so the branches never share a group.
      if (count == null) {
        composer.startReplaceGroup(-54298767)
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(-54298766)
        val formatArgs = arrayOfNulls<Any>(1)
        val titleModifier = emptyModifier.padding(horizontal = 16.dp)
        formatArgs[0] = count
        // The count is the only format argument of the title string.
        val title = dp.t1_2.G(R.string.text_to_image_title_reference_image, formatArgs, composer)
        val titleStyle = (composer.consume(LocalTypography) as Typography).titleLarge
        TextKt.Text(title, titleModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064)
        composer.endReplaceGroup()
      }
      // The box is the second node, nested in the column. It is built the same way with its own
      // policy, locals and modifier.
      val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
      val boxKeyHash = composer.compositeKeyHashCode.hashCode()
      val boxLocals = composer.currentCompositionLocalMap
      val boxModifier = composer.materialize(emptyModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
      hd0_2.s(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
      Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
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
      // The extra element appears only when the section is enabled and has no items. The other
      // branch opens an empty group under a different key.
      if (isEnabled && items.isEmpty()) {
        composer.startReplaceGroup(-2146561598)
        ev.f_2.a(null, 0L, 0, composer, 0, 7)
      } else {
        composer.startReplaceGroup(2144167223)
      }
      // This closes the conditional group, then the box, then the column, which mirrors the order
      // they were opened.
      composer.endReplaceGroup()
      composer.endNode()
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
