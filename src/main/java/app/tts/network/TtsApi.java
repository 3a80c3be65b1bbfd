/*
 * Declares the Retrofit endpoints of the text-to-speech service under v1/text-to-speech: three GET
 * lookups for speaker assets, voices and tones, and three POST calls for speech generation, trials
 * and language matching. Each method takes a Continuation and returns Object, which is the Kotlin
 * suspend-function form, so it is called from a coroutine. Each result is a Retrofit Response
 * wrapping NetworkResponse, so callers see the HTTP status as well as the body.
 */
package app.tts.network;

import retrofit2.Response;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.tts.model.GeneratedTTSDto;
import com.lanrovo.core.network.tts.model.LanguageMatchDto;
import com.lanrovo.core.network.tts.model.LanguageMatchRequest;
import com.lanrovo.core.network.tts.model.SpeakerAssetDto;
import com.lanrovo.core.network.tts.model.TTSRequest;
import com.lanrovo.core.network.tts.model.TTSTrialDto;
import com.lanrovo.core.network.tts.model.TTSTrialRequest;
import com.lanrovo.core.network.tts.model.ToneDto;
import com.lanrovo.core.network.tts.model.VoiceDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface TtsApi {

    /**
     * Retrofit repeats the ids[] parameter once per list element, so ids 3 and 7 produce
     * ids[]=3&ids[]=7.
     */
    @GET("v1/text-to-speech")
    Object getSpeakerAssets(@Query("ids[]") List<Integer> ids, Continuation<? super Response<NetworkResponse<List<SpeakerAssetDto>>>> continuation);

    /**
     * Both language and model are query parameters, and Retrofit leaves out a query parameter
     * whose value is null.
     */
    @GET("v1/text-to-speech/voices")
    Object getVoices(@Query("language") String language, @Query("model") String model, Continuation<? super Response<NetworkResponse<List<VoiceDto>>>> continuation);

    @GET("v1/text-to-speech/tones")
    Object getTones(@Query("language") String language, Continuation<? super Response<NetworkResponse<List<ToneDto>>>> continuation);

    @POST("v1/text-to-speech/generate-speech")
    Object generateSpeech(@Body TTSRequest request, Continuation<? super Response<NetworkResponse<GeneratedTTSDto>>> continuation);

    @POST("v1/text-to-speech/trial")
    Object createTrial(@Body TTSTrialRequest request, Continuation<? super Response<NetworkResponse<TTSTrialDto>>> continuation);

    @POST("v1/text-to-speech/language-match")
    Object matchLanguage(@Body LanguageMatchRequest request, Continuation<? super Response<NetworkResponse<LanguageMatchDto>>> continuation);
}
