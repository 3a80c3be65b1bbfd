/*
 * Builds lookup tables once, when the class is first initialized, that turn an enum constant into
 * a small switch case number. A table is indexed by ordinal() and holds 1, 2, 3 and so on in the
 * order the constants are listed, with 0 for any constant that gets no entry. Each public field is
 * assigned only after its table has been filled. The ProcessState, AudioSource and RenderState
 * tables follow the same pattern as the SceneSection one.
 */
package app.editor2;

import fade.FadeMode;
import media.TrackKind;

public abstract class EnumMappings {
    public static final int[] $SwitchMap$editor2$SceneSection;
    public static final int[] $SwitchMap$editor2$ProcessState;
    public static final int[] $SwitchMap$editor2$AudioSource;
    public static final int[] $SwitchMap$media$TrackKind;
    public static final int[] $SwitchMap$editor2$RenderState;

    static {
        // The size comes from values().length, so every ordinal is a valid index, including
        // constants not listed below, which keep 0. For example, OUTRO has ordinal 1, so
        // sectionMap[1] becomes 2.
        int[] sectionMap = new int[SceneSection.values().length];
        // Each write sits in its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError for that entry only: its slot stays 0 and the other entries are still
        // filled.
        try {
            sectionMap[SceneSection.INTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[SceneSection.OUTRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[SceneSection.SCENE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor2$SceneSection = sectionMap;
        int[] processStateMap = new int[ProcessState.values().length];
        try {
            processStateMap[ProcessState.RENDERING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            processStateMap[ProcessState.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            processStateMap[ProcessState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor2$ProcessState = processStateMap;
        int[] audioSourceMap = new int[AudioSource.values().length];
        try {
            audioSourceMap[AudioSource.MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            audioSourceMap[AudioSource.VOICEOVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            audioSourceMap[AudioSource.TTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor2$AudioSource = audioSourceMap;
        // These entries write to fixed indexes 2, 1 and 0 rather than calling ordinal(), so the
        // constant at ordinal 2 maps to case 1 and the one at ordinal 0 maps to case 3. The
        // mapping holds only while TrackKind keeps that order.
        int[] trackKindMap = new int[TrackKind.values().length];
        try {
            trackKindMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TrackKind audio = TrackKind.Audio;
            trackKindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TrackKind audio = TrackKind.Audio;
            trackKindMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        int[] fadeModeMap = new int[FadeMode.values().length];
        try {
            fadeModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FadeMode noFade = FadeMode.NoFade;
            fadeModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FadeMode noFade = FadeMode.NoFade;
            fadeModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FadeMode noFade = FadeMode.NoFade;
            fadeModeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] fadeEffectMap = new int[FadeEffect.values().length];
        try {
            fadeEffectMap[FadeEffect.NoFade.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fadeEffectMap[FadeEffect.FadeIn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fadeEffectMap[FadeEffect.FadeOut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fadeEffectMap[FadeEffect.FadeInOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$media$TrackKind = trackKindMap;
        int[] renderStateMap = new int[RenderState.values().length];
        try {
            renderStateMap[RenderState.GENERATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renderStateMap[RenderState.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            renderStateMap[RenderState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor2$RenderState = renderStateMap;
    }
}
