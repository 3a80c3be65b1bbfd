/*
 * Draws the inspiration screen's pieces: a row of categories, a single category list item, a
 * preset card and a lazy grid of presets. Each function opens a restart group and folds
 * per-argument change checks into a bit mask called tag. It then either runs its body or skips to
 * the group end when the mask shows nothing relevant changed. Several functions cache derived
 * objects such as effect tasks and item callbacks through rememberedValue, rebuilding them only
 * when their inputs change or the slot still holds the empty sentinel. On exit each function
 * stores a restart block built from its own arguments, so the composer can rerun just that
 * function later.
 */
package app.inspiration.compose

import actions.ActionChipRestart
import androidx.datastore.preferences.protobuf.i1
import animation.Animations
import animation.Easings
import animation.RepeatMode
import animation.RepeatableSpec
import callbacks.CategoryRowRestart
import app.ui9.ListItemDefaults
import cards.ListItemStyles
import clicks.ClickModifiers
import com.google.android.gms.internal.ads.i90
import comparison.BeforeAfterView
import comparisonstyle.ComparisonMode
import comparisonstyle.DividerStyle
import draw.Clips
import fonts.FontWeights
import functions.ActionCallback
import functions.SuspendFunction2
import functions.ValueCallback
import grid.GridCells
import ui.layout.LazyListState
import app.ui.compose4.UiHelpers
import app.inspiration.InspirationCategoryId
import app.inspiration.InspirationCategoryModel
import app.inspiration.InspirationPresetModel
import app.inspiration.InspirationWithCategoryModel
import lambdas.ComposableLambda
import app.compose4.ComposableLambdaKt
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.LayoutModifiers
import layout.PaddingValues
import layout.SizeModifiers
import lazylist.BoxScopeFactory
import lists.InspirationListRestart
import app.ui6.AppColors
import app.ui6.AppColorsKey
import material.CategoryRowContent
import material.InspirationKeyLambda
import material.ItemTypeLambda
import material.Shapes
import material.ShapesKey
import app.ui6.TextComposable
import material.TextLayer
import app.ui6.Typography
import node.NodeConstructors
import paging.LoadMoreLambda
import previews.PreviewContent
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.runtime.ComposerEmpty
import selection.InspirationItemContent
import shape.CornerShapes
import app.ui.composables.ComposeSlotLambda
import app.videoeditor.tasks.EditorSuspendTask
import text.TextStyle
import app.ui.compose2.TitledTextContent
import ui.Alignments
import ui.Modifier
import app.ui.modifier.ModifierCompanion
import ui.ModifierMaterializer

/**
 * Prebuilt composable lambda with a fixed key.
 */
@JvmField
val contentLambda: ComposableLambda = ComposableLambda(133659417, ComposeSlotLambda(15), false)

/**
 * Lays out the category row. It launches a remembered effect task keyed on the selection and
 * builds a remembered content callback. It then hands the row scope, padding, spacing and callback
 * to i1.b.
 */
