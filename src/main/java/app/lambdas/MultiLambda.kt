/*
 * Keeps stateless lambdas on the companion of a class whose constructor is private.
 * Module-receiver blocks register Koin definitions. The ScreenScope blocks tie PlayerController,
 * PreviewState and ScreenSession to scopes opened by CreateScreenScope, and ScreenSession is
 * closed with each scope. Other lambdas pick list keys by id, format strings and bytes, react to a
 * changed duration, and convert numbers and packed two-Float Longs to and from vector objects.
 */
package app.lambdas

import account.accountModule
import analytics.analyticsModule
import auth.authModule
import billing.billingModule
import catalog.CatalogItem
import data.DataSource
import dataimpl.DataSourceImpl
import export.exportModule
import fonts.fontsModule
import quaverio.QuaveRioViewModel
import interactor.ScreenInteractor
import java.util.Locale
import kotlin.math.roundToLong
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import localstore.CacheStore
import localstore.FileStore
import localstore.PreferencesStore
import mappers.ItemMapper
import mappers.ResultMapper
import media.mediaModule
import music.musicModule
import network.ApiClient
import notifications.notificationsModule
import org.koin.core.Koin
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.onClose
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import player.PlayerController
import previewvideo.PreviewVideoViewModel
import previewstate.PreviewState
import projects.Project
import reader.SessionReader
import remote.remoteModule
import repo.Repository
import repoimpl.RepositoryImpl
import scopeids.ScopeIds
import scoping.ScreenScope
import session.ScreenSession
import settings.settingsModule
import storage.storageModule
import templates.templatesModule
import upload.uploadModule
import usecases.PreviewUseCase
import validation.InputValidator
import validation.InputValidatorImpl
import writer.SessionWriter

/**
 * Lambda values used by list keys, Koin module definitions, insets, semantics and animations.
 */

