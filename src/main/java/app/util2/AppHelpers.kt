/*
 * Groups stateless helpers in a companion object, plus abstract members for subclasses that
 * describe a record-like type through reflection. Two composables draw a model card and a
 * two-column item grid, and each stores a recompose block so the runtime can call it again with
 * the same arguments. Path strings go through parsePathNodes, which uses copyOfFloats, and
 * parsePath turns the nodes into an android.graphics.Path. loadDrawableCompat tries
 * loadThemedDrawable first and shares the volatile vectorDrawableEnabled flag, which turns that
 * route off for the rest of the process after a NoClassDefFoundError. The other helpers build a
 * WorkManager with its database, an emoji font config, a translation animator, a sign-in client
 * and navigation entries.
 */
package app.util2

import app.ai.HistoryItem
import app.ai.ModelItem
import aimodels.PricedModelItem
import aimodels.VideoHistoryItem
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.work.impl.WorkDatabase
import assets.AssetsLooperController
import com.bumptech.glide.NavigatorNames
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.GridLayouts
import com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.jalvomex.R
import app.compose4.ComposableLambda
import app.compose4.ComposableLambdaKt
import composition.ComposeUpdaters
import app.runtime.Composer
import composition.ComposerSentinel
import app.constraints2.ConstraintTrackers
import database.CleanupCallback
import database.DatabaseBuilder
import databasefactory.DatabaseBuilders
import designsystem.ItemCardDefaults
import designsystem.ItemCards
import dialognav.DialogDestinationBuilder
import app.navigation4.DialogNavigator
import dialogs.HistoryDialogContent
import app.parcel2.ModeDispatcher
import documents.UriRequest
import emoji.EmojiFontConfig
import emoji.EmojiFontLoader
import emoji.SignatureReaderApi28
import flows.FlowOps
import fonts.FontQuery
import grid.FixedColumns
import gridrecompose.GridRecompose
import handlers.LooperHandler
import app.ui.compose4.UiHelpers
import icons.AppIcons
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeImpl
import layout.Paddings
import layout.RowPolicies
import layout.Sizes
import modelitem.CostLabel
import modelitem.ModelItemRecompose
import modeltitle.ModelTitleContent
import navargs.RouteTypeMap
import navigation.DestinationBuilder
import navigation.GraphBuilder
import navigation.Navigation
import node.NodeOps
import pathparser.PathNode
import projects.ProjectId
import projects.ProjectLoader
import projectstate.CustomFontSetting
import projectstate.ProjectSettings
import resourcecache.ResourceCache
import screens.ScreenNavigator
import settings.GlobalConfig
import shape.CornerShapes
import signatures.SignatureReader
import signin.SignInClient
import signinapi.SignInApis
import sqlitehelper.ContextFactory
import taskexecutor.WorkTaskExecutor
import templates.AudioLayer
import templates.ItemsGridContent
import theme.IconViews
import theme.Palette
import theme.PaletteLocals
import theme.ShapeLocals
import theme.ShapeSet
import themes.ThemedContextWrapper
import transitions.TransitionHost
import transitions.TransitionSnapshot
import transitions.TranslationListener
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.UiModifier
import uibase.Backgrounds
import uibase.CallbackBinding
import app.ui.support.AppUtils
import validation.Checks
import work.WorkConfig
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections

abstract class AppHelpers {