fun categoryRow(
    categories: List<InspirationCategoryModel>?,
    selectedCategory: InspirationCategoryModel?,
    onCategorySelected: ValueCallback,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    // This group must be closed by the endRestartGroup below on both the run and the skip path.
    composer.startRestartGroup(1223266343)

    // Bits recording which arguments changed since the last composition
    val tag = changed or
            (if (composer.changedInstance(categories)) 4 else 2) or
            (if (composer.changedInstance(selectedCategory)) 32 else 16) or
            (if (composer.changedInstance(onCategorySelected)) 256 else 128) or
            0xC00

    val resolvedModifier: Modifier?
    if (composer.shouldExecute(tag and 1, (tag and 0x493) != 1170)) {
        val rowScope = BoxScopeFactory.create(0, 3, composer)

        // The effect task captures selectedCategory, rowScope and categories, so it is rebuilt
        // when any of them changes; otherwise the task from the previous pass is reused.
        val effectInvalid = composer.changedInstance(selectedCategory) or composer.changed(rowScope) or
                composer.changedInstance(categories)
        // rememberedValue takes no key, so these reads rely on happening in the same order each
        // pass; the empty sentinel marks a slot never written.
        var scrollEffect = composer.rememberedValue()
        val empty = ComposerEmpty.empty
        if (effectInvalid || scrollEffect === empty) {
            val task = EditorSuspendTask(selectedCategory, rowScope, categories, null, 12)
            composer.updateRememberedValue(task)
            scrollEffect = task
        }
        ComposeHelpers.launchedEffect(scrollEffect as SuspendFunction2, selectedCategory, composer)

        val spacing = Arrangements.spacedBy(8f)
        val contentPadding = LayoutModifiers.paddingValues(16f, 0.0f, 2)

        // The content callback is also rebuilt when onCategorySelected was reported changed: its
        // bits in tag, masked by 0x380, then equal 256.
        val contentInvalid = composer.changedInstance(categories) or composer.changedInstance(selectedCategory) or
                ((tag and 0x380) == 256)
        var rowContent = composer.rememberedValue()
        if (contentInvalid || rowContent === empty) {
            rowContent = CategoryRowContent(categories, selectedCategory, onCategorySelected, 1)
            composer.updateRememberedValue(rowContent)
        }
        val content = rowContent as ValueCallback

        val finalModifier = ModifierCompanion.instance
        i1.b(finalModifier, rowScope, contentPadding, spacing, null, null, false, null, content, composer, 24966, 0x1E8)
        resolvedModifier = finalModifier
    } else {
        composer.skipToGroupEnd()
        // On the skip path the caller's modifier is passed on unchanged to the restart block.
        resolvedModifier = modifier
    }

    // endRestartGroup may return null; only otherwise is a restart block stored, built from the
    // original arguments and the caller's changed value rather than tag.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = CategoryRowRestart(categories, selectedCategory, onCategorySelected, resolvedModifier, changed, 18)
    }
}

/**
 * Selectable item for a single category.
 */
fun actionSection(
    modifier: Modifier?,
    category: InspirationCategoryModel?,
    selected: Boolean,
    onAction: ActionCallback?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-438714951)

    // 6 is or-ed in without a check. With changed = 0 and all three checked arguments unchanged,
    // tag is 0x496, and masking with 0x493 gives 0x492 (1170), which allows skipping.
    val tag = changed or 6 or
            (if (composer.changedInstance(category)) 32 else 16) or
            (if (composer.changed(selected)) 256 else 128) or
            (if (composer.changedInstance(onAction)) 2048 else 1024)

    val resolvedModifier: Modifier?
    if (composer.shouldExecute(tag and 1, (tag and 0x493) != 1170)) {
        val minHeight = ListItemStyles.minHeight
        val horizontalPadding = 16f
        val listItemPaddings = ListItemStyles.contentPadding(14f, horizontalPadding, horizontalPadding, 0.0f, 18)

        // accent is the medium entry of the Shapes read from ShapesKey.local, not a color.
        val accent = (composer.consume(ShapesKey.local) as Shapes).medium
        val colorsLocal = AppColorsKey.local
        // The first two color arguments are the current AppColors accent and background, and the
        // remaining color slots are left at 0L.
        val secondaryContainerVariant = ListItemStyles.colors(
            (composer.consume(colorsLocal) as AppColors).accent,
            (composer.consume(colorsLocal) as AppColors).background,
            0L, 0L, 0L, composer, 2044
        )

        val cardContent = ComposableLambdaKt.rememberComposableLambda(673933160, PreviewContent(12, category), composer)
        val finalModifier = ModifierCompanion.instance

        // The flags forward this function's change bits. tag and 0x380 passes selected's bits as
        // is, and shifting left by 3 moves onAction's bits into the 0xE000 range, e.g. 2048
        // becomes 16384.
        ListItemDefaults.item(cardContent, finalModifier, selected, false, null, null, null, null,
            secondaryContainerVariant, listItemPaddings, 0.0f, 0.0f, accent, null, onAction, composer, 0x36 or (tag and 0x380),
            (tag shl 3) and 0xE000, 11512)

        resolvedModifier = finalModifier
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }

    // The restart block receives the caller's changed value, not tag.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ActionChipRestart(resolvedModifier, category, selected, onAction, changed, 6)
    }
}

