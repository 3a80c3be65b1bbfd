/*
 * Holds the arguments of one of six composable calls and replays that call when invoked with an
 * o_2 and an Integer, passing the o_2 as the updater. The six variants share the fields $modifier,
 * $end, $content, $begin and $$changed, whose meaning changes by variant, so the constructor used
 * must match the $r8$classId it sets. Before each call the stored flags are ORed with 1 and passed
 * through p_2.H.
 */
package app.quaverio.ui3;

import app.editor.style.StyleComponents;
import app.player.ExoPlayerPool;
import app.subscription.ui.SubscriptionScreensKt;
import app.util3.CoreHelpers;

import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel;

import fj0.f0_2;
import fj0.f_2;

import app.combinators.q_2;

import java.util.List;

import m0.p0_2;

import app.layout2.c8_2;
import app.layout2.q5_2;

import screens.ImageToVideoScreenKt;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class ComposableContentWrapper implements uj0.e_2 {

    public final int $r8$classId;
    /**
     * For variants 3 and 5 this is passed through unchanged, and $begin holds the flags that go
     * through p_2.H. For the other variants the two roles are swapped.
     */
    public final int $$changed;
    public final int $begin;
    public final Object $content;
    public final Object $end;
    public final Object $modifier;

    /**
     * The first two constructors store fields in the same layout and take the variant from i3, so
     * they differ only in argument order: the int goes to $begin and i2 goes to $$changed.
     */
    public ComposableContentWrapper(Object obj, int i, Object obj2, f_2 fieldCallback, int i2, int i3) {
        this.$r8$classId = i3;
        this.$modifier = obj;
        this.$begin = i;
        this.$end = obj2;
        this.$content = fieldCallback;
        this.$$changed = i2;
    }

    public ComposableContentWrapper(Object obj, Object obj2, f_2 fieldCallback, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.$modifier = obj;
        this.$begin = i;
        this.$end = obj2;
        this.$content = fieldCallback;
        this.$$changed = i2;
    }

    /**
     * Fixes the variant at 5. Here i becomes $begin, the flags for q5_2.n, and i2 becomes
     * $$changed, which is passed to it unchanged.
     */
    public ComposableContentWrapper(c8_2 cardModel, q_2 pendingFrame, c2.e_2 composableLambda, int i, int i2) {
        this.$r8$classId = 5;
        this.$end = cardModel;
        this.$modifier = pendingFrame;
        this.$content = composableLambda;
        this.$begin = i;
        this.$$changed = i2;
    }

    /**
     * Fixes the variant at 1 for StyleComponents.ThemePreviewItem, with i as its leading int
     * argument.
     */
    public ComposableContentWrapper(int i, ThemeTransTextModel themeTransTextModel, o0.y_2 mediaRepository, ExoPlayerPool exoPlayerPool, int i2) {
        this.$r8$classId = 1;
        this.$begin = i;
        this.$modifier = themeTransTextModel;
        this.$end = mediaRepository;
        this.$content = exoPlayerPool;
        this.$$changed = i2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed in every branch and then discarded, so a null there
        // throws NullPointerException before any call is made.
        switch ($r8$classId) {
            case 0: {
                o_2 updater = (o_2) obj;
                ((Integer) obj2).intValue();
                q_2 modifier = (q_2) $modifier;
                List items = (List) $end;
                uj0.c_2 onclick = (uj0.c_2) $content;
                int $$changed = this.$$changed;
                // With $$changed = 4 the call receives p_2.H(5), because ORing with 1 sets the
                // lowest bit whatever was stored.
                ImageToVideoScreenKt.PendingTabRow($begin, p_2.H($$changed | 1), modifier, items, updater, onclick);
                return f0_2.a;
            }
            case 1: {
                o_2 updater2 = (o_2) obj;
                ((Integer) obj2).intValue();
                ThemeTransTextModel themeTransTextModel = (ThemeTransTextModel) this.$modifier;
                o0.y_2 mediaRepository = (o0.y_2) this.$end;
                ExoPlayerPool exoPlayerPool = (ExoPlayerPool) this.$content;
                int $$changed = this.$$changed;
                StyleComponents.ThemePreviewItem($begin, themeTransTextModel, mediaRepository, exoPlayerPool, updater2, p_2.H($$changed | 1));
                return f0_2.a;
            }
            case 2: {
                o_2 updater = (o_2) obj;
                ((Integer) obj2).intValue();
                p0_2 state = (p0_2) $end;
                c2.e_2 composable = (c2.e_2) $content;
                int $$changed = this.$$changed;
                m0.n_2.b($modifier, $begin, state, composable, updater, p_2.H($$changed | 1));
                return f0_2.a;
            }
            case 3: {
                o_2 updater = (o_2) obj;
                ((Integer) obj2).intValue();
                String title = (String) $modifier;
                String subtitle = (String) $end;
                uj0.e_2 endContent = (uj0.e_2) $content;
                int $$changed = this.$$changed;
                // Unlike most branches, the flags come from $begin, and $$changed is passed as the
                // last argument without change.
                SubscriptionScreensKt.LabeledRow(title, subtitle, endContent, updater, p_2.H($begin | 1), $$changed);
                return f0_2.a;
            }
            case 4: {
                o_2 updater = (o_2) obj;
                ((Integer) obj2).intValue();
                q_2 thumbnailUrl = (q_2) $modifier;
                Integer imgAlt = (Integer) $end;
                uj0.c_2 onclick = (uj0.c_2) $content;
                int $$changed = this.$$changed;
                CoreHelpers.TabRow(thumbnailUrl, $begin, imgAlt, onclick, updater, p_2.H($$changed | 1));
                return f0_2.a;
            }
            // Taken for id 5, which the third constructor sets, and for any other id above 4.
            default: {
                o_2 updater = (o_2) obj;
                ((Integer) obj2).intValue();
                c8_2 model = (c8_2) $end;
                q_2 stickerImageUrl = (q_2) $modifier;
                c2.e_2 overlay = (c2.e_2) $content;
                int $$changed = this.$$changed;
                q5_2.n(model, stickerImageUrl, overlay, updater, p_2.H($begin | 1), $$changed);
                return f0_2.a;
            }
        }
    }
}
