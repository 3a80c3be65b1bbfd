/*
 * Renders one list or grid item in one of three ways, chosen by the kind value that each
 * constructor fixes at 0, 1 or 2. The seven fields are shared by all three kinds but hold
 * different types in each, so b casts them back according to kind. Kind 0 draws a WelraTroModel
 * item with a PlayerLaunchAction as its click action. Kind 1 draws a TemplateCategory as a column
 * with a see-all header above a video template row. Kind 2 draws one Template tile whose size
 * follows the category's aspect ratio. Every branch reads items at the given index, so that index
 * must be within the bounds of items.
 */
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
import app.ui.layout.a2_2;

import app.combinators.n_2;
import app.combinators.q_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lk0.y_2;

import n4.m_2;

import app.layout2.z6_2;

import templates.AspectRatio;
import templates.Template;
import templates.TemplateCategory;
import templates.TemplateId;

import app.coroutine2.i1;
import app.coroutine2.k;
import app.coroutine2.o_2;
import app.coroutine2.p_2;
import app.coroutine2.u0_2;

import uj0.g_2;

final class PlayerContentLambda implements g_2 {
    public final int kind;
    public final List items;
    /**
     * Holds the AvatarSize for kind 0, the Function2 used to build the see-all action for kind 1,
     * and the TemplateCategory for kind 2.
     */
    public final Object params;
    public final Function1 onSelected;
    /**
     * Holds a y_2 for kind 0 and a g_2 content lambda for kinds 1 and 2.
     */
    public final Object player;
    /**
     * Holds a z6_2 for kind 0, the ExoPlayer for kind 1, and the selected TemplateId for kind 2,
     * which may be null.
     */
    public final Object state;
    /**
     * Holds a Function0 for kind 0, the u0_2 holding the selected Template for kind 1, and the
     * ExoPlayer for kind 2.
     */
    public final Object extra;

    public PlayerContentLambda(List items, AvatarSize params, Function1 onSelected, y_2 player, z6_2 state, Function0 extra) {
        this.kind = 0;
        this.items = items;
        this.params = params;
        this.onSelected = onSelected;
        this.player = player;
        this.state = state;
        this.extra = extra;
    }

    /**
     * The fields are not filled in parameter order: contentLambda goes into player and exoPlayer
     * into state, and b reads them back from those fields in kind 1.
     */
    public PlayerContentLambda(List items, Function2 content, g_2 contentLambda, ExoPlayer exoPlayer, Function1 onSelected, u0_2 extra) {
        this.kind = 1;
        this.items = items;
        this.params = content;
        this.player = contentLambda;
        this.state = exoPlayer;
        this.onSelected = onSelected;
        this.extra = extra;
    }

    /**
     * Here templateId is stored in state and exoPlayer in extra, and kind 2 reads them back from
     * those fields.
     */
    public PlayerContentLambda(List items, TemplateCategory params, g_2 content, TemplateId templateId, ExoPlayer exoPlayer, Function1 onSelected) {
        this.kind = 2;
        this.items = items;
        this.params = params;
        this.player = content;
        this.state = templateId;
        this.extra = exoPlayer;
        this.onSelected = onSelected;
    }

