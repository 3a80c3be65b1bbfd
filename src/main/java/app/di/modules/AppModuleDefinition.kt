/*
 * Builds the objects a dependency scope hands out: the Room-style database and its DAOs, the
 * editor's view models, two HTTP API clients and a TTS client wrapper, plus a state-saving step
 * and a Compose-style loading screen. One function object covers every case, and its numeric id
 * picks the branch that runs on each call. Most branches read a DiScope from the first argument
 * and resolve collaborators from it. Branches that take runtime values read them by position from
 * the DiParameters in the second argument. ProjectHolder always comes from the root scope, so the
 * view models share the root-level holder while other dependencies come from the calling scope.
 */
package app.di.modules

import abtests.AbTestFlags
import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.b1_2
import apiclient.ApiBuilder
import appcoroutines.AppScope
import auth.TokenProvider
import billing.BillingManager
import billing.BillingRepository
import brand.BrandColors
import colorpicker.ColorPickerViewModel
import com.google.android.gms.internal.measurement.c5_2
import com.lanrovo.lanrovo.db.RFDB
import com.lanrovo.jalvomex.R
import composeruntime.UiComposer
import composeruntime.Updaters
import converterjson.JsonConverterFactory
import converters.SerializationConverters
import dbfactory.DatabaseFactory
import diparams.DiParameters
import discope.DiScope
import discopes.ScopeLookup
import app.editor.EditorViewModel
import editor.ExportViewModel
import app.editor.ProjectScenesViewModel
import endpoints.Endpoints
import events.EventLogger
import exportsettings.ExportSettings
import flows.SelectionFlow
import foundation.Drawing
import graphics.Shapes
import app.video.QuaveRioApi
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import layout.BoxPolicies
import layout.BoxScopes
import layout.Paddings
import layout.Sizes
import locale.LocaleManager
import material.ProgressIndicators
import material.ThemeColors
import material.ThemeLocals
import app.media3.MediaTypeConverter
import app.colorpicker.MediaLoadViewModel
import mediapicker.MediaPickerViewModel
import app.music.MusicViewModel
import network.ScopeCallFactory
import painters.Painters
import app.editor.state.PreviewViewModel
import projectstate.ProjectHolder
import projectstateimpl.ProjectHolderImpl
import app.editor.project.ProjectEditorViewModel
import app.export.RenderingViewModel
import rendering.RenderRepository
import app.render.VideoDownloader
import app.editor.project.EditorPreferences
import repositories.ProjectRepository
import repositories.ProjectSource
import app.editor.project.SoundsRepository
import repositories.UndoRedoManager
import resources.ResourceColors
import app.review.AppReviewManager
import saveable.RegistryEntry
import saveable.SaveScope
import saveable.StateHolder
import cache.CachedSceneSource
import welredor.SelectScenesViewModel
import app.account2.UserSessionManager
import stock.StockItemViewModel
import stock.StockType
import stock.StockViewModel
import stockdata.StockRepository
import app.ui.dialog.StyleViewModel
import templates.TemplateRepository
import app.tts.network.TtsApi
import app.tts.network.TtsClientWrapper
import uimodifier.Alignments
import uimodifier.BaseModifier
import uimodifier.Modifiers
import uinode.NodeSetters
import app.trimmer.TrimmerViewModel
import app.music.VoiceoverViewModel
import app.music2.AddVoiceoverViewModel
import app.music2.VoiceoverPlayerViewModel
import app.music2.VoiceoverSoundsViewModel
import voices.VoiceRepository

/**
 * The id is fixed at construction and selects one branch of invoke for the object's whole life.
 * Both arguments are untyped, so a caller passing the wrong kind of object for that id gets a
 * ClassCastException from the cast at the top of the branch rather than a compile error.
 */