/**
 * Draws one preset card: a full-width clickable column holding a clipped box sized to the preset's
 * aspect ratio, then an optional title. The box shows a before/after comparison when the preset
 * has a reference image, else the plain card content.
 */
fun inspirationCard(
    inspiration: InspirationPresetModel,
    cornerRadiusDp: Float,
    onClick: ActionCallback?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-2097214678)

    // A parameter is compared here only when its bits in changed are zero, since nonzero bits mean
    // the caller already settled it. For example, changed with 4 set skips the changedInstance
    // call for inspiration.
    var tag = if ((changed and 6) == 0) {
        (if (composer.changedInstance(inspiration)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        tag = tag or (if (composer.changed(cornerRadiusDp)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        tag = tag or (if (composer.changedInstance(onClick)) 256 else 128)
    }

    // 0x93 keeps bit 0 and the unchanged bits 2, 16 and 128. Only bit 0 clear with all three
    // unchanged gives 0x92 (146), the case where the second argument is false.
    if (composer.shouldExecute(tag and 1, (tag and 0x93) != 146)) {
        // cardContent is created up front because both image branches below use it, either inside
        // the comparison or on its own.
        val cardContent = ComposableLambdaKt.rememberComposableLambda(-268836962, PreviewContent(13, inspiration), composer)

        val finalModifier = ClickModifiers.clickable(7, onClick, SizeModifiers.fillMaxWidth, false)

        // Despite its name, colorScheme holds the column's measure policy with top arrangement and
        // start alignment.
        val colorScheme = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)

        // The key hash, local map and materialized modifier are captured before the node starts
        // and are written into it by the setters below.
        val baseKey = java.lang.Long.hashCode(composer.compoundKeyHash)
        val contextData = composer.currentCompositionLocalMap()
        val combinedModifier = ModifierMaterializer.materialize(finalModifier, composer)

        val nodeFactory = NodeConstructors.nodeFactory
        // A node is created while inserting and reused otherwise; the setters must follow this
        // step so they act on the current node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        val setVisualStyle = NodeConstructors.setMeasurePolicy
        ComposeHelpers.set(setVisualStyle, colorScheme, composer)

        val setCompositeId = NodeConstructors.setLocalMap
        ComposeHelpers.set(setCompositeId, contextData, composer)

        val setNodeFactory = NodeConstructors.setKeyHash
        ComposeHelpers.setCompositeKeyHash(composer, baseKey, setNodeFactory)

        val setNodeLifecycle = NodeConstructors.nodeCheck
        ComposeHelpers.applyToNode(composer, setNodeLifecycle)

        val setResolvedLayout = NodeConstructors.setModifier
        ComposeHelpers.set(setResolvedLayout, combinedModifier, composer)

        // The box's aspect ratio is meta width over height. Its corners are clipped with radius
        // cardSpacing (8f), which is reused later for the title padding.
        val meta = inspiration.meta
        val aspectRatio = meta.width / meta.height
        val companion = ModifierCompanion.instance
        val slotModifier = LayoutModifiers.aspectRatio(companion, aspectRatio)

        val cardSpacing = 8f
        val clipShape = Clips.clip(slotModifier, CornerShapes.rounded(cardSpacing))

        // finalModifier2 holds the box measure policy aligned top-start, not a modifier.
        val finalModifier2 = Boxes.measurePolicy(Alignments.topStart, false)
        val baseKey2 = java.lang.Long.hashCode(composer.compoundKeyHash)
        val contextData2 = composer.currentCompositionLocalMap()
        val combinedModifier2 = ModifierMaterializer.materialize(clipShape, composer)

        // The nested box node repeats the outer setup, with its key hash and node-check setters
        // both passed to i90.s.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        ComposeHelpers.set(setVisualStyle, finalModifier2, composer)
        ComposeHelpers.set(setCompositeId, contextData2, composer)
        i90.s(baseKey2, composer, setNodeFactory, composer, setNodeLifecycle)
        ComposeHelpers.set(setResolvedLayout, combinedModifier2, composer)

        // Only the first reference image is used; a null or empty refImages list leads to the
        // plain card path.
        val refImage = inspiration.meta.refImages?.firstOrNull()

        var imageShown: Unit? = null
        // The two branches open replace groups with different keys, so switching between image and
        // no image swaps the group instead of reusing it.
        if (refImage == null) {
            composer.startReplaceGroup(-824531049)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-824531048)

            val headlineStyle = SizeModifiers.fillMaxSize

            val defaultTextStyle = DividerStyle(2, 2, (composer.consume(AppColorsKey.local) as AppColors).highlight)

            // ((tag shl 3) and 0x380) moves cornerRadiusDp's bits up, e.g. 32 becomes 256, merged
            // with the fixed flags 0x36036.
            BeforeAfterView.render(headlineStyle, ComparisonMode.AfterBefore, cornerRadiusDp, defaultTextStyle,
                cardContent,
                ComposableLambdaKt.rememberComposableLambda(-1660718363, TitledTextContent(refImage, 6), composer),
                composer, ((tag shl 3) and 0x380) or 0x36036)

            composer.end(false)
            imageShown = Unit
        }

        // Without a reference image the plain card content is shown instead
        if (imageShown == null) {
            composer.startReplaceGroup(-823999429)
            cardContent.invoke(composer, 6)
            composer.end(false)
        } else {
            // An empty group is still opened so that both paths leave one group here.
            composer.startReplaceGroup(1913063578)
            composer.end(false)
        }

        // Closes the box node; the end(true) at the end of the branch closes the column.
        composer.end(true)

        val title = inspiration.title
        // A null title still opens and closes an empty group, keeping the group structure the same
        // with or without a title.
        if (title == null) {
            composer.startReplaceGroup(1011441178)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1011441179)

            val titleModifier = LayoutModifiers.padding(companion, 0.0f, cardSpacing, 0.0f, 0.0f, 13)
            // The title style is the Typography caption copied with medium weight; the other
            // fields are passed as zero or null.
            val titleStyle = TextStyle.copyOf((composer.consume(TextLayer.local) as Typography).caption, 0L, 0L,
                FontWeights.medium, null, null, 0L, null, null, 0, 0L, null, null, 16777211)
            TextComposable.text(title, titleModifier, (composer.consume(AppColorsKey.local) as AppColors).onSurface,
                null, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composer, 48, 24960, 110584)

            composer.end(false)
        }

        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    // The restart block receives the caller's changed value, not tag.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = InspirationCardRestart(inspiration, cornerRadiusDp, onClick, changed)
    }
}

