package app.voiceover

import app.tts.TtsViewModel
import app.voice.VoiceoverFile
import com.lanrovo.redwood.toolbox.viewmodel.RecordTarget
import com.lanrovo.redwood.toolbox.viewmodel.RecordViewModel
import voicerecorder.VoiceRecorder
import app.tts.network.TtsApi
import com.google.android.gms.internal.measurement.ServiceUrls
import json.JsonFormat
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The Koin module of the voiceOver part, loaded by LanrovoApp's Koin declaration: the text-to-speech
 * service's API (on the TTS service's address) and the text-to-speech screen's view model, made
 * with the arguments its fragment was given (the user's credits' API is the billing part's); the
 * voice-over recorder's view model, recording for the editor it is opened from (RecordTarget).
 */
val voiceOverModule = module {
    single {
        Retrofit.Builder()
            .baseUrl(ServiceUrls.ttsApi())
            .client(get())
            .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(TtsApi::class.java)
    }
    viewModel { TtsViewModel(get(), get(), get(), get(), get(), androidContext()) }
    // The editor open (the Redwood editor's scope): its project, its player's position.
    factory<RecordTarget> {
        val editor = getKoin().getScope(app.timeline.REDWOOD_SCOPE)
        redwood.SessionRecordTarget(editor.get(), editor.get())
    }
    viewModel { RecordViewModel(VoiceoverFile(androidContext()), VoiceRecorder(androidContext()), get<RecordTarget>()) }
}