    companion object {
        /**
         * Volatile so that once one thread clears it in loadDrawableCompat, other threads stop
         * trying the themed loader. Nothing in this class sets it back to true.
         */
        @JvmField
        @Volatile
        var vectorDrawableEnabled = true

        @JvmField
        var globalConfig: GlobalConfig? = null

        // Hands the entries of the map to the action in chunks of at most 999 entries.
        @JvmStatic
        fun forEachChunkedIntMap(map: collections.IndexedMap, action: (Any?) -> Unit) {
            // One chunk map is created and reused for the whole walk. The action always gets the
            // same instance, and it is cleared as soon as the action returns, so a kept reference
            // will later hold other entries. For example, 2500 entries are handed over as 999, 999
            // and then 502.
            val chunk: collections.IndexedMapBase = collections.IndexedMap(999)
            val size = map.size
            var index = 0
            var chunkSize = 0
            while (index < size) {
                chunk.put(map.keyAt(index), map.valueAt(index))
                chunkSize++
                index++
                if (chunkSize == 999) {
                    action.invoke(chunk)
                    // Clearing right after each full batch keeps the chunk at 999 entries or
                    // fewer.
                    chunk.clear()
                    chunkSize = 0
                }
            }
            // Flushes the leftover partial batch. An empty source map never calls the action, and
            // a map whose size is an exact multiple of 999 makes no extra empty call.
            if (chunkSize > 0) {
                action.invoke(chunk)
            }
        }

        // Hands the entries of the map to the action in chunks of at most 999 entries.
        @JvmStatic
        fun forEachChunkedLongMap(map: collections.LongIndexedMap, action: (Any?) -> Unit) {
            // Same batching as the int-keyed version, but for long keys. The reused chunk is
            // cleared after each full batch of 999 and never after the final partial one.
            val chunk = collections.LongIndexedMap(999)
            val size = map.size()
            var index = 0
            var chunkSize = 0
            while (index < size) {
                val key = map.keyAt(index)
                chunk.put(key, map.valueAt(index))
                chunkSize++
                index++
                if (chunkSize == 999) {
                    action.invoke(chunk)
                    chunk.clear()
                    chunkSize = 0
                }
            }
            if (chunkSize > 0) {
                action.invoke(chunk)
            }
        }

        // Card for one model, with a cost label and a badge when the user is not eligible.
        @JvmStatic
        fun ModelItemContent(
            modifier: UiModifier?,
            model: ModelItem,
            selected: Boolean,
            onModelSelected: (ModelItem) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            // Opens a restart group so the runtime can rerun only this function. The matching
            // endRestartGroup at the bottom must always be reached on both branches.
            composer.startRestartGroup(-982748057)
            // Slot 0 (the modifier) always gets bits 1 and 2 set. Because the skip test below only
            // checks bit 1 of each slot, the modifier never counts as changed.
            var dirty = changed or 6
            // Each parameter has a 3-bit slot in changed. When a slot is zero, the caller did not
            // say whether the value changed, so the composer is asked. For the model, bit 0x40
            // picks an identity comparison and a clear bit picks a value comparison. The answer is
            // 32 for changed or 16 for unchanged.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changedValue(model) else composer.changedInstance(model)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedFlag(selected)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onModelSelected)) 2048 else 1024)
            }
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val empty = EmptyModifier.INSTANCE
                val materialized = ComposedModifiers.materialize(empty, composer)
                val nodeFactory = NodeOps.nodeFactory
                // Root Box node. On first composition a node is created from the factory;
                // otherwise the existing one is reused. The setters that follow apply the policy,
                // locals, hash and modifier in this order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val measurePolicySetter = NodeOps.measurePolicySetter
                ComposeUpdaters.set(measurePolicySetter, boxPolicy, composer)
                val localsSetter = NodeOps.localsSetter
                ComposeUpdaters.set(localsSetter, locals, composer)
                val compositeHashSetter = NodeOps.compositeHashSetter
                ComposeUpdaters.setCompositeHash(composer, hash, compositeHashSetter)
                val hashHook = NodeOps.hashHook
                ComposeUpdaters.applyHash(composer, hashHook)
                val modifierSetter = NodeOps.modifierSetter
                ComposeUpdaters.set(modifierSetter, materialized, composer)
                // The card gets a minimum height of 48, a padding of 6 and content padding built
                // from 14 and 16.
                val sizedModifier = Sizes.heightIn(empty, 48f, 0.0f, 2)
                val spacing = 6f
                val cardModifier = Paddings.padding(sizedModifier, 0.0f, spacing, 0.0f, 0.0f, 13)
                val defaultHeight = ItemCardDefaults.defaultHeight
                val cornerPadding = 16f
                val contentPadding = ItemCardDefaults.contentPadding(14f, cornerPadding, cornerPadding, 0.0f, 18)
                val shape = (composer.consume(ShapeLocals.localShapes) as ShapeSet).cardShape
                val localPalette = PaletteLocals.localPalette
                val colors = ItemCardDefaults.colors(
                    (composer.consume(localPalette) as Palette).containerColor,
                    (composer.consume(localPalette) as Palette).contentColor,
                    0L,
                    0L,
                    0L,
                    composer,
                    2044
                )
                // Only a PricedModelItem can carry a cost. Plain models, or priced ones with a
                // null cost, pass no cost slot to the card.
                val isPriced = model is PricedModelItem
                var costContent: ComposableLambda? = null
                val pricedModel: PricedModelItem? = if (isPriced) model as PricedModelItem else null
                val cost: Number? = pricedModel?.cost
                // The two replace-group keys differ, so switching between "has cost" and "no cost"
                // replaces that part of the slot table instead of reusing it. The cost is
                // truncated with toInt, so 2.9 shows as 2.
                if (cost == null) {
                    composer.startReplaceGroup(-2060915266)
                } else {
                    composer.startReplaceGroup(-2060915265)
                    val amount = cost.toInt()
                    costContent = ComposableLambdaKt.composableLambda(-1288092335, CostLabel(amount, 0, 0.toByte()), composer)
                }
                composer.endGroup(false)
                val titleContent = ComposableLambdaKt.composableLambda(-2081053294, ModelTitleContent(3, model), composer)
                // Is 1 only when the onModelSelected slot was found changed (2048 under mask
                // 0x1c00).
                val callbackChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
                // The model counts as changed when its slot reads 32, or when the identity bit
                // 0x40 is set and changedInstance reports a new instance. Together with
                // callbackChanged, this decides whether the remembered click binding must be
                // rebuilt.
                val invalid = (if ((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer.changedInstance(model))) 0 else 1) or callbackChanged
                var onClick = composer.rememberedValue()
                // The click callback is cached across recompositions. It is recreated on first
                // composition (EMPTY sentinel) or when the model or callback changed, so the card
                // never calls a stale callback or a stale model.
                if (invalid != 0 || onClick === ComposerSentinel.EMPTY) {
                    onClick = CallbackBinding(onModelSelected, 5, model)
                    composer.updateRememberedValue(onClick)
                }
                // The selected flag is forwarded together with its dirty bits (0x380) so the card
                // can skip on its own. The cost lambda may be null, and in that case nothing is
                // drawn in that slot.
                ItemCards.card(
                    titleContent, cardModifier, selected, false, null, null, null, costContent, colors, contentPadding,
                    0.0f, 0.0f, shape, null, onClick as () -> Unit, composer,
                    (dirty and 0x380) or 0x36, 0, 11384
                )
                // The badge is drawn only for users who are not eligible. It sits at the top end
                // of the Box as a padded, rounded row with a 12-size icon, and its node is closed
                // with endGroup(true) before the replace group ends.
                if (!model.isUserEligible) {
                    composer.startReplaceGroup(-2060242441)
                    val badgeModifier = Paddings.paddingAll(
                        Backgrounds.background(
                            Paddings.paddingSymmetric(empty, spacing, 0.0f, 2),
                            (composer.consume(localPalette) as Palette).badgeColor,
                            CornerShapes.rounded(4f)
                        ),
                        3f
                    )
                    val badgeAlignment = Alignments.topEnd
                    val alignedModifier = BoxScopeImpl.INSTANCE.align(badgeModifier, badgeAlignment)
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = ComposedModifiers.materialize(alignedModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdaters.set(measurePolicySetter, rowPolicy, composer)
                    ComposeUpdaters.set(localsSetter, rowLocals, composer)
                    ComposeUpdaters.setCompositeHash(composer, rowHash, compositeHashSetter)
                    ComposeUpdaters.applyHash(composer, hashHook)
                    ComposeUpdaters.set(modifierSetter, rowModifier, composer)
                    val iconModifier = Sizes.size(empty, 12f)
                    IconViews.icon(
                        AppIcons.badgeIcon(),
                        AppIcons.badgeIcon().name,
                        iconModifier,
                        (composer.consume(localPalette) as Palette).badgeIconColor,
                        composer,
                        384,
                        0
                    )
                    // Closes the badge row node opened by startReusableNode above.
                    composer.endGroup(true)
                } else {
                    composer.startReplaceGroup(-2063132447)
                }
                // Ends the badge replace group. The call after it closes the root Box node.
                composer.endGroup(false)
                composer.endGroup(true)
                // After a full run, the recompose block gets the empty modifier. When skipped, the
                // caller's modifier is passed through unchanged.
                resultModifier = empty
            } else {
                // Nothing changed, so the previous output is kept and the body is not run.
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            // endRestartGroup returns null when nothing was read that could trigger a rerun.
            // Otherwise the stored block calls this function again with the same arguments and the
            // original changed value.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModelItemRecompose(resultModifier, model, selected, onModelSelected, changed, 0)
            }
        }

