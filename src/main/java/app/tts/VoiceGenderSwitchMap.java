/*
 * Table indexed by VoiceGenderTypeDto ordinal that gives MALE 1 and FEMALE 2 and leaves every
 * other constant at 0. If either constant is absent at run time, its NoSuchFieldError is caught
 * and its entry also stays 0.
 */
package app.tts;

import com.lanrovo.core.network.tts.model.VoiceGenderTypeDto;

public abstract class VoiceGenderSwitchMap {
    public static final int[] $SwitchMap$com$lanrovo$core$network$tts$model$VoiceGenderTypeDto;

    static {
        int[] mapping = new int[VoiceGenderTypeDto.values().length];
        try {
            mapping[VoiceGenderTypeDto.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VoiceGenderTypeDto.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanrovo$core$network$tts$model$VoiceGenderTypeDto = mapping;
    }
}
