/*
 * Draws small credits UI pieces: a progress indicator, text-to-speech credit text, a status card,
 * a clickable sheet laid out through a constraint measurer, a note banner, an info line and a
 * spaced item list. Every function has the same shape. It opens a restart group under a fixed key
 * and folds a change bit for each argument into flags. It runs its body only when
 * composer.shouldExecute allows and otherwise skips to the group's end. It then closes the group
 * and, if a scope comes back, stores a block that calls the same function again with changed or 1.
 * Values that must survive reruns are kept through rememberedValue and updateRememberedValue and
 * tested against Slots.empty.
 */
package app.compose.slots

import androidx.datastore.preferences.protobuf.i1

import actions.ItemAction
import base.EmptyValue
import borders.Borders
import callbacks.Callback0
import callbacks.Callback1
import clicks.Clicks
import com.lanrovo.jalvomex.R
import constraints.ConstraintMeasurer
import constraints.ConstraintScope
import constraints.ConstraintState
import content.ContentBlock
import credits.CreditsInfo
import app.refill.MelnoVexModel
import density.ScreenDensity
import graphics.ColorValues
import grids.ItemContent
import lambdas.LambdaSlots
import lambdas.StoredLambda
import layouts.Layouts
import layouts.MeasureRule
import markers.Marks
import measure.MeasureSetup
import measure.ResetAction
import measure.SemanticsSetup
import palette.Colors
import platform.Locals
import progress.Indicators
import resources.Strings
import runtime.Markers
import runtime.Slots
import runtime.StateCell
import runtime.StateValue
import runtime.States
import runtime.UiComposer
import semantics.Semantics
import slotparts.SlotBody
import slotparts.SlotContent
import spacing.Gaps
import spacing.Padding
import spacing.Sizing
import text.TextBuilder
import textlayout.AlignValue
import theme.ColorLocal
import theme.ColorSet
import theme.Panels
import theme.ShapeLocal
import theme.ShapeSet
import theme.TextViews
import theme.TypeLocal
import theme.TypeSet
import ui.EmptyModifier
import ui.UiModifier

/**
 * Holds no state besides the two StoredLambda fields, and every function is static, taking its
 * composer and change mask as explicit arguments.
 */
object CreditsUi {

    /**
     * Built once when the object is first used and shared by every reader; the key,
     * SlotContent(26) and false are passed straight into StoredLambda.
     */
    @JvmField
    val primaryLambda = StoredLambda(-1788334204, SlotContent(26), false)