        // Two-column grid of the items.
        @JvmStatic
        fun ItemListContent(
            modifier: UiModifier,
            items: List<*>,
            onClick: (Any?) -> Unit,
            assetsLooperController: AssetsLooperController,
            composer: Composer,
            changed: Int
        ) {
            // Follows the same restart-group pattern as ModelItemContent, but here the modifier is
            // compared too (4 when changed, 2 when not).
            composer.startRestartGroup(1457240108)
            // Example: changed = 0 with an equal modifier gives dirty = 2. A caller that already
            // filled slot 0 keeps its own bits.
            var dirty = if ((changed and 6) == 0) (if (composer.changedValue(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(items)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The controller uses the same value-or-identity choice as the model above, with
                // bit 0x1000 selecting identity, and yields 2048 for changed or 1024 for
                // unchanged.
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.changedValue(assetsLooperController) else composer.changedInstance(assetsLooperController)) 2048 else 1024)
            }
            // Skip check: 0x493 tests bit 1 of all four slots, and 1170 means every slot reported
            // unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The grid fills the space it is given after the caller's modifier, with 12
                // spacing both ways and a single 24 value in its padding values.
                val gridModifier = modifier.then(Sizes.fillModifier)
                val columns = FixedColumns(2)
                val spacing = 12f
                val verticalSpacing = Arrangements.spacedBy(spacing)
                val horizontalSpacing = Arrangements.spacedBy(spacing)
                val paddingValues = Paddings.paddingValues(0.0f, 0.0f, 0.0f, 24f, 7)
                val itemsChanged = composer.changedInstance(items)
                // The remembered grid content is rebuilt when the controller, the items instance
                // or onClick changed. This keeps the lambda from capturing an old list or
                // callback.
                val invalid = ((dirty and 0x1c00) == 2048 || (dirty and 0x1000) != 0 && composer.changedInstance(assetsLooperController)) or
                    itemsChanged or ((dirty and 0x380) == 256)
                var content = composer.rememberedValue()
                if (invalid || content === ComposerSentinel.EMPTY) {
                    content = ItemsGridContent(items, assetsLooperController, onClick, 26)
                    composer.updateRememberedValue(content)
                }
                // The grid receives the content lambda built by ItemsGridContent, which holds the
                // items, the controller and the click handler.
                GridLayouts.verticalGrid(
                    columns, gridModifier, null, paddingValues, verticalSpacing, horizontalSpacing, null, false, null,
                    content as (Any?) -> Unit, composer, 1772544, 916
                )
            } else {
                // Keeps the previous grid when no slot changed.
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Registers the rerun with the original arguments and changed bits.
                scope.updateBlock = GridRecompose(modifier, items, onClick, assetsLooperController, changed, 12)
            }
        }

        /**
         * Adds a dialog destination for ValnoTraRoute to the graph being built. The dialog body is
         * a composable built from enabled and onDismiss.
         */
        @JvmStatic
        fun registerHistoryDetailsRoute(builder: GraphBuilder, enabled: Boolean, onDismiss: () -> Unit) {
            val typeMap = RouteTypeMap(3)
            val dialogContent = HistoryDialogContent(enabled, 1, onDismiss)
            val content = ComposableLambda(553409548, dialogContent, true)
            val route = ValnoTraRoute::class
            val provider = builder.navigatorProvider
            // The navigator is looked up in the builder's provider by the name registered for
            // DialogNavigator. The cast assumes that this name maps to a DialogNavigator there.
            val navigator = provider.getNavigator(NavigatorNames.nameOf(DialogNavigator::class.java)) as DialogNavigator
            val destinationBuilder: DestinationBuilder = DialogDestinationBuilder(navigator, route, typeMap, content)
            builder.destinations.add(destinationBuilder.build())
        }

        /**
         * Copies into a new array of exactly newLength. Extra slots stay 0 and surplus input is
         * dropped. For example, [1,2,3] with 5 gives [1,2,3,0,0], and with 2 gives [1,2]. A
         * negative length throws IllegalArgumentException.
         */
        @JvmStatic
        fun copyOfFloats(values: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = values.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val copyLength = Math.min(newLength, length)
            val result = FloatArray(newLength)
            System.arraycopy(values, 0, result, 0, copyLength)
            return result
        }

        /**
         * Finds an emoji font content provider and wraps it in a loader config. Returns null when
         * no suitable provider exists or its package cannot be resolved.
         */
        @JvmStatic
        fun findEmojiFontProvider(context: Context): EmojiFontConfig? {
            // API 28 and up use the reader meant for that platform level. Older releases use the
            // base reader.
            val signatureReader: SignatureReader =
                if (Build.VERSION.SDK_INT >= 28) SignatureReaderApi28(12) else SignatureReader(12)
            val packageManager = context.packageManager
            UiHelpers.checkArgument(
                packageManager,
                "Package manager required to locate emoji font provider"
            )
            // Asks the package manager for every content provider that answers this action.
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
            // Takes the first provider that belongs to a system app.
            var info: ProviderInfo? = null
            while (true) {
                if (!iterator.hasNext()) {
                    // Running out of candidates leaves info null, so no font query is built.
                    info = null
                    break
                }
                info = iterator.next().providerInfo
                if (info == null) {
                    continue
                }
                val applicationInfo = info.applicationInfo
                // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM. Entries with no providerInfo, or
                // whose app lacks the bit, are skipped.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    break
                }
            }
            val fontQuery: FontQuery? = if (info != null) {
                try {
                    val authority = info.authority
                    val packageName = info.packageName
                    // The provider's signing signatures become byte arrays. The whole list is
                    // passed as one certificate set, wrapped in a singleton list.
                    val signatures = signatureReader.getSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontQuery(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList(certificates),
                        null,
                        null
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package vanished between the query and the signature lookup, the
                    // error is logged with Log.wtf and the method returns null instead of
                    // throwing.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return if (fontQuery != null) EmojiFontConfig(EmojiFontLoader(context, fontQuery)) else null
        }

        /**
         * Builds an animator that moves the view's translation from a start point to (endX, endY).
         * Returns null when there is nothing to animate.
         */
        @JvmStatic
        fun createTranslationAnimator(
            view: View,
            snapshot: TransitionSnapshot,
            viewX: Int,
            viewY: Int,
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
            interpolator: TimeInterpolator?,
            host: TransitionHost
        ): ObjectAnimator? {
            val translationX = view.translationX
            val translationY = view.translationY
            var fromX = startX
            var fromY = startY
            // A position saved on the snapshot view under transition_position overrides startX and
            // startY. It is converted to this view's coordinates and keeps the current
            // translation. Example: tag (100,200), viewX 40, viewY 50 and translation (5,0) give a
            // start of (65,150).
            val position = snapshot.view.getTag(R.id.transition_position) as IntArray?
            if (position != null) {
                fromX = position[0] - viewX + translationX
                fromY = position[1] - viewY + translationY
            }
            // The start translation is applied before the early return, so the view sits at the
            // start point even when no animator is returned.
            view.translationX = fromX
            view.translationY = fromY
            // Start equals end on both axes, so the method returns null and registers no listener.
            if (fromX == endX && fromY == endY) {
                return null
            }
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, endY)
            )
            // The listener gets the view, the snapshot view and the pre-call translation. It is
            // added to both the host and the animator, so both their lifecycle events reach it.
            val listener = TranslationListener(view, snapshot.view, translationX, translationY)
            host.addListener(listener)
            animator.addListener(listener)
            animator.interpolator = interpolator
            return animator
        }

        // Splits path data into nodes, one per command letter with its numbers.
        @JvmStatic
        fun parsePathNodes(s: String): Array<PathNode> {
            val nodes = ArrayList<PathNode>()
            var start = 0
            var end = 1
            while (end < s.length) {
                // Advance to the next command letter; 'e' and 'E' belong to exponents.
                while (end < s.length) {
                    val c = s[end]
                    // (c-90)*(c-65) <= 0 holds exactly for 'A'..'Z', and the second product holds
                    // for 'a'..'z'. The scan starts at end = 1, so the first character is always
                    // taken as the first command.
                    if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Trimming removes every character up to and including the space, so segments made
                // only of whitespace are dropped.
                val segment = s.substring(start, end).trim { it <= ' ' }
                if (segment.isNotEmpty()) {
                    // z and Z close a subpath and never carry numbers. Every other command has its
                    // numbers parsed from index 1, just after the letter.
                    val values: FloatArray = if (segment[0] != 'z' && segment[0] != 'Z') {
                        try {
                            // No segment holds more numbers than characters, so segment.length is
                            // a safe upper bound. The array is cut to count at the end.
                            val parsed = FloatArray(segment.length)
                            val length = segment.length
                            var count = 0
                            var numberStart = 1
                            while (numberStart < length) {
                                var afterExponent = false
                                var seenDot = false
                                var numberEnded = false
                                var separatorStartsNext = false
                                var index = numberStart
                                while (index < segment.length) {
                                    val c = segment[index]
                                    if (c != ' ') {
                                        if (c != 'E' && c != 'e') {
                                            when (c) {
                                                ',' -> {
                                                    // A comma ends the current number, and the next one
                                                    // starts after the comma.
                                                    afterExponent = false
                                                    numberEnded = true
                                                }
                                                '-' -> {
                                                    // A minus not following an exponent starts the next number.
                                                    if (index != numberStart && !afterExponent) {
                                                        afterExponent = false
                                                        numberEnded = true
                                                        separatorStartsNext = true
                                                    } else {
                                                        afterExponent = false
                                                    }
                                                }
                                                '.' -> {
                                                    // A second dot starts the next number.
                                                    if (!seenDot) {
                                                        afterExponent = false
                                                        seenDot = true
                                                    } else {
                                                        afterExponent = false
                                                        numberEnded = true
                                                        separatorStartsNext = true
                                                    }
                                                }
                                                else -> afterExponent = false
                                            }
                                        } else {
                                            // Marks that the next character may be an exponent
                                            // sign. For example, in "1e-5" the minus stays inside
                                            // the same number.
                                            afterExponent = true
                                        }
                                    } else {
                                        afterExponent = false
                                        // A space ends the number like a comma. Runs of separators
                                        // produce no values, because numberStart is not less than
                                        // index for them.
                                        numberEnded = true
                                    }
                                    if (numberEnded) {
                                        break
                                    }
                                    index++
                                }
                                // Only non-empty runs are parsed, so "L 10" gives just [10].
                                if (numberStart < index) {
                                    parsed[count] = segment.substring(numberStart, index).toFloat()
                                    count++
                                }
                                // After a minus or a second dot, that character starts the next
                                // number, so index is not skipped. For example, ".5.5" gives [0.5,
                                // 0.5].
                                numberStart = if (separatorStartsNext) index else index + 1
                            }
                            copyOfFloats(parsed, count)
                        } catch (e: NumberFormatException) {
                            // Malformed numbers are rethrown with the offending segment in the
                            // message.
                            throw RuntimeException("error in parsing \"$segment\"", e)
                        }
                    } else {
                        FloatArray(0)
                    }
                    val command = segment[0]
                    nodes.add(PathNode(command, values))
                }
                // The next segment begins at the command letter just found.
                start = end
                end++
            }
            // The loop stops before handling a command letter in the last position. This adds it
            // with no values, which also covers a one-letter string such as "M". An empty string
            // gives an empty array.
            if (end - start == 1 && start < s.length) {
                val command = s[start]
                nodes.add(PathNode(command, FloatArray(0)))
            }
            return nodes.toTypedArray()
        }

        @JvmStatic
        fun parsePath(str: String): Path {
            val path = Path()
            val nodes = parsePathNodes(str)
            // Only the path-building step is wrapped. Parse errors from parsePathNodes above
            // propagate with their own segment message.
            try {
                PathNode.toPath(nodes, path)
                return path
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $str", e)
            }
        }

        /**
         * Builds the work database, then the constraint trackers, processor and schedulers that
         * depend on it. It returns them bundled in one WorkManagerInstance. The database must
         * exist first, because the processor and schedulers both take it.
         */
        @JvmStatic
        fun createWorkManager(context: Context, configuration: WorkConfig): WorkManagerInstance {
            val executor = configuration.executor
            val taskExecutor = WorkTaskExecutor(executor)
            val applicationContext = context.applicationContext
            val serialExecutor = taskExecutor.serialExecutor
            val clock = configuration.clock
            // When this boolean resource is set, the database gets no name, is built with a null
            // name, and allows main-thread queries. Otherwise it uses the file
            // "androidx.work.workdb" with a ContextFactory open helper.
            val useTestConfiguration = context.resources.getBoolean(R.bool.workmanager_test_configuration)
            val builder: DatabaseBuilder
            if (useTestConfiguration) {
                builder = DatabaseBuilder(applicationContext, WorkDatabase::class.java, null)
                builder.allowMainThreadQueries = true
            } else {
                builder = DatabaseBuilders.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.openHelperFactory = ContextFactory(23, applicationContext)
            }
            // All database queries run on the task executor's serial executor.
            builder.queryExecutor = serialExecutor
            builder.callbacks.add(CleanupCallback(clock))
            // Migrations are registered by schema step. The ContextMigration ones need the
            // application context.
            builder.addMigration(Migrations.MIGRATION_1_2)
            builder.addMigration(ContextMigration(applicationContext, 2, 3))
            builder.addMigration(Migrations.MIGRATION_3_4)
            builder.addMigration(Migrations.MIGRATION_4_5)
            builder.addMigration(ContextMigration(applicationContext, 5, 6))
            builder.addMigration(Migrations.MIGRATION_6_7)
            builder.addMigration(Migrations.MIGRATION_7_8)
            builder.addMigration(Migrations.MIGRATION_8_9)
            builder.addMigration(ContextMigration(applicationContext))
            builder.addMigration(ContextMigration(applicationContext, 10, 11))
            builder.addMigration(Migrations.MIGRATION_11_12)
            builder.addMigration(Migrations.MIGRATION_12_13)
            builder.addMigration(Migrations.MIGRATION_14_15)
            builder.addMigration(Migrations.MIGRATION_16_17)
            builder.addMigration(ContextMigration(applicationContext, 21, 22))
            // Migration is not required, a downgrade may drop and recreate the tables, and
            // dropAllTables is set, so schema changes that are not covered can wipe stored work.
            builder.requireMigration = false
            builder.allowDestructiveMigrationOnDowngrade = true
            builder.dropAllTables = true
            val database = builder.build() as WorkDatabase
            val trackersContext = context.applicationContext
            val constraintTrackers = ConstraintTrackers(trackersContext, taskExecutor)
            val processor = WorkProcessor(context.applicationContext, configuration, taskExecutor, database)
            // The factory's result is cast to a list of schedulers. Every collaborator shares the
            // same task executor and database.
            val schedulers = SchedulersFactory.INSTANCE.invoke(
                context,
                configuration,
                taskExecutor,
                database,
                constraintTrackers,
                processor
            ) as List<*>
            return WorkManagerInstance(
                context.applicationContext,
                configuration,
                taskExecutor,
                database,
                schedulers,
                processor,
                constraintTrackers
            )
        }

        @JvmStatic
        fun copyPathNodes(nodes: Array<PathNode>): Array<PathNode> {
            return Array(nodes.size) { i -> PathNode(nodes[i]) }
        }

        @JvmStatic
        fun createUriRequest(context: Context, uri: Uri): UriRequest {
            val request = UriRequest()
            request.context = context
            request.uri = uri
            return request
        }

        @JvmStatic
        fun createGoogleSignInClient(context: Context, options: GoogleSignInOptions): SignInClient {
            // Options are checked before anything else. Callbacks go through a handler on the main
            // looper.
            Checks.checkNotNull(options)
            val dispatcher = ModeDispatcher(5)
            val mainLooper = Looper.getMainLooper()
            val handler = LooperHandler(dispatcher, mainLooper)
            val api = SignInApis.api
            return SignInClient(context, api, options, handler)
        }

        @JvmStatic
        fun findSelectedModel(list: List<*>): ModelItem? {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if ((item as ModelItem).isSelected) {
                    return item
                }
            }
            return null
        }

        @JvmStatic
        fun loadDrawableCompat(context: Context, resourceContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            try {
                // Tries the themed loader only while the shared flag allows it.
                if (vectorDrawableEnabled) {
                    return loadThemedDrawable(resourceContext, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // A missing class turns the themed route off for the rest of the process and falls
                // through to the plain resources.
                vectorDrawableEnabled = false
            } catch (e: IllegalStateException) {
                // The same package rethrows the error. A foreign package instead loads the
                // drawable through that context without the theme.
                if (context.packageName == resourceContext.packageName) {
                    throw e
                }
                return resourceContext.getDrawable(resId)
            } catch (e: Resources.NotFoundException) {
                // Falls back to the plain resources below.
            }
            // Without an explicit theme, the resource context's own theme is used.
            val resolvedTheme = theme ?: resourceContext.theme
            val resources = resourceContext.resources
            val typedValueCache = ResourceCache.typedValueCache
            return resources.getDrawable(resId, resolvedTheme)
        }

        // Tells whether the loaded project carries its own styles, fonts or colors.
        @JvmStatic
        suspend fun isProjectNonEmpty(item: AudioLayer, loader: ProjectLoader): Boolean {
            // Loads the template project named by the layer's ids and reads the first value of its
            // settings and data flows. If either is null, the answer is false.
            val session = ProjectLoader.load(loader, ProjectId(item.templateProjectId), item.templateId, null, null, 12)
            val settings = FlowOps.awaitFirst(session.settingsFlow) as ProjectSettings? ?: return false
            val data = FlowOps.awaitFirst(session.dataFlow) as ProjectData?
            var result = false
            if (data != null) {
                var hasCustomization = true
                // The project counts as customized if it has a custom style, a custom theme, fonts
                // along with a CustomFontSetting, or at least one project color. Example: no
                // style, no theme and an empty color list give false.
                if (data.styles.customStyle == null && data.styles.customTheme == null &&
                    (data.fonts == null || settings.fontSetting !is CustomFontSetting)
                ) {
                    val projectColors: Collection<*>? = data.projectColors
                    if (projectColors == null || projectColors.isEmpty()) {
                        hasCustomization = false
                    }
                }
                result = hasCustomization
            }
            return result
        }

        @JvmStatic
        fun loadThemedDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            // A non-null theme is applied through a wrapper context that overrides the theme and
            // adopts its configuration. With a null theme, the original context is used as is.
            var drawableContext = context
            if (theme != null) {
                val wrapper = ThemedContextWrapper(context)
                wrapper.overrideTheme = theme
                wrapper.applyOverride(theme.resources.configuration)
                drawableContext = wrapper
            }
            return AppUtils.loadDrawable(drawableContext, resId)
        }

        @JvmStatic
        fun logReferrerVerbose(str: String?) {
            // Level 2 is Log.VERBOSE. The message is written only if that tag is loggable at
            // verbose.
            if (Log.isLoggable("InstallReferrerClient", 2)) {
                Log.v("InstallReferrerClient", str)
            }
        }

        @JvmStatic
        fun logReferrerWarning(str: String?) {
            // Level 5 is Log.WARN.
            if (Log.isLoggable("InstallReferrerClient", 5)) {
                Log.w("InstallReferrerClient", str)
            }
        }

        @JvmStatic
        fun navigateToHistoryDetails(navigator: ScreenNavigator, historyItem: HistoryItem) {
            // The route carries the item id and whether the item is a VideoHistoryItem.
            Navigation.navigate(
                navigator.navController(),
                ValnoTraRoute(historyItem.id, historyItem is VideoHistoryItem),
                null,
                4
            )
        }
    }

    /**
     * Subclasses return the Method that reads the given field of the type.
     */
    abstract fun accessorFor(type: Class<*>, field: Field): Method

    /**
     * Subclasses return the type's canonical constructor.
     */
    abstract fun canonicalConstructor(type: Class<*>): Constructor<*>

    abstract fun name(): String

    /**
     * Subclasses return the type's component names.
     */
    abstract fun componentNames(type: Class<*>): Array<String>

    abstract fun uri(): Uri

    /**
     * Subclasses tell whether the class is treated as a record type.
     */
    abstract fun isRecordType(type: Class<*>): Boolean

    abstract fun size(): Long
}
