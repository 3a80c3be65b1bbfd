/*
 * Declares one call on the text-to-speech voices path that takes a language string and resolves to
 * a list of TTSVoiceDto inside ApiResponse.
 */
package app.api;

import bn0.r0_2;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.core.models.TTSVoiceDto;

import en0.f_2;
import en0.t_2;

import java.util.List;

import jj0.c_2;

public interface TtsApi {
    @f_2("v1/text-to-speech/voices")
    Object getTtsVoices(@t_2("language") String str, c_2<? super r0_2<ApiResponse<List<TTSVoiceDto>>>> continuation);
}