    @Override
    public final Object b(Object scope, Object index, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                l0.j_2 itemScope = (l0.j_2) scope;
                int itemIndex = ((Number) index).intValue();
                o_2 composer1 = (o_2) composer;
                int changed1 = ((Number) changed).intValue();
                // If the bits under mask 6 are clear, they are set to 4 or 2 depending on
                // g(scope). Bits 16 and 32 are set the same way from e(index). For example, with
                // changed 0 and both checks false, changed1 becomes 18, and 18 & 0x93 gives 18,
                // not 146.
                if ((changed1 & 6) == 0) {
                    changed1 |= composer1.g(itemScope) ? 4 : 2;
                }
                if ((changed1 & 0x30) == 0) {
                    changed1 |= composer1.e(itemIndex) ? 32 : 16;
                }
                // Skip when neither argument changed and no recomposition is forced.
                if (!composer1.T(changed1 & 1, (changed1 & 0x93) != 146)) {
                    composer1.W();
                    return Unit.INSTANCE;
                }
                WelraTroModel item = (WelraTroModel) this.items.get(itemIndex);
                composer1.c0(-1685102245);
                AvatarSize avatarSize = (AvatarSize) this.params;
                Function1 callback = this.onSelected;
                // The five checks use non-short-circuit OR, so each of them runs every time. A new
                // PlayerLaunchAction is built when any check is true or when O() returns the
                // sentinel k.a. Otherwise the object returned by O() is reused.
                boolean invalid = composer1.g(callback) | composer1.i(item) | composer1.i((y_2) this.player) | composer1.g((z6_2) this.state) | composer1.g((Function0) this.extra);
                Object it = composer1.O();
                if (invalid || it == k.a) {
                    it = new PlayerLaunchAction(callback, item, (y_2) this.player, (z6_2) this.state, (Function0) this.extra);
                    composer1.n0(it);
                }
                // OrientationLabel gets no modifier, the current item, the AvatarSize and the
                // chosen click action.
                AvatarPickerKt.OrientationLabel((q_2) null, item, avatarSize, (Function0) it, composer1, 0);
                composer1.r(false);
                return Unit.INSTANCE;
            case 1:
                k0.c_2 listScope = (k0.c_2) scope;
                int position = ((Number) index).intValue();
                o_2 composer2 = (o_2) composer;
                int changed2 = ((Number) changed).intValue();
                u0_2 selectedTemplateState = (u0_2) this.extra;
                Function2 onSeeAll = (Function2) this.params;
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.g(listScope) ? 4 : 2;
                }
                if ((changed2 & 0x30) == 0) {
                    changed2 |= composer2.e(position) ? 32 : 16;
                }
                if (!composer2.T(changed2 & 1, (changed2 & 0x93) != 146)) {
                    composer2.W();
                    return Unit.INSTANCE;
                }
                // Kind 1 items are TemplateCategory values, indexed by position.
                TemplateCategory category = (TemplateCategory) this.items.get(position);
                composer2.c0(1381819250);
                a0_2 measurePolicy = i0.y_2.a(i0.l.g(12), i2.d_2.S, composer2, 6);
                int compositeKeyHash = Long.hashCode(composer2.T);
                i1 localMap = composer2.m();
                n_2 companion = n_2.g;
                q_2 modifier = i2.a_2.c(companion, composer2);
                j3.f_2 nodeFactory = j3.g_2.b;
                // Emits the column layout node and applies its properties.
                composer2.g0();
                // The flag S chooses between l(nodeFactory) and q0(). The five p_2 calls after
                // that apply the measure policy, the local map, the key hash and the modifier,
                // each under its own j3.g_2 key.
                if (composer2.S) {
                    composer2.l(nodeFactory);
                } else {
                    composer2.q0();
                }
                p_2.E(measurePolicy, composer2, j3.g_2.f);
                p_2.E(localMap, composer2, j3.g_2.e);
                p_2.v(composer2, compositeKeyHash, j3.g_2.g);
                p_2.A(composer2, j3.g_2.h);
                p_2.E(modifier, composer2, j3.g_2.d);
                // The same inset of 16 is used for the header modifier and for the row's content
                // padding, so both sit at the same horizontal offset.
                float horizontalPadding = 16;
                q_2 headerModifier = i0.c_2.F(companion, horizontalPadding, 0.0F, 2);
                String title = category.title;
                // The ViewModelResolver, which captures onSeeAll, the constant 22 and the
                // category, is rebuilt when either check is true or when O() returns the sentinel.
                boolean invalid2 = composer2.g(onSeeAll) | composer2.i(category);
                Object it2 = composer2.O();
                u1.e_2 empty = k.a;
                if (invalid2 || it2 == empty) {
                    it2 = new ViewModelResolver(onSeeAll, 22, category);
                    composer2.n0(it2);
                }
                ComposeUtils2.showSeeAllHeader(headerModifier, title, (Function0) it2, composer2, 6);
                a2_2 contentPadding = i0.c_2.e(horizontalPadding, 0.0F, 2);
                // When no template is selected, templateId stays null. Otherwise the template's id
                // is wrapped in a new TemplateId.
                Template template = (Template) selectedTemplateState.getValue();
                TemplateId templateId = template != null ? new TemplateId(template.id) : null;
                g_2 contentLambda = (g_2) this.player;
                ExoPlayer exoPlayer = (ExoPlayer) this.state;
                // This StateUpdater wraps selectedTemplateState. It is built only when O() returns
                // the sentinel, with no per-value check.
                Object updateScope = composer2.O();
                if (updateScope == empty) {
                    updateScope = new StateUpdater(selectedTemplateState, 1);
                    composer2.n0(updateScope);
                }
                AppUtils.renderVideoTemplate(null, category, contentLambda, templateId, exoPlayer, (Function1) updateScope, this.onSelected, contentPadding, composer2, 12779520);
                // The closing calls run in reverse order of opening: r(true) after the node
                // started with g0, then r(false) after c0.
                composer2.r(true);
                composer2.r(false);
                return Unit.INSTANCE;
            default:
                k0.c_2 gridScope = (k0.c_2) scope;
                int position2 = ((Number) index).intValue();
                o_2 composer3 = (o_2) composer;
                int changed3 = ((Number) changed).intValue();
                g_2 contentLambda2 = (g_2) this.player;
                TemplateCategory category2 = (TemplateCategory) this.params;
                AspectRatio aspectRatio = category2.aspectRatio;
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.g(gridScope) ? 4 : 2;
                }
                if ((changed3 & 0x30) == 0) {
                    changed3 |= composer3.e(position2) ? 32 : 16;
                }
                if (!composer3.T(changed3 & 1, (changed3 & 0x93) != 146)) {
                    composer3.W();
                    return Unit.INSTANCE;
                }
                // Kind 2 items are Template values, indexed by position.
                Template template2 = (Template) this.items.get(position2);
                composer3.c0(-522542299);
                m_2 itemSize;
                // A PORTRAIT category gets size 125. Any other aspect ratio, including null, gets
                // 175, because the comparison uses ==.
                if (aspectRatio == AspectRatio.PORTRAIT) {
                    itemSize = new m_2(new h4.f_2(125), null);
                } else {
                    itemSize = new m_2(new h4.f_2(175), null);
                }
                // The ScopedResolver captures contentLambda2, category2, template2 and the
                // constant 21. It is rebuilt when any of the three checks is true or when O()
                // returns the sentinel. It then becomes the click action of the tile's modifier.
                boolean invalid3 = composer3.g(contentLambda2) | composer3.i(category2) | composer3.i(template2);
                Object it3 = composer3.O();
                if (invalid3 || it3 == k.a) {
                    it3 = new ScopedResolver(contentLambda2, category2, template2, 21);
                    composer3.n0(it3);
                }
                q_2 itemModifier = GenreNameFormatter.clickableModifier(7, n_2.g, (Function0) it3, false);
                long templateId2 = template2.id;
                TemplateId selectedId = (TemplateId) this.state;
                // The tile counts as selected only when a TemplateId was captured and
                // TemplateId.isSame matches its value against this template's id. When no
                // TemplateId was captured, false is passed.
                TemplateViewsKt.PlayerTemplate(itemModifier, template2, selectedId == null ? false : TemplateId.isSame(selectedId.value, templateId2), (ExoPlayer) this.extra, this.onSelected, false, false, false, aspectRatio, itemSize, composer3, 0, 224);
                composer3.r(false);
                return Unit.INSTANCE;
        }
    }
}
