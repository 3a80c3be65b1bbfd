/*
 * Packs many small one-argument functions into one class. Each instance holds an id that is fixed
 * at construction. Every call to invoke casts its argument to the type that id expects and runs
 * that branch. The branches range from field getters and plain casts, to blocks that pass class
 * definitions for billing, draft, profile and view-model types to the argument, to navigation
 * setup aimed at QuataVikInputRoute. Ids 14, 15, 26 and 28 build new dispatchers with ids 16, 17,
 * 27 and 29 and hand them on. A mismatched argument type fails with ClassCastException at the
 * cast.
 */
package lambdas

import android.os.Bundle
import android.view.View

import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.feature.jalrobex.scriptinput.navigation.QuataVikInputRoute

import ai.generation.QuaveRioQuality
import ai.generation.VideoItem

import app.definitions.InstanceDefinitions
import app.di4.ModuleDefinitions
import app.dispatch.ComposeNavHelper
import app.genai3.GenTordeVanState
import app.welratro.model.WelraTroModel
import binding.TypeBinder
import editing.EditState
import formatting.Formatter
import generatordeps.GeneratorDependenciesModule
import generatorextras.GeneratorExtrasModule
import ids.UuidUtils
import listing.ListItem
import restore.BundleHolder
import strings.StringResolver
import utils.CollectionUtils

