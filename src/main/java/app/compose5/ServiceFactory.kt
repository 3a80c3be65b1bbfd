/*
 * Each instance does one job, chosen by the integer it is built with: it computes an alignment
 * offset, emits a piece of composable UI, or builds an object for a dependency scope. Every call
 * takes two untyped arguments and casts them to what its branch needs. Offset kinds take an Int
 * and a LayoutDirection. UI kinds take a Composer and a changed bit mask. Object-building kinds
 * take a Scope and a ParametersHolder. The object-building kinds get their collaborators through
 * scope.get, so the scope must already hold those definitions, and any kind outside 0 to 28 builds
 * a SlidesViewModel.
 */
package app.compose5

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.actions3.AuthInterceptor
import app.ai.FeatureFlag
import ai.history.details.ValnoTraViewModel
import app.billing.SubscriptionUseCase
import app.auth.LocaleUtils
import app.compose.TemplateUiKt
import app.coroutine4.CloseableCoroutineScope
import ui.saveable.MapDataSource
import ai.video.AppHelpers
import app.di.ext.ClassNames
import app.di.parameter.ParametersHolder
import app.di.scope.Scope
import app.dispatch3.IntSizeValue
import app.editor.callbacks.SlidesViewModel
import app.editor.callbacks2.EditorViewModel3
import app.flow3.SubscriptionRepository
import app.fragment.NodeSetters
import gallery.MediaSaver
import app.graphics.ColorDefaults
import app.graphics.SolidColorBrush
import app.icons2.ActionIcon
import app.icons2.BadgeIcon
import app.icons2.HeaderIcon
import app.lookup.AiFeatureRegistry
import app.lookup.NameLookup
import app.lookup.NameSource
import app.lookup.TemplateLookup
import app.lookup.TemplateSource
import app.media.compose.MediaUiUtils
import util.events.RetrofitBuilder
import app.network.converter.ImageCropUtils
import app.network.parse.ApiService
import app.network2.SharedAccess
import app.network2.UserApi
import app.network2.UserSessionManager
import app.paywall.analytics.AnalyticsTracker
import app.preview.PreviewContainer
import app.processing.ProcessingUseCase
import app.project.repository.ProjectRepository
import project.ProjectSession
import app.project.sync2.ProjectEditorViewModel
import app.project.sync2.ProjectLoader
import app.project.sync2.ProjectScreenBuilder
import app.redwood.MainViewModel
import app.render.status.RenderViewModel
import app.render.status.VideoDownloader
import app.resources.StringResources
import app.review.AppReviewManager
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.serial.CacheStore
import app.sync2.TimelinePresenter
import app.sync3.SyncScheduler
import app.templates.projects.ProjectManagers
import app.templates2.UiUtils
import app.theme2.ThemeDefaults
import app.ui.density.Density
import app.ui.density.LayoutDirection
import app.ui.modifier.Alignment
import app.ui.modifier.ComposedModifierHelper
import app.ui.modifier.ModifierCompanion
import app.ui.platform.TextMetricsLocal
import app.ui.platform.WindowInfo
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.AppTypographyKey
import app.ui6.IconComposables
import app.ui6.TextComposable
import app.ui6.Typography
import app.upload.UploadSession
import app.vector.ImageVectorBuilder
import app.vector.LineTo
import app.vector.MoveTo
import app.vector.PathClose
import app.vector.RelativeLineTo
import app.vector.VectorDefaults
import api.service.SoundApi
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.lanrovo.db.RFDB
import com.lanrovo.jalvomex.R
import constants.FontConstants
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import org.koin.core.error.DefinitionParameterException

/**
 * kind is set at construction and never changes, so an instance always runs the same branch.
 * Because the arguments are typed Any?, callers must pass exactly the types that branch casts to.
 * A wrong type, or null where a non-null type is expected, makes the call throw.
 */
