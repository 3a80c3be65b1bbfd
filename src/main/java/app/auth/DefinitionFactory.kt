/*
 * Builds one object per call, chosen by the integer fixed at construction: a repository, view
 * model, store or helper. Each branch of invoke fills that object's constructor from class-keyed
 * lookups made on its first argument. The only state is switchValue, so a given factory instance
 * always yields the same type, and every call runs the constructor again. Several branches build
 * types that other branches request by class, such as PresetSyncer, ReviewStore and ClipFactory.
 */
package app.auth

import android.content.Context
import androidx.lifecycle.b1_2
import ai.styles.ObmeLioRepository
import ai.styles.ImageStylesApi
import app.account2.ExamSource
import app.account2.LoginRequest
import app.account2.UserSessionManager
import app.action.ActionWrapper
import app.ai.actions.RedwoodViewModel
import app.welratro.generation.WelraTroGenerationManager
import app.mivovia.params.ReportStore
import app.analytics.AnalyticsTracker
import app.billing.WelraTroRepository
import app.coroutines3.ReviewViewModel
import app.delegate.SearchDelegateApi
import app.download.MediaFileSource
import app.export2.ClipFactory
import app.expand.LoginViewModel
import app.inspiration.PresetSyncer
import app.inspiration.data.InspirationCategoriesRepositoryImpl
import app.jobs2.CourseViewModel
import app.network.parse.TextToImageApi
import app.network.parse.TextToImageRepository
import app.network.parse.TextToImageRepositoryImpl
import app.projects.sync.MediaRepository
import app.projects3.Api
import app.project.convert.ProjectManager
import app.project.delete.RalteTroRepository
import app.redwood.MediaAssetSync
import app.redwood.UploadViewModel
import app.redwood.templates.ErrorStore
import app.render.RenderViewModel
import app.common.resource.ManagedResource
import app.session.SessionWrapper
import app.templates.screenselect.SceneViewModel
import app.texttoimage7.ImageGeneratorApi
import app.texttoimage7.ImageGeneratorRepository
import app.theme.DefaultTokens
import app.timeline.MediaImporter
import app.upgrade.UpgradeViewModel
import app.video.QuaveRioApi
import app.video.QuaveRioRepository
import app.video.QuaveRioRepositoryImpl
import billing.BillingManager
import cache.CachedSceneSource
import category.params.CourseRepository
import category.params.CourseRequest
import category.params.CourseSource
import category.params.LessonSource
import category.params.ReaderSource
import app.favoritetemplates.FavoriteTemplatesRepository
import editor.selection.ReviewStore
import favorites.FavoritesViewModel
import filter.CacheStore
import filter.RepositoryImpl
import app.tracking.AnalyticsStore
import app.splash.SplashViewModel
import app.sync.SyncRepository
import ii0.b0_2
import app.tracks.TrackRepository
import app.tracks.TrackStore
import kotlinx.serialization.json.Json
import app.exam.ExamRepository
import app.appearance.ThemeStore
import lk0.y_2
import app.locale.LocaleManager
import app.profile.ProfileRepository
import app.abtest.AbTestFlags
import app.welratro.api.WelraTroApi
import uj0.e_2
import app.exam.request.ExamRequest
import app.home.HomeViewModel
import viewmodel.FileStorage

