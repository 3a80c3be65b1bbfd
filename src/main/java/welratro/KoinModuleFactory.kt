@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package welratro

import app.editor.EditorViewModel
import app.editor.ExportViewModel
import app.editor.ProjectScenesViewModel
import app.editor6.StyleViewModel
import app.dispatch3.DispatchHandler
import app.auth.DefinitionFactory
import app.colorpicker.MediaLoadViewModel
import app.ui.DefinitionDispatcher
import app.trimmer.TrimmerViewModel
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.db.RFDB
import com.lanrovo.videoeditor.EditorActivity
import app.common.resource.CloseableSession
import dp.IconPainter
import app.model.imagetovideo.ImageToVideoRepository
import app.model.imagetovideo.LocalImageToVideoRepository
import app.di.modules.AppModuleDefinition
import er.Entry
import app.session.SessionWrapper
import app.timeline.ImageAdjustments
import app.anim.interp.DefinitionLambdas
import ff0.AlertPresenter
import ff0.EditorPresenter
import ff0.PaywallLauncher
import ff0.RouterPresenter
import ff0.SharePresenter
import app.paywall.AlertConfig
import ie.EditorRouter
import app.paywall.PremiumLauncher
import app.paywall.ScreenRouter
import app.paywall.ShareRouter
import gi.SplashViewModel
import editor.selection.ReviewStore
import app.tts.network.TtsClientWrapper
import app.tts.network.TtsPlayer
import app.export.RenderSettingsViewModel
import app.export.RenderingViewModel
import app.login.LoginViewModel
import app.video.QuaveRioApi
import app.video.QuaveRioDataSource
import app.video.QuaveRioRepositoryImpl
import app.templates3.SyncRepository
import i00.VoiceStorage
import welratro.viewmodel.WelraTroViewModel
import app.ui.compose4.StringKeys
import app.music.MusicViewModel
import app.music.VoiceoverViewModel
import iz.TrackRepository
import iz.TrackStore
import app.music2.AddVoiceoverViewModel
import app.music2.VoiceoverPlayerViewModel
import app.music2.VoiceoverSoundsViewModel
import app.jobs2.CourseViewModel
import k1.CollectionUtils
import app.media3.MediaTypeConverter
import app.userdata.UserDataHolder
import app.editor.state.PreviewViewModel
import o20.WelraTroSession
import pj.ToStringHelper
import px.PositionEvent
import app.redwood.ui.MaintenanceViewModel
import app.semantics.y_2
import app.coroutines5.CoroutineViewModel
import welredor.SelectScenesViewModel
import u80.SearchStateHolder
import app.redwood.MainViewModel
import ui.slides.SlidesViewModel
import vv.WelraTroScope
import app.navigation3.NavigationModule
import yk.Formatter
import app.search.StockSearchViewModel
import zh0.StockViewModel
import timber.log.Timber
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.ext.getFullName
import org.koin.mp.KoinPlatformTools
import org.koin.mp.generateId

// Each id selects one of the lambdas merged into this class.
class KoinModuleFactory(val id: Int) : Function1<Any?, Any?> {

