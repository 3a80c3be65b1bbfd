/*
 * Declares the Retrofit endpoints for text-to-speech: three GET lookups and one POST that
 * generates speech. Each method is a Kotlin suspend function as seen from Java. It takes a
 * Continuation and completes with a Retrofit Response that wraps a NetworkResponse.
 */
package app.network.tts;

import com.lanrovo.core.network.base.NetworkResponse;
import com.lanrovo.core.network.tts.model.GeneratedTTSDto;
import com.lanrovo.core.network.tts.model.SpeakerAssetDto;
import com.lanrovo.core.network.tts.model.TTSRequest;
import com.lanrovo.core.network.tts.model.ToneDto;
import com.lanrovo.core.network.tts.model.VoiceDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TtsApi {

        /**
         * Retrofit sends a List query value as a repeated ids[] parameter, one per element. An
         * empty list therefore adds no ids[] parameter.
         */
        @GET("v1/text-to-speech")
        Object fetchAssets(@Query("ids[]") List<Integer> ids, Continuation<? super Response<NetworkResponse<List<SpeakerAssetDto>>>> continuation);

        /**
         * The language string is sent as the language query parameter. For tones and voices, this
         * value filters the results by language.
         */
        @GET("v1/text-to-speech/tones")
        Object fetchTones(@Query("language") String language, Continuation<? super Response<NetworkResponse<List<ToneDto>>>> continuation);

        @GET("v1/text-to-speech/voices")
        Object fetchVoices(@Query("language") String language, Continuation<? super Response<NetworkResponse<List<VoiceDto>>>> continuation);

        /**
         * The TTSRequest is serialized into the request body by whatever converter the Retrofit
         * instance was built with.
         */
        @POST("v1/text-to-speech/generate-speech")
        Object generateSpeech(@Body TTSRequest body, Continuation<? super Response<NetworkResponse<GeneratedTTSDto>>> continuation);
        }
