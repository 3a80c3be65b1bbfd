/*
 * Turns one integer kind, fixed at construction, into one of many small callbacks: invoke casts
 * the untyped input to the type that branch expects and returns that branch's result, so the kind
 * a caller creates must match the value it later passes in. Otherwise the cast throws. The
 * branches fall into a few groups: value mappers (digit test, class name, ids, list-to-state
 * builders), module bodies that register bean definitions on a Module receiver and return Unit, a
 * JsonBuilder setup, a transition call, and inset setup. In the inset setup, kinds 26 and 28
 * create a nested dispatcher of kind 27 or 29 for the sides. Any kind not listed, including 29 and
 * negative values, runs the else branch.
 */
package app.dispatch4

import android.view.View
import app.ai.AIStyleModel
import app.ai.AspectRatio
import app.aigen.AiImageViewModel
import app.aiimage.AiImageApi
import app.billing.BillingClient
import app.callbacks.ValueCallback
import app.collections.EmptyLists
import app.collections.ListUtils
import app.context.ContextElement
import app.di.binding.DefinitionOptions
import app.di.declare.Declarations
import app.di.definition.BeanDefinition
import app.di.definition.DefinitionBinding
import app.di.definition.InstanceKind
import app.di.factories.DefinitionFactory
import app.di.instance.FactoryRegistration
import app.di.instance.InstanceProvider
import app.di.instance.SingleDefinitionRef
import app.di.module.Module
import app.di.options.ModuleOptions
import app.di.providers.DefinitionProvider
import app.di.qualifier.TypeQualifier
import app.di.registry.QualifierDefaults
import app.di.single.SingleDeclarations
import app.di5.ServiceDefinition
import app.editor.TemplateEditorViewModel
import app.flow2.MediaFileProcessor
import app.flow2.MediaListViewModel
import app.flow2.MediaPickerViewModel
import app.flow2.MediaSearchViewModel
import app.launcher.Dispatcher
import app.launcher.FontRepository
import app.launcher.LauncherRepository
import app.launcher.LauncherViewModel
import app.launcher.store.LauncherStore
import app.login.LoginViewModel
import app.media.album.AlbumRepository
import app.media.album.StockMediaRepository
import app.media.selection.MediaValidator
import app.media.selection.Transformer
import app.media6.MediaType
import app.naming.ClassNames
import app.navigation.api.AuthNavigation
import app.navigation.api.MainNavigation
import app.navigation.api.PaywallNavigator
import app.navigation.api.RedwoodNavigation
import app.navigation.api.RootNavigation
import app.navigation3.AuthNavigator
import app.navigation3.MainNavigator
import app.navigation3.PaywallNavigatorImpl
import app.navigation3.RedwoodNavigator
import app.navigation3.RootNavigator
import app.paging.PagingItem
import app.project.state.ProjectStore
import app.projects.ProjectRepository
import app.projects.api.ProjectSource
import app.util.KClassRef
import app.render.status.ContentUriSource
import app.result.ApiRepository
import app.results.ResultItem
import app.stock2.StockApi
import app.tasks.TaskElement
import app.ui.state.InspirationScreens
import app.upload.UploadViewModel
import app.viewmodel6.AssetViewModel
import com.google.android.gms.internal.ads.i90
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import events.TemplateEditorState
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import pager.PagerStateDefaults
import pager.StateHolder
import ui.animation.AnimationSpecs
import ui.animation.Easings
import ui.insets.InsetSides
import ui.insets.InsetterConfig
import ui.layout.LazyItemsSource
import ui.layout.LazyListState
import ui.transition.TransitionScope

/**
 * The kind is read only by the when in invoke. Because it is a val and no other state exists, each
 * instance always takes the same branch and can be called any number of times.
 */
class LambdaDispatcher(val kind: Int) : ValueCallback {

