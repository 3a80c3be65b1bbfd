package ai.avatar.picker;

import androidx.media3.exoplayer.ExoPlayer;

import app.welratro.model.WelraTroModel;
import app.welratro.model.AvatarSize;
import app.async.ComposeUtils2;
import app.compose.lambdas.StateUpdater;
import app.editor.ScopedResolver;
import app.editor.state.ViewModelResolver;
import app.projects2.AppUtils;
import app.util.GenreNameFormatter;
import app.video.template.TemplateViewsKt;

import app.ui.layout.a0_2;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import n4.m_2;

import app.layout2.z6_2;

import app.model.AspectRatio;
import templates.Template;
import com.lanrovo.templates.models.TemplateCategory;
import templates.TemplateId;


import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Alignment;
import app.compose.unmangled.Arrangements;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.compose.unmangled.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import app.compose.unmangled.Updater;
import app.compose.unmangled.Dps;

/**
 * One class serves three item lambdas, chosen by kind in the constructor. The generic fields hold
 * different types per kind, so pairing a constructor with the wrong branch would throw
 * ClassCastException.
 */
final class PlayerContentLambda implements Function4 {
    public final int kind;
    public final List items;
    public final Object params;
    public final Function1 onSelected;
    public final Object player;
    public final Object state;
    public final Object extra;

    /**
     * For kind 0, params is the AvatarSize, player the y_2 scope, state the z6_2 and extra the
     * completion callback.
     */
    public PlayerContentLambda(List items, AvatarSize params, Function1 onSelected, CoroutineScope player, z6_2 state, Function0 extra) {
        this.kind = 0;
        this.items = items;
        this.params = params;
        this.onSelected = onSelected;
        this.player = player;
        this.state = state;
        this.extra = extra;
    }

    /**
     * For kind 1, params is the see-all handler, player the template content lambda, state the
     * ExoPlayer and extra the selected-template state.
     */
    public PlayerContentLambda(List items, Function2 content, Function4 contentLambda, ExoPlayer exoPlayer, Function1 onSelected, MutableState extra) {
        this.kind = 1;
        this.items = items;
        this.params = content;
        this.player = contentLambda;
        this.state = exoPlayer;
        this.onSelected = onSelected;
        this.extra = extra;
    }

