/*
 * Maps one argument to a result through an integer kind fixed at construction, so this one class
 * can serve as many different callbacks. Kinds 0–9 convert between two-float vectors and 64-bit
 * packed values, between bounds and four-float vectors, and unwrap single values. Kinds 11, 20, 22
 * and 27 open scopes or register definitions into a module builder, and kinds 18, 19 and 23
 * configure builders. Kind 26 and the fallback branch build transitions. Some kinds create further
 * instances of this class: kind 18 passes a kind-19 instance, and kind 20 registers a kind-21
 * instance as a release hook.
 */
package app.core2

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.view.View
import app.account.accountModule
import app.api.MainApi
import app.auth.authModule
import app.binding.Bindings
import app.builders.BuildBlock
import app.conversion.Converter
import app.creators.CreateBlock
import app.definitions.Definition
import app.definitions.DefinitionHandle
import app.definitions.Lifetime
import app.details.DetailsModel
import app.entries.Entry
import app.events.Event
import app.export.exportModule
import app.factories.ScopedProvider
import app.factories.SingleProvider
import app.fonts.fontsModule
import app.functions.Callback
import app.geometry.Bounds
import app.geometry.PointValue
import app.geometry.SizeValue
import app.grid.GridScope
import app.ids.Ids
import app.impl.MainApiImpl
import app.insets.InsetsBuilder
import app.insets.InsetsTypeBuilder
import app.layers.LayerChild
import app.markers.ScopeMarker
import app.media.mediaModule
import app.modules.ModuleBuilder
import app.music.musicModule
import app.notifications.notificationsModule
import app.offsets.OffsetBlock
import app.options.DefinitionOptions
import app.overview.OverviewModel
import app.picker.PickerModel
import app.placeholders.PlaceholderContent
import app.playback.playbackModule
import app.preview.PreviewModel
import app.profile.profileModule
import app.projects.projectsModule
import app.providers.ProviderBlock
import app.qualifiers.TypeKey
import app.registrar.FactoryRegistrar
import app.registration.Registrations
import app.registry.ScopeTable
import app.resourceapi.ResourceApi
import app.resourceimpl.ResourceApiImpl
import app.scope.ScopeBuilder
import app.sessionapi.SessionApi
import app.sessionimpl.SessionApiImpl
import app.settings.settingsModule
import app.stock.stockModule
import app.storeapi.StoreApi
import app.storeimpl.StoreApiImpl
import app.storeimpl.StoreController
import app.subscription.subscriptionModule
import app.support.Helpers
import app.templates.templatesModule
import app.transitions.EnterMotion
import app.transitions.Fades
import app.transitions.MotionData
import app.transitions.OffsetShift
import app.transitions.ShiftMotion
import app.transitions.SizeChange
import app.transitions.SwapScope
import app.transitions.Swaps
import app.ui.density.PackedOffset
import app.ui.density.PackedSize
import app.ui.density.UnitDensity
import app.upload.uploadModule
import app.voiceover.voiceoverModule
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class DispatchLambda(
    @JvmField val kind: Int
) : Callback {
    /**
     * Always selects kind 10, so calling the instance throws whatever Helpers.failure builds from
     * the argument; the density value is not stored.
     */
    constructor(density: UnitDensity) : this(10)

    /**
     * Each branch casts p1 to the type it expects, so an argument of another type ends in
     * ClassCastException; branches that have nothing to produce return Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
        24 -> {
            p1 as Int
            val defaultValue = RedwoodColorPicker.DEFAULT_VALUE
            return Unit
        }
        0 -> {
            // Packs the raw bits of both components into one long.
            val vector = p1 as Vector2D
            val first = vector.v1
            // The raw bits of v1 go into the high 32 bits; for 1f the raw bits are 0x3F800000,
            // which become 0x3F80000000000000 after the shift.
            val high = java.lang.Float.floatToRawIntBits(first).toLong() shl 32
            val second = vector.v2
            // The mask keeps only the low 32 bits of v2. A negative float such as -1f has raw bits
            // 0xBF800000, which sign-extend to 0xFFFFFFFFBF800000 as a long and would overwrite
            // the high half without the mask.
            val packed = high or (java.lang.Float.floatToRawIntBits(second).toLong() and 4294967295L)
            return PointValue(packed)
        }
        1 -> {
            val size = p1 as SizeValue
            // Reverses the packing used by kinds 0 and 2: the high half becomes the first float
            // and the low half the second, with no loss because raw bits are kept.
            val first = java.lang.Float.intBitsToFloat((size.packed shr 32).toInt())
            val second = java.lang.Float.intBitsToFloat((size.packed and 4294967295L).toInt())
            return Vector2D(first, second)
        }
        2 -> {
            val vector = p1 as Vector2D
            val first = vector.v1
            val high = java.lang.Float.floatToRawIntBits(first).toLong() shl 32
            val second = vector.v2
            val packed = high or (java.lang.Float.floatToRawIntBits(second).toLong() and 4294967295L)
            // Uses the same layout as kind 0 but wraps it as SizeValue instead of PointValue, so
            // kind 1 reads it back exactly.
            return SizeValue(packed)
        }
        3 -> {
            val offset = p1 as PackedOffset
            val packed = offset.packed
            // shr is arithmetic, so a negative x keeps its sign, and toInt on the masked low half
            // also recovers a negative y: 0xFFFFFFFF becomes -1.
            val x = (packed shr 32).toInt()
            val y = (packed and 4294967295L).toInt()
            return Vector2D(x.toFloat(), y.toFloat())
        }
        4 -> {
            val vector = p1 as Vector2D
            // Math.round goes to the nearest int, with halves rounding up, so 2.5f gives 3 and
            // -2.5f gives -2; x lands in the high half.
            val round1 = Math.round(vector.v1).toLong() shl 32
            val round2 = Math.round(vector.v2).toLong()
            // Masking the low half stops a negative y from filling the high bits with ones.
            val packed = round1 or (round2 and 4294967295L)
            return PackedOffset(packed)
        }
        5 -> {
            val size = p1 as PackedSize
            val packed = size.packed
            // Uses the same signed split as kind 3, read as width and height.
            val width = (packed shr 32).toInt()
            val height = (packed and 4294967295L).toInt()
            return Vector2D(width.toFloat(), height.toFloat())
        }
        6 -> {
            // Negative components are clamped to zero.
            val vector = p1 as Vector2D
            val round1 = Math.round(vector.v1)
            val round2 = Math.round(vector.v2)
            // Clamping happens after rounding, so v1 = -3.4f rounds to -3 and then becomes 0,
            // while -0.4f already rounds to 0.
            val width = if (round1 < 0) 0 else round1
            val height = if (round2 < 0) 0 else round2
            return PackedSize((width.toLong() shl 32) or (height.toLong() and 4294967295L))
        }
        7 -> {
            val bounds = p1 as Bounds
            // Component order is left, top, right, bottom, which is the order kind 8 reads back,
            // so the two kinds are inverses.
            return Vector4D(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }
        8 -> {
            val vector = p1 as Vector4D
            return Bounds(vector.v1, vector.v2, vector.v3, vector.v4)
        }
        9 -> {
            return (p1 as Vector1D).value
        }
        10 -> {
            // Throws instead of returning; the exception comes from Helpers.failure applied to the
            // argument.
            throw Helpers.failure(p1)
        }
        11 -> {
            val scope = p1 as ScopeBuilder
            // A fresh id on every call means each call creates a separate scope under the
            // ScopeMarker key, with no source object.
            val scopeId = Ids.generate()
            val scopeKey = TypeKey(ScopeMarker::class)
            val root = ScopeTable.ROOT
            return scope.registry.create(scopeId, scopeKey, null, null)
        }
        12 -> {
            p1 as Event
            return Unit
        }
        13 -> {
            p1 as Int
            return Unit
        }
        14, 15, 16, 17 -> {
            // Four kinds share this branch, and each of them just casts the view to LayerChild,
            // which fails if the view does not implement it.
            val view = p1 as View
            val defaultValue = LayerLayout.DEFAULT_VALUE
            return view as LayerChild
        }
        18 -> {
            val insets = p1 as InsetsBuilder
            val delegates = StockFragment.bindingDelegates
            // The nested type builder is configured by a new kind-19 instance; the other arguments
            // are passed through as they stand.
            InsetsBuilder.type(insets, true, false, DispatchLambda(19), 253)
            return Unit
        }
        19 -> {
            val typeBuilder = p1 as InsetsTypeBuilder
            val delegates = StockFragment.bindingDelegates
            InsetsTypeBuilder.configure(typeBuilder, true, true, false, 15)
            return Unit
        }
        20 -> {
            // Registers one root singleton and four definitions scoped to the ScopeMarker key; the
            // key is added to module.scopes only at the very end, after all of them.
            val module = p1 as ModuleBuilder
            val apiBlock = ProviderBlock(28)
            val root = ScopeTable.ROOT
            val singleton = Lifetime.Singleton
            // MainApiImpl is defined once for the root scope and is then exposed under MainApi by
            // the bind call.
            val apiDefinition = Definition(root, MainApiImpl::class, null, apiBlock, singleton)
            val apiFactory = Registrations.registerSingle(apiDefinition, module)
            val apiHandle = DefinitionHandle(module, apiFactory)
            DefinitionOptions.applyOptions(apiHandle, null)
            Bindings.bind(apiHandle, MainApi::class)
            val scopeKey = TypeKey(ScopeMarker::class)
            val sessionBlock = ProviderBlock(29)
            val scoped = Lifetime.Scoped
            val sessionDefinition = Definition(scopeKey, SessionApiImpl::class, null, sessionBlock, scoped)
            // Scoped factories are added to the module by hand and only then wrapped in a handle,
            // so that options and bindings apply to the factory already registered.
            val sessionFactory = ScopedProvider(sessionDefinition, true)
            module.addFactory(sessionFactory)
            val sessionHandle = DefinitionHandle(module, sessionFactory)
            DefinitionOptions.applyOptions(sessionHandle, null)
            Bindings.bind(sessionHandle, SessionApi::class)
            val resourceBlock = CreateBlock(0)
            val resourceDefinition = Definition(scopeKey, ResourceApiImpl::class, null, resourceBlock, scoped)
            val resourceFactory = ScopedProvider(resourceDefinition, true)
            module.addFactory(resourceFactory)
            val resourceHandle = DefinitionHandle(module, resourceFactory)
            DefinitionOptions.applyOptions(resourceHandle, null)
            Bindings.bind(resourceHandle, ResourceApi::class)
            // When a scoped ResourceApi instance is released, kind 21 closes or frees it according
            // to its type.
            Bindings.onRelease(resourceHandle, DispatchLambda(21))
            val storeBlock = CreateBlock(1)
            val storeDefinition = Definition(scopeKey, StoreApiImpl::class, null, storeBlock, scoped)
            val storeFactory = ScopedProvider(storeDefinition, true)
            module.addFactory(storeFactory)
            val storeHandle = DefinitionHandle(module, storeFactory)
            DefinitionOptions.applyOptions(storeHandle, null)
            Bindings.bind(storeHandle, StoreApi::class)
            // StoreController gets no extra type binding, unlike the three scoped definitions
            // above it.
            val controllerBlock = CreateBlock(2)
            val controllerDefinition = Definition(scopeKey, StoreController::class, null, controllerBlock, scoped)
            val controllerFactory = ScopedProvider(controllerDefinition, true)
            module.addFactory(controllerFactory)
            val controllerHandle = DefinitionHandle(module, controllerFactory)
            DefinitionOptions.applyOptions(controllerHandle, null)
            module.scopes.add(scopeKey)
            return Unit
        }
        21 -> {
            // Releases the resource; executors are shut down and awaited.
            val resource = p1 as ResourceApi?
            if (resource != null) {
                // AutoCloseable is tested first, so any closeable resource goes through close()
                // even if it also matches a later type.
                if (resource is AutoCloseable) {
                    resource.close()
                } else if (resource is ExecutorService) {
                    val service = resource as ExecutorService
                    // The shared common pool is left running; only other executors are shut down
                    // here.
                    if (service !== ForkJoinPool.commonPool()) {
                        var terminated = service.isTerminated
                        if (!terminated) {
                            // shutdown lets queued tasks finish, and the loop below keeps waiting
                            // in one-day steps until the executor reports that it has terminated.
                            service.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    // On the first interrupt the executor is forced down with
                                    // shutdownNow, but waiting continues; later interrupts are
                                    // absorbed until termination.
                                    if (!interrupted) {
                                        service.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                // Restores the interrupt that awaitTermination consumed, so the
                                // calling thread still sees it.
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                } else if (resource is TypedArray) {
                    (resource as TypedArray).recycle()
                } else if (resource is MediaMetadataRetriever) {
                    (resource as MediaMetadataRetriever).release()
                } else if ((resource as Any) is MediaDrm) {
                    ((resource as Any) as MediaDrm).release()
                } else {
                    // Any non-null resource of none of the listed types is rejected; a null
                    // resource is simply skipped.
                    throw IllegalArgumentException()
                }
            }
            return Unit
        }
        22 -> {
            // Registers the JSON providers and includes the feature modules.
            val module = p1 as ModuleBuilder
            // Json is added as a root singleton through SingleProvider directly, while Converter
            // below goes through Registrations.addSingle.
            val jsonBlock = BuildBlock(14, 0.toByte())
            val jsonDefinition = Definition(ScopeTable.ROOT, Json::class, null, jsonBlock, Lifetime.Singleton)
            module.addFactory(SingleProvider(jsonDefinition))
            val converterBlock = BuildBlock(15, 0.toByte())
            val root = ScopeTable.ROOT
            val singleton = Lifetime.Singleton
            val converterDefinition = Definition(root, Converter::class, null, converterBlock, singleton)
            Registrations.addSingle(converterDefinition, module)
            val firstModules = arrayOf(accountModule)
            val includes = module.includes
            // Sixteen feature modules are added to includes, one single-element array per call.
            includes.addAll(firstModules)
            includes.addAll(arrayOf(projectsModule))
            includes.addAll(arrayOf(templatesModule))
            includes.addAll(arrayOf(mediaModule))
            includes.addAll(arrayOf(musicModule))
            includes.addAll(arrayOf(fontsModule))
            includes.addAll(arrayOf(stockModule))
            includes.addAll(arrayOf(exportModule))
            includes.addAll(arrayOf(settingsModule))
            includes.addAll(arrayOf(profileModule))
            includes.addAll(arrayOf(subscriptionModule))
            includes.addAll(arrayOf(authModule))
            includes.addAll(arrayOf(uploadModule))
            includes.addAll(arrayOf(voiceoverModule))
            includes.addAll(arrayOf(notificationsModule))
            includes.addAll(arrayOf(playbackModule))
            return Unit
        }
        23 -> {
            val jsonBuilder = p1 as JsonBuilder
            // Unknown keys are skipped when decoding. With explicitNulls off, null properties are
            // left out when encoding and missing nullable ones decode as null. Lenient parsing
            // accepts relaxed syntax such as unquoted strings.
            jsonBuilder.ignoreUnknownKeys = true
            jsonBuilder.explicitNulls = false
            jsonBuilder.isLenient = true
            return Unit
        }
        25 -> {
            val entry = p1 as Entry
            return entry.id
        }
        26 -> {
            p1 as SwapScope
            // Combines a fade-in and a fade-out into one swap: the enter spec gets 220 as its
            // second argument and no curve, while the exit spec gets 0 and
            // ImageAdjustments.exitCurve.
            val swap = Swaps.combine(
                Fades.enter(
                    SpecFactory.timed(220, 220, null, 4),
                    2
                ), Fades.exit(
                    SpecFactory.timed(220, 0, ImageAdjustments.exitCurve, 2),
                    2
                )
            )
            val sizeBlock = BuildBlock(16, 0.toByte())
            // The size-change setting is attached after combining, to the swap object that is
            // returned.
            swap.sizeChange = SizeChange(sizeBlock)
            return swap
        }
        27 -> {
            // Registers four view models, each with Factory lifetime in the root scope.
            val module = p1 as ModuleBuilder
            val overviewBlock = CreateBlock(4)
            val root = ScopeTable.ROOT
            val factory = Lifetime.Factory
            val overviewDefinition = Definition(root, OverviewModel::class, null, overviewBlock, factory)
            val overviewFactory = FactoryRegistrar.register(overviewDefinition, module)
            DefinitionOptions.applyOptions(DefinitionHandle(module, overviewFactory), null)
            val detailsBlock = CreateBlock(5)
            val detailsDefinition = Definition(root, DetailsModel::class, null, detailsBlock, factory)
            val detailsFactory = FactoryRegistrar.register(detailsDefinition, module)
            DefinitionOptions.applyOptions(DefinitionHandle(module, detailsFactory), null)
            val pickerBlock = CreateBlock(6)
            val pickerDefinition = Definition(root, PickerModel::class, null, pickerBlock, factory)
            val pickerFactory = FactoryRegistrar.register(pickerDefinition, module)
            DefinitionOptions.applyOptions(DefinitionHandle(module, pickerFactory), null)
            val previewBlock = CreateBlock(7)
            val previewDefinition = Definition(root, PreviewModel::class, null, previewBlock, factory)
            // The last definition goes through Helpers.register rather than applyOptions, unlike
            // the three before it.
            Helpers.register(module, FactoryRegistrar.register(previewDefinition, module), null)
            return Unit
        }
        28 -> {
            val grid = p1 as GridScope
            // Adds ten items to the grid, each with the same placeholder content.
            GridScope.addItems(grid, 10, PlaceholderContent.itemContent)
            return Unit
        }
        else -> {
            // Reached for any kind outside 0–28, so both kinds above 28 and negative kinds end up
            // here.
            p1 as SwapScope
            val spec = SpecFactory.timed(300, 0, null, 6)
            val offsetBlock = OffsetBlock(2)
            val converter = Fades.defaultConverter
            val shift = OffsetShift(offsetBlock, 0)
            val motion = ShiftMotion(shift, spec)
            // Only the shift slot of MotionData is filled; the other four slots are null.
            val enterMotion = EnterMotion(MotionData(null, motion, null, null, null, 125))
            return enterMotion
        }
}
    }
}