class MultiLambda private constructor() {
	companion object {
		val Main: (r2.d_2) -> Unit = {}

		val ProjectKey = { project: Project -> project.id }

		// Four placeholder items in the grid
		val PlaceholderGridItems: (n0.c_2) -> Unit = { scope ->
			n0.c_2.r(scope, 4, GridPlaceholder.content)
		}

		val ItemKey = { item: CatalogItem -> item.id }

		val InstantDescriptor: (ClassSerialDescriptorBuilder) -> Unit = { builder ->
			InstantComponentSerializer.a(builder)
		}

		/**
		 * ScreenInteractor is rebuilt on every request. ScreenSession is one instance per scope,
		 * served also as SessionReader and SessionWriter, and closed when its scope closes.
		 */
		val ScreenScopeDefinitions: Module.() -> Unit = {
			scope<ScreenScope> {
				factoryOf(::ScreenInteractor)
				scopedOf(::ScreenSession) {
					bind<SessionReader>()
					bind<SessionWriter>()
				} onClose { session -> session?.close() }
			}
		}

		/**
		 * Each store is a singleton whose constructor argument is resolved by get().
		 * RepositoryImpl is one shared instance, also exposed as Repository.
		 */
		val StorageDefinitions: Module.() -> Unit = {
			single { PreferencesStore(get()) }
			single { CacheStore(get()) }
			single { FileStore(get()) }
			singleOf(::RepositoryImpl) { bind<Repository>() }
		}

		/**
		 * Each call opens a new ScreenScope under the id from ScopeIds.scopeId(). Koin refuses an
		 * id already held by an open scope, and scoped instances live until that scope is closed.
		 */
		val CreateScreenScope: Koin.() -> Scope = {
			createScope<ScreenScope>(ScopeIds.scopeId())
		}

		/**
		 * PlayerController and PreviewState are shared within one scope, while the view models and
		 * PreviewUseCase are built anew on each request.
		 */
		val PreviewScopeDefinitions: Module.() -> Unit = {
			scope<ScreenScope> {
				factoryOf(::PreviewVideoViewModel)
				factoryOf(::PreviewUseCase)
				scopedOf(::PlayerController)
				scoped { PreviewState(get()) }
				factory { QuaveRioViewModel(get()) }
				factoryOf(::PreviewVideoViewModel)
				factoryOf(::PreviewUseCase)
				scopedOf(::PlayerController)
				scoped { PreviewState(get()) }
			}
		}

		val ApplyInsets: (li0.d_2) -> Unit = { insetter ->
			li0.d_2.a(insetter, false, false, { type: li0.c_2 -> type.a() }, 254)
		}

		val SemanticsFlag: (r3.b0_2) -> Unit = { receiver ->
			receiver.b(r3.x_2.a, true)
		}

		// Two-digit hexadecimal form of a byte
		val HexByte = { byte: UByte -> dk0.n_2.j0(2, byte.toString(16)) }

		/**
		 * Loading this block also loads every listed module through includes.
		 */
		val DataDefinitions: Module.() -> Unit = {
			single { ApiClient(get()) }
			singleOf(::DataSourceImpl) bind DataSource::class
			includes(authModule)
			includes(accountModule)
			includes(billingModule)
			includes(mediaModule)
			includes(musicModule)
			includes(fontsModule)
			includes(exportModule)
			includes(uploadModule)
			includes(templatesModule)
			includes(analyticsModule)
			includes(notificationsModule)
			includes(settingsModule)
			includes(storageModule)
			includes(remoteModule)
		}

		// Lower-cases the word and upper-cases its first letter
		val CapitalizeWord = { word: String ->
			word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.getDefault()) }
		}

		/**
		 * Every definition here is a factory, so each lookup gets a new instance;
		 * InputValidatorImpl is resolved through InputValidator.
		 */
		val MapperDefinitions: Module.() -> Unit = {
			factory { ItemMapper(get()) }
			factoryOf(::InputValidatorImpl) bind InputValidator::class
			factory { ResultMapper(get()) }
		}

		val IgnoreValue: (y.i_2) -> Unit = {}

		// Recomputes the duration and updates the pending state when it changed
		val UpdateDuration = { state: y.y0_2 ->
			val previousDuration = state.L
			((y.u1_2.b as Lazy<*>).value as g2.v_2).d(state, y.u1_2.a, state.M)
			val duration = state.L
			if (previousDuration != duration) {
				// Runs only when L differs from the value read before the recompute call.
				val pending = state.T
				if (pending != null) {
					// A pending object whose a exceeds the new duration leads to S(); otherwise it
					// takes the new duration.
					if (pending.a > duration) {
						state.S()
					} else {
						pending.g = duration
						if (pending.b == null) {
							// Example: if e.a(0) returns 0.25 and L is 2000, h becomes round(0.75
							// × 2000) = 1500.
							pending.h = ((1.0 - pending.e.a(0)) * state.L).roundToLong()
						}
					}
				} else if (duration != 0L) {
					// With no pending object, V() runs only for a nonzero duration.
					state.V()
				}
			}
		}

		val RunAction: (() -> Unit) -> Unit = { action -> action() }

		val FloatToVector = { value: Float -> y.l(value) }

		val IntToVector = { value: Int -> y.l(value.toFloat()) }

		/**
		 * toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
		 */
		val VectorToInt = { vector: y.l -> vector.a.toInt() }

		val DpToVector = { dp: h4.f_2 -> y.l(dp.g) }

		val VectorToDp = { vector: y.l -> h4.f_2(vector.a) }

		// The packed long holds two floats: high 32 bits and low 32 bits
		val DpOffsetToVector = { offset: h4.g_2 ->
			y.m_2(
				Float.fromBits((offset.a shr 32).toInt()),
				Float.fromBits((offset.a and 0xffffffffL).toInt())
			)
		}

		/**
		 * Masking the low half is needed because toLong sign-extends negative raw bits. For
		 * example, -1f has raw bits 0xBF800000, which would otherwise fill the high 32 bits with
		 * ones.
		 */
		val VectorToDpOffset = { vector: y.m_2 ->
			h4.g_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
		}

		/**
		 * Unpacks its Long exactly as DpOffsetToVector does, with the high 32 bits becoming the
		 * first float.
		 */
		val OffsetToVector = { offset: o2.e_2 ->
			y.m_2(
				Float.fromBits((offset.a shr 32).toInt()),
				Float.fromBits((offset.a and 0xffffffffL).toInt())
			)
		}
	}

}