/**
 * Shows the selected category's presets in a lazy grid. It supplies a shared repeating animation,
 * key and type callbacks, and a load-more callback.
 */
fun inspirationList(
    modifier: Modifier?,
    listState: LazyListState?,
    withCategory: InspirationWithCategoryModel?,
    onInspirationSelected: ValueCallback,
    onLoadMore: ValueCallback?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1746120856)

    // modifier, listState and withCategory are always compared. onInspirationSelected and
    // onLoadMore are compared only when the caller left their bits in changed at zero.
    var tag = (if (composer.changed(modifier)) 4 else 2) or changed or
            (if (composer.changed(listState)) 32 else 16) or
            (if (composer.changedInstance(withCategory)) 256 else 128)
    if ((changed and 0xC00) == 0) {
        tag = tag or (if (composer.changedInstance(onInspirationSelected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        tag = tag or (if (composer.changedInstance(onLoadMore)) 16384 else 8192)
    }

    // 0x2493 covers bit 0 plus the unchanged bits 2, 16, 128, 1024 and 8192, which sum to 9362.
    // Only that exact value makes the second argument false.
    if (composer.shouldExecute(tag and 1, (tag and 0x2493) != 9362)) {
        // A transition animates a value between 8.0f and 99.0f using a 2000 linear tween repeated
        // in reverse; the resulting state is handed to InspirationItemContent.
        val sound = Animations.rememberTransition(null, composer, 1)
        val soundIn = Animations.tween(2000, 2, Easings.linear)

        val evalAlphaList = RepeatableSpec(soundIn, RepeatMode.Reverse, -200)
        val updateState = Animations.animateValue(sound, 8.0f, 99.0f, evalAlphaList, null, composer, 4536, 8)

        // The list group is keyed by the category so that switching categories starts a fresh group
        val groupKey: Any = if (withCategory != null) InspirationCategoryId(withCategory.custom) else ""
        composer.startKeyedGroup(groupKey)

        // A null withCategory yields no items and isLoading false, so the grid still composes with
        // an empty list.
        val items = withCategory?.configPayload ?: emptyList()

        val isLoading = withCategory != null && withCategory.isLoading

        val gridCells = GridCells()
        val itemSpacing = 12f
        val key = Arrangements.spacedBy(itemSpacing)
        val horizontalPadding = 16f
        val verticalPadding = 8f
        val spacingValue = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // The item type callback depends on no input, so it is built only on the first pass and
        // reused after that.
        var typeLambda = composer.rememberedValue()
        val empty = ComposerEmpty.empty
        if (typeLambda === empty) {
            typeLambda = ItemTypeLambda(13)
            composer.updateRememberedValue(typeLambda)
        }
        val itemType = typeLambda as ValueCallback

        val emptyLambda = ComposableLambdaKt.rememberComposableLambda(1967054813,
            InspirationItemContent(onInspirationSelected, 3, updateState), composer)

        // The key callback captures withCategory and is rebuilt whenever a different instance
        // arrives.
        val categoryChanged = composer.changedInstance(withCategory)
        var keyLambda = composer.rememberedValue()
        if (categoryChanged || keyLambda === empty) {
            keyLambda = InspirationKeyLambda(3, withCategory)
            composer.updateRememberedValue(keyLambda)
        }
        val itemKey = keyLambda as ValueCallback

        // onLoadMore's bits sit in 0xE000 and equal 16384 when it was reported changed, which
        // rebuilds the load-more callback.
        val loadMoreChanged = (0xE000 and tag) == 16384
        var inserted = composer.rememberedValue()
        if (loadMoreChanged || inserted === empty) {
            inserted = LoadMoreLambda(onLoadMore, 12)
            composer.updateRememberedValue(inserted)
        }

        // The flags forward modifier's bits (tag and 0xE) and shift listState's bits left by 15
        // into 0x380000, e.g. 32 becomes 0x100000.
        UiHelpers.lazyGrid(modifier, gridCells, isLoading, itemSpacing, key, spacingValue, listState, items, false, itemType,
            emptyLambda, itemKey, inserted as ValueCallback, null, composer,
            (tag and 0xE) or 0x30036C00 or ((tag shl 15) and 0x380000), 6, 8448)
        // endKeyedGroup is reached only on the run path, matching startKeyedGroup; the skip path
        // never opened a keyed group.
        composer.endKeyedGroup()
    } else {
        composer.skipToGroupEnd()
    }

    // The restart block receives the caller's changed value, not tag.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = InspirationListRestart(modifier, listState, withCategory, onInspirationSelected, onLoadMore, changed, 11)
    }
}