    /**
     * For kind 2, params is the category, player the content lambda, state the selected TemplateId
     * (may be null) and extra the ExoPlayer.
     */
    public PlayerContentLambda(List items, TemplateCategory params, Function4 content, TemplateId templateId, ExoPlayer exoPlayer, Function1 onSelected) {
        this.kind = 2;
        this.items = items;
        this.params = params;
        this.player = content;
        this.state = templateId;
        this.extra = exoPlayer;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                l0.j_2 itemScope = (l0.j_2) scope;
                int itemIndex = ((Number) index).intValue();
                Composer composer1 = (Composer) composer;
                int changed1 = ((Number) changed).intValue();
                // The scope bits (6) and index bits (0x30) are filled in only when the caller left
                // them zero: 4 or 2 for the scope, 32 or 16 for the index.
                if ((changed1 & 6) == 0) {
                    changed1 |= composer1.changed(itemScope) ? 4 : 2;
                }
                // Example: scope 2, index 16 and bit 128 from the caller give 146, which passes
                // the mask test. An index of 32 instead gives 162, masked 130, so the body runs.
                if ((changed1 & 0x30) == 0) {
                    changed1 |= composer1.changed(itemIndex) ? 32 : 16;
                }
                // Skip when neither argument changed and no recomposition is forced.
                if (!composer1.shouldExecute((changed1 & 0x93) != 146, changed1 & 1)) {
                    composer1.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                WelraTroModel item = (WelraTroModel) this.items.get(itemIndex);
                // Each c0 here is matched by r(false) at the end of its branch. Keep them paired
                // on every path.
                composer1.startReplaceGroup(-1685102245);
                AvatarSize avatarSize = (AvatarSize) this.params;
                Function1 callback = this.onSelected;
                boolean invalid = composer1.changed(callback) | composer1.changedInstance(item) | composer1.changedInstance((CoroutineScope) this.player) | composer1.changed((z6_2) this.state) | composer1.changed((Function0) this.extra);
                Object it = composer1.rememberedValue();
                // The PlayerLaunchAction is rebuilt when invalid is set or the slot holds k.a.
                // Otherwise the stored instance is reused.
                if (invalid || it == Composer.Companion.getEmpty()) {
                    it = new PlayerLaunchAction(callback, item, (CoroutineScope) this.player, (z6_2) this.state, (Function0) this.extra);
                    composer1.updateRememberedValue(it);
                }
                AvatarPickerKt.OrientationLabel((Modifier) null, item, avatarSize, (Function0) it, composer1, 0);
                composer1.endReplaceGroup();
                return Unit.INSTANCE;
            case 1:
                k0.c_2 listScope = (k0.c_2) scope;
                int position = ((Number) index).intValue();
                Composer composer2 = (Composer) composer;
                int changed2 = ((Number) changed).intValue();
                MutableState selectedTemplateState = (MutableState) this.extra;
                Function2 onSeeAll = (Function2) this.params;
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(listScope) ? 4 : 2;
                }
                if ((changed2 & 0x30) == 0) {
                    changed2 |= composer2.changed(position) ? 32 : 16;
                }
                if (!composer2.shouldExecute((changed2 & 0x93) != 146, changed2 & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TemplateCategory category = (TemplateCategory) this.items.get(position);
                composer2.startReplaceGroup(1381819250);
                a0_2 measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12), Alignment.Companion.getStart(), composer2, 6);
                int compositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                Modifier.Companion companion = Modifier.Companion;
                Modifier modifier = ComposedModifierKt.materialize(composer2, companion);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Emits the column layout node and applies its properties.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                Updater.set(composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Updater.set(composer2, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                Updater.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                Updater.set(composer2, modifier, ComposeUiNode.Companion.getSetModifier());
                // The same 16 horizontal padding goes on the header and on the row content. Change
                // both together to keep them aligned.
                float horizontalPadding = 16;
                Modifier headerModifier = PaddingKt.padding(companion, horizontalPadding, 0.0F, 2);
                String title = category.title;
                boolean invalid2 = composer2.changed(onSeeAll) | composer2.changedInstance(category);
                Object it2 = composer2.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (invalid2 || it2 == empty) {
                    it2 = new ViewModelResolver(onSeeAll, 22, category);
                    composer2.updateRememberedValue(it2);
                }
                ComposeUtils2.showSeeAllHeader(headerModifier, title, (Function0) it2, composer2, 6);
                PaddingValues contentPadding = PaddingKt.PaddingValues(horizontalPadding, 0.0F, 2);
                Template template = (Template) selectedTemplateState.getValue();
                // null when nothing is selected in selectedTemplateState.
                TemplateId templateId = template != null ? new TemplateId(template.id) : null;
                Function4 contentLambda = (Function4) this.player;
                ExoPlayer exoPlayer = (ExoPlayer) this.state;
                Object updateScope = composer2.rememberedValue();
                // Created only when the slot holds k.a. Unlike the other stored lambdas, it has no
                // invalidation inputs.
                if (updateScope == empty) {
                    updateScope = new StateUpdater(selectedTemplateState, 1);
                    composer2.updateRememberedValue(updateScope);
                }
                AppUtils.renderVideoTemplate(null, category, contentLambda, templateId, exoPlayer, (Function1) updateScope, this.onSelected, contentPadding, composer2, 12779520);
                // r(true) pairs with g0 above and r(false) with c0. They close in reverse order of
                // opening.
                composer2.endNode();
                composer2.endReplaceGroup();
                return Unit.INSTANCE;
            // Serves kind 2 and any kind not matched above.
            default:
                k0.c_2 gridScope = (k0.c_2) scope;
                int position2 = ((Number) index).intValue();
                Composer composer3 = (Composer) composer;
                int changed3 = ((Number) changed).intValue();
                Function4 contentLambda2 = (Function4) this.player;
                TemplateCategory category2 = (TemplateCategory) this.params;
                AspectRatio aspectRatio = category2.aspectRatio;
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.changed(gridScope) ? 4 : 2;
                }
                if ((changed3 & 0x30) == 0) {
                    changed3 |= composer3.changed(position2) ? 32 : 16;
                }
                if (!composer3.shouldExecute((changed3 & 0x93) != 146, changed3 & 1)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Template template2 = (Template) this.items.get(position2);
                composer3.startReplaceGroup(-522542299);
                m_2 itemSize;
                // Portrait categories use size 125, every other aspect ratio 175.
                if (aspectRatio == AspectRatio.PORTRAIT) {
                    itemSize = new m_2(Dps.box(125), null);
                } else {
                    itemSize = new m_2(Dps.box(175), null);
                }
                boolean invalid3 = composer3.changed(contentLambda2) | composer3.changedInstance(category2) | composer3.changedInstance(template2);
                Object it3 = composer3.rememberedValue();
                if (invalid3 || it3 == Composer.Companion.getEmpty()) {
                    it3 = new ScopedResolver(contentLambda2, category2, template2, 21);
                    composer3.updateRememberedValue(it3);
                }
                Modifier itemModifier = GenreNameFormatter.clickableModifier(7, Modifier.Companion, (Function0) it3, false);
                long templateId2 = template2.id;
                // A null state marks no template as selected. Otherwise the item is selected when
                // its id matches.
                TemplateId selectedId = (TemplateId) this.state;
                TemplateViewsKt.PlayerTemplate(itemModifier, template2, selectedId == null ? false : TemplateId.isSame(selectedId.value, templateId2), (ExoPlayer) this.extra, this.onSelected, false, false, false, aspectRatio, itemSize, composer3, 0, 224);
                composer3.endReplaceGroup();
                return Unit.INSTANCE;
        }
    }
}
