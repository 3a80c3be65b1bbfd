package app.tts

import com.lanrovo.feature.tts.TTSFragment
import org.koin.android.ext.android.getKoinScope
import usecases.GetAiUseCase
import usecases.TtsFragmentDependency

// Resolves one of the fragment's injected dependencies, selected by kind.
class TtsServiceProvider(val fragment: TTSFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when(kind){
            // Kind 0 selects GetAiUseCase; every other value, including negatives, resolves
            // TtsFragmentDependency from the fragment's Koin scope.
            0-> fragment.getKoinScope().get<GetAiUseCase>()
            else-> fragment.getKoinScope().get<TtsFragmentDependency>()
        }
    }

}
