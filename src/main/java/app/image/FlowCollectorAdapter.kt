/*
 * Routes each value from a flow to one of three receivers chosen by kind: 0 hands it to a
 * GenAiPriceCoefficientsSerializer's updateState, 1 stores it in an AtomicReference, and any other
 * kind turns a MusicItem into a music selection on a MusicLibraryFragment. Equality, hashing and
 * functionDelegate all use the value from asFunctionReference. emit casts value and target without
 * checks, so kind, target and emitted type must match or a ClassCastException is thrown.
 */
package app.image

import android.net.Uri
import app.musiclibrary.LibraryMusicResult
import app.musiclibrary.MusicItem
import app.musiclibrary.MusicLibraryState
import app.musiclibrary.RemoteMusicResult
import com.google.firebase.sessions.settings.SessionConfigs
import com.lanrovo.musiclibrary.library.MusicLibraryFragment
import com.lanrovo.musiclibrary.library.MusicType
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.FunctionAdapter

class FlowCollectorAdapter(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * Every branch applies the same test: the other object must be a FlowCollector that is also a
     * FunctionAdapter, and its functionDelegate must equal this adapter's reference.
     */
    override fun equals(other: Any?) = when (kind) {
        0 -> other is FlowCollector<*> &&
            other is FunctionAdapter &&
            asFunctionReference() == other.functionDelegate
        1 -> other is FlowCollector<*> &&
            other is FunctionAdapter &&
            asFunctionReference() == other.functionDelegate
        else -> other is FlowCollector<*> &&
            other is FunctionAdapter &&
            asFunctionReference() == other.functionDelegate
    }

    /**
     * The hash matches equals because it comes from the same reference, whatever the kind.
     */
    override fun hashCode() = when (kind) {
        0 -> asFunctionReference().hashCode()
        1 -> asFunctionReference().hashCode()
        else -> asFunctionReference().hashCode()
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as GenAiPriceCoefficientsSerializer).updateState(value as WelraTroGenerationState)
            // Each emitted SessionConfigs replaces the value the reference held before.
            1 -> (target as AtomicReference<Any>).set(value as SessionConfigs)
            else -> {
                val item = value as MusicItem
                val fragment = target as MusicLibraryFragment
                // Without a type in the current state, fall back to the fragment arguments, then to the library
                val musicType: MusicType = (fragment.libraryViewModel().uiState.d() as MusicLibraryState?)?.musicType
                    ?: fragment.M?.getParcelable<MusicType>("music_type_key")
                    ?: MusicType.Library
                val sound = item.sound
                val url = sound.url
                // For types that require a download, the URI points at the downloaded path;
                // otherwise it points at the remote url, which is also passed on separately.
                val source = if (musicType.requiresDownload) item.downloadedPath else url
                val peaks = sound.peaks
                // sound.duration is paired with SECONDS as its unit, and the result is narrowed to
                // Int.
                val duration = ek0.b_2.h(ek0.h_2.p(sound.duration, ek0.d_2.SECONDS)).toInt()
                // Only MusicType.Library yields a LibraryMusicResult; every other type yields a
                // RemoteMusicResult, which also carries the sound id and favorite flag.
                val selection: Any = when (musicType) {
                    MusicType.Library -> LibraryMusicResult(
                        Uri.parse(source),
                        duration,
                        url,
                        sound.title,
                        peaks?.url,
                    )
                    else -> RemoteMusicResult(
                        sound.id,
                        sound.isFavorite,
                        Uri.parse(source),
                        duration,
                        url,
                        sound.title,
                        peaks?.url,
                    )
                }
                // The built selection is handed to the fragment's audio view model as its selected
                // music.
                fragment.audioViewModel.selectedMusic.o(selection)
            }
        }
    }

    override val functionDelegate
        get() = asFunctionReference()

    /**
     * Supplies the reference used by equals, hashCode and functionDelegate, built from the
     * receiver class, the target cast to that class, the method name and its JVM signature for the
     * current kind.
     */
    private fun asFunctionReference() = when (kind) {
        0 -> kotlin.jvm.internal.a_2(
            2,
            4,
            GenAiPriceCoefficientsSerializer::class.java,
            target as GenAiPriceCoefficientsSerializer,
            "updateState",
            "updateState(Lcoil/compose/AsyncImagePainter\$State;)V",
        )
        1 -> kotlin.jvm.internal.a_2(
            2,
            4,
            AtomicReference::class.java,
            target as AtomicReference<Any>,
            "set",
            "set(Ljava/lang/Object;)V",
        )
        else -> kotlin.jvm.internal.a_2(
            2,
            4,
            MusicLibraryFragment::class.java,
            target as MusicLibraryFragment,
            "onSelectedItem",
            "onSelectedItem(Lcom/lanrovo/musiclibrary/library/MusicItem;)V",
        )
    }
}
