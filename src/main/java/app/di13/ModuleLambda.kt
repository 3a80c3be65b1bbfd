/*
 * Packs the bodies of many small callbacks into one ValueCallback class. These include module
 * builders that register bean definitions, scope builders, secondary-type adders, insets
 * configuration pairs, SQL reads and deletes on favoritetemplateentity, a byte-to-hex formatter
 * and a downloader close hook. Each instance fixes caseIndex when it is built, and invoke casts
 * its untyped argument to the type that case expects, so the wrong argument type throws
 * ClassCastException. Several cases create further ModuleLambda instances and pass them on; for
 * example, case 25 passes case 27 to a named scope and case 28 passes case 29 to a repository
 * configuration. Every case returns Unit except 8, 11 and 14, which return a value.
 */
package app.di13

import aiimage.AiImageApi
import app.peltera.MivoViaTimelineController
import app.peltera.TimelineAiImageHandler

import com.google.android.gms.internal.ads.i90
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.RedwoodFragment

import defaults.QualifierDefaults

import definition.BeanDefinition
import definition.InstanceKind
import definition.ScopeFactory

import app.util.text.DefinitionSet

import app.config4.KoinLambdaDispatcher

import media.download.Downloader
import media.download.FileDownloader

import dsl.Module

import app.editor6.ClipFadeViewModel
import app.editor6.ClipSpeedViewModel
import app.editor6.ClipTimelineViewModel
import app.editor6.ColorsFeature
import app.editor6.EditorViewModel
import app.editor6.ElementSelectViewModel
import app.editor6.FilterIntensityViewModel
import app.editor6.FontEditorViewModel
import app.editor6.FontPickerViewModel
import app.editor6.SizeFeature
import app.editor6.SpeedFeature
import app.editor6.StyleViewModel
import app.editor6.TransitionPickerViewModel
import editor.Tuple

import app.config3.ModuleFactory

import favorites.FavoriteTemplatesRepository

import favoritesource.FavoriteTemplatesSource

import functions.ValueCallback

import app.network.continuation.HistoryStore

import app.ai.HistoryItem

import identifiers.IdHolder
import identifiers.IdentifierResolver

import app.imaging.ImageUtils

import indicators.ProgressIndicatorScope

import insets.InsetsScope
import insets.InsetsTypeScope

import app.inspiration2.InspirationApi
import app.inspiration2.InspirationRepository
import app.inspiration2.InspirationRepositoryImpl

import instances.DefinitionRef
import instances.FactoryRegistration
import instances.ScopedRegistration
import instances.SingleDefinitionRef

import lambdas.DefinitionLambda

import lists.ListUtils

import logging.AppLog

import media.MediaKey
import media.TransitionBinding

import player.audio.RedwoodPlayer

import loading.ProgressStages

import app.project.sync2.ProjectContext

import app.editor2.ProjectRepository

import qualifiers.TypeQualifier

import app.redwood.ExportViewModel
import app.redwood.ScopedFactoryFunction
import app.redwood.TimelineViewModel
import app.redwood.VideoEditorViewModel

import app.ui.templates.ReflectionUtils

import app.ads2.ModuleRegistry

import app.gl.render.GlPainter

import app.rewardedads.RewardedAdManager

import scopedsl.ScopeBuilder

import app.locale.ServiceDefinitions

import app.settings4.ReportableSettings

import share.ShareApi
import share.ShareRepository

import app.sql.SqlConnection

import sync.SyncManager

import app.templates5.TemplateEntryRef

import app.lambdas.StringSearchUtils

import app.texttoimage4.TextToImageHistoryRepository

import app.timeline.DecoderManager
import app.timeline.FrescoImageHolder
import timeline.JobLambdaPlaceholder
import app.timeline.PlayerStateHolder
import timeline.ScreenBuilderContinuation
import app.timeline.ThumbnailCache
import app.timeline.TimelineManager