class ServiceFactory(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Returns the branch's value. Kinds 0 and 1 give an Int, kind 12 gives a two-element list, and
     * the composable kinds give Unit. The remaining kinds return the object they built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // The direction is cast but not used, and the result is half the size rounded with
            // Math.round. For 101 the product is 50.5, which rounds to 51; for 100 it is 50.
            0 -> {
                val density = p1 as Int
                val absoluteAlignment = p2 as LayoutDirection
                // Centered offset of the remaining space
                Math.round((1 + 0.0f) * ((density + 0) / 2.0f))
            }
            // The factor is 2 for any direction other than Ltr, because -1.0f * -1 is 1.0f and 1 +
            // 1.0f is 2. For Ltr the factor is 0. So an offset of 100 gives round(2 * 50) = 100 in
            // Rtl and 0 in Ltr.
            1 -> {
                val offset = p1 as Int
                // Offset that depends on the layout direction
                Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (offset / 2.0f))
            }
            // Emits nothing; it only lets the composer skip the group when the body need not run.
            // The first argument is bit 0 of changed. The second is true unless the low two bits
            // are exactly 2, so changed 2 passes (0, false) and changed 3 passes (1, true).
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Draws the header icon untinted. The same value from HeaderIcon.icon supplies both
            // the image and, through its name, the second argument.
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val lazyIcon = HeaderIcon.icon
                    IconComposables.icon(
                        lazyIcon.value,
                        lazyIcon.value.name,
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Draws the crop icon tinted with ColorDefaults.iconTint. When shouldExecute is false
            // the group is skipped and nothing is drawn on that pass.
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(
                        ImageCropUtils.cropIcon(),
                        null,
                        null,
                        ColorDefaults.iconTint,
                        composer,
                        3120,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Differs from kind 4 only in the icon, which is the badge icon, and the tint, which
            // is ColorDefaults.mutedTint.
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(
                        BadgeIcon.icon.value,
                        null,
                        null,
                        ColorDefaults.mutedTint,
                        composer,
                        3120,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds the ApiService by configuring the builder with a client, an interceptor and a
            // JSON converter. It then creates the service from ApiService's Java class.
            6 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val builder = RetrofitBuilder(3)
                builder.client(b5_2.s())
                // The interceptor is built with this scope, so it works with the scope it was
                // resolved from.
                builder.interceptor = AuthInterceptor(scope, 3)
                // The Json comes from the scope and is used as a StringFormat. The converter
                // therefore follows whatever configuration that Json carries, such as the one kind
                // 10 builds.
                val json = scope.get(Json::class, null, null) as StringFormat
                val converterFactory = ImageCropUtils.converterFactory(json, UiUtils.mediaType("application/json"))
                (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
                builder.build().create(ApiService::class.java) as ApiService
            }
            // Emits a column holding a title and a subtitle. Its maximum height depends on the
            // window size.
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The replace group brackets the two composition-local reads used to size the
                    // column, and composer.end(false) closes it before the node is emitted.
                    composer.startReplaceGroup(1444279276)
                    val density = composer.consume(TextMetricsLocal.density) as Density
                    // The cap is taken from the top 32 bits of the packed container size and
                    // converted to dp through the current Density.
                    val gridMinHeight = density.toDp(
                        ((composer.consume(TextMetricsLocal.windowInfo) as WindowInfo).containerSize() shr 32).toInt()
                    )
                    composer.end(false)
                    val companion = ModifierCompanion.INSTANCE
                    // The column gets height 60, then heightIn with minimum 0 and maximum
                    // gridMinHeight minus 98. If toDp gives 800, the maximum is 702.
                    val outerModifier = ImageDefaults.heightIn(
                        ImageDefaults.height(companion, 60f),
                        0.0f,
                        gridMinHeight - 98,
                        1
                    )
                    // This measure policy places the children from the top and centres them
                    // horizontally.
                    val rowLayout = StyleHolder.measurePolicy(
                        LayoutDefaults2.top,
                        Alignment.centerHorizontally,
                        composer,
                        6
                    )
                    // The key hash, the composition-local map and the materialized modifier are
                    // read before the node starts. They are then written onto the node below.
                    val hash = composer.compoundKeyHash.hashCode()
                    val pendingContext = composer.currentCompositionLocalMap()
                    val mod = ComposedModifierHelper.materialize(outerModifier, composer)
                    // Emit the column layout node
                    val factory = NodeSetters.factory
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused, and the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    // The measure policy, local map, key hash, attach callback and modifier are
                    // applied in this order on every pass. Setters that see an unchanged value can
                    // leave the node as it is.
                    ComposeHelpers.set(
                        NodeSetters.setMeasurePolicy,
                        rowLayout,
                        composer
                    )
                    ComposeHelpers.set(
                        NodeSetters.setLocalMap,
                        pendingContext,
                        composer
                    )
                    ComposeHelpers.setCompositeKeyHash(
                        composer,
                        hash,
                        NodeSetters.setCompositeKeyHash
                    )
                    ComposeHelpers.init(composer, NodeSetters.onAttach)
                    ComposeHelpers.set(
                        NodeSetters.setModifier,
                        mod,
                        composer
                    )
                    // The title uses titleMedium with the primary text colour from the current
                    // AppColors.
                    val title = StringResources.string(R.string.ai_script_input_add_reference_media_title, composer)
                    val typographyKey = AppTypographyKey.local
                    val titleStyle = (composer.consume(typographyKey) as Typography).titleMedium
                    val colorsKey = AppColorsKey.local
                    MediaUiUtils.Text(
                        title,
                        null,
                        UiUtils.primaryTextColor(composer.consume(colorsKey) as AppColors),
                        null,
                        null,
                        0L,
                        LocaleUtils.sp(12),
                        LocaleUtils.sp(14),
                        0L,
                        null,
                        0,
                        false,
                        2,
                        0,
                        null,
                        titleStyle,
                        0.0f,
                        composer,
                        14155776,
                        1572864,
                        1507130
                    )
                    // Only the subtitle gets this padding modifier, of 5 through
                    // LayoutDefaults.padding. The title is passed null for its modifier.
                    val descMod = LayoutDefaults.padding(companion, 0.0f, 5f, 0.0f, 0.0f, 13)
                    val subtitle = StringResources.string(R.string.ai_script_input_add_files_subtitle, composer)
                    val subtitleStyle = (composer.consume(typographyKey) as Typography).titleSmall
                    // Both colours come from the same AppColors local, so a theme change restyles
                    // the title and subtitle together.
                    val subtitleColor = UiUtils.secondaryTextColor(composer.consume(colorsKey) as AppColors)
                    val subtitleSize = LocaleUtils.sp(12)
                    MediaUiUtils.Text(
                        subtitle,
                        descMod,
                        subtitleColor,
                        null,
                        null,
                        0L,
                        LocaleUtils.sp(10),
                        subtitleSize,
                        0L,
                        null,
                        0,
                        false,
                        0,
                        0,
                        null,
                        subtitleStyle,
                        0.0f,
                        composer,
                        14155824,
                        0,
                        1572664
                    )
                    // end(true) closes the node opened by startReusableNode. It must come after
                    // both texts so that they become the column's children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Runs only when shouldExecute allows and skips the group otherwise, like the
                    // other composable kinds.
                    PreviewContainer.showPreview(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Shows the theme content with FontConstants.first as its font argument.
                    ThemeDefaults.ThemeContent(FontConstants.first, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // ignoreUnknownKeys skips JSON properties the target class lacks. isLenient
                // accepts input such as unquoted strings. encodeDefaults writes properties that
                // hold their default values. coerceInputValues replaces a null for a non-null
                // property, or an unknown enum value, with the property's default.
                Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                    encodeDefaults = true
                    coerceInputValues = true
                }
            }
            // Builds on its own the same JSON converter that kind 6 adds to its builder, from the
            // scope's Json and the application/json media type.
            11 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val json = scope.get(Json::class, null, null) as StringFormat
                ImageCropUtils.converterFactory(json, UiUtils.mediaType("application/json"))
            }
            12 -> {
                val dataSource = p1 as MapDataSource
                val decodeSize = p2 as IntSizeValue
                // Saves the position as a two-element list, with the index first and the offset
                // second, both read through intValue. Code that rebuilds the position from this
                // list must read it in that order.
                listOf(decodeSize.position.index.intValue, decodeSize.position.offset.intValue)
            }
            // Builds a ProcessingUseCase from the session passed in, services resolved from the
            // scope, and a registry chosen by the session's type.
            13 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The UploadSession must be passed as a parameter. Without one the definition
                // fails with DefinitionParameterException naming the type.
                val session = params.getOrNull(UploadSession::class)
                    ?: throw DefinitionParameterException("No value found for type '${ClassNames.fullName(UploadSession::class)}'")
                val l = scope.get(UserSessionManager::class, null, null) as UserSessionManager
                val k = scope.get(MediaSaver::class, null, null) as MediaSaver
                val k2 = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                // The ordinal of the session type picks the flag: 0 gives AI_IMAGE_EDITOR and 1
                // gives V_EDITOR. Any other ordinal throws NoWhenBranchMatchedException, so a new
                // type needs a branch both here and in kind 14.
                val flag = when (session.type.ordinal) {
                    0 -> FeatureFlag.AI_IMAGE_EDITOR
                    1 -> FeatureFlag.V_EDITOR
                    else -> throw NoWhenBranchMatchedException()
                }
                // The value from n1_2.q is passed as the qualifier of the lookup. The registry
                // returned is therefore the one registered under that qualifier, not the
                // unqualified one.
                val qualifier = n1_2.q(flag)
                val registry = scope.get(AiFeatureRegistry::class, null, qualifier) as AiFeatureRegistry
                ProcessingUseCase(l, k, k2, session, registry)
            }
            // Builds ValnoTraViewModel from the session, the scope's SavedStateHandle, a
            // flag-qualified registry and a Boolean parameter.
            14 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val session = params.getOrNull(UploadSession::class)
                    ?: throw DefinitionParameterException("No value found for type '${ClassNames.fullName(UploadSession::class)}'")
                val handle = scope.get(SavedStateHandle::class, null, null) as SavedStateHandle
                // The Boolean is a second required parameter. Because the session is checked
                // first, a call missing both parameters reports the missing UploadSession.
                val b = params.getOrNull(Boolean::class)
                    ?: throw DefinitionParameterException("No value found for type '${ClassNames.fullName(Boolean::class)}'")
                // Uses the same ordinal-to-flag mapping as kind 13, so the two must change
                // together.
                val flag = when (session.type.ordinal) {
                    0 -> FeatureFlag.AI_IMAGE_EDITOR
                    1 -> FeatureFlag.V_EDITOR
                    else -> throw NoWhenBranchMatchedException()
                }
                val qualifier = n1_2.q(flag)
                val registry = scope.get(AiFeatureRegistry::class, null, qualifier) as AiFeatureRegistry
                ValnoTraViewModel(handle, session, registry, b)
            }
            // Kinds 15 and 16 build a TemplateLookup from the same source and coroutine scope.
            // They differ only in the flag, AI_IMAGE_EDITOR here and AI_IMAGE_PACK in kind 16.
            15 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val l = scope.get(TemplateSource::class, null, null) as TemplateSource
                TemplateLookup(
                    l,
                    scope.get(CloseableCoroutineScope::class, null, null) as CloseableCoroutineScope,
                    FeatureFlag.AI_IMAGE_EDITOR
                )
            }
            16 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val l = scope.get(TemplateSource::class, null, null) as TemplateSource
                TemplateLookup(
                    l,
                    scope.get(CloseableCoroutineScope::class, null, null) as CloseableCoroutineScope,
                    FeatureFlag.AI_IMAGE_PACK
                )
            }
            // Kinds 17 and 18 build a NameLookup in the same way. They differ only in the flag,
            // GEN_AI_FLOW here and V_EDITOR in kind 18.
            17 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val nameSource = scope.get(NameSource::class, null, null) as NameSource
                NameLookup(
                    nameSource,
                    scope.get(CloseableCoroutineScope::class, null, null) as CloseableCoroutineScope,
                    FeatureFlag.GEN_AI_FLOW
                )
            }
            18 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val nameSource = scope.get(NameSource::class, null, null) as NameSource
                NameLookup(
                    nameSource,
                    scope.get(CloseableCoroutineScope::class, null, null) as CloseableCoroutineScope,
                    FeatureFlag.V_EDITOR
                )
            }
            // Shows the ai_choice string using the label style that UiUtils.labelStyle derives
            // from the current Typography.
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.text(
                        StringResources.string(R.string.ai_choice, composer),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        UiUtils.labelStyle(composer.consume(AppTypographyKey.local) as Typography),
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Draws the action icon with no tint colour passed.
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(
                        ActionIcon.icon.value,
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The send icon is built once and cached
                    var vec = n1_2.a
                    if (vec == null) {
                        // The builder describes a 24 by 24 vector whose name is given as
                        // AutoMirrored.Filled.Send.
                        val builder = ImageVectorBuilder(
                            "AutoMirrored.Filled.Send",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            true,
                            96
                        )
                        val defaultFillType = VectorDefaults.defaultFillType
                        val fill = SolidColorBrush(ColorDefaults.black)
                        // The path starts at (2.01, 21), runs to the tip at (23, 12), back to
                        // (2.01, 3), then down to (2, 10). The relative steps (15, 2) and (-15, 2)
                        // reach (17, 12) and then (2, 14) before the path closes.
                        val path = ArrayList<Any?>(32)
                        path.add(MoveTo(2.01f, 21.0f))
                        path.add(LineTo(23.0f, 12.0f))
                        path.add(LineTo(2.01f, 3.0f))
                        path.add(LineTo(2.0f, 10.0f))
                        path.add(RelativeLineTo(15.0f, 2.0f))
                        path.add(RelativeLineTo(-15.0f, 2.0f))
                        path.add(PathClose.INSTANCE)
                        // The path is filled with a black brush. The colour shown comes from the
                        // tint that the icon call applies.
                        ImageVectorBuilder.addPath(builder, path, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
                        vec = builder.build()
                        // Storing the result in n1_2.a lets later calls skip the build and reuse
                        // the same vector.
                        n1_2.a = vec
                    }
                    // The icon is tinted with onSurface from the current AppColors, so it follows
                    // the theme.
                    IconComposables.icon(
                        vec,
                        null,
                        null,
                        (composer.consume(AppColorsKey.local) as AppColors).onSurface,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds MainViewModel from ten collaborators resolved from the scope. The template
            // DAO is taken from the scope's RFDB rather than resolved on its own.
            22 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val sharedAccess = scope.get(SharedAccess::class, null, null) as SharedAccess
                val userSessionManager = scope.get(UserSessionManager::class, null, null) as UserSessionManager
                val userApi = scope.get(UserApi::class, null, null) as UserApi
                val templateDao = (scope.get(RFDB::class, null, null) as RFDB).templateDao()
                val cacheStore = scope.get(CacheStore::class, null, null) as CacheStore
                val soundApi = scope.get(SoundApi::class, null, null) as SoundApi
                val appReviewManager = scope.get(AppReviewManager::class, null, null) as AppReviewManager
                val subscriptionRepo = scope.get(SubscriptionRepository::class, null, null) as SubscriptionRepository
                val syncScheduler = scope.get(SyncScheduler::class, null, null) as SyncScheduler
                val context = scope.get(Context::class, null, null) as Context
                // Arguments are passed in constructor order, which differs from the order they are
                // fetched: syncScheduler goes third.
                MainViewModel(
                    sharedAccess,
                    userSessionManager,
                    syncScheduler,
                    userApi,
                    templateDao,
                    cacheStore,
                    soundApi,
                    appReviewManager,
                    subscriptionRepo,
                    context
                )
            }
            // Builds the RFDB database from the application context of the scope's Context, under
            // a fixed file name.
            23 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val applicationContext = (scope.get(Context::class, null, null) as Context).applicationContext
                val builder = TemplateUiKt.buildDatabase(
                    applicationContext,
                    RFDB::class.java,
                    "lanrovo.db"
                )
                // The three builder settings are assigned before build(), so the database is built
                // with them.
                builder.requireMigration = false
                builder.allowDestructiveMigrationOnDowngrade = true
                builder.dropAllTables = false
                builder.build() as RFDB
            }
            // Kinds 24 to 26 each hand out one DAO from the RFDB in the scope: projects, templates
            // and media.
            24 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val rfdb = scope.get(RFDB::class, null, null) as RFDB
                rfdb.projectDao()
            }
            25 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val rfdb = scope.get(RFDB::class, null, null) as RFDB
                rfdb.templateDao()
            }
            26 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val rfdb = scope.get(RFDB::class, null, null) as RFDB
                rfdb.mediaDao()
            }
            // Builds EditorViewModel3 from three scope services and two positional parameters.
            27 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Parameters are read by position: the first must be a Number and is widened with
                // toLong(), and the second must be a ProjectEditorViewModel. Passing (42, vm)
                // gives the id 42L. Passing the parameters in the other order fails at the cast.
                val paramList = params.values
                EditorViewModel3(
                    scope.get(UserSessionManager::class, null, null) as UserSessionManager,
                    scope.get(ProjectLoader::class, null, null) as ProjectLoader,
                    scope.get(ProjectRepository::class, null, null) as ProjectRepository,
                    (paramList[0] as Number).toLong(),
                    paramList[1] as ProjectEditorViewModel
                )
            }
            28 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // ProjectManagers is resolved from the user scope that AppHelpers.getUserScope
                // returns. All the other collaborators come from the scope that was passed in.
                TimelinePresenter(
                    AppHelpers.getUserScope(scope).get(ProjectManagers::class, null, null) as ProjectManagers,
                    scope.get(ProjectSession::class, null, null) as ProjectSession,
                    scope.get(VideoDownloader::class, null, null) as VideoDownloader,
                    scope.get(SavedStateHandle::class, null, null) as SavedStateHandle,
                    scope.get(SubscriptionUseCase::class, null, null) as SubscriptionUseCase,
                    scope.get(RenderViewModel::class, null, null) as RenderViewModel,
                    scope.get(SubscriptionRepository::class, null, null) as SubscriptionRepository
                )
            }
            else -> {
                // Every kind not handled above, including negative ones, lands here. Like kind 28,
                // it takes ProjectManagers from the user scope.
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                SlidesViewModel(
                    scope.get(SavedStateHandle::class, null, null) as SavedStateHandle,
                    AppHelpers.getUserScope(scope).get(ProjectManagers::class, null, null) as ProjectManagers,
                    scope.get(ProjectScreenBuilder::class, null, null) as ProjectScreenBuilder
                )
            }
        }
    }
}