    @JvmStatic
    fun showProgress(modifier: UiModifier, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1215024840)
        // Bits 2 and 4 are always forced on, so the modifier argument is treated as not supplied.
        // For example changed=0 gives flags=6, flags and 3 is 2, and shouldExecute gets false as
        // its second argument, while a replay with changed=1 gives 7 and the check is true.
        val flags = changed or 6
        var restartModifier = modifier
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val shape = (composer.consume(ShapeLocal.key) as ShapeSet).cornerShape
            // The indicator is laid out on the empty modifier rather than the one passed in, and
            // that empty modifier is what the restart block replays.
            val base = EmptyModifier.instance
            Indicators.circular(base, 0.0f, 100, 0, shape, null, composer, 390, 42)
            restartModifier = base
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val scopeModifier = restartModifier
            // The block captures the modifier chosen above and ORs 1 into changed, which makes
            // flags and 3 equal 3 so the replay does not take the skip path.
            scope.block = { restartComposer: UiComposer, _: Int ->
                showProgress(scopeModifier, restartComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    fun showTextToSpeechInfo(modifier: UiModifier, info: CreditsInfo, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(834624204)
        // Only info is checked, giving 32 for a different instance and 16 otherwise. The body can
        // be skipped only when flags and 0x13 equals 18: changed=2 with an unchanged info gives 2
        // or 16 = 18, while changed=0 gives 16 and the text is rebuilt.
        val flags = changed or (if (composer.changedInstance(info)) 32 else 16)
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            // The annotated string is built inside its own replace group, which is closed before
            // the text is shown.
            composer.startReplaceGroup(-1085019532)
            val builder = TextBuilder()
            builder.append(
                Strings.format(
                    R.string.refill_ai_credits_text_to_speech_info,
                    arrayOf<Any>(info.current ?: 0, info.limit ?: 0),
                    composer
                )
            )
            builder.append(" ")
            val colorKey = ColorLocal.key
            // The accent mark follows the formatted text and a space; the same ColorLocal key is
            // read again below for the body text color.
            Marks.appendAccent(builder, (composer.consume(colorKey) as ColorSet).accent)
            val annotatedString = builder.build()
            composer.endGroup(false)
            TextViews.show(
                annotatedString, modifier, (composer.consume(colorKey) as ColorSet).bodyText,
                0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                (composer.consume(TypeLocal.key) as TypeSet).bodyStyle, composer,
                48, 0, 262136
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Replays with the same modifier and info it was first called with.
            scope.block = { restartComposer: UiComposer, _: Int ->
                showTextToSpeechInfo(modifier, info, restartComposer, changed or 1)
            }
        }
    }

    @JvmField
    val secondaryLambda = StoredLambda(1803286578, SlotBody(6), false)

    @JvmStatic
    fun showStatusBanner(
        modifier: UiModifier,
        model: MelnoVexModel,
        selected: Boolean,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(1742128537)
        // Modifier adds 4 or 2, model 32 or 16, and selected 256 or 128. With changed=0 and all
        // three unchanged the flags are 2 or 16 or 128 = 146, flags and 0x93 is 146, and
        // shouldExecute gets false, so the card may be skipped.
        val flags = changed or (if (composer.changedValue(modifier)) 4 else 2) or
            (if (composer.changedInstance(model)) 32 else 16) or
            (if (composer.changedFlag(selected)) 256 else 128)
        if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            // Each branch opens a replace group with its own key, so the selected and unselected
            // paths keep separate slots. Both branches close their group before yielding the
            // border: width 2 in the theme's border color, or width 0 with ColorValues.none.
            val border = if (selected) {
                composer.startReplaceGroup(-851715669)
                val selectedBorder = Borders.create(2, Colors.borderColor(composer.consume(ColorLocal.key) as ColorSet))
                composer.endGroup(false)
                selectedBorder
            } else {
                composer.startReplaceGroup(-851713872)
                composer.endGroup(false)
                Borders.create(0, ColorValues.none)
            }
            // Here the groups are opened inside the branches but closed by the single endGroup
            // after the if, so either path ends the group it started.
            val backgroundColor = if (selected) {
                composer.startReplaceGroup(-851708803)
                Colors.activeBackground(composer.consume(ColorLocal.key) as ColorSet)
            } else {
                composer.startReplaceGroup(-851707651)
                Colors.idleBackground(composer.consume(ColorLocal.key) as ColorSet)
            }
            composer.endGroup(false)
            // The card content is remembered under a fixed key as a ContentBlock holding the
            // model; only the modifier's bits (flags and 0xe) are forwarded, with 0x30000 added.
            Panels.card(
                modifier, null, Panels.colors(backgroundColor, 0L, 0L, composer, 0, 14), null, border,
                LambdaSlots.remember(-399395163, ContentBlock(11, model), composer), composer,
                (flags and 0xe) or 0x30000
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { restartComposer: UiComposer, _: Int ->
                showStatusBanner(modifier, model, selected, restartComposer, changed or 1)
            }
        }
    }


    @JvmStatic
    fun showCreditsSheet(
        modifier: UiModifier,
        model: MelnoVexModel,
        onClick: Callback1,
        selected: Boolean,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-46539161)
        // Modifier bits are forced to 6; model adds 32 or 16, onClick 256 or 128, and selected
        // 2048 or 1024. With changed=0 and nothing changed the flags are 1174, which masks with
        // 0x493 to 1170, so shouldExecute gets false.
        val flags = changed or 6 or (if (composer.changedInstance(model)) 32 else 16) or
            (if (composer.changedInstance(onClick)) 256 else 128) or
            (if (composer.changedFlag(selected)) 2048 else 1024)
        // Set on both paths: the empty modifier when the body runs and the incoming one when it
        // skips; the restart block replays with this value.
        val restartModifier: UiModifier
        if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
            val base = EmptyModifier.instance
            // The passed-in modifier is not used in the body; sizing and click handling start from
            // the empty modifier.
            val wrapped = Sizing.wrap(base, null, 3)
            // The click action is rebuilt when the model instance changes or when flags and 0x380
            // equal 256, which marks onClick as changed; otherwise the remembered ItemAction is
            // reused.
            val actionChanged = composer.changedInstance(model) or ((flags and 0x380) == 256)
            // Each rememberedValue call below reads the next remembered slot in turn. These blocks
            // must keep the same order on every run, or the casts would meet objects of the wrong
            // type.
            var action = composer.rememberedValue()
            val empty = Slots.empty
            if (actionChanged || action === empty) {
                action = ItemAction(onClick, 3, model)
                composer.updateRememberedValue(action)
            }
            val clickable = Clicks.clickable(7, action as Callback0, wrapped, false)
            composer.startReplaceGroup(-1003410150)
            // An inner group is opened and closed at once inside the outer replace group, which
            // stays open until the layout call has been made.
            composer.startReplaceGroup(212064437)
            composer.endGroup(false)
            val density = composer.consume(Locals.density) as ScreenDensity
            // The measurer is created once from the density read on the first run, and it feeds
            // both the measure rule and the semantics setup below.
            var measurerSlot = composer.rememberedValue()
            if (measurerSlot === empty) {
                measurerSlot = ConstraintMeasurer(density)
                composer.updateRememberedValue(measurerSlot)
            }
            val measurer = measurerSlot as ConstraintMeasurer
            var constraintSlot = composer.rememberedValue()
            if (constraintSlot === empty) {
                constraintSlot = ConstraintState()
                composer.updateRememberedValue(constraintSlot)
            }
            val constraintState = constraintSlot as ConstraintState
            var flagSlot = composer.rememberedValue()
            if (flagSlot === empty) {
                // A state starting at false, shared by the measure rule and the reset action.
                flagSlot = States.create(false)
                composer.updateRememberedValue(flagSlot)
            }
            val flagState = flagSlot as StateValue
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                // The scope wraps the constraint state remembered just above, so both keep
                // referring to the same object while these slots live.
                scopeSlot = ConstraintScope(constraintState)
                composer.updateRememberedValue(scopeSlot)
            }
            val constraintScope = scopeSlot as ConstraintScope
            var triggerSlot = composer.rememberedValue()
            if (triggerSlot === empty) {
                // The trigger cell starts at EmptyValue with Markers.neverEqual as its policy and
                // is passed both to the measure rule and to the sheet content.
                val cell = StateCell(EmptyValue.instance, Markers.neverEqual)
                composer.updateRememberedValue(cell)
                triggerSlot = cell
            }
            val trigger = triggerSlot as StateValue
            // The rule is rebuilt when the measurer instance changes or when changedInt reports
            // the constant 257 as changed; it ties together the trigger, measurer, scope and flag
            // state.
            val ruleChanged = composer.changedInstance(measurer) or composer.changedInt(257)
            var ruleSlot = composer.rememberedValue()
            if (ruleChanged || ruleSlot === empty) {
                val setup = MeasureSetup(trigger, measurer, constraintScope, flagState, 6)
                composer.updateRememberedValue(setup)
                ruleSlot = setup
            }
            val measureRule = ruleSlot as MeasureRule
            var resetSlot = composer.rememberedValue()
            if (resetSlot === empty) {
                // Built only once; it holds the same flag state and scope that the measure rule
                // uses.
                resetSlot = ResetAction(flagState, constraintScope, 6)
                composer.updateRememberedValue(resetSlot)
            }
            val reset = resetSlot as Callback0
            val semanticsChanged = composer.changedInstance(measurer)
            var semanticsSlot = composer.rememberedValue()
            // Rebuilt only when a different measurer instance arrives.
            if (semanticsChanged || semanticsSlot === empty) {
                semanticsSlot = SemanticsSetup(measurer, 6)
                composer.updateRememberedValue(semanticsSlot)
            }
            // The layout gets the clickable modifier with semantics applied, remembered sheet
            // content holding the trigger, constraint state, reset action, model and selected, and
            // the measure rule.
            Layouts.layout(
                Semantics.apply(clickable, false, semanticsSlot as Callback1),
                LambdaSlots.remember(
                    1200550679,
                    SheetContent(trigger, constraintState, reset, model, selected),
                    composer
                ),
                measureRule,
                composer,
                48
            )
            composer.endGroup(false)
            restartModifier = base
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { restartComposer: UiComposer, _: Int ->
                showCreditsSheet(restartModifier, model, onClick, selected, restartComposer, changed or 1)
            }
        }
    }


    @JvmStatic
    fun showCreditsNote(value: Int, changed: Int, modifier: UiModifier, composer: UiComposer) {
        composer.startRestartGroup(1305365911)
        // Modifier adds 4 or 2 and value 32 or 16. With changed=0 and both unchanged the flags are
        // 18, flags and 0x13 is 18, and the banner may be skipped.
        val flags = (if (composer.changedValue(modifier)) 4 else 2) or changed or
            (if (composer.changedInt(value)) 32 else 16)
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            // The incoming modifier is padded with 16 in the third padding argument. The banner
            // takes the theme's corner shape and panel colors built from the accent, and its
            // remembered content holds value.
            Panels.banner(
                Padding.pad(modifier, 0.0f, 0.0f, 16f, 0.0f, 11),
                (composer.consume(ShapeLocal.key) as ShapeSet).cornerShape,
                Panels.colors((composer.consume(ColorLocal.key) as ColorSet).accent, 0L, 0L, composer, 0, 14),
                null,
                null,
                LambdaSlots.remember(-1158391927, NoteContent(value, 0), composer),
                composer,
                196608,
                24
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { restartComposer: UiComposer, _: Int ->
                showCreditsNote(value, changed or 1, modifier, restartComposer)
            }
        }
    }

    @JvmStatic
    fun showMelnoVexInfo(modifier: UiModifier, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(161316379)
        // Uses the same forced bits as showProgress, so a first call with changed=0 makes flags
        // and 3 equal 2.
        val flags = changed or 6
        val restartModifier: UiModifier
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            composer.startReplaceGroup(406220295)
            val builder = TextBuilder()
            val refillInfo = Strings.get(R.string.refill_credits_info, composer)
            val colorKey = ColorLocal.key
            // Unlike the text-to-speech line, the accent mark comes first, followed by a space and
            // then the refill info string.
            Marks.appendAccent(builder, (composer.consume(colorKey) as ColorSet).accent)
            builder.append(" ")
            builder.append(refillInfo)
            val annotatedString = builder.build()
            composer.endGroup(false)
            // The text is padded by 4 on the empty modifier; the passed modifier is only replayed
            // when the body is skipped.
            val base = EmptyModifier.instance
            val padded = Padding.pad(base, 0.0f, 0.0f, 4f, 0.0f, 11)
            val noteStyle = (composer.consume(TypeLocal.key) as TypeSet).noteStyle
            TextViews.show(
                annotatedString, padded, (composer.consume(colorKey) as ColorSet).noteText,
                0L, 0L, AlignValue(5), 0L, 0, false, 0, 0, null, null,
                noteStyle, composer, 0, 0, 261112
            )
            restartModifier = base
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { restartComposer: UiComposer, _: Int ->
                showMelnoVexInfo(restartModifier, restartComposer, changed or 1)
            }
        }
    }


    @JvmStatic
    fun showItemList(
        modifier: UiModifier,
        list: List<*>,
        onItemClick: Callback1,
        g: MelnoVexModel,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(272319156)
        val flags = (if (composer.changedValue(modifier)) 4 else 2) or changed or
            (if (composer.changedInstance(list)) 32 else 16)
        // The onItemClick bits are asked of the composer only when changed's 0x180 bits are zero;
        // otherwise the caller's bits are kept. For example changed=0x100 keeps 256 without a
        // composer check.
        val allFlags = (if ((changed and 0x180) == 0) {
            flags or (if (composer.changedInstance(onItemClick)) 256 else 128)
        } else {
            flags
        }) or (if (composer.changedInstance(g)) 2048 else 1024)
        // With changed=0 and all four arguments unchanged, the flags are 2, 16, 128 and 1024;
        // these mask with 0x493 to 1170, so shouldExecute gets false.
        if (composer.shouldExecute(allFlags and 1, (allFlags and 0x493) != 1170)) {
            // The same 20 serves as the gap between items and as one content inset, with 10 as
            // another inset.
            val spacing = 20f
            val contentPadding = Padding.insets(0.0f, 10f, 0.0f, spacing, 5)
            val arrangement = Gaps.spaced(spacing)
            // The item content is rebuilt when list or g changes or when onItemClick is marked
            // changed; it captures list, g, onItemClick and 20.
            val contentChanged = composer.changedInstance(list) or composer.changedInstance(g) or
                ((allFlags and 0x380) == 256)
            var content = composer.rememberedValue()
            if (contentChanged || content === Slots.empty) {
                content = ItemContent(list, g, onItemClick, 20)
                composer.updateRememberedValue(content)
            }
            // Only the modifier bits of allFlags (and 0xe) are forwarded, with 0x6180 added.
            i1.a(
                modifier, null, contentPadding, arrangement, null, null, false, null,
                content as Callback1, composer, (allFlags and 0xe) or 0x6180, 490
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { restartComposer: UiComposer, _: Int ->
                showItemList(modifier, list, onItemClick, g, restartComposer, changed or 1)
            }
        }
    }

}