    /**
     * Return types differ by branch: Boolean, String, Unit, Int, a nullable element, or whatever
     * the called helper returns. Callers must know which kind they built before using the result.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // A non-Char input fails this cast. So does null, because the target type is
                // non-nullable.
                val character = input as Char
                // The range test compares char codes, so '5' gives true, while 'a' or a digit from
                // another script such as '٣' gives false.
                character in '0'..'9'
            }
            1 -> {
                val kClass = input as KClassRef
                // The same ClassNames.fullName call also builds the first segment of the mapping
                // keys in kinds 14 and 19.
                ClassNames.fullName(kClass)
            }
            2 -> {
                SerialDescriptorsKt.a(input as ClassSerialDescriptorBuilder)
            }
            3 -> {
                SerialDescriptorsKt.b(input as ClassSerialDescriptorBuilder)
            }
            4 -> {
                JsonElementSerializer.a(input as ClassSerialDescriptorBuilder)
            }
            5 -> {
                // The input must be a map entry. Other values, or null, fail the cast before the
                // call.
                JsonObject.b(input as Map.Entry<*, *>)
            }
            6 -> {
                // The module is passed in and changed in place. Nothing is returned but Unit.
                val receiver = input as Module
                // Every definition in this branch shares this qualifier, so they all sit under the
                // same root value.
                val rootQualifier = QualifierDefaults.rootQualifier
                // BillingClient is a singleton added directly through register, wrapped in a
                // SingleDefinitionRef.
                receiver.register(
                    SingleDefinitionRef(
                        BeanDefinition(
                            rootQualifier,
                            BillingClient::class,
                            null,
                            ServiceDefinition(17),
                            InstanceKind.Singleton
                        )
                    )
                )
                // Factories here take a two-step path. Declarations.factory builds from the
                // definition and the module, then the result is paired with the module in a
                // DefinitionBinding and passed to applyOptions with null options.
                val loginFactory = Declarations.factory(
                    BeanDefinition(
                        rootQualifier,
                        LoginViewModel::class,
                        null,
                        DefinitionFactory(11),
                        InstanceKind.Factory
                    ),
                    receiver
                )
                DefinitionOptions.applyOptions(DefinitionBinding(receiver, loginFactory), null)
                // Same two-step path as the login factory. Each factory needs its own applyOptions
                // call right after its declaration.
                val editorFactory = Declarations.factory(
                    BeanDefinition(
                        rootQualifier,
                        TemplateEditorViewModel::class,
                        null,
                        DefinitionFactory(12),
                        InstanceKind.Factory
                    ),
                    receiver
                )
                DefinitionOptions.applyOptions(DefinitionBinding(receiver, editorFactory), null)
                // Third and last factory in this branch, declared the same way.
                val editorStateFactory = Declarations.factory(
                    BeanDefinition(
                        rootQualifier,
                        TemplateEditorState::class,
                        null,
                        DefinitionFactory(13),
                        InstanceKind.Factory
                    ),
                    receiver
                )
                DefinitionOptions.applyOptions(DefinitionBinding(receiver, editorStateFactory), null)
                // ApiRepository uses SingleDeclarations.declareSingle instead of register,
                // although it is also a Singleton kind.
                SingleDeclarations.declareSingle(
                    BeanDefinition(
                        rootQualifier,
                        ApiRepository::class,
                        null,
                        ServiceDefinition(18),
                        InstanceKind.Singleton
                    ),
                    receiver
                )
                Unit
            }
            7 -> {
                val list = input as List<*>
                // The list needs at least two elements, and both must be Numbers. toInt truncates,
                // so listOf(3L, 2.7) gives StateHolder(3, 2). A shorter list throws
                // IndexOutOfBoundsException.
                StateHolder((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            8 -> {
                // The int is only cast, never used. A non-Int input throws; any Int yields the
                // same result.
                input as Int
                // Read for its class initialization only
                val config = PagerStateDefaults.config
                // The result does not depend on the input: every valid call returns
                // EmptyLists.INSTANCE.
                EmptyLists.INSTANCE
            }
            9 -> {
                // Same input rule as kind 8, but this branch always returns -1 whatever the int
                // is.
                input as Int
                // Read for its class initialization only
                val config = PagerStateDefaults.config
                -1
            }
            10 -> {
                val instance = input as AspectRatio
                // Returns the display name string of the cast AspectRatio.
                instance.getDisplayName()
            }
            11 -> {
                // The only effect is the cast. A View input returns Unit, and anything else
                // throws.
                input as View
                Unit
            }
            12 -> {
                // Registers the media, AI image and asset definitions on the given module and
                // returns Unit.
                val receiver = input as Module
                val rootQualifier = QualifierDefaults.rootQualifier
                // The three registrations that follow are Factory kind and use the root qualifier.
                // The last of them takes a DefinitionProvider instead of a ServiceDefinition.
                receiver.register(FactoryRegistration(BeanDefinition(rootQualifier, MediaPickerViewModel::class, null, ServiceDefinition(26), InstanceKind.Factory)))
                receiver.register(FactoryRegistration(BeanDefinition(rootQualifier, MediaFileProcessor::class, null, ServiceDefinition(29), InstanceKind.Factory)))
                receiver.register(FactoryRegistration(BeanDefinition(rootQualifier, MediaSearchViewModel::class, null, DefinitionProvider(0), InstanceKind.Factory)))
                // Definitions scoped to the AI image type
                val scopeQualifier = TypeQualifier(AiImageApi::class)
                // This and the next three definitions use scopeQualifier rather than the root
                // qualifier.
                receiver.register(
                    FactoryRegistration(
                        BeanDefinition(
                            scopeQualifier,
                            AiImageViewModel::class,
                            null,
                            DefinitionProvider(1),
                            InstanceKind.Factory
                        )
                    )
                )
                // UploadViewModel is built by Declarations.factory and then handed to
                // declareWithOptions together with the module and null options.
                ModuleOptions.declareWithOptions(
                    receiver,
                    Declarations.factory(
                        BeanDefinition(
                            scopeQualifier,
                            UploadViewModel::class,
                            null,
                            DefinitionFactory(15),
                            InstanceKind.Factory
                        ),
                        receiver
                    ),
                    null
                )
                // The two AssetViewModel definitions share class and scope. They differ in the
                // third constructor argument, built here from MediaType.IMAGE and below from
                // MediaType.VIDEO, and in their provider index.
                val imageQualifier = n1_2.q(MediaType.IMAGE)
                i90.v(
                    BeanDefinition(
                        scopeQualifier,
                        AssetViewModel::class,
                        imageQualifier,
                        DefinitionProvider(2),
                        InstanceKind.Factory
                    ),
                    receiver
                )
                val videoQualifier = n1_2.q(MediaType.VIDEO)
                i90.v(
                    BeanDefinition(
                        scopeQualifier,
                        AssetViewModel::class,
                        videoQualifier,
                        DefinitionProvider(3),
                        InstanceKind.Factory
                    ),
                    receiver
                )
                // The scope qualifier is added to the module's scopes only after all definitions
                // that use it are registered.
                receiver.scopes.add(scopeQualifier)
                // From here on, definitions return to the root qualifier.
                receiver.register(FactoryRegistration(BeanDefinition(rootQualifier, MediaListViewModel::class, null, DefinitionProvider(4), InstanceKind.Factory)))
                // StockApi, AlbumRepository, StockMediaRepository and Transformer are singletons,
                // each wrapped in a SingleDefinitionRef and passed to register.
                receiver.register(SingleDefinitionRef(BeanDefinition(rootQualifier, StockApi::class, null, ServiceDefinition(23), InstanceKind.Singleton)))
                receiver.register(
                    SingleDefinitionRef(
                        BeanDefinition(
                            rootQualifier,
                            AlbumRepository::class,
                            null,
                            ServiceDefinition(24),
                            InstanceKind.Singleton
                        )
                    )
                )
                receiver.register(
                    SingleDefinitionRef(
                        BeanDefinition(
                            rootQualifier,
                            StockMediaRepository::class,
                            null,
                            ServiceDefinition(25),
                            InstanceKind.Singleton
                        )
                    )
                )
                receiver.register(
                    SingleDefinitionRef(
                        BeanDefinition(
                            rootQualifier,
                            Transformer::class,
                            null,
                            ServiceDefinition(27),
                            InstanceKind.Singleton
                        )
                    )
                )
                // MediaValidator is Factory kind and goes through i90.v with the module, not
                // through register.
                i90.v(
                    BeanDefinition(
                        rootQualifier,
                        MediaValidator::class,
                        null,
                        ServiceDefinition(28),
                        InstanceKind.Factory
                    ),
                    receiver
                )
                Unit
            }
            13 -> {
                val value = input as PagingItem
                // Returns the input unchanged. The cast only enforces that it is a PagingItem.
                value
            }
            14 -> {
                val receiver = input as Module
                val rootQualifier = QualifierDefaults.rootQualifier
                // Each navigator is registered as a singleton and also mapped under its navigation interface
                val rootNavigatorFactory: InstanceProvider = SingleDefinitionRef(
                    BeanDefinition(
                        rootQualifier,
                        RootNavigator::class,
                        null,
                        DefinitionProvider(5),
                        InstanceKind.Singleton
                    )
                )
                // The navigator is registered first. After that, its definition is changed and
                // saved a second time under the interface type.
                receiver.register(rootNavigatorFactory)
                val rootNavigationType = RootNavigation::class
                val rootDefinition = rootNavigatorFactory.definition
                // Appends the navigation interface to the definition's boundTypes. The old list is
                // replaced by the value ListUtils.plus returns.
                rootDefinition.boundTypes = ListUtils.plus(rootDefinition.boundTypes, rootNavigationType)
                val rootNamedQualifier = rootDefinition.qualifier
                val rootScope = rootDefinition.scopeQualifier
                // The key has the form interface name, colon, qualifier value, colon, scope. When
                // the definition's qualifier is null the middle part is empty, giving a key like
                // name::scope. The scope part is the qualifier's string form.
                receiver.saveMapping(
                    "${ClassNames.fullName(rootNavigationType)}:${rootNamedQualifier?.value ?: ""}:$rootScope",
                    rootNavigatorFactory
                )
                // AuthNavigator follows the same register, bind and saveMapping sequence, bound
                // under AuthNavigation.
                val authNavigatorFactory: InstanceProvider = SingleDefinitionRef(
                    BeanDefinition(
                        rootQualifier,
                        AuthNavigator::class,
                        null,
                        DefinitionProvider(6),
                        InstanceKind.Singleton
                    )
                )
                receiver.register(authNavigatorFactory)
                val authNavigationType = AuthNavigation::class
                val authDefinition = authNavigatorFactory.definition
                authDefinition.boundTypes = ListUtils.plus(authDefinition.boundTypes, authNavigationType)
                val authNamedQualifier = authDefinition.qualifier
                val authScope = authDefinition.scopeQualifier
                receiver.saveMapping(
                    "${ClassNames.fullName(authNavigationType)}:${authNamedQualifier?.value ?: ""}:$authScope",
                    authNavigatorFactory
                )
                // The implementation class is PaywallNavigatorImpl, while the key and boundTypes
                // use the PaywallNavigator interface.
                val paywallNavigatorFactory: InstanceProvider = SingleDefinitionRef(
                    BeanDefinition(
                        rootQualifier,
                        PaywallNavigatorImpl::class,
                        null,
                        DefinitionProvider(7),
                        InstanceKind.Singleton
                    )
                )
                receiver.register(paywallNavigatorFactory)
                val paywallNavigationType = PaywallNavigator::class
                val paywallDefinition = paywallNavigatorFactory.definition
                paywallDefinition.boundTypes = ListUtils.plus(paywallDefinition.boundTypes, paywallNavigationType)
                val paywallNamedQualifier = paywallDefinition.qualifier
                val paywallScope = paywallDefinition.scopeQualifier
                receiver.saveMapping(
                    "${ClassNames.fullName(paywallNavigationType)}:${paywallNamedQualifier?.value ?: ""}:$paywallScope",
                    paywallNavigatorFactory
                )
                // MainNavigator is bound under MainNavigation with the same three steps.
                val mainNavigatorFactory: InstanceProvider = SingleDefinitionRef(
                    BeanDefinition(
                        rootQualifier,
                        MainNavigator::class,
                        null,
                        DefinitionProvider(8),
                        InstanceKind.Singleton
                    )
                )
                receiver.register(mainNavigatorFactory)
                val mainNavigationType = MainNavigation::class
                val mainDefinition = mainNavigatorFactory.definition
                mainDefinition.boundTypes = ListUtils.plus(mainDefinition.boundTypes, mainNavigationType)
                val mainNamedQualifier = mainDefinition.qualifier
                val mainScope = mainDefinition.scopeQualifier
                receiver.saveMapping(
                    "${ClassNames.fullName(mainNavigationType)}:${mainNamedQualifier?.value ?: ""}:$mainScope",
                    mainNavigatorFactory
                )
                // RedwoodNavigator is the fifth and last navigator. Adding another one needs all
                // three steps to be mapped under its interface like the rest.
                val redwoodNavigatorFactory: InstanceProvider = SingleDefinitionRef(
                    BeanDefinition(
                        rootQualifier,
                        RedwoodNavigator::class,
                        null,
                        DefinitionProvider(9),
                        InstanceKind.Singleton
                    )
                )
                receiver.register(redwoodNavigatorFactory)
                val redwoodNavigationType = RedwoodNavigation::class
                val redwoodDefinition = redwoodNavigatorFactory.definition
                redwoodDefinition.boundTypes = ListUtils.plus(redwoodDefinition.boundTypes, redwoodNavigationType)
                val redwoodNamedQualifier = redwoodDefinition.qualifier
                val redwoodScope = redwoodDefinition.scopeQualifier
                receiver.saveMapping(
                    "${ClassNames.fullName(redwoodNavigationType)}:${redwoodNamedQualifier?.value ?: ""}:$redwoodScope",
                    redwoodNavigatorFactory
                )
                Unit
            }
            15 -> {
                val receiver = input as JsonBuilder
                // With ignoreUnknownKeys, JSON keys that have no matching property are skipped
                // instead of causing a decoding error.
                receiver.ignoreUnknownKeys = true
                // With coerceInputValues, a null for a non-null property that has a default, or an
                // unknown enum name, is replaced by that property's default value.
                receiver.coerceInputValues = true
                // With explicitNulls false, null property values are left out when encoding, and
                // missing nullable properties decode as null.
                receiver.explicitNulls = false
                Unit
            }
            16 -> {
                val scope = input as TransitionScope
                // Passes the scope to TransitionScope.slideIn along with a spec from
                // AnimationSpecs.timedSpec using Easings.DEFAULT. What slideIn returns is this
                // branch's result.
                TransitionScope.slideIn(scope, 4, AnimationSpecs.timedSpec(150, 2, Easings.DEFAULT))
            }
            17 -> {
                val receiver = input as Module
                val rootQualifier = QualifierDefaults.rootQualifier
                // LauncherStore is the only singleton in this branch.
                receiver.register(
                    SingleDefinitionRef(
                        BeanDefinition(
                            rootQualifier,
                            LauncherStore::class,
                            null,
                            DefinitionProvider(16),
                            InstanceKind.Singleton
                        )
                    )
                )
                // FontRepository, LauncherRepository and Dispatcher are registered as factories
                // through register.
                receiver.register(
                    FactoryRegistration(
                        BeanDefinition(
                            rootQualifier,
                            FontRepository::class,
                            null,
                            DefinitionProvider(17),
                            InstanceKind.Factory
                        )
                    )
                )
                receiver.register(
                    FactoryRegistration(
                        BeanDefinition(
                            rootQualifier,
                            LauncherRepository::class,
                            null,
                            DefinitionProvider(18),
                            InstanceKind.Factory
                        )
                    )
                )
                receiver.register(
                    FactoryRegistration(
                        BeanDefinition(
                            rootQualifier,
                            Dispatcher::class,
                            null,
                            DefinitionProvider(19),
                            InstanceKind.Factory
                        )
                    )
                )
                // LauncherViewModel goes through i90.v with the module, in the same way
                // MediaValidator does in kind 12.
                i90.v(
                    BeanDefinition(
                        rootQualifier,
                        LauncherViewModel::class,
                        null,
                        DefinitionProvider(20),
                        InstanceKind.Factory
                    ),
                    receiver
                )
                Unit
            }
            18 -> {
                val element = input as ContextElement
                // The first cast still throws for input that is not a ContextElement. The safe
                // cast then returns the element if it is a TaskElement and null for any other
                // ContextElement.
                element as? TaskElement
            }
            19 -> {
                val receiver = input as Module
                val rootQualifier = QualifierDefaults.rootQualifier
                // ProjectStore takes the same factory-then-applyOptions path as the factories in
                // kind 6.
                val storeFactory = Declarations.factory(
                    BeanDefinition(rootQualifier, ProjectStore::class, null, DefinitionFactory(17), InstanceKind.Factory),
                    receiver
                )
                DefinitionOptions.applyOptions(DefinitionBinding(receiver, storeFactory), null)
                // The repository is a singleton. Its provider object is kept in a variable because
                // the mapping below needs the same instance and its definition.
                val repositoryFactory: InstanceProvider = SingleDefinitionRef(
                    BeanDefinition(rootQualifier, ProjectRepository::class, null, DefinitionProvider(25), InstanceKind.Singleton)
                )
                receiver.register(repositoryFactory)
                // Also map the repository under its source interface
                val sourceType = ProjectSource::class
                val repositoryDefinition = repositoryFactory.definition
                // Binds ProjectSource onto the definition before saveMapping, matching the order
                // used for the navigators in kind 14.
                repositoryDefinition.boundTypes = ListUtils.plus(repositoryDefinition.boundTypes, sourceType)
                val namedQualifier = repositoryDefinition.qualifier
                val scope = repositoryDefinition.scopeQualifier
                // Key format is the same as in kind 14. With a null qualifier, it reads as the
                // ProjectSource name, two colons, then the scope.
                receiver.saveMapping(
                    "${ClassNames.fullName(sourceType)}:${namedQualifier?.value ?: ""}:$scope",
                    repositoryFactory
                )
                Unit
            }
            20 -> {
                val list = input as List<*>
                // Both elements must be IntArray. A boxed Array<Int> or a list shorter than two
                // fails.
                LazyListState(list[0] as IntArray, list[1] as IntArray)
            }
            21 -> {
                val model = input as AIStyleModel
                // Returns the model's id.
                model.id
            }
            22 -> {
                val model = input as AIStyleModel
                // Returns the model's id in the same way as kind 21.
                model.id
            }
            23 -> {
                val item = input as ResultItem
                // Returns the input unchanged once it has been checked as a ResultItem.
                item
            }
            24 -> {
                val lazyItemsSource = input as LazyItemsSource
                // The call's own result is not used. This branch returns Unit after asking the
                // source for items.
                LazyItemsSource.items(lazyItemsSource, 10, InspirationScreens.cachedLambda)
                Unit
            }
            25 -> {
                // The cast is to a nullable Int, so null is accepted here, unlike the other
                // branches. The value is never read.
                val index = input as Int?
                // Read for its class initialization only
                val flags = ContentUriSource.DEFAULT_FLAGS
                Unit
            }
            26 -> {
                val receiver = input as InsetterConfig
                val properties = ExportFragment.bindingProperties
                // Each call builds a new kind 27 dispatcher and passes it to addType. That
                // dispatcher receives InsetSides later and sets them.
                InsetterConfig.addType(receiver, true, false, LambdaDispatcher(27), 253)
                Unit
            }
            27 -> {
                val receiver = input as InsetSides
                val properties = ExportFragment.bindingProperties
                // Sets the sides on the receiver through InsetSides.setSides and returns Unit.
                InsetSides.setSides(receiver, true, true, false, 15)
                Unit
            }
            28 -> {
                val receiver = input as InsetterConfig
                val properties = RenderingFragment.bindingProperties
                // Mirrors kind 26 for the rendering screen but nests a kind 29 dispatcher. Since
                // 29 has no branch of its own, it runs the else branch.
                InsetterConfig.addType(receiver, true, false, LambdaDispatcher(29), 253)
                Unit
            }
            else -> {
                // This branch runs for kind 29 and also for any kind other than 0 to 28. Each of
                // those needs an InsetSides input, or the cast throws.
                val receiver = input as InsetSides
                val properties = RenderingFragment.bindingProperties
                InsetSides.setSides(receiver, true, true, false, 15)
                Unit
            }
        }
    }
}
