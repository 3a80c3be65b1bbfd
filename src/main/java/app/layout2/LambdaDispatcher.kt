/*
 * A single one-argument function object whose behaviour is fixed by the integer passed to its
 * constructor; callers create an instance and pass it wherever a `(Any?) -> Any?` callback is
 * expected. Several branches create another dispatcher of a different kind and pass it on as a
 * nested callback, so two kinds often work as a pair: 11 with 12, 20 with 21, 23 with 22, 24 with
 * 27, 25 with 26, and 28 with 29. Each branch casts its argument to the one type it expects, so
 * any other argument type throws ClassCastException. Branches 6, 13 and 28 fill a module with
 * definitions and add scopes to the module's set `d`. Most branches return Unit, and the others
 * return a string, an `eb_2` or a view model.
 */
package app.layout2

import aihost.AiScopeHost
import aimodel.AiImageModel
import app.ai.model.FallbackResolver
import app.ai.model.ItemResolver
import app.ai.model.ModelResolver
import aimodule.AiDefinitions
import analytics.AnalyticsTracker
import cache.Cache
import cache.DefaultCache
import catalog.CatalogItem
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.RedwoodFragment
import customize.AspectRatioViewModel
import customize.ColorsViewModel
import customize.DurationViewModel
import customize.FontsViewModel
import customize.LayoutViewModel
import customize.LogoViewModel
import customize.MediaViewModel
import customize.MusicViewModel
import customize.ScenesViewModel
import customize.StylesViewModel
import customize.TextsViewModel
import customize.TransitionsViewModel
import customize.VoiceoverViewModel
import customize.WatermarkViewModel
import download.DefaultMediaFileSource
import app.download.MediaFileSource
import editor.EditorInteractor
import export.ExportInteractor
import generation.AiContextType
import generation.GenerationOption
import imageedit.ImageEditInteractor
import imagepack.ImagePackInteractor
import app.layout2.eb_2
import app.layout2.fb_2
import app.layout2.ga_2
import app.layout2.s8_2
import app.layout2.u8
import player.DefaultPlayer
import player.Player
import preferences.RedwoodPreferences
import preview.PreviewViewModel
import project.ProjectEntry
import redwood.RedwoodDefinitions
import redwood.RedwoodViewModel
import repository.MediaRepository
import repository.ProjectRepository
import repository.SceneRepository
import repository.TemplateRepository
import scopedapi.ScopedService
import scopedservice.DefaultScopedService
import settings.SettingsViewModel
import shared.SharedDefinitions
import app.redwood.ui.LambdaSwitch
import templates.TemplateDefinitions
import templates.TemplateDetailsViewModel
import templates.TemplateListViewModel
import templates.TemplateScreenViewModel
import app.core2.b1_2
import app.core2.i0_2
import kotlin.reflect.KClass

/**
 * Single-argument function that picks its behaviour by [kind]: animation keyframes,
 * semantics setters, insetter configuration, value formatting and DI module definitions.
 */
