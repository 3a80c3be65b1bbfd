/*
 * Fetches a scene collection from EditorApi and keeps it in memory, so fetchCachedResult returns
 * the stored response on later calls instead of calling the API again. mModel is exposed read-only
 * as mStateFlow.
 */
package cache

import android.content.Context
import app.api.EditorApi
import app.models.SceneCollectionDataResponse
import app.account2.LoadState
import com.facebook.imagepipeline.nativecode.ImageCompatUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Scene list provider with in-memory caching layer
 * Caches API response to avoid repeated network calls
 */
class CachedSceneSource(val mApi: EditorApi, val mContext: Context) {
    val mModel = MutableStateFlow(LoadState.Unknown)
    val mStateFlow: StateFlow<LoadState> = mModel

    var mSceneCollectionDataResponse: SceneCollectionDataResponse? = null

    suspend fun fetchCachedResult(fetchType: Long): SceneCollectionDataResponse? {
        val languageCode = ImageCompatUtils.getLanguageCode(ImageCompatUtils.getSelectedLocale(mContext))

        // Once a response is stored, it is returned for every later call, whatever fetchType or
        // selected locale is passed; a null API result stores nothing, so the next call fetches
        // again.
        mSceneCollectionDataResponse?.let { return it }

        val welredorResponse = mApi.getPluggableScreens(
            typeScreens = fetchType,
            languageCode = languageCode
        )

        mSceneCollectionDataResponse = welredorResponse
        return mSceneCollectionDataResponse
    }
}
