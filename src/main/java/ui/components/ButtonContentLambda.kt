/*
 * Holds the bodies of several small composable contents in one function object, and the integer
 * given at construction picks which body runs on each call. Each branch casts the composer and the
 * change flags, and asks the composer whether it needs to run. It then either emits its UI through
 * the composer or skips to the end of its group. Arity 0 builds a padded full-width box holding a
 * row with the upgrade icon and its label, and the planCardContent in the plan card file wraps it.
 * The other branches emit labels, an icon with text, a snackbar, an icon button or an option
 * label.
 */
package ui.components

import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R
import components.Components
import foundation.Arrangements
import foundation.BoxLayout
import foundation.Layouts
import foundation.RowLayout
import foundation.Sizes
import icons.GenerateSpeechIcon
import icons.UpgradeIcon
import material.ColorScheme
import material.ColorSchemes
import material.IconButtons
import material.IconComposables
import material.SnackbarData
import material.Snackbars
import material.Texts
import material.Typographies
import app.ui6.Typography
import node.NodeSetters
import options.LabeledOption
import resources.StringResources
import app.runtime.Composer
import app.runtime.EmptyMarker
import runtime.Updater
import text.TextAlign
import ui.Alignments
import ui.EmptyModifier
import ui.Materializer
import unnamed.ActionLambda