class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * Ignores its argument and always selects kind 5, so an instance built this way wraps the
     * argument of each later call in an `eb_2`.
     */
    constructor(b: b1_2) : this(5)

    override fun invoke(p1: Any?): Any? {
        // Kind 29, and any kind not listed here, falls to the `else` branch; branch 28 depends on
        // this when it creates `LambdaDispatcher(29)`.
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as i0_2<Float>
                // The 6000 set here equals the time argument of the final call below. Each value
                // 90, 180, 270 and 360 is passed twice, with times 1200 apart (300 and 1500 for
                // 90). Each value's first time comes 300 after the previous value's second time,
                // as with 1500 then 1800.
                it.a = 6000
                val w = 90f
                // Only the first call's result gets `b` assigned; the seven later calls leave
                // theirs as `a` returns them.
                it.a(w, 300).b = t1.a0_2.b
                it.a(w, 1500)
                val w2 = 180f
                it.a(w2, 1800)
                it.a(w2, 3000)
                val w3270 = 270f
                it.a(w3270, 3300)
                it.a(w3270, 4500)
                val w4360 = 360f
                it.a(w4360, 4800)
                it.a(w4360, 6000)
                Unit
            }
            1 -> {
                val p0 = p1 as r3.b0_2
                p0.b(r3.w_2.l, true)
                Unit
            }
            2 -> {
                val l7 = p1 as u8
                s8_2.a
                Unit
            }
            3 -> {
                val l8 = p1 as u3.l0_2
                ga_2.a
                Unit
            }
            4 -> {
                val b4 = p1 as r3.b0_2
                r3.y_2.k(b4)
                Unit
            }
            5 -> {
                val `set` = p1 as fb_2
                // Unlike most branches, this returns the `eb_2` built from the argument instead of
                // Unit.
                eb_2(`set`)
            }
            6 -> {
                val module = p1 as mm0.a_2
                // Every definition in this branch is tied to the `AiScopeHost` scope. The two
                // interactors use kind Factory, and the model and the resolvers use kind Scoped.
                val scope = qm0.c_2(AiScopeHost::class)
                val factory = jm0.c_2.Factory
                module.a(
                    km0.a_2(jm0.a_2(scope, ImageEditInteractor::class, null, AiDefinitions(17), factory))
                )
                module.a(
                    km0.a_2(jm0.a_2(scope, ImagePackInteractor::class, null, AiDefinitions(18), factory))
                )
                val scoped = jm0.c_2.Scoped
                module.a(
                    km0.d_2(
                        jm0.a_2(scope, AiImageModel::class, null, AiDefinitions(19), scoped), true
                    )
                )
                // The two `ModelResolver` definitions differ only by the qualifier made from their
                // `AiContextType`. The same holds for the two `FallbackResolver` definitions
                // below. Without the qualifiers, a definition of the same type would share a key
                // with another one.
                val resolver1 = km0.d_2(
                        jm0.a_2(
                            scope,
                            ModelResolver::class,
                            ih.s0_2.w(AiContextType.AI_IMAGE_EDITOR),
                            AiDefinitions(20),
                            scoped
                        ),
                        true
                    )
                module.a(resolver1)
                // Adds `ItemResolver` and `ModelResolver` as extra types of this definition. Each
                // of the four resolvers therefore also answers requests for `ItemResolver`, told
                // apart by qualifier.
                kl0.g_2.h(jm0.d_2(module, resolver1), arrayOf<KClass<*>>(ItemResolver::class, ModelResolver::class))
                val resolver2 = km0.d_2(
                        jm0.a_2(
                            scope,
                            ModelResolver::class,
                            ih.s0_2.w(AiContextType.AI_IMAGE_PACK),
                            AiDefinitions(21),
                            scoped
                        ),
                        true
                    )
                module.a(resolver2)
                kl0.g_2.h(jm0.d_2(module, resolver2), arrayOf<KClass<*>>(ItemResolver::class, ModelResolver::class))
                val resolver3 = km0.d_2(
                        jm0.a_2(
                            scope,
                            FallbackResolver::class,
                            ih.s0_2.w(AiContextType.GEN_AI_FLOW),
                            AiDefinitions(22),
                            scoped
                        ),
                        true
                    )
                module.a(resolver3)
                kl0.g_2.h(jm0.d_2(module, resolver3), arrayOf<KClass<*>>(ItemResolver::class, FallbackResolver::class))
                val resolver4 = km0.d_2(
                        jm0.a_2(
                            scope,
                            FallbackResolver::class,
                            ih.s0_2.w(AiContextType.V_EDITOR),
                            AiDefinitions(23),
                            scoped
                        ),
                        true
                    )
                module.a(resolver4)
                kl0.g_2.h(jm0.d_2(module, resolver4), arrayOf<KClass<*>>(ItemResolver::class, FallbackResolver::class))
                // The scope is added to `d` only after all its definitions are registered; branch
                // 13 does the same.
                module.d.add(scope)
                Unit
            }
            7 -> {
                val j7 = p1 as CatalogItem
                // Branch 7 returns the item's id as text, while branches 8, 9 and 10 return its
                // title.
                j7.id.toString()
            }
            8 -> {
                val j8 = p1 as CatalogItem
                j8.title()
            }
            9 -> {
                val j9 = p1 as CatalogItem
                j9.title()
            }
            10 -> {
                val j10 = p1 as CatalogItem
                j10.title()
            }
            11 -> {
                val applyDsl = p1 as li0.d_2
                // Passes a kind-12 dispatcher as the nested callback, so `li0.c_2.b(set, true,
                // true, false, 15)` runs on whatever `li0.d_2.a` hands to it.
                li0.d_2.a(applyDsl, true, false, LambdaDispatcher(12), 253)
                Unit
            }
            12 -> {
                val set = p1 as li0.c_2
                // The same call, with the same arguments, as branch 26.
                li0.c_2.b(set, true, true, false, 15)
                Unit
            }
            13 -> {
                val module = p1 as mm0.a_2
                val scope = qm0.c_2(AiScopeHost::class)
                val definition = km0.d_2(
                    jm0.a_2(scope, DefaultScopedService::class, null, SharedDefinitions(0), jm0.c_2.Scoped), true
                )
                module.a(definition)
                val binding = jm0.d_2(module, definition)
                // The binding goes through `dp.t1_2.z` and is then registered under
                // `ScopedService`. A request for that type can therefore reach
                // `DefaultScopedService`. The media-source binding in branch 28 follows the same
                // sequence.
                dp.t1_2.z(binding, null)
                kl0.g_2.g(binding, ScopedService::class)
                module.d.add(scope)
                Unit
            }
            14 -> {
                // The local name shadows the parameter `p1`, so `p1.b` below runs on the cast
                // `r3.b0_2`.
                val p1 = p1 as r3.b0_2
                p1.b(r3.w_2.e, Unit)
                Unit
            }
            15 -> {
                // The value is unsigned, so 255 gives "ff" with no minus sign, and 10 gives "a",
                // which is padded to "0a".
                val p3 = p1 as UByte
                // Two-digit lowercase hex form of the byte
                p3.toString(16).padStart(2, '0')
            }
            16 -> {
                val p4 = p1 as GenerationOption
                p4.label()
            }
            17 -> {
                val extras = p1 as v6.c_2
                // Builds a new `RedwoodViewModel` on each call from what `e1_2.c` derives from the
                // creation extras.
                RedwoodViewModel(androidx.lifecycle.e1_2.c(extras))
            }
            18 -> {
                val entry = p1 as ProjectEntry
                entry.content
            }
            19 -> {
                p1 as Int
                Unit
            }
            20 -> {
                val applyDsl = p1 as li0.d_2
                // Same shape as branches 11 and 23, but with a kind-21 callback that only calls
                // `a()` on its argument.
                li0.d_2.a(applyDsl, true, false, LambdaDispatcher(21), 253)
                Unit
            }
            21 -> {
                val w2 = p1 as li0.c_2
                w2.a()
                Unit
            }
            22 -> {
                val w3 = p1 as li0.c_2
                w3.a()
                Unit
            }
            23 -> {
                val j312 = p1 as li0.d_2
                li0.d_2.a(j312, true, false, LambdaDispatcher(22), 253)
                Unit
            }
            24 -> {
                val j313 = p1 as li0.d_2
                // Unlike branches 11, 20, 23 and 25, this passes `false, true` and 249. Branch 25
                // shares 249 but keeps `true, false`.
                li0.d_2.a(j313, false, true, LambdaDispatcher(27), 249)
                Unit
            }
            25 -> {
                val j3f = p1 as li0.d_2
                li0.d_2.a(j3f, true, false, LambdaDispatcher(26), 249)
                Unit
            }
            26 -> {
                val j3 = p1 as li0.c_2
                li0.c_2.b(j3, true, true, false, 15)
                Unit
            }
            27 -> {
                val typeDsl = p1 as li0.c_2
                typeDsl.a()
                Unit
            }
            28 -> {
                val module = p1 as mm0.a_2
                // Both the activity scope and the fragment scope are added to `d` before any
                // definition is registered. Yet every definition below is tied to the root scope
                // `rm0.a_2.e`, not to either of these.
                val activityScope = qm0.c_2(RedwoodActivity::class)
                val scopes = module.d
                scopes.add(activityScope)
                scopes.add(qm0.c_2(RedwoodFragment::class))
                val preferencesDefinition = RedwoodDefinitions(14, 0.toByte())
                val root = rm0.a_2.e
                val singleton = jm0.c_2.Singleton
                module.a(km0.e_2(jm0.a_2(root, RedwoodPreferences::class, null, preferencesDefinition, singleton)))

                // Index the player factory under its secondary type as well
                val playerFactory = k1.a_2.q(
                    jm0.a_2(root, DefaultPlayer::class, null, RedwoodDefinitions(6, 0.toByte()), singleton), module
                )
                val playerType = Player::class
                val playerDefinition = playerFactory.a_3
                // Appends `Player` to the definition's extra types. The next lines register the
                // same factory again under a key built from that type. For example, the key reads
                // as `Player`'s name from `vm0.a_2.a`, then ':', then the qualifier value (empty
                // when there is none), then ':' and the scope, all joined by `pj.d_2.k`.
                playerDefinition.f = playerDefinition.f + playerType
                val playerQualifier = playerDefinition.c
                val playerScope = playerDefinition.a
                val playerKey = StringBuilder().append(vm0.a_2.a(playerType)).append(':')
                module.b(pj.d_2.k(playerKey, playerQualifier?.value ?: "", ':', playerScope), playerFactory)

                // Index the cache factory under its secondary type as well
                val cacheFactory = k1.a_2.q(
                    jm0.a_2(root, DefaultCache::class, null, RedwoodDefinitions(18, 0.toByte()), singleton), module
                )
                val cacheType = Cache::class
                val cacheDefinition = cacheFactory.a_3
                // The same extra-type step as for the player, here making `Cache` requests reach
                // `DefaultCache`.
                cacheDefinition.f = cacheDefinition.f + cacheType
                val cacheQualifier = cacheDefinition.c
                val cacheScope = cacheDefinition.a
                val cacheKey = StringBuilder().append(vm0.a_2.a(cacheType)).append(':')
                module.b(pj.d_2.k(cacheKey, cacheQualifier?.value ?: "", ':', cacheScope), cacheFactory)

                module.a(km0.e_2(jm0.a_2(root, TemplateRepository::class, null, RedwoodDefinitions(20, 0.toByte()), singleton)))
                val factory = jm0.c_2.Factory
                // The interactors use kind Factory, while the repositories, preferences, player,
                // cache and tracker use kind Singleton.
                module.a(km0.a_2(jm0.a_2(root, EditorInteractor::class, null, RedwoodDefinitions(21, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, ExportInteractor::class, null, RedwoodDefinitions(22, 0.toByte()), factory)))

                val sourceFactory = k1.a_2.q(
                    jm0.a_2(root, DefaultMediaFileSource::class, null, SharedDefinitions(3), singleton), module
                )
                val sourceBinding = jm0.d_2(module, sourceFactory)
                dp.t1_2.z(sourceBinding, null)
                kl0.g_2.g(sourceBinding, MediaFileSource::class)
                // The kind-29 callback reaches the `else` branch, which closes the
                // `DefaultMediaFileSource` it receives.
                kl0.g_2.z(sourceBinding, LambdaDispatcher(29))

                module.a(km0.e_2(jm0.a_2(root, ProjectRepository::class, null, RedwoodDefinitions(23, 0.toByte()), singleton)))
                module.a(km0.e_2(jm0.a_2(root, SceneRepository::class, null, RedwoodDefinitions(25, 0.toByte()), singleton)))
                module.a(km0.e_2(jm0.a_2(root, MediaRepository::class, null, RedwoodDefinitions(26, 0.toByte()), singleton)))
                module.a(km0.e_2(jm0.a_2(root, AnalyticsTracker::class, null, RedwoodDefinitions(24, 0.toByte()), singleton)))
                // Declares a scope qualified by the name "redwoodScope", with `LambdaSwitch(0)` as
                // the block that supplies its content.
                module.c(ih.s0_2.x("redwoodScope"), LambdaSwitch(0))
                // From here on, each view model is a Factory definition in the root scope. Its
                // definition object is a `TemplateDefinitions` or `RedwoodDefinitions` with a
                // distinct number.
                module.a(km0.a_2(jm0.a_2(root, PreviewViewModel::class, null, TemplateDefinitions(7, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, ColorsViewModel::class, null, TemplateDefinitions(8, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, TextsViewModel::class, null, TemplateDefinitions(9, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, MusicViewModel::class, null, TemplateDefinitions(10, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, MediaViewModel::class, null, TemplateDefinitions(11, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, FontsViewModel::class, null, TemplateDefinitions(12, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, DurationViewModel::class, null, RedwoodDefinitions(4, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, LogoViewModel::class, null, RedwoodDefinitions(5, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, ScenesViewModel::class, null, RedwoodDefinitions(7, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, StylesViewModel::class, null, RedwoodDefinitions(8, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, TransitionsViewModel::class, null, RedwoodDefinitions(9, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, VoiceoverViewModel::class, null, RedwoodDefinitions(10, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, AspectRatioViewModel::class, null, RedwoodDefinitions(11, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, TemplateListViewModel::class, null, RedwoodDefinitions(12, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, TemplateDetailsViewModel::class, null, RedwoodDefinitions(13, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, SettingsViewModel::class, null, RedwoodDefinitions(15, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, WatermarkViewModel::class, null, RedwoodDefinitions(16, 0.toByte()), factory)))
                module.a(km0.a_2(jm0.a_2(root, LayoutViewModel::class, null, RedwoodDefinitions(17, 0.toByte()), factory)))
                // The last view model goes through `hd0_2.v` with the module, rather than through
                // `module.a` like the others.
                hd0_2.v(jm0.a_2(root, TemplateScreenViewModel::class, null, RedwoodDefinitions(19, 0.toByte()), factory), module)
                Unit
            }
            else -> {
                // A null argument does nothing. A non-null one must be a `DefaultMediaFileSource`,
                // or the cast below throws ClassCastException.
                val mediaFileSource = p1 as MediaFileSource?
                if (mediaFileSource != null) {
                    (mediaFileSource as DefaultMediaFileSource).close()
                }
                Unit
            }
        }
    }
}