public class AppModuleDefinition(
  public val id: Int
) : (Any?, Any?) -> Any? {
  /**
   * Any id not matched below, including negative ones, falls through to the final branch, which
   * treats the arguments as a composer and a change mask.
   */
  public override fun invoke(first: Any?, second: Any?): Any? = when (id) {
    0 -> {
      val scope = first as DiScope
      val applicationContext = (scope.get(Context::class, null, null) as Context).applicationContext
      // The database file is named lanrovo.db in the application context, so the database is not
      // tied to the lifetime of any activity context that the scope may hold.
      val builder = DatabaseFactory.databaseBuilder(applicationContext, RFDB::class.java, "lanrovo.db")
      // All three flags are set on the builder before build() is called, so the instance that is
      // returned is configured by them.
      builder.requireMigration = false
      builder.destructiveOnDowngrade = true
      builder.destructiveForAllTables = false
      builder.build() as RFDB
    }

    // Branches 1 to 3 each ask the scope for an RFDB and return one of its DAOs, so they share
    // whatever database instance the scope supplies.
    1 -> {
      val scope = first as DiScope
      (scope.get(RFDB::class, null, null) as RFDB).primaryDao()
    }

    2 -> {
      val scope = first as DiScope
      (scope.get(RFDB::class, null, null) as RFDB).tertiaryDao()
    }

    3 -> {
      val scope = first as DiScope
      (scope.get(RFDB::class, null, null) as RFDB).secondaryDao()
    }

    4 -> {
      val scope = first as DiScope
      // Two positional values are expected: the first is any Number and is widened with toLong(),
      // so an Int or a Long both work, and the second must be a ProjectSource. With fewer than two
      // values the index access throws.
      val params = second as DiParameters
      ProjectScenesViewModel(scope.get(UserSessionManager::class, null, null) as UserSessionManager,
          scope.get(ProjectRepository::class, null, null) as ProjectRepository,
          scope.get(CachedSceneSource::class, null, null) as CachedSceneSource,
          (params.values[0] as Number).toLong(), params.values[1] as ProjectSource)
    }

    5 -> {
      val scope = first as DiScope
      // ProjectHolder is looked up in the root scope, not the given one, so the editor view model
      // sees the same project holder as the other view models below.
      ProjectEditorViewModel(ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder,
          scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
          scope.get(VideoDownloader::class, null, null) as VideoDownloader,
          scope.get(b1_2::class, null, null) as b1_2,
          scope.get(BillingManager::class, null, null) as BillingManager,
          scope.get(RenderRepository::class, null, null) as RenderRepository,
          scope.get(LocaleManager::class, null, null) as LocaleManager)
    }

    6 -> {
      val scope = first as DiScope
      PreviewViewModel(scope.get(b1_2::class, null, null) as b1_2,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder,
          scope.get(UndoRedoManager::class, null, null) as UndoRedoManager)
    }

    7 -> {
      val scope = first as DiScope
      val handle = scope.get(b1_2::class, null, null) as b1_2
      val billingRepository = scope.get(BillingRepository::class, null, null) as BillingRepository
      val renderRepository = scope.get(RenderRepository::class, null, null) as RenderRepository
      val reviewManager = scope.get(AppReviewManager::class, null, null) as AppReviewManager
      // The holder is cast to ProjectHolderImpl and initialized before EditorViewModel is created,
      // so the view model receives an already initialized holder. The cast throws if the root
      // scope provides a different ProjectHolder implementation, and initialize() runs again every
      // time this branch builds a view model.
      val projectHolder = ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder
      (projectHolder as ProjectHolderImpl).initialize()
      val templateRepository = scope.get(TemplateRepository::class, null, null) as TemplateRepository
      val analyticsTracker = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
      val abTestFlags = scope.get(AbTestFlags::class, null, null) as AbTestFlags
      val sessionManager = scope.get(UserSessionManager::class, null, null) as UserSessionManager
      val eventLogger = scope.get(EventLogger::class, null, null) as EventLogger
      EditorViewModel(handle, billingRepository, reviewManager, projectHolder, renderRepository,
          templateRepository, analyticsTracker, abTestFlags, sessionManager, eventLogger)
    }

    8 -> {
      val scope = first as DiScope
      MusicViewModel(scope.get(b1_2::class, null, null) as b1_2,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder)
    }

    9 -> {
      val scope = first as DiScope
      StyleViewModel(scope.get(b1_2::class, null, null) as b1_2,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder)
    }

    10 -> {
      val scope = first as DiScope
      MediaLoadViewModel(scope.get(b1_2::class, null, null) as b1_2,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder)
    }

    // No dependencies are needed here, so both arguments are ignored and may be null.
    11 -> VoiceoverPlayerViewModel()

    12 -> {
      val scope = first as DiScope
      VoiceoverSoundsViewModel(scope.get(b1_2::class, null, null) as b1_2,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder,
          scope.get(SoundsRepository::class, null, null) as SoundsRepository)
    }

    13 -> {
      val scope = first as DiScope
      val handle = scope.get(b1_2::class, null, null) as b1_2
      val projectHolder = ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder
      val soundsRepository = scope.get(SoundsRepository::class, null, null) as SoundsRepository
      val appScope = scope.get(AppScope::class, null, null) as AppScope
      val editorPreferences = scope.get(EditorPreferences::class, null, null) as EditorPreferences
      // The constructor takes its arguments in a different order from the lookups above: the
      // sounds repository and app scope come before the preferences and the project holder.
      AddVoiceoverViewModel(handle, soundsRepository, appScope, editorPreferences, projectHolder)
    }

    14 -> {
      val scope = first as DiScope
      val handle = scope.get(b1_2::class, null, null) as b1_2
      val sceneSource = scope.get(CachedSceneSource::class, null, null) as CachedSceneSource
      val sessionManager = scope.get(UserSessionManager::class, null, null) as UserSessionManager
      SelectScenesViewModel(handle, sessionManager, sceneSource)
    }

    15 -> {
      val scope = first as DiScope
      val handle = scope.get(b1_2::class, null, null) as b1_2
      val projectHolder = ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder
      val soundsRepository = scope.get(SoundsRepository::class, null, null) as SoundsRepository
      val voiceRepository = scope.get(VoiceRepository::class, null, null) as VoiceRepository
      VoiceoverViewModel(handle, soundsRepository, voiceRepository, projectHolder)
    }

    16 -> {
      val scope = first as DiScope
      TrimmerViewModel(scope.get(b1_2::class, null, null) as b1_2,
          scope.get(SoundsRepository::class, null, null) as SoundsRepository,
          scope.get(AppScope::class, null, null) as AppScope,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder)
    }

    17 -> {
      val scope = first as DiScope
      MediaPickerViewModel(scope.get(b1_2::class, null, null) as b1_2,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder,
          scope.get(RenderRepository::class, null, null) as RenderRepository,
          scope.get(BillingManager::class, null, null) as BillingManager,
          scope.get(SoundsRepository::class, null, null) as SoundsRepository)
    }

    18 -> {
      val scope = first as DiScope
      RenderingViewModel(scope.get(b1_2::class, null, null) as b1_2,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder,
          scope.get(RenderRepository::class, null, null) as RenderRepository,
          scope.get(ExportSettings::class, null, null) as ExportSettings,
          scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker)
    }

    19 -> {
      val scope = first as DiScope
      ColorPickerViewModel(scope.get(b1_2::class, null, null) as b1_2,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder)
    }

    20 -> {
      // Only the parameters are read. The first argument is never cast, so this branch works even
      // without a scope. For example, a value of 3L is narrowed to the Int 3.
      val params = second as DiParameters
      StockViewModel((params.values[0] as Number).toInt())
    }

    21 -> {
      val scope = first as DiScope
      val params = second as DiParameters
      // The positional order matters: values[0] must be a StockType and values[1] a SelectionFlow.
      StockItemViewModel(scope.get(StockRepository::class, null, null) as StockRepository,
          params.values[0] as StockType, params.values[1] as SelectionFlow)
    }

    22 -> {
      val scope = first as DiScope
      val params = second as DiParameters
      // values[0] is narrowed to Int and values[1] widened to Long, so any Number types are
      // accepted for either slot.
      ExportViewModel(scope.get(b1_2::class, null, null) as b1_2,
          ScopeLookup.rootScope(scope).get(ProjectHolder::class, null, null) as ProjectHolder,
          (params.values[0] as Number).toInt(), (params.values[1] as Number).toLong(),
          scope.get(MediaTypeConverter::class, null, null) as MediaTypeConverter)
    }

    23 -> {
      val scope = first as DiScope
      // The builder gets a base URL, a call factory bound to this scope with variant 2, and a
      // converter built from the scope's Json, and only then is it built and asked to create the
      // QuaveRioApi implementation.
      val builder = ApiBuilder(2)
      builder.baseUrl(Endpoints.quaveRioBaseUrl())
      builder.callFactory = ScopeCallFactory(scope, 2)
      // The Json instance is used only through its StringFormat interface when the serialization
      // converter is created.
      val format = scope.get(Json::class, null, null) as StringFormat
      val converterFactory = SerializationConverters.create(format, c5_2.i("application/json"))
      (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
      val api = builder.build().create(QuaveRioApi::class.java)
      api as QuaveRioApi
    }

    24 -> {
      val scope = first as DiScope
      val builder = ApiBuilder(2)
      builder.baseUrl(Endpoints.ttsBaseUrl())
      // The TTS client differs from the branch above in two ways: its call factory uses variant 3,
      // and it takes a ready-made JsonConverterFactory from the scope instead of building one.
      builder.callFactory = ScopeCallFactory(scope, 3)
      val converterFactory = scope.get(JsonConverterFactory::class, null, null) as JsonConverterFactory
      (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
      val api = builder.build().create(TtsApi::class.java)
      api as TtsApi
    }

    25 -> {
      val scope = first as DiScope
      // The TtsApi is resolved from the scope, and branch 24 is able to produce one.
      TtsClientWrapper(scope.get(Json::class, null, null) as Json,
          scope.get(TokenProvider::class, null, null) as TokenProvider,
          scope.get(TtsApi::class, null, null) as TtsApi)
    }

    26 -> {
      // The cast only checks that the first argument is a SaveScope. All data comes from the
      // StateHolder, whose savedStates map is filled in place and returned.
      first as SaveScope
      val holder = second as StateHolder
      val savedStates = holder.savedStates
      val registries = holder.registries
      val keys = registries.keys
      val values = registries.values
      val metadata = registries.metadata
      // Walks the occupied slots of the registry table and stores each registry's saved state.
      val lastIndex = metadata.size - 2
      if (lastIndex >= 0) {
        var i = 0
        while (true) {
          var word = metadata[i]
          // This test skips a whole word of eight slots when its control bytes show that none of
          // them is occupied.
          if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // For every word before the last one, (i - lastIndex) is negative, its inverse is
            // non-negative, and ushr 31 gives 0, so count is 8. On the last word, (0).inv() is -1,
            // ushr 31 gives 1, and count is 7.
            val count = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until count) {
              // A control byte whose high bit is clear marks an occupied slot. Its position is
              // word index times 8 plus the byte offset, so for example word 2, byte 5 is slot 21.
              if ((word and 0xffL) < 128L) {
                val index = (i shl 3) + j
                val key = keys[index]
                val state = (values[index] as RegistryEntry).saveState()
                // An empty saved state removes the key, so an older entry for that registry is not
                // left behind in savedStates.
                if (state.isEmpty()) {
                  savedStates.remove(key)
                } else {
                  savedStates.put(key, state)
                }
              }
              word = word shr 8
            }
            // A short count only happens on the last word, so the loop stops there.
            if (count != 8) {
              break
            }
          }
          if (i == lastIndex) {
            break
          }
          i++
        }
      }
      // When nothing was saved, the branch returns null instead of an empty map.
      if (!savedStates.isEmpty()) savedStates else null
    }

    27 -> {
      first as SaveScope
      // The second argument is returned unchanged and is not inspected.
      second
    }

    28 -> {
      val composer = first as UiComposer
      val changed = second as Int
      // Bit 0 of the change mask and the check of whether its low two bits equal 2 decide whether
      // the body runs. For example, changed = 2 passes 0 and false, while changed = 3 passes 1 and
      // true. If the body is skipped, the composer jumps to the end of the group.
      if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val background = Paddings.insetPadding(Drawing.background(Sizes.fillMax,
            ResourceColors.colorResource(R.color.n800_old, composer), Shapes.rectangle))
        val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.contentAlignment, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val modifier = Modifiers.materialize(background, composer)
        val factory = NodeSetters.constructor
        // The node is either created, when the composer is inserting, or reused. After that the
        // measure policy, locals, key hash, reconcile step and modifier are applied in this order,
        // and endNode closes the node only after its children are emitted.
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        Updaters.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
        Updaters.set(locals, composer, NodeSetters.setLocals)
        Updaters.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
        Updaters.reconcile(composer, NodeSetters.onReconcile)
        Updaters.set(modifier, composer, NodeSetters.setModifier)
        val base = BaseModifier.instance
        // The circular progress indicator gets a size of 108 and the theme's primary brand color,
        // drawn over the second colour resource.
        ProgressIndicators.circular(Sizes.size(base, 108),
            BrandColors.primary(composer.consume(ThemeLocals.colors) as ThemeColors), 0.0f,
            ResourceColors.colorResource(R.color.n700_old, composer), 1, 0.0f, composer, 6, 36)
        val iconAlignment = Alignments.iconAlignment
        // The icon is aligned inside the box, so it sits over the progress indicator within the
        // same full-size, colored background.
        val iconModifier = Paddings.padding(BoxScopes.instance.align(base, iconAlignment), 0.0f, 0.0f,
            0.0f, 45, 7)
        Drawing.image(Painters.painterResource(R.drawable.ic_download_page, 0, composer), null,
            iconModifier, null, null, 0.0f, null, composer, 56, 120)
        composer.endNode(true)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }

    else -> {
      val composer = first as UiComposer
      val changed = second as Int
      // Unknown ids emit no content. They only honor the skip decision, so the composer still
      // stays balanced for the group.
      if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        composer.skipToGroupEnd()
      }
      Unit
    }
  }
}