// Builds the dependency selected by switchValue, resolving its constructor arguments from the scope.
internal class DefinitionFactory(
  private val switchValue: Int
) : e_2<tm0.a_2, pm0.a_2, Any> {
  /**
   * The declared result is Any, so the static type is lost and the caller must cast the result to
   * the type its switchValue selects.
   */
  override fun invoke(p1: tm0.a_2, p2: pm0.a_2): Any {
    // Dispatch is on the exact integer. Values 0 through 28 each have their own branch, and any
    // other value, negative or above 28, falls to the else branch and yields a SceneViewModel. For
    // example, switchValue 7 yields a FavoriteTemplatesRepository built from a single LessonSource
    // lookup.
    return when (switchValue) {
      0 ->  {
        val `$this$factory` = p1
        // Each lookup passes a class literal and two nulls to f. The results go to the constructor
        // by position, so their order must match the constructor's parameter order exactly.
        RepositoryImpl(`$this$factory`.f(Api::class, null, null), `$this$factory`.f(y_2::class, null, null))
      }
      1 ->  {
        val `$this$factory` = p1
        TextToImageRepositoryImpl(`$this$factory`.f(Json::class, null, null), `$this$factory`.f(DefaultTokens::class, null, null), `$this$factory`.f(TextToImageApi::class, null, null))
      }
      2 ->  {
        val `$this$factory` = p1
        // This asks for the TextToImageRepository class, not the TextToImageRepositoryImpl that
        // branch 1 constructs, so the lookup key is the declared class literal alone.
        ImageGeneratorRepository(`$this$factory`.f(TextToImageRepository::class, null, null), `$this$factory`.f(CacheStore::class, null, null))
      }
      3 ->  {
        val `$this$factory` = p1
        // The PresetSyncer requested here is the type branch 4 constructs, and both branches take
        // a SearchDelegateApi lookup as their first argument.
        InspirationCategoriesRepositoryImpl(`$this$factory`.f(SearchDelegateApi::class, null, null), `$this$factory`.f(PresetSyncer::class, null, null))
      }
      4 ->  {
        val `$this$factory` = p1
        PresetSyncer(`$this$factory`.f(SearchDelegateApi::class, null, null), `$this$factory`.f(FileStorage::class, null, null))
      }
      5 ->  {
        // The local name differs between branches (factory, viewModel, scoped, single), but each
        // one is p1 itself, so the label changes nothing about how arguments are obtained.
        val `$this$viewModel` = p1
        ActionWrapper(`$this$viewModel`.f(ManagedResource::class, null, null))
      }
      6 ->  {
        val `$this$viewModel` = p1
        // UserSessionManager is requested by branches 6, 10, 19, 27 and 28, and AnalyticsTracker
        // by branches 9, 11, 12, 19, 27 and 28.
        FavoritesViewModel(`$this$viewModel`.f(UserSessionManager::class, null, null))
      }
      7 ->  {
        val `$this$scoped` = p1
        FavoriteTemplatesRepository(`$this$scoped`.f(LessonSource::class, null, null))
      }
      8 ->  {
        val `$this$factory` = p1
        ObmeLioRepository(`$this$factory`.f(Json::class, null, null), `$this$factory`.f(DefaultTokens::class, null, null), `$this$factory`.f(ImageStylesApi::class, null, null))
      }
      9 ->  {
        val `$this$scoped` = p1
        ProfileRepository(`$this$scoped`.f(AnalyticsTracker::class, null, null))
      }
      10 ->  {
        val `$this$viewModel` = p1
        HomeViewModel(`$this$viewModel`.f(UserSessionManager::class, null, null), `$this$viewModel`.f(LocaleManager::class, null, null), `$this$viewModel`.f(ReportStore::class, null, null))
      }
      11 ->  {
        val `$this$viewModel` = p1
        CourseViewModel(`$this$viewModel`.f(CourseSource::class, null, null), `$this$viewModel`.f(AnalyticsTracker::class, null, null))
      }
      12 ->  {
        val `$this$viewModel` = p1
        LoginViewModel(`$this$viewModel`.f(LoginRequest::class, null, null), `$this$viewModel`.f(AnalyticsTracker::class, null, null))
      }
      13 ->  {
        val `$this$scoped` = p1
        SplashViewModel(`$this$scoped`.f(ReaderSource::class, null, null))
      }
      14 ->  {
        val `$this$factory` = p1
        // This takes both the WelraTroApi and WelraTroRepository lookups plus DefaultTokens and
        // FileStorage. FileStorage is also requested by branches 4 and 20.
        WelraTroGenerationManager(`$this$factory`.f(WelraTroApi::class, null, null), `$this$factory`.f(WelraTroRepository::class, null, null), `$this$factory`.f(DefaultTokens::class, null, null), `$this$factory`.f(FileStorage::class, null, null))
      }
      15 ->  {
        val `$this$factory` = p1
        QuaveRioRepositoryImpl(`$this$factory`.f(Json::class, null, null), `$this$factory`.f(DefaultTokens::class, null, null), `$this$factory`.f(QuaveRioApi::class, null, null))
      }
      16 ->  {
        val `$this$factory` = p1
        // The full package name is required because the QuaveRioRepositoryImpl from app.video
        // is imported under the same simple name and is built at index 15; this one takes an
        // QuaveRioRepository rather than the Json, DefaultTokens and QuaveRioApi that one
        // takes.
        app.model.quaverio.QuaveRioRepositoryImpl(`$this$factory`.f(QuaveRioRepository::class, null, null), `$this$factory`.f(TrackStore::class, null, null))
      }
      17 ->  {
        val `$this$single` = p1
        // Branches 0, 17 and 18 build three different types from the same Api and y_2 lookups,
        // passed in the same order.
        TrackRepository(`$this$single`.f(Api::class, null, null), `$this$single`.f(y_2::class, null, null))
      }
      18 ->  {
        val `$this$factory` = p1
        SyncRepository(`$this$factory`.f(Api::class, null, null), `$this$factory`.f(y_2::class, null, null))
      }
      19 ->  {
        val `$this$viewModel` = p1
        ErrorStore(`$this$viewModel`.f(CourseRequest::class, null, null), `$this$viewModel`.f(UserSessionManager::class, null, null), `$this$viewModel`.f(CourseRepository::class, null, null), `$this$viewModel`.f(AnalyticsTracker::class, null, null))
      }
      20 ->  {
        val `$this$factory` = p1
        // The ReviewStore built here from a FileStorage lookup is the type that branch 21 requests
        // as the sole argument of SessionWrapper.
        ReviewStore(`$this$factory`.f(FileStorage::class, null, null))
      }
      21 ->  {
        val `$this$scoped` = p1
        SessionWrapper(`$this$scoped`.f(ReviewStore::class, null, null))
      }
      22 ->  {
        val `$this$factory` = p1
        ReviewViewModel(`$this$factory`.f(ImageGeneratorApi::class, null, null))
      }
      23 ->  {
        val `$this$factory` = p1
        // Context is resolved like any other dependency. Branches 23 to 26 all request it, but at
        // different positions: first here, last in UploadViewModel and MediaRepository, and third
        // in ClipFactory.
        MediaAssetSync(`$this$factory`.f(Context::class, null, null), `$this$factory`.f(AbTestFlags::class, null, null), `$this$factory`.f(ProjectManager::class, null, null), `$this$factory`.f(DefaultTokens::class, null, null), `$this$factory`.f(MediaFileSource::class, null, null), `$this$factory`.f(AnalyticsStore::class, null, null))
      }
      24 ->  {
        val `$this$factory` = p1
        UploadViewModel(`$this$factory`.f(RenderViewModel::class, null, null), `$this$factory`.f(ProjectManager::class, null, null), `$this$factory`.f(LocaleManager::class, null, null), `$this$factory`.f(MediaImporter::class, null, null), `$this$factory`.f(DefaultTokens::class, null, null), `$this$factory`.f(AbTestFlags::class, null, null), `$this$factory`.f(Context::class, null, null))
      }
      25 ->  {
        val `$this$factory` = p1
        // The ClipFactory passed second here is the type branch 26 builds from ExamRequest,
        // AbTestFlags, Context and MediaFileSource.
        MediaRepository(`$this$factory`.f(ProjectManager::class, null, null), `$this$factory`.f(ClipFactory::class, null, null), `$this$factory`.f(RalteTroRepository::class, null, null), `$this$factory`.f(AnalyticsStore::class, null, null), `$this$factory`.f(DefaultTokens::class, null, null), `$this$factory`.f(Context::class, null, null))
      }
      26 ->  {
        val `$this$factory` = p1
        ClipFactory(`$this$factory`.f(ExamRequest::class, null, null), `$this$factory`.f(AbTestFlags::class, null, null), `$this$factory`.f(Context::class, null, null), `$this$factory`.f(MediaFileSource::class, null, null))
      }
      27 ->  {
        val `$this$viewModel` = p1
        // With nine lookups this is the longest argument list, so any added, removed or reordered
        // UpgradeViewModel parameter needs the same change in this call.
        UpgradeViewModel(`$this$viewModel`.f(ExamRequest::class, null, null), `$this$viewModel`.f(ExamRepository::class, null, null), `$this$viewModel`.f(ExamSource::class, null, null), `$this$viewModel`.f(LocaleManager::class, null, null), `$this$viewModel`.f(UserSessionManager::class, null, null), `$this$viewModel`.f(AbTestFlags::class, null, null), `$this$viewModel`.f(AnalyticsTracker::class, null, null), `$this$viewModel`.f(ThemeStore::class, null, null), `$this$viewModel`.f(BillingManager::class, null, null))
      }
      28 ->  {
        val `$this$viewModel` = p1
        // RedwoodViewModel and SceneViewModel both take the b1_2 lookup first. It is followed by
        // LocaleManager here and by CachedSceneSource in the else branch.
        RedwoodViewModel(`$this$viewModel`.f(b1_2::class, null, null), `$this$viewModel`.f(LocaleManager::class, null, null), `$this$viewModel`.f(AnalyticsTracker::class, null, null), `$this$viewModel`.f(UserSessionManager::class, null, null))
      }
      else ->  {
        val `$this$viewModel` = p1
        // Because this branch catches every unmatched value, a new definition needs its own index,
        // 29 or above, listed before else. Until then that value keeps producing a SceneViewModel.
        SceneViewModel(`$this$viewModel`.f(b1_2::class, null, null), `$this$viewModel`.f(CachedSceneSource::class, null, null), `$this$viewModel`.f(b0_2::class, null, null), `$this$viewModel`.f(LocaleManager::class, null, null))
      }
    }
  }
}