/** Runs one of several grouped lambda bodies, chosen by [id]. */
class LambdaDispatcher(val id: Int) : Function1<Any?, Any?> {
    /**
     * The id alone picks the branch, and each branch ends in a return. Any id outside 0..29 falls
     * to the else branch, which treats its argument exactly as ids 16, 17 and 29 do.
     */
    override fun invoke(p1: Any?): Any? {
        when(id) {
            // Ids 0 and 1 only check that the argument is an Int and ignore its value. Id 1 always
            // yields -1.
            0 -> { p1 as Int
                return gj0.s_2.g
            }
            1 -> { p1 as Int
                return -1
            }
            // Ids 2 and 5 return the argument unchanged, so their only effect is to throw early on
            // a wrong type.
            2 -> return p1 as String
            3 -> { p1 as QuaveRioQuality
                return p1.calculatedQuality.value
            }
            // Accepts any View, does nothing and returns Unit.
            4 -> { p1 as View
                return Unit
            }
            5 -> return p1 as ListItem
            6 -> { p1 as mm0.a_2
                // All three definitions share this root qualifier. Both billing classes are
                // Singleton kinds built from ModuleDefinitions, while the subscription view model
                // is a Factory kind built from InstanceDefinitions(22).
                val rootQualifier = rm0.a_2.e
                p1.a(km0.e_2(jm0.a_2(rootQualifier, billing.BillingManager::class, null, ModuleDefinitions(6), jm0.c_2.Singleton)))
                EditState.applyOptions(jm0.d_2(p1, hd0_2.p(jm0.a_2(rootQualifier, app.subscription.SubscriptionViewModel::class, null, InstanceDefinitions(22), jm0.c_2.Factory), p1)), null)
                CollectionUtils.registerSingle(jm0.a_2(rootQualifier, billing.BillingService::class, null, ModuleDefinitions(7), jm0.c_2.Singleton), p1)
                return Unit
            }
            7 -> { p1 as jj0.f_2
                // Returns the argument when it is also an lk0.u_2 and null otherwise, so callers
                // must handle null.
                return if(p1 is lk0.u_2) p1 else null
            }
            8 -> { p1 as mm0.a_2
                val rootQualifier = rm0.a_2.e
                p1.a(km0.a_2(jm0.a_2(rootQualifier, plugin.draft.DraftSettings::class, null, ModuleDefinitions(11), jm0.c_2.Factory)))
                TypeBinder.bind(Formatter.defineFactory(p1, hd0_2.p(jm0.a_2(rootQualifier, plugin.draft.DraftRepository::class, null, InstanceDefinitions(23), jm0.c_2.Factory), p1), null), plugin.store.DraftStore::class)
                return Unit
            }
            9 -> { p1 as Map<String,Any>
                val holder = BundleHolder()
                // A missing "bundle" key or a null value leaves bundle null. A value of any other
                // type throws ClassCastException.
                holder.bundle = p1.get("bundle") as Bundle?
                return holder
            }
            10 -> { p1 as gm0.a_2
                // A fresh random UUID is made on every call, so each call passes a new value as
                // the first argument.
                return p1.c.a(UuidUtils.randomUuid(), qm0.c_2(StringResolver::class), null, null)
            }
            11 -> { p1 as ReferenceMedia
                return p1.id
            }
            12 -> { p1 as ReferenceMedia
                return p1.order
            }
            13 -> { p1 as GenTordeVanState
                // True whenever a progress state is present, whatever it contains.
                return p1.generatingProgressState != null
            }
            14 -> { p1 as li0.d_2
                // Ids 14, 15, 26 and 28 all follow this shape. They differ only in the two flags,
                // the nested dispatcher id and the final constant.
                li0.d_2.a(p1, false, true, LambdaDispatcher(16), 251)
                return Unit
            }
            15 -> { p1 as li0.d_2
                li0.d_2.a(p1, true, false, LambdaDispatcher(17), 253)
                return Unit
            }
            16 -> { p1 as li0.c_2
                // Ids 16, 17 and 29 and the else branch all make this identical call, so the
                // dispatchers created by 14, 15 and 28 behave the same way.
                li0.c_2.b(p1, true, true, false, 15)
                return Unit
            }
            17 -> { p1 as li0.c_2
                li0.c_2.b(p1, true, true, false, 15)
                return Unit
            }
            18 -> { p1 as List<IntArray>
                // Expects at least two arrays. A shorter list throws IndexOutOfBoundsException,
                // and any extra entries are ignored.
                return n0.u_2(p1[0], p1[1])
            }
            19 -> { p1 as WelraTroModel
                return p1.id
            }
            20 -> { p1 as mm0.a_2
                // The same qualifier tags the view model definition and is then added to p1.d, so
                // what is recorded matches what was defined.
                val scopeQualifier = qm0.c_2(StringResolver::class)
                ComposeNavHelper.registerFactory(p1, hd0_2.p(jm0.a_2(scopeQualifier, mivovia.generator.state.JalroBexViewModel::class, null, InstanceDefinitions(26), jm0.c_2.Factory), p1), null)
                p1.d.add(scopeQualifier)
                val includedModules = p1.e
                // The two modules are passed one at a time, dependencies first and extras second.
                gj0.n_2.Y(includedModules, arrayOf<mm0.a_2>(GeneratorDependenciesModule.module))
                gj0.n_2.Y(includedModules, arrayOf<mm0.a_2>(GeneratorExtrasModule.module))
                return Unit
            }
            21 -> { p1 as o9.e0_2
                // Ids 21, 22 and 23 set up the argument the same way. Only id 21 sets
                // popUpToBuilder.a to true, which is then copied into p1.e, and only id 21 sets
                // p1.b.
                p1.g = QuataVikInputRoute::class
                p1.d = -1
                p1.e = false
                val popUpToBuilder = i0.m0_2()
                popUpToBuilder.a = true
                p1.e = popUpToBuilder.a
                p1.f = popUpToBuilder.b
                p1.b = true
                return Unit
            }
            // This branch is identical to id 23.
            22 -> { p1 as o9.e0_2
                p1.g = QuataVikInputRoute::class
                p1.d = -1
                p1.e = false
                val popUpToBuilder = i0.m0_2()
                popUpToBuilder.a = false
                p1.e = popUpToBuilder.a
                p1.f = popUpToBuilder.b
                return Unit
            }
            23 -> { p1 as o9.e0_2
                p1.g = QuataVikInputRoute::class
                p1.d = -1
                p1.e = false
                val popUpToBuilder = i0.m0_2()
                popUpToBuilder.a = false
                p1.e = popUpToBuilder.a
                p1.f = popUpToBuilder.b
                return Unit
            }
            24 -> { p1 as mm0.a_2
                val scopeQualifier = qm0.c_2(StringResolver::class)
                p1.a(km0.a_2(jm0.a_2(scopeQualifier, app.texttoimage2.TextToImageViewModel::class, null, ModuleDefinitions(23), jm0.c_2.Factory)))
                p1.a(km0.a_2(jm0.a_2(scopeQualifier, app.texttoimage.flow.TextToImageViewModel::class, null, ModuleDefinitions(24), jm0.c_2.Factory)))
                EditState.applyOptions(jm0.d_2(p1, hd0_2.p(jm0.a_2(scopeQualifier, app.editor4.ui.profile.ProfileViewModel::class, null, InstanceDefinitions(28), jm0.c_2.Factory), p1)), null)
                EditState.applyOptions(jm0.d_2(p1, hd0_2.p(jm0.a_2(scopeQualifier, texttoimage.imagepreview.PreviewImageViewModel::class, null, InstanceDefinitions(29), jm0.c_2.Factory), p1)), null)
                // ProfileState is built once as a Scoped definition. That same object is passed
                // both to p1.a and to EditState.applyOptions, unlike the other definitions here,
                // which each get their own wrapper.
                val scopedFactory = km0.d_2(jm0.a_2(scopeQualifier, app.base.profile.ProfileState::class, null, InstanceDefinitions(27), jm0.c_2.Scoped), true)
                p1.a(scopedFactory)
                EditState.applyOptions(jm0.d_2(p1, scopedFactory), null)
                // The qualifier is recorded only after all five definitions have been built with
                // it.
                p1.d.add(scopeQualifier)
                return Unit
            }
            25 -> { p1 as VideoItem
                return p1.id
            }
            26 -> { p1 as li0.d_2
                // Unlike ids 14 and 15, both flags are true here, and nested id 27 passes true as
                // its third flag.
                li0.d_2.a(p1, true, true, LambdaDispatcher(27), 249)
                return Unit
            }
            27 -> { p1 as li0.c_2
                li0.c_2.b(p1, true, true, true, 15)
                return Unit
            }
            28 -> { p1 as li0.d_2
                li0.d_2.a(p1, true, false, LambdaDispatcher(29), 253)
                return Unit
            }
            29 -> { p1 as li0.c_2
                li0.c_2.b(p1, true, true, false, 15)
                return Unit
            }
            else -> { p1 as li0.c_2
                // Reached by any unlisted id. The argument must be an li0.c_2.
                li0.c_2.b(p1, true, true, false, 15)
                return Unit
            }

        }
    }
}