import app.fragments.ToolViewModel

import typenames.TypeNames

import app.fonts.UploadQueue

import app.upload.UploadSession

/**
 * Holds the bodies of the dependency-module lambdas; [caseIndex] selects which body runs.
 */
class ModuleLambda(val caseIndex: Int) : ValueCallback {
    /**
     * Dispatches on caseIndex alone. Any index not listed, including 29 and negative or larger
     * numbers, falls through to the else branch, which expects a BeanDefinition.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Scope builder for the favorite-templates scope declared in favoriteTemplatesModule.
            // It registers FavoriteTemplatesRepository under that scope's qualifier rather than
            // the root.
            0 -> {
                val scope = value as ScopeBuilder
                val secondaryTypesLambda = ModuleLambda(1)
                val repositoryLambda = ServiceDefinitions(29)
                val scopeQualifier = scope.scopeQualifier
                val scoped = InstanceKind.Scoped
                val repositoryDefinition = BeanDefinition(scopeQualifier, FavoriteTemplatesRepository::class, null, repositoryLambda, scoped)
                // The registration is added to the scope builder's own module, so it lives in the
                // same Module that declared the scope.
                val repositoryFactory = ScopedRegistration(repositoryDefinition, true)
                val module = scope.module
                module.add(repositoryFactory)
                // Case 1 is handed over as the configuration callback; it adds
                // FavoriteTemplatesSource as a secondary type of the repository definition.
                ImageUtils.applyConfig(ScopeFactory(module, repositoryFactory), secondaryTypesLambda)
                return Unit
            }

            1 -> {
                val definition = value as BeanDefinition
                // ListUtils.plus produces the extended list, which is assigned back, so the
                // definition keeps its earlier secondary types and gains FavoriteTemplatesSource.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, FavoriteTemplatesSource::class)
                return Unit
            }

            // Cases 2–7 and 15–24 form pairs: an outer InsetsScope callback calls applyInsetter
            // with two flags and a nested ModuleLambda, and the nested case configures an
            // InsetsTypeScope. The pairs are 2→4, 3→5, 6→7, 15→16, 17→18, 19→20, 21→23 and 22→24.
            2 -> {
                val insetsScope = value as InsetsScope
                InsetsScope.applyInsetter(insetsScope, false, true, ModuleLambda(4), 251)
                return Unit
            }

            3 -> {
                val insetsScope = value as InsetsScope
                InsetsScope.applyInsetter(insetsScope, true, false, ModuleLambda(5), 253)
                return Unit
            }

            4 -> {
                val typeScope = value as InsetsTypeScope
                // Cases 4, 5, 7 and 24 make the same type call with flags true, true, false. Only
                // case 16 passes true for the third flag.
                InsetsTypeScope.type(typeScope, true, true, false, 15)
                return Unit
            }

            5 -> {
                val typeScope = value as InsetsTypeScope
                InsetsTypeScope.type(typeScope, true, true, false, 15)
                return Unit
            }

            6 -> {
                val insetsScope = value as InsetsScope
                InsetsScope.applyInsetter(insetsScope, true, false, ModuleLambda(7), 253)
                return Unit
            }

            7 -> {
                val typeScope = value as InsetsTypeScope
                InsetsTypeScope.type(typeScope, true, true, false, 15)
                return Unit
            }

            8 -> {
                val connection = value as SqlConnection
                // Reads every favorite template id. An empty table yields an empty list rather
                // than null.
                val statement = connection.prepare("SELECT templateId FROM favoritetemplateentity")
                try {
                    val templates = ArrayList<TemplateEntryRef>()
                    // step advances one row per call and returns false once the rows run out. Each
                    // row's first column becomes one TemplateEntryRef, in the order the query
                    // returns them.
                    while (statement.step()) {
                        val templateId = statement.getLong(0)
                        templates.add(TemplateEntryRef(templateId))
                    }
                    return templates
                } finally {
                    statement.close()
                }
            }

            9 -> {
                val connection = value as SqlConnection
                // Removes every row of favoritetemplateentity, since there is no WHERE clause.
                val statement = connection.prepare("DELETE FROM favoritetemplateentity")
                try {
                    // One step is enough to execute the delete. The result of step is ignored, and
                    // Unit is returned however many rows were removed.
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }

            // Module builder for inspiration and sharing. All three definitions use the root
            // qualifier and factory kind.
            10 -> {
                val module = value as Module
                val inspirationApiLambda = DefinitionLambda(6)
                val root = QualifierDefaults.root
                val factory = InstanceKind.Factory
                val inspirationApiDefinition = BeanDefinition(root, InspirationApi::class, null, inspirationApiLambda, factory)
                module.add(FactoryRegistration(inspirationApiDefinition))
                val inspirationRepositoryLambda = ModuleFactory(0)
                // InspirationRepositoryImpl is declared as its own type and then bound to the
                // InspirationRepository interface.
                ModuleRegistry.bind(
                    DefinitionSet.declare(module, ReflectionUtils.buildWithInitializer(BeanDefinition(root, InspirationRepositoryImpl::class, null, inspirationRepositoryLambda, factory), module), null),
                    InspirationRepository::class
                )
                val shareRepositoryLambda = ModuleFactory(1)
                // Likewise, ShareRepository is declared and then bound to ShareApi.
                ModuleRegistry.bind(
                    DefinitionSet.declare(module, ReflectionUtils.buildWithInitializer(BeanDefinition(root, ShareRepository::class, null, shareRepositoryLambda, factory), module), null),
                    ShareApi::class
                )
                return Unit
            }

            11 -> {
                // Formats one unsigned byte as two hex digits. For example, 10 gives "a" from
                // Integer.toString before StringSearchUtils.leftPad brings it to width 2, and 255
                // gives "ff", which is already two characters.
                val byteValue = (value as UByte).toInt() and 0xff
                n1_2.e(16)
                val hex = Integer.toString(byteValue, 16)
                return StringSearchUtils.leftPad(2, hex)
            }

            12 -> {
                // A nullable progress logs as "progress: null", because Kotlin string
                // concatenation prints null literally.
                val progress = value as Int?
                AppLog.tree.log("progress: " + progress)
                return Unit
            }

            13 -> {
                // Only checks the argument type and returns Unit; a wrong type throws
                // ClassCastException.
                value as ProgressIndicatorScope
                return Unit
            }

            14 -> {
                val item = value as HistoryItem
                // Key selector that maps a HistoryItem to its id.
                return item.id
            }

            15 -> {
                val insetsScope = value as InsetsScope
                // Case 15 is the only outer insets case that passes true for both flags.
                InsetsScope.applyInsetter(insetsScope, true, true, ModuleLambda(16), 249)
                return Unit
            }

            16 -> {
                val typeScope = value as InsetsTypeScope
                InsetsTypeScope.type(typeScope, true, true, true, 15)
                return Unit
            }

            17 -> {
                val insetsScope = value as InsetsScope
                InsetsScope.applyInsetter(insetsScope, true, false, ModuleLambda(18), 253)
                return Unit
            }

            18 -> {
                val typeScope = value as InsetsTypeScope
                // Cases 18, 20 and 23 apply padding instead of calling type.
                typeScope.padding()
                return Unit
            }

            19 -> {
                val insetsScope = value as InsetsScope
                InsetsScope.applyInsetter(insetsScope, true, false, ModuleLambda(20), 253)
                return Unit
            }

            20 -> {
                val typeScope = value as InsetsTypeScope
                typeScope.padding()
                return Unit
            }

            21 -> {
                val insetsScope = value as InsetsScope
                InsetsScope.applyInsetter(insetsScope, false, true, ModuleLambda(23), 249)
                return Unit
            }

            22 -> {
                val insetsScope = value as InsetsScope
                InsetsScope.applyInsetter(insetsScope, true, false, ModuleLambda(24), 249)
                return Unit
            }

            23 -> {
                val typeScope = value as InsetsTypeScope
                typeScope.padding()
                return Unit
            }

            24 -> {
                val typeScope = value as InsetsTypeScope
                InsetsTypeScope.type(typeScope, true, true, false, 15)
                return Unit
            }

            // The largest module builder: the editor and timeline graph. First it records the
            // activity and fragment type qualifiers in module.scopes.
            25 -> {
                val module = value as Module
                val activityScope = TypeQualifier(RedwoodActivity::class)
                val scopes = module.scopes
                scopes.add(activityScope)
                scopes.add(TypeQualifier(RedwoodFragment::class))
                val projectRepositoryLambda = DefinitionLambda(17)
                val root = QualifierDefaults.root
                val singleton = InstanceKind.Singleton
                val projectRepositoryDefinition = BeanDefinition(root, ProjectRepository::class, null, projectRepositoryLambda, singleton)
                // ProjectRepository is a root singleton with no secondary types.
                module.add(SingleDefinitionRef(projectRepositoryDefinition))

                val transitionLambda = DefinitionLambda(9)
                val transitionDefinition = BeanDefinition(root, TransitionBinding::class, null, transitionLambda, singleton)
                val transitionFactory: DefinitionRef = SingleDefinitionRef(transitionDefinition)
                // The definition is added to the module before its secondary type and extra key
                // are attached.
                module.add(transitionFactory)
                val mediaKeyType = MediaKey::class
                val transitionBean = transitionFactory.beanDefinition
                // MediaKey becomes a secondary type, and the next lines also register
                // transitionFactory under a key built from MediaKey.
                transitionBean.secondaryTypes = ListUtils.plus(transitionBean.secondaryTypes, mediaKeyType)
                val transitionNamed = transitionBean.named
                val transitionQualifier = transitionBean.qualifier
                // The key is built as type name, colon, the definition's name (or nothing when
                // unnamed), colon, then the qualifier. So an unnamed definition produces two
                // colons in a row.
                val transitionKey = StringBuilder().append(TypeNames.of(mediaKeyType)).append(':')
                val transitionName = transitionNamed?.value ?: ""
                module.register(transitionKey.append(transitionName).append(':').append(transitionQualifier).toString(), transitionFactory)

                val idHolderLambda = DefinitionLambda(21)
                val idHolderDefinition = BeanDefinition(root, IdHolder::class, null, idHolderLambda, singleton)
                val idHolderFactory: DefinitionRef = SingleDefinitionRef(idHolderDefinition)
                module.add(idHolderFactory)
                val resolverType = IdentifierResolver::class
                val idHolderBean = idHolderFactory.beanDefinition
                idHolderBean.secondaryTypes = ListUtils.plus(idHolderBean.secondaryTypes, resolverType)
                val idHolderNamed = idHolderBean.named
                val idHolderQualifier = idHolderBean.qualifier
                val idHolderKey = StringBuilder().append(TypeNames.of(resolverType)).append(':')
                val idHolderName = idHolderNamed?.value ?: ""
                // Same steps as the transition binding, but for IdHolder under IdentifierResolver.
                module.register(idHolderKey.append(idHolderName).append(':').append(idHolderQualifier).toString(), idHolderFactory)

                val jobLambda = DefinitionLambda(23)
                module.add(SingleDefinitionRef(BeanDefinition(root, JobLambdaPlaceholder::class, null, jobLambda, singleton)))
                val uploadQueueLambda = DefinitionLambda(24)
                val factory = InstanceKind.Factory
                // UploadQueue and ProjectContext use factory kind, unlike the singletons around
                // them.
                module.add(FactoryRegistration(BeanDefinition(root, UploadQueue::class, null, uploadQueueLambda, factory)))
                val projectContextLambda = DefinitionLambda(25)
                module.add(FactoryRegistration(BeanDefinition(root, ProjectContext::class, null, projectContextLambda, factory)))

                val downloaderLambda = ModuleFactory(2)
                val downloaderDefinition = BeanDefinition(root, FileDownloader::class, null, downloaderLambda, singleton)
                val downloaderFactory = SingleDefinitionRef(downloaderDefinition)
                module.add(downloaderFactory)
                val downloaderBinding = ScopeFactory(module, downloaderFactory)
                // The downloader binding gets configuration with no callback, is bound to the
                // Downloader interface, and then gets case 26 as its configure callback.
                ImageUtils.applyConfig(downloaderBinding, null)
                ModuleRegistry.bind(downloaderBinding, Downloader::class)
                ModuleRegistry.configure(downloaderBinding, ModuleLambda(26))

                module.add(SingleDefinitionRef(BeanDefinition(root, FrescoImageHolder::class, null, DefinitionLambda(26), singleton)))
                module.add(SingleDefinitionRef(BeanDefinition(root, ThumbnailCache::class, null, DefinitionLambda(28), singleton)))
                module.add(SingleDefinitionRef(BeanDefinition(root, PlayerStateHolder::class, null, DefinitionLambda(29), singleton)))
                module.add(SingleDefinitionRef(BeanDefinition(root, RewardedAdManager::class, null, DefinitionLambda(27), singleton)))
                // Declares a named scope whose contents are registered by case 27.
                module.scope(n1_2.r("redwoodScope"), ModuleLambda(27))

                // Editor view models and features are all root factories. The first six use
                // ScopedFactoryFunction cases 8–13 and the rest use DefinitionLambda cases.
                module.add(FactoryRegistration(BeanDefinition(root, ToolViewModel::class, null, ScopedFactoryFunction(8, 0.toByte()), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, FontPickerViewModel::class, null, ScopedFactoryFunction(9, 0.toByte()), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, EditorViewModel::class, null, ScopedFactoryFunction(10, 0.toByte()), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, ClipFadeViewModel::class, null, ScopedFactoryFunction(11, 0.toByte()), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, ClipTimelineViewModel::class, null, ScopedFactoryFunction(12, 0.toByte()), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, ColorsFeature::class, null, ScopedFactoryFunction(13, 0.toByte()), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, ElementSelectViewModel::class, null, DefinitionLambda(7), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, TransitionPickerViewModel::class, null, DefinitionLambda(8), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, Tuple::class, null, DefinitionLambda(10), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, SpeedFeature::class, null, DefinitionLambda(11), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, StyleViewModel::class, null, DefinitionLambda(12), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, FilterIntensityViewModel::class, null, DefinitionLambda(13), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, SizeFeature::class, null, DefinitionLambda(14), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, TimelineViewModel::class, null, DefinitionLambda(15), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, ExportViewModel::class, null, DefinitionLambda(16), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, SyncManager::class, null, DefinitionLambda(18), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, ClipSpeedViewModel::class, null, DefinitionLambda(19), factory)))
                module.add(FactoryRegistration(BeanDefinition(root, FontEditorViewModel::class, null, DefinitionLambda(20), factory)))
                val videoEditorLambda = DefinitionLambda(22)
                // VideoEditorViewModel is the one definition here passed to i90.v instead of
                // module.add.
                i90.v(BeanDefinition(root, VideoEditorViewModel::class, null, videoEditorLambda, factory), module)
                return Unit
            }

            26 -> {
                // Close hook for the downloader. A null argument is skipped, and a non-null
                // Downloader that is not a FileDownloader throws ClassCastException at the cast.
                val downloader = value as Downloader?
                if (downloader != null) {
                    (downloader as FileDownloader).close()
                }
                return Unit
            }

            27 -> {
                // Scope builder for the named scope from case 25. It registers eight scoped
                // definitions, built by ScopedFactoryFunction cases 0–7, under that scope's
                // qualifier.
                val scope = value as ScopeBuilder
                val playerLambda = ScopedFactoryFunction(0, 0.toByte())
                val scopeQualifier = scope.scopeQualifier
                val scoped = InstanceKind.Scoped
                val playerDefinition = BeanDefinition(scopeQualifier, RedwoodPlayer::class, null, playerLambda, scoped)
                val playerFactory = ScopedRegistration(playerDefinition, true)
                val module = scope.module
                module.add(playerFactory)
                module.add(ScopedRegistration(BeanDefinition(scopeQualifier, GlPainter::class, null, ScopedFactoryFunction(1, 0.toByte()), scoped), true))
                module.add(ScopedRegistration(BeanDefinition(scopeQualifier, ScreenBuilderContinuation::class, null, ScopedFactoryFunction(2, 0.toByte()), scoped), true))
                module.add(ScopedRegistration(BeanDefinition(scopeQualifier, TimelineManager::class, null, ScopedFactoryFunction(3, 0.toByte()), scoped), true))
                module.add(ScopedRegistration(BeanDefinition(scopeQualifier, DecoderManager::class, null, ScopedFactoryFunction(4, 0.toByte()), scoped), true))
                module.add(ScopedRegistration(BeanDefinition(scopeQualifier, ProgressStages::class, null, ScopedFactoryFunction(5, 0.toByte()), scoped), true))
                module.add(ScopedRegistration(BeanDefinition(scopeQualifier, TimelineAiImageHandler::class, null, ScopedFactoryFunction(6, 0.toByte()), scoped), true))
                module.add(ScopedRegistration(BeanDefinition(scopeQualifier, MivoViaTimelineController::class, null, ScopedFactoryFunction(7, 0.toByte()), scoped), true))
                return Unit
            }

            28 -> {
                val module = value as Module
                // AI image module builder. Both definitions use the AiImageApi type qualifier
                // instead of root.
                val aiImageScope = TypeQualifier(AiImageApi::class)
                val historyStoreLambda = ModuleFactory(3)
                val factory = InstanceKind.Factory
                // HistoryStore uses factory kind, while the repository below uses scoped kind
                // under the same qualifier.
                val historyStoreFactory = ReflectionUtils.buildWithInitializer(BeanDefinition(aiImageScope, HistoryStore::class, null, historyStoreLambda, factory), module)
                ImageUtils.applyConfig(ScopeFactory(module, historyStoreFactory), null)
                val secondaryTypesLambda = ModuleLambda(29)
                val historyRepositoryLambda = ModuleFactory(4)
                val scoped = InstanceKind.Scoped
                val historyRepositoryDefinition = BeanDefinition(aiImageScope, TextToImageHistoryRepository::class, null, historyRepositoryLambda, scoped)
                val historyRepositoryFactory = ScopedRegistration(historyRepositoryDefinition, true)
                module.add(historyRepositoryFactory)
                val historyRepositoryBinding = ScopeFactory(module, historyRepositoryFactory)
                // Case 29 is passed as the callback and ends in the else branch, which adds two
                // secondary types. KoinLambdaDispatcher(0) is applied afterwards through
                // configure.
                ImageUtils.applyConfig(historyRepositoryBinding, secondaryTypesLambda)
                ModuleRegistry.configure(historyRepositoryBinding, KoinLambdaDispatcher(0))
                // The qualifier is recorded in module.scopes only after both definitions are
                // registered.
                module.scopes.add(aiImageScope)
                return Unit
            }

            else -> {
                // Reached by case 29 and by any unlisted index. It appends ReportableSettings and
                // then UploadSession, each assignment extending the list left by the previous one.
                val definition = value as BeanDefinition
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, ReportableSettings::class)
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, UploadSession::class)
                return Unit
            }
        }
    }
}