/** Content lambdas of several buttons, bars and list items; [arity] selects which one runs. */
class ButtonContentLambda(
  @JvmField val arity: Int,
) : (Any?, Any?, Any?) -> Any? {
  /**
   * invoke casts only what the chosen branch needs. Only arities 3 and 8 read scope, as
   * SnackbarData and LabeledOption. Every branch needs composerArg to be a Composer and changedArg
   * to be an Int, or the cast throws ClassCastException. Every branch returns Unit.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
    // Arities 0 through 9 each have their own branch. Any other value, negative ones included,
    // runs the cancel-label branch at the end.
    when (arity) {
      0 -> {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The composer gets bit 0 and a flag that is false only when the bits under 0x11 equal
        // exactly 16. For example, changed = 16 passes false, while 0 or 17 pass true. When it
        // declines, the branch's group is skipped.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // This is the outer node: a full-width box with symmetric padding values 0 and 18 that
          // centers its single child.
          val boxModifier = Layouts.paddingSymmetric(Sizes.fillMaxWidth, 0.0f, 18f, 1)
          val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false)
          val boxKeyHash = composer.compoundKeyHash.hashCode()
          val boxLocals = composer.currentLocalMap()
          val boxMaterialized = Materializer.materialize(boxModifier, composer)
          val factory = NodeSetters.constructor
          // Each node is emitted in this order. Start a reusable node, create it on insertion or
          // reuse the existing one, then write the measure policy, local map, key hash and
          // modifier. The node stays open until a matching composer.end(true), so anything emitted
          // in between becomes its content.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = NodeSetters.setMeasurePolicy
          Updater.set(setMeasurePolicy, boxPolicy, composer)
          val setLocalMap = NodeSetters.setLocalMap
          Updater.set(setLocalMap, boxLocals, composer)
          val boxHash: Int = boxKeyHash
          val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
          Updater.setKeyHash(composer, boxHash, setCompositeKeyHash)
          val applyOnDeviceChange = NodeSetters.applyOnDeviceChange
          Updater.reconcile(composer, applyOnDeviceChange)
          val setModifier = NodeSetters.setModifier
          Updater.set(setModifier, boxMaterialized, composer)
          val centerVertically = Alignments.centerVertically
          // This is the inner row, vertically centered, holding the icon and the label. It reuses
          // the box's node factory and setters.
          val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
          val rowKeyHash = composer.compoundKeyHash.hashCode()
          val rowLocals = composer.currentLocalMap()
          val emptyModifier = EmptyModifier.INSTANCE
          val rowMaterialized = Materializer.materialize(emptyModifier, composer)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater.set(setMeasurePolicy, rowPolicy, composer)
          Updater.set(setLocalMap, rowLocals, composer)
          i90.s(rowKeyHash, composer, setCompositeKeyHash, composer, applyOnDeviceChange)
          Updater.set(setModifier, rowMaterialized, composer)
          val upgradeIcon = UpgradeIcon.get()
          val contentDescription = UpgradeIcon.get().name
          val colorsLocal = ColorSchemes.local
          // The upgrade icon is tinted with the scheme's primary text color, and its content
          // description is the icon's own name.
          IconComposables.icon(
            upgradeIcon, contentDescription, null,
            (composer.consume(colorsLocal) as ColorScheme).textPrimary, composer, 0, 4,
          )
          // A start padding of 8 separates the label from the icon.
          val labelModifier = Layouts.paddingOnly(emptyModifier, 8f, 0.0f, 0.0f, 0.0f, 14)
          val label = StringResources.stringResource(R.string.subscriptions_upgrade, composer)
          val style = (composer.consume(Typographies.local) as Typography).button
          Texts.text(
            label, labelModifier, (composer.consume(colorsLocal) as ColorScheme).textPrimary, null, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064,
          )
          // These two ends close the row and then the box, the reverse of the order they were
          // started. Dropping either one leaves the composer's groups unbalanced.
          composer.end(true)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          Texts.text(
            StringResources.stringResource(R.string.general_apply, composer), null, 0L, null, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // Draws the speech icon with its own name as description, followed by the
          // generate-speech label in button typography.
          val speechIcon = GenerateSpeechIcon.icon
          IconComposables.icon(speechIcon.value, speechIcon.value.name, null, 0L, composer, 0, 12)
          Texts.text(
            StringResources.stringResource(R.string.redwood_tts_generate_speech, composer), null, 0L, null, 0L, null,
            null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(Typographies.local) as Typography).button, composer, 0, 0, 131070,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        val data = scope as SnackbarData
        val composer = composerArg as Composer
        var dirty = changedArg as Int
        // Runs when the caller left data's slot (mask 6) at zero. The composer then compares data
        // with the last value and records 4 for changed or 2 for unchanged.
        if ((dirty and 6) == 0) {
          dirty = dirty or (if (composer.changed(data)) 4 else 2)
        }
        // With data in the slot, the mask widens to 0x13. The flag is false only when the bits
        // equal 18, meaning unchanged data, bit 4 set and bit 0 clear. For example, dirty 18 gives
        // false, while 20 (data changed) gives true.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
          // Only data's slot bits (mask 0xe) are forwarded to the snackbar.
          Snackbars.snackbar(data, null, null, 0L, 0L, 0L, 0L, 0L, composer, dirty and 0xe, 510)
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }
      7 -> {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // On first composition the composer returns EmptyMarker.VALUE, so an ActionLambda(21) is
          // built and stored. Later recompositions reuse that same instance.
          var onClick = composer.rememberedValue()
          if (onClick === EmptyMarker.VALUE) {
            onClick = ActionLambda(21)
            composer.updateRememberedValue(onClick)
          }
          // The unchecked cast of the remembered value is the one the suppression on invoke
          // covers. The button's content is the shared top-bar icon content.
          IconButtons.iconButton(
            onClick as () -> Unit, null, false, null, null, Components.topBarIconContent, composer, 1572870, 62,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        val option = scope as LabeledOption
        val composer = composerArg as Composer
        var dirty = changedArg as Int
        // Options are compared by ordinal, so two options with the same ordinal count as
        // unchanged.
        if ((dirty and 6) == 0) {
          dirty = dirty or (if (composer.changedInt(option.ordinal)) 4 else 2)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
          // Gives the option's label symmetric padding values 0 and 20, and draws it in body style
          // with the primary text color.
          val labelModifier = Layouts.paddingSymmetric(EmptyModifier.INSTANCE, 0.0f, 20f, 1)
          val label = StringResources.stringResource(option.labelRes, composer)
          val style = (composer.consume(Typographies.local) as Typography).body
          Texts.text(
            label, labelModifier, (composer.consume(ColorSchemes.local) as ColorScheme).textPrimary, null, 0L, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      9 -> {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          Texts.text(
            StringResources.stringResource(R.string.general_submit, composer), null, 0L, null, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // This fallback draws a full-width cancel label in the accent color and body style, with
        // TextAlign(5).
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          val fillWidth = Sizes.fillMaxWidth
          val label = StringResources.stringResource(R.string.general_cancel, composer)
          val color = (composer.consume(ColorSchemes.local) as ColorScheme).accent
          val style = (composer.consume(Typographies.local) as Typography).body
          Texts.text(
            label, fillWidth, color, null, 0L, null, null, 0L, null, TextAlign(5), 0L, 0, false, 0, 0, style,
            composer, 48, 0, 130040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
    return Unit
  }
}