  /**
   * Each id picks one branch, and each branch casts o to its own type. A wrong pairing of id and
   * argument throws ClassCastException, not a null result.
   */
  override fun invoke(o: Any?): Any? {
    // Branches with nothing to return give back this shared value.
    val unit = Unit
    return when (id) {
      // This returns the result of the registry call, not the shared unit. A fresh id is generated
      // on every call, so each call asks for a separate WelraTroScope instance.
      0 -> {
        val koin = o as Koin
        val scopeId = KoinPlatformTools.generateId()()
        val scopeQualifier = TypeQualifier(WelraTroScope::class)
        val scopeRegistry = koin.scopeRegistry
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        scopeRegistry.a(scopeId, scopeQualifier, null, null)
      }
      1 -> {
        val module = o as Module
        val scopeQualifier = TypeQualifier(WelraTroScope::class)
        val sessionDefinition = DefinitionFactory(9)
        val scopedKind = Kind.Scoped
        // WelraTroSession is Scoped under the WelraTroScope qualifier. The view model below is
        // Factory kind under the same qualifier.
        val sessionBean = BeanDefinition(scopeQualifier, WelraTroSession::class, null, sessionDefinition, scopedKind)
        val sessionFactory = ScopedInstanceFactory(sessionBean, true)
        module.indexPrimaryType(sessionFactory)
        IconPainter.onOptions(KoinDefinition(module, sessionFactory), null)
        val viewModelDefinition = DefinitionDispatcher(27)
        val factoryKind = Kind.Factory
        hd0_2.v(BeanDefinition(scopeQualifier, WelraTroViewModel::class, null, viewModelDefinition, factoryKind), module)
        // The qualifier is added to module.d only after both definitions are registered. Id 27
        // adds the same qualifier.
        module.scopes.add(scopeQualifier)
        unit
      }
      2 -> {
        // The cast is only a type check. A wrong type throws, and nothing else happens.
        o as r2.d_2
        unit
      }
      3 -> {
        val module = o as Module
        val scopeQualifier = TypeQualifier(MainActivity::class)
        module.scopes.add(scopeQualifier)
        // NavigationModule.module is added to module.e, so its definitions load with this module.
        val includedModules = arrayOf<Module>(NavigationModule.module)
        module.includedModules.addAll(includedModules)
        val maintenanceDefinition = DefinitionDispatcher(29)
        // The MainActivity qualifier goes into module.d, but every bean here is registered under
        // the root qualifier.
        val root = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val maintenanceBean = BeanDefinition(root, MaintenanceViewModel::class, null, maintenanceDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(maintenanceBean))
        val mainDefinition = DefinitionFactory(10)
        val mainFactory = hd0_2.p(BeanDefinition(root, MainViewModel::class, null, mainDefinition, factoryKind), module)
        IconPainter.onOptions(KoinDefinition(module, mainFactory), null)
        val databaseDefinition = AppModuleDefinition(0)
        // RFDB, UserDataHolder, MediaTypeConverter and DispatchHandler are Singleton kind. The
        // view models above are Factory kind.
        val singletonKind = Kind.Singleton
        val databaseBean = BeanDefinition(root, RFDB::class, null, databaseDefinition, singletonKind)
        module.indexPrimaryType(SingleInstanceFactory(databaseBean))
        val userDataDefinition = AppModuleDefinition(1)
        val userDataBean = BeanDefinition(root, UserDataHolder::class, null, userDataDefinition, singletonKind)
        module.indexPrimaryType(SingleInstanceFactory(userDataBean))
        val converterDefinition = AppModuleDefinition(2)
        val converterBean = BeanDefinition(root, MediaTypeConverter::class, null, converterDefinition, singletonKind)
        module.indexPrimaryType(SingleInstanceFactory(converterBean))
        val dispatchDefinition = AppModuleDefinition(3)
        CollectionUtils.registerSingle(BeanDefinition(root, DispatchHandler::class, null, dispatchDefinition, singletonKind), module)
        unit
      }
      4 -> {
        val module = o as Module
        val scopeQualifier = TypeQualifier(EditorActivity::class)
        module.scopes.add(scopeQualifier)
        // The number picks a lambda inside AppModuleDefinition; it does not set the order.
        // Registration here runs 14, then 5 to 13, then 15 to 22, then 4.
        val selectScenesDefinition = AppModuleDefinition(14)
        val root = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val selectScenesBean = BeanDefinition(root, SelectScenesViewModel::class, null, selectScenesDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(selectScenesBean))
        val renderSettingsDefinition = AppModuleDefinition(5)
        val renderSettingsBean = BeanDefinition(root, RenderSettingsViewModel::class, null, renderSettingsDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(renderSettingsBean))
        val slidesDefinition = AppModuleDefinition(6)
        val slidesBean = BeanDefinition(root, SlidesViewModel::class, null, slidesDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(slidesBean))
        val editorDefinition = AppModuleDefinition(7)
        val editorBean = BeanDefinition(root, EditorViewModel::class, null, editorDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(editorBean))
        val coroutineDefinition = AppModuleDefinition(8)
        val coroutineBean = BeanDefinition(root, CoroutineViewModel::class, null, coroutineDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(coroutineBean))
        val styleDefinition = AppModuleDefinition(9)
        val styleBean = BeanDefinition(root, StyleViewModel::class, null, styleDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(styleBean))
        val mediaLoadDefinition = AppModuleDefinition(10)
        val mediaLoadBean = BeanDefinition(root, MediaLoadViewModel::class, null, mediaLoadDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(mediaLoadBean))
        val addVoiceoverDefinition = AppModuleDefinition(11)
        val addVoiceoverBean = BeanDefinition(root, AddVoiceoverViewModel::class, null, addVoiceoverDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(addVoiceoverBean))
        val voiceoverPlayerDefinition = AppModuleDefinition(12)
        val voiceoverPlayerBean = BeanDefinition(root, VoiceoverPlayerViewModel::class, null, voiceoverPlayerDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(voiceoverPlayerBean))
        val voiceoverSoundsDefinition = AppModuleDefinition(13)
        val voiceoverSoundsBean = BeanDefinition(root, VoiceoverSoundsViewModel::class, null, voiceoverSoundsDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(voiceoverSoundsBean))
        val musicDefinition = AppModuleDefinition(15)
        val musicBean = BeanDefinition(root, MusicViewModel::class, null, musicDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(musicBean))
        val voiceoverDefinition = AppModuleDefinition(16)
        val voiceoverBean = BeanDefinition(root, VoiceoverViewModel::class, null, voiceoverDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(voiceoverBean))
        val previewDefinition = AppModuleDefinition(17)
        val previewBean = BeanDefinition(root, PreviewViewModel::class, null, previewDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(previewBean))
        val renderingDefinition = AppModuleDefinition(18)
        val renderingBean = BeanDefinition(root, RenderingViewModel::class, null, renderingDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(renderingBean))
        val trimmerDefinition = AppModuleDefinition(19)
        val trimmerBean = BeanDefinition(root, TrimmerViewModel::class, null, trimmerDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(trimmerBean))
        val stockDefinition = AppModuleDefinition(20)
        val stockBean = BeanDefinition(root, StockViewModel::class, null, stockDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(stockBean))
        val stockSearchDefinition = AppModuleDefinition(21)
        val stockSearchBean = BeanDefinition(root, StockSearchViewModel::class, null, stockSearchDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(stockSearchBean))
        val projectScenesDefinition = AppModuleDefinition(22)
        val projectScenesBean = BeanDefinition(root, ProjectScenesViewModel::class, null, projectScenesDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(projectScenesBean))
        // ExportViewModel is the only one in this branch that goes through hd0_2.v instead of
        // module.a.
        val exportDefinition = AppModuleDefinition(4)
        hd0_2.v(BeanDefinition(root, ExportViewModel::class, null, exportDefinition, factoryKind), module)
        unit
      }
      5 -> {
        val module = o as Module
        val courseDefinition = DefinitionFactory(11)
        val root = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val courseFactory = hd0_2.p(BeanDefinition(root, CourseViewModel::class, null, courseDefinition, factoryKind), module)
        IconPainter.onOptions(KoinDefinition(module, courseFactory), null)
        val loginDefinition = DefinitionFactory(12)
        val loginFactory = hd0_2.p(BeanDefinition(root, LoginViewModel::class, null, loginDefinition, factoryKind), module)
        IconPainter.onOptions(KoinDefinition(module, loginFactory), null)
        // The scope named "SearchTemplatesScopeName" is filled by id 6 when module.c runs it.
        module.scope(StringKeys.named("SearchTemplatesScopeName"), KoinModuleFactory(6))
        unit
      }
      6 -> {
        val scopeDsl = o as ScopeDSL
        val splashDefinition = DefinitionFactory(13)
        // scopeDsl.a is the qualifier of the named scope from id 5, and scopeDsl.b is the module
        // the definitions go into.
        val scopeQualifier = scopeDsl.a
        val scopedKind = Kind.Scoped
        val splashBean = BeanDefinition(scopeQualifier, SplashViewModel::class, null, splashDefinition, scopedKind)
        val splashFactory = ScopedInstanceFactory(splashBean, true)
        val scopeModule = scopeDsl.b
        scopeModule.a(splashFactory)
        val splashKoinDefinition = KoinDefinition(scopeModule, splashFactory)
        IconPainter.onOptions(splashKoinDefinition, null)
        // The same SplashViewModel definition is also passed with SearchStateHolder::class.
        kl0.g_2.g(splashKoinDefinition, SearchStateHolder::class)
        unit
      }
      // Ids 7 and 8 are the same test, and so are ids 10 and 11.
      7 -> (o as Char) == '-'
      8 -> (o as Char) == '-'
      9 -> {
        val charValue = o as Char
        // Both cases of the letter are accepted.
        charValue == 'T' || charValue == 't'
      }
      10 -> (o as Char) == ':'
      11 -> (o as Char) == ':'
      // ':' comes right after '9' in ASCII, so this accepts exactly '0' to '9'. For example, '5'
      // (53) passes, while ':' (58) and '/' (47) fail.
      12 -> {
        val charValue = o as Char
        '0' <= charValue && charValue < ':'
      }
      13 -> {
        val receiver = o as SemanticsPropertyReceiver
        // r3.j_2.d is the only argument given to y_2.h here.
        y_2.h(receiver, r3.j_2.d)
        unit
      }
      14 -> {
        val module = o as Module
        // QuaveRioApi is Factory kind and is added directly with module.a. The repositories
        // below go through hd0_2.p.
        val apiDefinition = AppModuleDefinition(23)
        val root = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val apiBean = BeanDefinition(root, QuaveRioApi::class, null, apiDefinition, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(apiBean))
        val remoteDefinition = DefinitionFactory(15)
        // The QuaveRioRepositoryImpl definition is also passed with
        // QuaveRioDataSource::class.
        kl0.g_2.g(
          Formatter.toDefinition(
            module,
            hd0_2.p(BeanDefinition(root, QuaveRioRepositoryImpl::class, null, remoteDefinition, factoryKind), module),
            null,
          ),
          QuaveRioDataSource::class,
        )
        val trackDefinition = DefinitionFactory(17)
        val singletonKind = Kind.Singleton
        // TrackRepository is Singleton kind, unlike the Factory repositories around it. It is also
        // passed with TrackStore::class.
        val trackFactory = CollectionUtils.singleFactory(BeanDefinition(root, TrackRepository::class, null, trackDefinition, singletonKind), module)
        val trackKoinDefinition = KoinDefinition(module, trackFactory)
        IconPainter.onOptions(trackKoinDefinition, null)
        kl0.g_2.g(trackKoinDefinition, TrackStore::class)
        val localDefinition = DefinitionFactory(16)
        // The LocalImageToVideoRepository definition is also passed with
        // ImageToVideoRepository::class.
        kl0.g_2.g(
          Formatter.toDefinition(
            module,
            hd0_2.p(BeanDefinition(root, LocalImageToVideoRepository::class, null, localDefinition, factoryKind), module),
            null,
          ),
          ImageToVideoRepository::class,
        )
        unit
      }
      15 -> {
        val module = o as Module
        val ttsClientDefinition = AppModuleDefinition(24)
        val root = ScopeRegistry.rootScopeQualifier
        val singletonKind = Kind.Singleton
        val ttsClientBean = BeanDefinition(root, TtsClientWrapper::class, null, ttsClientDefinition, singletonKind)
        // TtsClientWrapper and TtsPlayer are Singleton kind. SyncRepository is Factory kind and is
        // also passed with VoiceStorage::class.
        module.indexPrimaryType(SingleInstanceFactory(ttsClientBean))
        val syncDefinition = DefinitionFactory(18)
        val factoryKind = Kind.Factory
        kl0.g_2.g(
          Formatter.toDefinition(
            module,
            hd0_2.p(BeanDefinition(root, SyncRepository::class, null, syncDefinition, factoryKind), module),
            null,
          ),
          VoiceStorage::class,
        )
        val ttsPlayerDefinition = AppModuleDefinition(25)
        CollectionUtils.registerSingle(BeanDefinition(root, TtsPlayer::class, null, ttsPlayerDefinition, singletonKind), module)
        unit
      }
      16 -> {
        // The cast checks only that o is a Map. Keys and values are not checked here, so a wrong
        // element type fails later, inside f2.f_2.
        @Suppress("UNCHECKED_CAST")
        val map = o as Map<Any?, Any?>
        f2.f_2(map)
      }
      // This returns the argument unchanged.
      17 -> o
      18 -> {
        // Ids 18 to 21 are identical. A null progress is logged as "progress: null" by string
        // concatenation.
        val progress = o as Int?
        Timber.d("progress: " + progress)
        unit
      }
      19 -> {
        val progress = o as Int?
        Timber.d("progress: " + progress)
        unit
      }
      20 -> {
        val progress = o as Int?
        Timber.d("progress: " + progress)
        unit
      }
      21 -> {
        val progress = o as Int?
        Timber.d("progress: " + progress)
        unit
      }
      22 -> {
        // The cast is only a type check, and the event is discarded.
        o as PositionEvent
        unit
      }
      // This returns the same object after checking its type.
      23 -> o as ImageAdjustments
      24 -> {
        val module = o as Module
        // Each of the five blocks below follows the same steps. A Singleton definition is created,
        // its second type is appended to bean.f, and the factory is then registered a second time
        // under a key for that type.
        val editorPresenterDefinition = DefinitionLambdas(2)
        val root = ScopeRegistry.rootScopeQualifier
        val singletonKind = Kind.Singleton

        val editorPresenterFactory = CollectionUtils.singleFactory(BeanDefinition(root, EditorPresenter::class, null, editorPresenterDefinition, singletonKind), module)
        val editorRouterClass = EditorRouter::class
        val editorPresenterBean = editorPresenterFactory.a_3
        // Both f and the key below name EditorRouter; change them together.
        editorPresenterBean.f = editorPresenterBean.f + editorRouterClass
        val editorQualifier = editorPresenterBean.c
        val editorScopeQualifier = editorPresenterBean.a
        val editorKeyBuilder = StringBuilder().append(editorRouterClass.getFullName()).append(':')
        // A missing qualifier becomes "", so the two ':' separators end up next to each other. The
        // key reads as the class text, then "::", then the scope qualifier.
        val editorQualifierValue = editorQualifier?.value ?: ""
        module.saveMapping(ToStringHelper.buildKey(editorKeyBuilder, editorQualifierValue, ':', editorScopeQualifier), editorPresenterFactory)

        val paywallDefinition = DefinitionLambdas(3)
        val paywallFactory = CollectionUtils.singleFactory(BeanDefinition(root, PaywallLauncher::class, null, paywallDefinition, singletonKind), module)
        val premiumLauncherClass = PremiumLauncher::class
        val paywallBean = paywallFactory.a_3
        // Same steps as above, with PremiumLauncher as the second type.
        paywallBean.f = paywallBean.f + premiumLauncherClass
        val paywallQualifier = paywallBean.c
        val paywallScopeQualifier = paywallBean.a
        val paywallKeyBuilder = StringBuilder().append(premiumLauncherClass.getFullName()).append(':')
        val paywallQualifierValue = paywallQualifier?.value ?: ""
        module.saveMapping(ToStringHelper.buildKey(paywallKeyBuilder, paywallQualifierValue, ':', paywallScopeQualifier), paywallFactory)

        val routerDefinition = DefinitionLambdas(4)
        val routerFactory = CollectionUtils.singleFactory(BeanDefinition(root, RouterPresenter::class, null, routerDefinition, singletonKind), module)
        val screenRouterClass = ScreenRouter::class
        val routerBean = routerFactory.a_3
        // Same steps, with ScreenRouter as the second type.
        routerBean.f = routerBean.f + screenRouterClass
        val routerQualifier = routerBean.c
        val routerScopeQualifier = routerBean.a
        val routerKeyBuilder = StringBuilder().append(screenRouterClass.getFullName()).append(':')
        val routerQualifierValue = routerQualifier?.value ?: ""
        module.saveMapping(ToStringHelper.buildKey(routerKeyBuilder, routerQualifierValue, ':', routerScopeQualifier), routerFactory)

        val alertDefinition = DefinitionLambdas(5)
        val alertFactory = CollectionUtils.singleFactory(BeanDefinition(root, AlertPresenter::class, null, alertDefinition, singletonKind), module)
        val alertConfigClass = AlertConfig::class
        val alertBean = alertFactory.a_3
        // Same steps, with AlertConfig as the second type.
        alertBean.f = alertBean.f + alertConfigClass
        val alertQualifier = alertBean.c
        val alertScopeQualifier = alertBean.a
        val alertKeyBuilder = StringBuilder().append(alertConfigClass.getFullName()).append(':')
        val alertQualifierValue = alertQualifier?.value ?: ""
        module.saveMapping(ToStringHelper.buildKey(alertKeyBuilder, alertQualifierValue, ':', alertScopeQualifier), alertFactory)

        val shareDefinition = DefinitionLambdas(6)
        val shareFactory = CollectionUtils.singleFactory(BeanDefinition(root, SharePresenter::class, null, shareDefinition, singletonKind), module)
        val shareRouterClass = ShareRouter::class
        val shareBean = shareFactory.a_3
        // Same steps, with ShareRouter as the second type.
        shareBean.f = shareBean.f + shareRouterClass
        val shareQualifier = shareBean.c
        val shareScopeQualifier = shareBean.a
        val shareKeyBuilder = StringBuilder().append(shareRouterClass.getFullName()).append(':')
        val shareQualifierValue = shareQualifier?.value ?: ""
        module.saveMapping(ToStringHelper.buildKey(shareKeyBuilder, shareQualifierValue, ':', shareScopeQualifier), shareFactory)
        unit
      }
      25 -> {
        val receiver = o as SemanticsPropertyReceiver
        // The value passed to y_2.l is 0.0f.
        y_2.l(receiver, 0.0f)
        unit
      }
      26 -> {
        val entry = o as Entry
        // This returns the entry's value rather than the entry itself.
        entry.value
      }
      27 -> {
        val module = o as Module
        val reviewDefinition = DefinitionFactory(20)
        val root = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        // ReviewStore is Factory kind under the root qualifier, outside WelraTroScope.
        val reviewFactory = hd0_2.p(BeanDefinition(root, ReviewStore::class, null, reviewDefinition, factoryKind), module)
        IconPainter.onOptions(KoinDefinition(module, reviewFactory), null)
        val scopeQualifier = TypeQualifier(WelraTroScope::class)
        // Id 28 is given as the options for the SessionWrapper definition, and it appends
        // CloseableSession to the definition's f.
        val sessionOptions = KoinModuleFactory(28)
        val sessionDefinition = DefinitionFactory(21)
        val scopedKind = Kind.Scoped
        val sessionBean = BeanDefinition(scopeQualifier, SessionWrapper::class, null, sessionDefinition, scopedKind)
        val sessionFactory = ScopedInstanceFactory(sessionBean, true)
        module.indexPrimaryType(sessionFactory)
        val sessionKoinDefinition = KoinDefinition(module, sessionFactory)
        IconPainter.onOptions(sessionKoinDefinition, sessionOptions)
        // Id 29 reaches the else branch, which closes the SessionWrapper.
        kl0.g_2.z(sessionKoinDefinition, KoinModuleFactory(29))
        // The qualifier is added to module.d only after the scoped definition is registered.
        module.scopes.add(scopeQualifier)
        unit
      }
      28 -> {
        val definition = o as BeanDefinition<*>
        // CloseableSession is added to f alongside SessionWrapper.
        definition.secondaryTypes = definition.secondaryTypes + CloseableSession::class
        unit
      }
      else -> {
        // Every id outside 0 to 28 lands here, so an unknown id throws unless o is a
        // SessionWrapper or null. A null session is skipped, and a non-null one is closed each
        // time this runs.
        val session = o as SessionWrapper?
        session?.close()
        unit
      }
    }
  }
}
