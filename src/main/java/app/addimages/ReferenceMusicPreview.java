/*
 * Calls ReferenceMediaKt.ReferenceMusicItem again with the captured music, size, playing and
 * loading flags and the play, pause and remove callbacks. The int given to invoke is read and
 * discarded.
 */
package app.addimages;

import com.lanrovo.core.model.obmelio.ReferenceMusic;

import fj0.f0_2;

public final class ReferenceMusicPreview implements uj0.e_2 {
    public final i2.q_2 modifier;
    public final ReferenceMusic music;
    public final float size;
    public final boolean playing;
    public final boolean loading;
    public final uj0.a_2 onPlay;
    public final uj0.a_2 onPause;
    public final uj0.c_2 onRemove;
    public final int changed;

    public ReferenceMusicPreview(i2.q_2 modifier, ReferenceMusic music, float size, boolean playing, boolean loading, uj0.a_2 onPlay, uj0.a_2 onPause, uj0.c_2 onRemove, int changed) {
        this.modifier = modifier;
        this.music = music;
        this.size = size;
        this.playing = playing;
        this.loading = loading;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onRemove = onRemove;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        ((Number) obj2).intValue();
        // The stored changed value has bit 1 set before u1.p_2.H, so 4 becomes 5. Unlike the image
        // preview there is no defaults value to pass on.
        int update = u1.p_2.H(this.changed | 1);
        ReferenceMediaKt.ReferenceMusicItem(this.modifier, this.music, this.size, this.playing, this.loading, this.onPlay, this.onPause, this.onRemove, composer, update);
        return f0_2.a;
    }
}
