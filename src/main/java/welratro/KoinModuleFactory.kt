/*
 * KoinModuleFactory puts many one-argument callbacks behind a single invoke, and the id passed to
 * the constructor picks which branch runs. Most branches cast the argument to a module or
 * scope-builder object and register definitions in it. Each definition is built from a qualifier,
 * a class, a definition object and a kind of Scoped, Factory or Singleton. The other branches test
 * a character, log a progress value, close a session, or cast and return the argument. Branches
 * link by building new instances: id 5 hands an id 6 instance to module.c, and id 27 passes id 28
 * and id 29 instances for its SessionWrapper definition.
 */
package welratro

import app.editor.EditorViewModel
import app.editor.ExportViewModel
import app.editor.ProjectScenesViewModel
import app.ui.dialog.StyleViewModel
import app.dispatch3.DispatchHandler
import app.auth.DefinitionFactory
import app.colorpicker.MediaLoadViewModel
import app.ui.DefinitionDispatcher
import app.trimmer.TrimmerViewModel
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.db.RFDB
import com.lanrovo.videoeditor.ui.EditorActivity
import app.common.resource.CloseableSession
import dp.IconPainter
import app.model.imagetovideo.ImageToVideoRepository
import app.model.imagetovideo.LocalImageToVideoRepository
import app.di.modules.AppModuleDefinition
import er.Entry
import app.session.SessionWrapper
import app.image.ImageAdjustments
import app.anim.interp.DefinitionLambdas
import ff0.AlertPresenter
import ff0.EditorPresenter
import ff0.PaywallLauncher
import ff0.RouterPresenter
import ff0.SharePresenter
import app.paywall.AlertConfig
import app.paywall.EditorRouter
import app.paywall.PremiumLauncher
import app.paywall.ScreenRouter
import app.paywall.ShareRouter
import gi.SplashViewModel
import app.collect.n_2
import editor.selection.ReviewStore
import app.tts.network.TtsClientWrapper
import app.tts.network.TtsPlayer
import app.export.RenderSettingsViewModel
import app.export.RenderingViewModel
import app.expand.LoginViewModel
import app.video.QuaveRioApi
import app.video.QuaveRioDataSource
import app.video.QuaveRioRepositoryImpl
import i00.SyncRepository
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
import ve0.MainViewModel
import ui.slides.SlidesViewModel
import vv.WelraTroScope
import app.util5.AppHelpers
import app.navigation3.NavigationModule
import yk.Formatter
import zh0.StockSearchViewModel
import zh0.StockViewModel

// Each id selects one of the lambdas merged into this class.
class KoinModuleFactory(val id: Int) : uj0.c_2 {

