/*
 * Lazily builds an object for the fragment when invoked. It constructs a pc.i_2 from the
 * fragment's l0() result, stores the captured text in its c field, and returns whatever a()
 * yields.
 */
package app.music;

import com.lanrovo.videoeditor.ui.music.NewMusicFragment;

import kotlin.jvm.functions.Function0;

public final class ExoBuilderFactory implements Function0 {

    public final int kind;
    public final NewMusicFragment fragment;
    public final String text;

    public ExoBuilderFactory(NewMusicFragment fragment, String text, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public Object invoke() {
        // Kind 1 and every other kind run the same three steps, so the kind fixed at construction
        // does not change the result.
        switch (kind) {
            case 1:
                pc.i_2 request = new pc.i_2(fragment.l0());
                request.c = text;
                return request.a();
            default:
                request = new pc.i_2(fragment.l0());
                request.c = text;
                return request.a();
        }
    }
}
