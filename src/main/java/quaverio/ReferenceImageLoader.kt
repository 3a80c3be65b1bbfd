/*
 * Does one of two loading jobs, chosen by variant. Variant 0 fetches reference images from urls
 * through the view model and publishes them in a single SetReferenceImages event. Any other
 * variant walks sources and asks loader to put each local entry into target. Only the arguments of
 * the chosen job are read, and they are forced with !!, so passing null for one throws
 * NullPointerException.
 */
package quaverio

import com.lanrovo.core.model.obmelio.ReferenceImage
import app.editor.references.SetReferenceImages
import app.sources.LoadTarget
import app.sources.SourceKind
import app.sources.SourceLoader

internal class ReferenceImageLoader(
    private val variant: Int,
    private val viewModel: QuaveRioViewModel? = null,
    private val urls: List<String>? = null,
    private val sources: Array<SourceKind>? = null,
    private val loader: SourceLoader? = null,
    private val target: LoadTarget? = null,
) {
    suspend fun run() {
        when (variant) {
            0 -> loadImages()
            else -> loadSources()
        }
    }

    private suspend fun loadImages() {
        val vm = viewModel!!
        vm.ttsRepository.awaitReady()
        val refs = ArrayList<ReferenceImage>()
        for (source in urls!!) {
            val ref = vm.fetchReferenceImageFromUrl(source)
            // URLs whose fetch yields null are dropped, so the event can carry fewer images than
            // urls, or an empty list.
            ref?.let { refs.add(it) }
        }
        vm.sendEvent(SetReferenceImages(items = refs))
    }

    private suspend fun loadSources() {
        val sources = sources!!
        val loader = loader!!
        val target = target!!
        var idx = 0
        for (source in sources) {
            // The index counts every entry, including SERVER entries that load nothing, so each
            // load gets its position in sources. For [SERVER, LOCAL_IMAGE], the image loads at
            // index 1.
            val currentIdx = idx++
            when (source) {
                SourceKind.SERVER -> Unit
                SourceKind.LOCAL_IMAGE -> loader.loadLocalImage(target, currentIdx)
                SourceKind.LOCAL_BANNER -> loader.loadLocalBanner(target, currentIdx)
            }
        }
    }
}