  /**
   * The id is the only state, so one instance can be invoked any number of times. Every branch
   * casts its argument first, so a wrong type throws before anything is registered or returned. A
   * null argument also throws, except where the target type is nullable or Any.
   */
  override fun invoke(o: Any?): Any? {
    // Read on every call, even by branches that return something else; every branch ending in unit
    // returns this same value.
    val unit = fj0.f0_2.a
    return when (id) {
      // This returns the result of the registry call, not the shared unit. A fresh id is generated
      // on every call, so each call asks for a separate WelraTroScope instance.
      0 -> {
        val koin = o as gm0.a_2
        val scopeId = AppHelpers.generateScopeId()
        val scopeQualifier = qm0.c_2(WelraTroScope::class)
        val scopeRegistry = koin.c
        val rootQualifier = rm0.a_2.e
        scopeRegistry.a(scopeId, scopeQualifier, null, null)
      }
      // Both beans here carry the WelraTroScope qualifier instead of root, and that qualifier is
      // added to module.d only after both are registered.
      1 -> {
        val module = o as mm0.a_2
        val scopeQualifier = qm0.c_2(WelraTroScope::class)
        val sessionDefinition = DefinitionFactory(9)
        val scopedKind = jm0.c_2.Scoped
        // WelraTroSession is Scoped under the WelraTroScope qualifier. The view model below is
        // Factory kind under the same qualifier.
        val sessionBean = jm0.a_2(scopeQualifier, WelraTroSession::class, null, sessionDefinition, scopedKind)
        // Every Scoped definition in this file passes true to km0.d_2; the factory is added with
        // module.a before jm0.d_2 wraps it for the options call.
        val sessionFactory = km0.d_2(sessionBean, true)
        module.a(sessionFactory)
        IconPainter.onOptions(jm0.d_2(module, sessionFactory), null)
        val viewModelDefinition = DefinitionDispatcher(27)
        val factoryKind = jm0.c_2.Factory
        // The view model goes through hd0_2.v, whose result is not kept, so no options call
        // follows it, unlike the session above.
        hd0_2.v(jm0.a_2(scopeQualifier, WelraTroViewModel::class, null, viewModelDefinition, factoryKind), module)
        module.d.add(scopeQualifier)
        unit
      }
      // Only the cast runs; nothing is read from the argument.
      2 -> {
        o as r2.d_2
        unit
      }
      3 -> {
        val module = o as mm0.a_2
        // MainActivity's qualifier goes into module.d first, yet every bean in this branch is
        // declared under the root qualifier rm0.a_2.e.
        val scopeQualifier = qm0.c_2(MainActivity::class)
        module.d.add(scopeQualifier)
        val includedModules = arrayOf<mm0.a_2>(NavigationModule.module)
        // NavigationModule.module is put in a one-element array and handed to n_2.Y together with
        // module.e.
        n_2.Y(module.e, includedModules)
        val maintenanceDefinition = DefinitionDispatcher(29)
        val root = rm0.a_2.e
        val factoryKind = jm0.c_2.Factory
        val maintenanceBean = jm0.a_2(root, MaintenanceViewModel::class, null, maintenanceDefinition, factoryKind)
        // MaintenanceViewModel goes through km0.a_2 and module.a with no options call, while
        // MainViewModel below goes through hd0_2.p and then IconPainter.onOptions with null.
        module.a(km0.a_2(maintenanceBean))
        val mainDefinition = DefinitionFactory(10)
        val mainFactory = hd0_2.p(jm0.a_2(root, MainViewModel::class, null, mainDefinition, factoryKind), module)
        IconPainter.onOptions(jm0.d_2(module, mainFactory), null)
        // The next four beans are Singleton kind with AppModuleDefinition ids 0 to 3 in order. The
        // first three are wrapped by km0.e_2 and added with module.a; DispatchHandler is handed to
        // CollectionUtils.registerSingle instead.
        val databaseDefinition = AppModuleDefinition(0)
        val singletonKind = jm0.c_2.Singleton
        val databaseBean = jm0.a_2(root, RFDB::class, null, databaseDefinition, singletonKind)
        module.a(km0.e_2(databaseBean))
        val userDataDefinition = AppModuleDefinition(1)
        val userDataBean = jm0.a_2(root, UserDataHolder::class, null, userDataDefinition, singletonKind)
        module.a(km0.e_2(userDataBean))
        val converterDefinition = AppModuleDefinition(2)
        val converterBean = jm0.a_2(root, MediaTypeConverter::class, null, converterDefinition, singletonKind)
        module.a(km0.e_2(converterBean))
        val dispatchDefinition = AppModuleDefinition(3)
        CollectionUtils.registerSingle(jm0.a_2(root, DispatchHandler::class, null, dispatchDefinition, singletonKind), module)
        unit
      }
      4 -> {
        val module = o as mm0.a_2
        val scopeQualifier = qm0.c_2(EditorActivity::class)
        module.d.add(scopeQualifier)
        // Nineteen view models follow, all Factory kind under root even though EditorActivity's
        // qualifier was just added to module.d. The ids do not follow registration order: 14 comes
        // first, then 5 to 13, then 15 to 22, and ExportViewModel with 4 comes last.
        val selectScenesDefinition = AppModuleDefinition(14)
        val root = rm0.a_2.e
        val factoryKind = jm0.c_2.Factory
        val selectScenesBean = jm0.a_2(root, SelectScenesViewModel::class, null, selectScenesDefinition, factoryKind)
        module.a(km0.a_2(selectScenesBean))
        val renderSettingsDefinition = AppModuleDefinition(5)
        val renderSettingsBean = jm0.a_2(root, RenderSettingsViewModel::class, null, renderSettingsDefinition, factoryKind)
        module.a(km0.a_2(renderSettingsBean))
        val slidesDefinition = AppModuleDefinition(6)
        val slidesBean = jm0.a_2(root, SlidesViewModel::class, null, slidesDefinition, factoryKind)
        module.a(km0.a_2(slidesBean))
        val editorDefinition = AppModuleDefinition(7)
        val editorBean = jm0.a_2(root, EditorViewModel::class, null, editorDefinition, factoryKind)
        module.a(km0.a_2(editorBean))
        val coroutineDefinition = AppModuleDefinition(8)
        val coroutineBean = jm0.a_2(root, CoroutineViewModel::class, null, coroutineDefinition, factoryKind)
        module.a(km0.a_2(coroutineBean))
        val styleDefinition = AppModuleDefinition(9)
        val styleBean = jm0.a_2(root, StyleViewModel::class, null, styleDefinition, factoryKind)
        module.a(km0.a_2(styleBean))
        val mediaLoadDefinition = AppModuleDefinition(10)
        val mediaLoadBean = jm0.a_2(root, MediaLoadViewModel::class, null, mediaLoadDefinition, factoryKind)
        module.a(km0.a_2(mediaLoadBean))
        val addVoiceoverDefinition = AppModuleDefinition(11)
        val addVoiceoverBean = jm0.a_2(root, AddVoiceoverViewModel::class, null, addVoiceoverDefinition, factoryKind)
        module.a(km0.a_2(addVoiceoverBean))
        val voiceoverPlayerDefinition = AppModuleDefinition(12)
        val voiceoverPlayerBean = jm0.a_2(root, VoiceoverPlayerViewModel::class, null, voiceoverPlayerDefinition, factoryKind)
        module.a(km0.a_2(voiceoverPlayerBean))
        val voiceoverSoundsDefinition = AppModuleDefinition(13)
        val voiceoverSoundsBean = jm0.a_2(root, VoiceoverSoundsViewModel::class, null, voiceoverSoundsDefinition, factoryKind)
        module.a(km0.a_2(voiceoverSoundsBean))
        val musicDefinition = AppModuleDefinition(15)
        val musicBean = jm0.a_2(root, MusicViewModel::class, null, musicDefinition, factoryKind)
        module.a(km0.a_2(musicBean))
        val voiceoverDefinition = AppModuleDefinition(16)
        val voiceoverBean = jm0.a_2(root, VoiceoverViewModel::class, null, voiceoverDefinition, factoryKind)
        module.a(km0.a_2(voiceoverBean))
        val previewDefinition = AppModuleDefinition(17)
        val previewBean = jm0.a_2(root, PreviewViewModel::class, null, previewDefinition, factoryKind)
        module.a(km0.a_2(previewBean))
        val renderingDefinition = AppModuleDefinition(18)
        val renderingBean = jm0.a_2(root, RenderingViewModel::class, null, renderingDefinition, factoryKind)
        module.a(km0.a_2(renderingBean))
        val trimmerDefinition = AppModuleDefinition(19)
        val trimmerBean = jm0.a_2(root, TrimmerViewModel::class, null, trimmerDefinition, factoryKind)
        module.a(km0.a_2(trimmerBean))
        val stockDefinition = AppModuleDefinition(20)
        val stockBean = jm0.a_2(root, StockViewModel::class, null, stockDefinition, factoryKind)
        module.a(km0.a_2(stockBean))
        val stockSearchDefinition = AppModuleDefinition(21)
        val stockSearchBean = jm0.a_2(root, StockSearchViewModel::class, null, stockSearchDefinition, factoryKind)
        module.a(km0.a_2(stockSearchBean))
        val projectScenesDefinition = AppModuleDefinition(22)
        val projectScenesBean = jm0.a_2(root, ProjectScenesViewModel::class, null, projectScenesDefinition, factoryKind)
        module.a(km0.a_2(projectScenesBean))
        val exportDefinition = AppModuleDefinition(4)
        // ExportViewModel goes through hd0_2.v, while the eighteen before it each go through
        // km0.a_2 and module.a.
        hd0_2.v(jm0.a_2(root, ExportViewModel::class, null, exportDefinition, factoryKind), module)
        unit
      }
      5 -> {
        val module = o as mm0.a_2
        // Course and login view models are Factory kind under root; each goes through hd0_2.p, and
        // its wrapped definition gets IconPainter.onOptions with null options.
        val courseDefinition = DefinitionFactory(11)
        val root = rm0.a_2.e
        val factoryKind = jm0.c_2.Factory
        val courseFactory = hd0_2.p(jm0.a_2(root, CourseViewModel::class, null, courseDefinition, factoryKind), module)
        IconPainter.onOptions(jm0.d_2(module, courseFactory), null)
        val loginDefinition = DefinitionFactory(12)
        val loginFactory = hd0_2.p(jm0.a_2(root, LoginViewModel::class, null, loginDefinition, factoryKind), module)
        IconPainter.onOptions(jm0.d_2(module, loginFactory), null)
        // The id 6 instance is handed to module.c with the named qualifier. Branch 6 expects a
        // um0.a_2 argument, not a module, so it cannot be used in place of this branch's
        // callbacks.
        module.c(StringKeys.named("SearchTemplatesScopeName"), KoinModuleFactory(6))
        unit
      }
      6 -> {
        val scopeDsl = o as um0.a_2
        val splashDefinition = DefinitionFactory(13)
        // Both the qualifier and the target module come from the builder, so SplashViewModel is
        // Scoped under whatever qualifier the builder holds rather than root.
        val scopeQualifier = scopeDsl.a
        val scopedKind = jm0.c_2.Scoped
        val splashBean = jm0.a_2(scopeQualifier, SplashViewModel::class, null, splashDefinition, scopedKind)
        val splashFactory = km0.d_2(splashBean, true)
        val scopeModule = scopeDsl.b
        scopeModule.a(splashFactory)
        val splashKoinDefinition = jm0.d_2(scopeModule, splashFactory)
        IconPainter.onOptions(splashKoinDefinition, null)
        // Same call as the one branch 14 makes to pass a definition with QuaveRioDataSource,
        // TrackStore or ImageToVideoRepository, here with SearchStateHolder::class.
        kl0.g_2.g(splashKoinDefinition, SearchStateHolder::class)
        unit
      }
      // Branches 7 to 12 each test one Char and return a Boolean rather than unit; 7 and 8 are
      // identical, as are 10 and 11.
      7 -> (o as Char) == '-'
      8 -> (o as Char) == '-'
      9 -> {
        val charValue = o as Char
        // Both cases match: 'T' and 't' give true, while any other character, such as 'x' or ' ',
        // gives false.
        charValue == 'T' || charValue == 't'
      }
      10 -> (o as Char) == ':'
      11 -> (o as Char) == ':'
      // ':' directly follows '9' in character order, so the test holds for exactly '0' through
      // '9'. For example '7' gives true, while ':' and '/' give false.
      12 -> {
        val charValue = o as Char
        '0' <= charValue && charValue < ':'
      }
      // Branches 13 and 25 both hand an r3.b0_2 receiver to a y_2 call and return unit: h with
      // r3.j_2.d here, l with 0.0f there.
      13 -> {
        val receiver = o as r3.b0_2
        y_2.h(receiver, r3.j_2.d)
        unit
      }
      14 -> {
        val module = o as mm0.a_2
        // QuaveRioApi is Factory kind and is added directly with module.a. The repositories
        // below go through hd0_2.p.
        val apiDefinition = AppModuleDefinition(23)
        val root = rm0.a_2.e
        val factoryKind = jm0.c_2.Factory
        val apiBean = jm0.a_2(root, QuaveRioApi::class, null, apiDefinition, factoryKind)
        module.a(km0.a_2(apiBean))
        // The definition ids run 23, 15, 17, 16 in registration order, so a definition's place in
        // this list does not follow its number.
        val remoteDefinition = DefinitionFactory(15)
        // The QuaveRioRepositoryImpl definition is also passed with
        // QuaveRioDataSource::class.
        kl0.g_2.g(
          Formatter.toDefinition(
            module,
            hd0_2.p(jm0.a_2(root, QuaveRioRepositoryImpl::class, null, remoteDefinition, factoryKind), module),
            null,
          ),
          QuaveRioDataSource::class,
        )
        // TrackRepository is the only Singleton in this branch. CollectionUtils.singleFactory
        // returns the factory that jm0.d_2 wraps, and the wrapped definition gets its options call
        // before it is passed with TrackStore::class.
        val trackDefinition = DefinitionFactory(17)
        val singletonKind = jm0.c_2.Singleton
        val trackFactory = CollectionUtils.singleFactory(jm0.a_2(root, TrackRepository::class, null, trackDefinition, singletonKind), module)
        val trackKoinDefinition = jm0.d_2(module, trackFactory)
        IconPainter.onOptions(trackKoinDefinition, null)
        kl0.g_2.g(trackKoinDefinition, TrackStore::class)
        // Same shape as the QuaveRioRepositoryImpl call above: Factory kind through hd0_2.p, then
        // Formatter.toDefinition with null, then kl0.g_2.g with ImageToVideoRepository::class.
        val localDefinition = DefinitionFactory(16)
        kl0.g_2.g(
          Formatter.toDefinition(
            module,
            hd0_2.p(jm0.a_2(root, LocalImageToVideoRepository::class, null, localDefinition, factoryKind), module),
            null,
          ),
          ImageToVideoRepository::class,
        )
        unit
      }
      15 -> {
        val module = o as mm0.a_2
        // TtsClientWrapper and TtsPlayer are Singleton kind and SyncRepository is Factory kind.
        // SyncRepository goes through the same Formatter.toDefinition and kl0.g_2.g chain as
        // branch 14, here with VoiceStorage::class.
        val ttsClientDefinition = AppModuleDefinition(24)
        val root = rm0.a_2.e
        val singletonKind = jm0.c_2.Singleton
        val ttsClientBean = jm0.a_2(root, TtsClientWrapper::class, null, ttsClientDefinition, singletonKind)
        module.a(km0.e_2(ttsClientBean))
        val syncDefinition = DefinitionFactory(18)
        val factoryKind = jm0.c_2.Factory
        kl0.g_2.g(
          Formatter.toDefinition(
            module,
            hd0_2.p(jm0.a_2(root, SyncRepository::class, null, syncDefinition, factoryKind), module),
            null,
          ),
          VoiceStorage::class,
        )
        val ttsPlayerDefinition = AppModuleDefinition(25)
        // TtsPlayer uses CollectionUtils.registerSingle, as DispatchHandler does in branch 3,
        // while TtsClientWrapper above uses km0.e_2 with module.a.
        CollectionUtils.registerSingle(jm0.a_2(root, TtsPlayer::class, null, ttsPlayerDefinition, singletonKind), module)
        unit
      }
      16 -> {
        // At runtime the cast checks only that the argument is a Map; key and value types are not
        // checked, so a map with any contents passes. The result of f2.f_2 is returned as is.
        @Suppress("UNCHECKED_CAST")
        val map = o as Map<Any?, Any?>
        f2.f_2(map)
      }
      // Returns the argument unchanged, null included.
      17 -> o
      18 -> {
        // Branches 18 to 21 are identical. The nullable Int is joined onto the text, so 42 logs
        // "progress: 42" and null logs "progress: null"; a non-Int value throws at the cast.
        val progress = o as Int?
        gn0.d_2.a.b("progress: " + progress)
        unit
      }
      19 -> {
        val progress = o as Int?
        gn0.d_2.a.b("progress: " + progress)
        unit
      }
      20 -> {
        val progress = o as Int?
        gn0.d_2.a.b("progress: " + progress)
        unit
      }
      21 -> {
        val progress = o as Int?
        gn0.d_2.a.b("progress: " + progress)
        unit
      }
      22 -> {
        // Only the cast runs: a PositionEvent returns unit, and null or any other type throws.
        o as PositionEvent
        unit
      }
      // Returns the argument itself rather than unit; null throws because the target type is
      // non-null.
      23 -> o as ImageAdjustments
      24 -> {
        val module = o as mm0.a_2
        // Five Singleton beans follow under root, with DefinitionLambdas ids 2 to 6. Each goes
        // through the same steps: CollectionUtils.singleFactory creates the factory, n_2.D0
        // combines the bean's f with one extra class, and module.b stores that same factory under
        // a second key built from the extra class.
        val editorPresenterDefinition = DefinitionLambdas(2)
        val root = rm0.a_2.e
        val singletonKind = jm0.c_2.Singleton

        val editorPresenterFactory = CollectionUtils.singleFactory(jm0.a_2(root, EditorPresenter::class, null, editorPresenterDefinition, singletonKind), module)
        val editorRouterClass = EditorRouter::class
        val editorPresenterBean = editorPresenterFactory.a_3
        // f is reassigned on the bean read from the factory; the new value combines the old f with
        // EditorRouter::class.
        editorPresenterBean.f = n_2.D0(editorPresenterBean.f, editorRouterClass)
        val editorQualifier = editorPresenterBean.c
        val editorScopeQualifier = editorPresenterBean.a
        // The key builder starts with the result of vm0.a_2.a for EditorRouter plus ':'.
        // ToStringHelper.buildKey then gets that builder, the qualifier's value (or an empty
        // string when the bean has no qualifier), another ':' and the bean's scope qualifier.
        val editorKeyBuilder = StringBuilder().append(vm0.a_2.a(editorRouterClass)).append(':')
        val editorQualifierValue = editorQualifier?.value ?: ""
        module.b(ToStringHelper.buildKey(editorKeyBuilder, editorQualifierValue, ':', editorScopeQualifier), editorPresenterFactory)

        val paywallDefinition = DefinitionLambdas(3)
        // Same steps as the EditorPresenter block, with PaywallLauncher as the bean and
        // PremiumLauncher as the extra class.
        val paywallFactory = CollectionUtils.singleFactory(jm0.a_2(root, PaywallLauncher::class, null, paywallDefinition, singletonKind), module)
        val premiumLauncherClass = PremiumLauncher::class
        val paywallBean = paywallFactory.a_3
        paywallBean.f = n_2.D0(paywallBean.f, premiumLauncherClass)
        val paywallQualifier = paywallBean.c
        val paywallScopeQualifier = paywallBean.a
        val paywallKeyBuilder = StringBuilder().append(vm0.a_2.a(premiumLauncherClass)).append(':')
        val paywallQualifierValue = paywallQualifier?.value ?: ""
        module.b(ToStringHelper.buildKey(paywallKeyBuilder, paywallQualifierValue, ':', paywallScopeQualifier), paywallFactory)

        val routerDefinition = DefinitionLambdas(4)
        // Same steps again, with RouterPresenter as the bean and ScreenRouter as the extra class.
        val routerFactory = CollectionUtils.singleFactory(jm0.a_2(root, RouterPresenter::class, null, routerDefinition, singletonKind), module)
        val screenRouterClass = ScreenRouter::class
        val routerBean = routerFactory.a_3
        routerBean.f = n_2.D0(routerBean.f, screenRouterClass)
        val routerQualifier = routerBean.c
        val routerScopeQualifier = routerBean.a
        val routerKeyBuilder = StringBuilder().append(vm0.a_2.a(screenRouterClass)).append(':')
        val routerQualifierValue = routerQualifier?.value ?: ""
        module.b(ToStringHelper.buildKey(routerKeyBuilder, routerQualifierValue, ':', routerScopeQualifier), routerFactory)

        val alertDefinition = DefinitionLambdas(5)
        // Same steps, with AlertPresenter as the bean and AlertConfig as the extra class.
        val alertFactory = CollectionUtils.singleFactory(jm0.a_2(root, AlertPresenter::class, null, alertDefinition, singletonKind), module)
        val alertConfigClass = AlertConfig::class
        val alertBean = alertFactory.a_3
        alertBean.f = n_2.D0(alertBean.f, alertConfigClass)
        val alertQualifier = alertBean.c
        val alertScopeQualifier = alertBean.a
        val alertKeyBuilder = StringBuilder().append(vm0.a_2.a(alertConfigClass)).append(':')
        val alertQualifierValue = alertQualifier?.value ?: ""
        module.b(ToStringHelper.buildKey(alertKeyBuilder, alertQualifierValue, ':', alertScopeQualifier), alertFactory)

        val shareDefinition = DefinitionLambdas(6)
        // Last of the five, with SharePresenter as the bean and ShareRouter as the extra class.
        val shareFactory = CollectionUtils.singleFactory(jm0.a_2(root, SharePresenter::class, null, shareDefinition, singletonKind), module)
        val shareRouterClass = ShareRouter::class
        val shareBean = shareFactory.a_3
        shareBean.f = n_2.D0(shareBean.f, shareRouterClass)
        val shareQualifier = shareBean.c
        val shareScopeQualifier = shareBean.a
        val shareKeyBuilder = StringBuilder().append(vm0.a_2.a(shareRouterClass)).append(':')
        val shareQualifierValue = shareQualifier?.value ?: ""
        module.b(ToStringHelper.buildKey(shareKeyBuilder, shareQualifierValue, ':', shareScopeQualifier), shareFactory)
        unit
      }
      25 -> {
        val receiver = o as r3.b0_2
        // Same pattern as branch 13, but the receiver goes to y_2.l with a zero float.
        y_2.l(receiver, 0.0f)
        unit
      }
      26 -> {
        val entry = o as Entry
        // Returns the entry's value rather than unit.
        entry.value
      }
      27 -> {
        val module = o as mm0.a_2
        val reviewDefinition = DefinitionFactory(20)
        val root = rm0.a_2.e
        val factoryKind = jm0.c_2.Factory
        // ReviewStore is Factory kind under the root qualifier, outside WelraTroScope.
        val reviewFactory = hd0_2.p(jm0.a_2(root, ReviewStore::class, null, reviewDefinition, factoryKind), module)
        IconPainter.onOptions(jm0.d_2(module, reviewFactory), null)
        val scopeQualifier = qm0.c_2(WelraTroScope::class)
        // The id 28 instance becomes the options for the SessionWrapper definition. When called
        // with that definition, it combines the definition's f with CloseableSession::class.
        val sessionOptions = KoinModuleFactory(28)
        val sessionDefinition = DefinitionFactory(21)
        val scopedKind = jm0.c_2.Scoped
        val sessionBean = jm0.a_2(scopeQualifier, SessionWrapper::class, null, sessionDefinition, scopedKind)
        val sessionFactory = km0.d_2(sessionBean, true)
        module.a(sessionFactory)
        val sessionKoinDefinition = jm0.d_2(module, sessionFactory)
        IconPainter.onOptions(sessionKoinDefinition, sessionOptions)
        // The id 29 instance has no branch of its own and falls into else, which closes any
        // SessionWrapper it receives.
        kl0.g_2.z(sessionKoinDefinition, KoinModuleFactory(29))
        // The WelraTroScope qualifier is added to module.d after the session is registered, in the
        // same order as branch 1.
        module.d.add(scopeQualifier)
        unit
      }
      28 -> {
        val definition = o as jm0.a_2
        // f is reassigned on the definition passed in rather than on a copy, and the branch
        // returns unit.
        definition.f = n_2.D0(definition.f, CloseableSession::class)
        unit
      }
      else -> {
        // Reached by id 29 and by any id not matched above. A null session is skipped by the safe
        // call, while a non-null value of another type throws at the cast.
        val session = o as SessionWrapper?
        session?.close()
        unit
      }
    }
  }
}
