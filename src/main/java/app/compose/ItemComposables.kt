@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.compose

import labels.ActionLabel
import theme.ThemeTokens
import widgets.Widgets
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import app.compose.lowered.MaterialThemeKt

val placeholderLambda = composableLambdaInstance(-538044026, false, ButtonContentLambdas(0))

val creditsCountLambda = composableLambdaInstance(-1257433599, false, ItemContentFactory(0))

fun ActionButton(modifier: Modifier?, label: ActionLabel?, count: Int?, onClick: Function0<kotlin.Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-138060911)
    // Each argument adds one of two bits: label 32 or 16, count 256 or 128, onClick 2048 or 1024.
    // With changed 0, i(label) true and the other checks false, a is 6 | 32 | 128 | 1024 = 1190.
    val a = changed or 6 or (if (composer.changedInstance(label)) 32 else 16) or (if (composer.changed(count)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
    val appliedModifier: Modifier?
    if (composer.shouldExecute((a and 0x493) != 1170, a and 1)) {
        val background = ThemeTokens.backgroundColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val shape = RectangleShape
        appliedModifier = Modifier
        val rowModifier = (appliedModifier.background(Color(background.toULong()), shape).navigationBarsPadding()).padding(16f.dp)
        val alignment = Alignment.CenterHorizontally
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(10f.dp), alignment, composer, 54)
        val compoundKey = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        // Emit the row node, creating it on first composition and reusing it afterwards
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compoundKey, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val rowScope = Modifier.fillMaxWidth()
        // Shifting by 3 lines the onClick and count bits up with the callee masks: 2048 >> 3 = 256
        // falls in 0x380, and 256 >> 3 = 32 falls in 0x70.
        val shifted = a shr 3
        val buttonChanged = shifted and 0x380 or 0x30006
        Widgets.iconButton(rowScope, null, onClick, null, label != null, placeholderLambda, composer, buttonChanged, 10)
        Widgets.countBadge(count, null, composer, shifted and 0x70 or 0xc06)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        // When the body is skipped, the incoming modifier is what RestartLambdas receives.
        appliedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RestartLambdas(appliedModifier, label, count, onClick, changed, 0))
    }
}
