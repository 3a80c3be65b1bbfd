/*
 * Acts as a two-argument function whose behaviour is chosen by caseIndex, which is fixed at
 * construction. Each call casts its arguments to the types that case expects, so a wrong type
 * throws ClassCastException. The cases are UI bodies that emit an icon, text, painter or panel
 * through the Composer, equality checks, factories that build objects from a Koin scope, a
 * semantics setter, and save functions that turn text-styling values into lists or plain values
 * for a SaverScope. Any index that no case matches runs the clickable-link saver.
 */
package app.templates.ui2

import androidx.lifecycle.b1_2
import app.cloud.IxleVelApi
import app.auth.AuthServiceFactory
import com.lanrovo.jalvomex.R
import config.AppUtils
import converter.ConverterFactory
import di.KoinScope
import fasttrack.FastTrackSettings
import app.provider.LazyHolderV
import files.FileCleaner
import files.FileManager
import font.FontWeight
import font.Locale
import font.LocaleList
import geometry.Offset
import app.color.Brush
import app.color.ColorValue
import graphics.Shadow
import groups.ToStringHelper
import layout.PaddingModifiers
import app.ui.layout.SizeModifiers
import app.layout2.ColorScheme
import material.ColorSchemeLocal
import material.IconComposable
import app.layout2.TextComposable
import app.layout2.TypographyLocal
import app.layout2.TypographyStyle
import network.ServiceBuilder
import painters.PainterResources
import app.render.RenderStatus
import repository.ImageToVideoRepository
import app.common.resource.ManagedResource
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer
import saveable.SaverScope
import semantics.SemanticsConfig
import send.SendIconCache
import app.account2.UserSessionManager
import source.ProjectDataSource
import viewmodel.FileStorage
import app.quaverio.QuaveRioStore
import strings.StringResources
import style.BaselineShift
import style.GeometricTransform
import style.LineHeightStyle
import style.TextAlignment
import style.TextDecoration
import style.TextDirection
import style.TextIndent
import templates.TemplatesViewModel
import text.AnnotatedString
import text.AnnotationRange
import text.ClickableLink
import text.Savers
import text.TextRange
import text.UrlLink
import app.mediautil.CommonUtils
import app.timeline.AudioTimelineItem
import editor.sheets.EmptyModifier
import unit.TextUnit
import unit.TextUnitType
import vector.CloseNode
import vector.LineToNode
import vector.MoveToNode
import vector.RelativeLineToNode
import vector.VectorBuilder
import vector.VectorDefaults

class ComposeLambda : (Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke; either constructor sets it once, and nothing changes it
     * afterwards.
     */
    val caseIndex: Int

    // Always selects case 6, whatever the argument.
    constructor(unused: Int) {
        caseIndex = 6
    }

    /**
     * marker is never read, so this constructor differs from the one above only in keeping the
     * given caseIndex.
     */
    constructor(caseIndex: Int, marker: Byte) {
        this.caseIndex = caseIndex
    }

    /**
     * p1 is the Composer, Koin scope or SaverScope, and p2 is either change flags or the value to
     * save. Cases that do not read an argument accept anything in that slot.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Fetched on every call, but only cases 0 and 5 build on it.
        val emptyModifier = EmptyModifier.instance
        return when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Both arguments come from the change flags. For changed = 6, 6 and 1 is 0 and 6
                // and 3 is 2, so false is passed. For changed = 7, the values are 1 and true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws the lazily held icon at size 24 with the description "Favorite". The
                    // other leading numbers are passed through as given.
                    IconComposable.icon(
                        432,
                        8,
                        0L,
                        SizeModifiers.size(emptyModifier, 24),
                        "Favorite",
                        composer,
                        LazyHolderV.icon.value,
                    )
                } else {
                    // When execution is declined, the group is skipped and nothing is drawn, but
                    // the case still returns Unit.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val composer = p1 as Composer
                // The same Composer fills two parameters and p2 is not read. The case returns
                // whatever groupedString yields for the suspended-account message.
                ToStringHelper.groupedString(composer, -1207599569, R.string.auth_accountSuspendedMessage, composer, false)
            }

            2 -> {
                val composer = p1 as Composer
                // The painter is loaded inside a replace group that is closed before returning, so
                // start and end stay paired even though the painter is the result.
                composer.startReplaceGroup(-2125590482)
                val painter = PainterResources.painter(R.drawable.ic_suspended_user, 0, composer)
                composer.endReplaceGroup(false)
                painter
            }

            3 -> {
                val oldStatus = p1 as RenderStatus
                val newStatus = p2 as RenderStatus
                // Compares with ==, which calls RenderStatus.equals, and returns the resulting
                // Boolean.
                oldStatus == newStatus
            }

            4 -> {
                val scope = p1 as KoinScope
                // The API client is assembled in steps: the base URL comes from app config, the
                // call factory is tied to this scope, and the scope's converter factory is
                // appended to the builder's list. Only then does build create the IxleVelApi
                // implementation.
                val builder = ServiceBuilder(2)
                builder.baseUrl(AppUtils.apiBaseUrl())
                builder.callFactory = AuthServiceFactory(scope, 11)
                val converterFactory = scope.get(ConverterFactory::class, null, null) as ConverterFactory
                (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
                builder.build().create(IxleVelApi::class.java) as IxleVelApi
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The text gets 10 of padding on the plain modifier. Its colour and style come
                    // from the colour scheme and typography the Composer currently provides.
                    val modifier = PaddingModifiers.padding(emptyModifier, 10)
                    TextComposable.text(
                        StringResources.string(R.string.image_to_video_power_mode_info, composer),
                        modifier,
                        CommonUtils.contentColor(composer.consume(ColorSchemeLocal.local) as ColorScheme),
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        CommonUtils.bodyStyle(composer.consume(TypographyLocal.local) as TypographyStyle),
                        composer, 48, 0, 131064,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                val composer = p1 as Composer
                // The whole body is delegated to the panel, with flags computed from 1. p2 is
                // ignored, so the caller's change flags are not forwarded.
                FastTrackSettings.FastTrackSettingsPanel(ComposeUpdater.updateChangedFlags(1), composer)
                Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The send icon is built once and cached.
                    var icon = SendIconCache.icon
                    // Only a call that finds the cache empty builds the path; later calls reuse
                    // the stored icon.
                    if (icon == null) {
                        val builder = VectorBuilder("AutoMirrored.Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val defaultFillType = VectorDefaults.defaultFillType
                        val fill = Brush(ColorValue.black)
                        val path = ArrayList<Any?>(32)
                        // Traced in the 24-by-24 viewport, the path starts at (2.01, 21), runs to
                        // (23, 12), up to (2.01, 3) and down to (2, 10). Relative steps of (+15,
                        // +2) and (−15, +2) then reach (17, 12) and (2, 14), and the path closes
                        // back to the start.
                        path.add(MoveToNode(2.01f, 21.0f))
                        path.add(LineToNode(23.0f, 12.0f))
                        path.add(LineToNode(2.01f, 3.0f))
                        path.add(LineToNode(2.0f, 10.0f))
                        path.add(RelativeLineToNode(15.0f, 2.0f))
                        path.add(RelativeLineToNode(-15.0f, 2.0f))
                        path.add(CloseNode.instance)
                        // The path itself is filled black; the colour scheme's primary colour is
                        // passed separately when the icon is drawn.
                        VectorBuilder.addPath(builder, path, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
                        icon = builder.build()
                        SendIconCache.icon = icon
                    }
                    IconComposable.icon(
                        48,
                        4,
                        (composer.consume(ColorSchemeLocal.local) as ColorScheme).primary,
                        null,
                        null,
                        composer,
                        icon,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val first = p1 as AudioTimelineItem
                val second = p2 as AudioTimelineItem
                // Two items match when their ids are equal, whatever their other fields hold.
                first.id == second.id
            }

            9 -> {
                val scope = p1 as KoinScope
                // The three dependencies are resolved on every call, and a new view model is
                // returned each time.
                TemplatesViewModel(
                    scope.get(b1_2::class, null, null) as b1_2,
                    scope.get(FileManager::class, null, null) as FileManager,
                    scope.get(FileCleaner::class, null, null) as FileCleaner,
                )
            }

            10 -> {
                val scope = p1 as KoinScope
                // Differs from case 11 only in passing "v-editor" to ProjectDataSource. The
                // session manager, repository and file storage are each requested from the scope
                // twice, once for the data source and once for the store.
                QuaveRioStore(
                    ProjectDataSource(
                        scope.get(ImageToVideoRepository::class, null, null) as ImageToVideoRepository,
                        scope.get(FileStorage::class, null, null) as FileStorage,
                        scope.get(UserSessionManager::class, null, null) as UserSessionManager,
                        "v-editor",
                    ),
                    scope.get(UserSessionManager::class, null, null) as UserSessionManager,
                    scope.get(ImageToVideoRepository::class, null, null) as ImageToVideoRepository,
                    scope.get(FileStorage::class, null, null) as FileStorage,
                    scope.get(ManagedResource::class, null, null) as ManagedResource,
                )
            }

            11 -> {
                val scope = p1 as KoinScope
                // Same wiring as case 10, except that the data source gets null as its last
                // argument.
                QuaveRioStore(
                    ProjectDataSource(
                        scope.get(ImageToVideoRepository::class, null, null) as ImageToVideoRepository,
                        scope.get(FileStorage::class, null, null) as FileStorage,
                        scope.get(UserSessionManager::class, null, null) as UserSessionManager,
                        null,
                    ),
                    scope.get(UserSessionManager::class, null, null) as UserSessionManager,
                    scope.get(ImageToVideoRepository::class, null, null) as ImageToVideoRepository,
                    scope.get(FileStorage::class, null, null) as FileStorage,
                    scope.get(ManagedResource::class, null, null) as ManagedResource,
                )
            }

            12 -> {
                (p1 as SemanticsConfig).isMergingDescendants = true
                Unit
            }

            13 -> {
                val scope = p1 as SaverScope
                val annotated = p2 as AnnotatedString
                // Saved as a two-item list: the raw text first, then the annotations saved through
                // the range-list saver.
                listOf(
                    annotated.text,
                    Savers.save(annotated.annotations, Savers.annotationRangeListSaver, scope),
                )
            }

            14 -> {
                (p2 as TextAlignment).alignment
            }

            15 -> {
                val transform = p2 as GeometricTransform
                // Saved as [scaleX, skewX], and restoring must read them in that order.
                listOf(transform.scaleX, transform.skewX)
            }

            16 -> {
                val scope = p1 as SaverScope
                val indent = p2 as TextIndent
                // Both indent lengths are rewrapped as TextUnit and saved with the same saver,
                // giving [firstLine, restLine].
                val firstLine = indent.firstLine
                val firstLineUnit = TextUnit(firstLine)
                val textUnitSaver = Savers.textUnitSaver
                val savedFirstLine = Savers.save(firstLineUnit, textUnitSaver, scope)
                val restLine = indent.restLine
                listOf(
                    savedFirstLine,
                    Savers.save(TextUnit(restLine), textUnitSaver, scope),
                )
            }

            17 -> {
                (p2 as FontWeight).weight
            }

            18 -> {
                val scope = p1 as SaverScope
                val link = p2 as UrlLink
                listOf(
                    link.url,
                    Savers.save(link.styles, Savers.linkStylesSaver, scope),
                )
            }

            19 -> {
                (p2 as BaselineShift).multiplier
            }

            20 -> {
                val scope = p1 as SaverScope
                val ranges = p2 as List<AnnotationRange>
                // Pre-sized to the input length, so an empty list yields an empty list. Ranges are
                // saved one by one in their original order.
                val saved = ArrayList<Any?>(ranges.size)
                val size = ranges.size
                for (index in 0 until size) {
                    saved.add(Savers.save(ranges[index], Savers.annotationRangeSaver, scope))
                }
                saved
            }

            21 -> {
                // For example, a packed value of 0x0000000500000009 saves as [5, 9].
                val range = p2 as TextRange
                // Start and end are packed into the high and low 32 bits.
                listOf(
                    (range.packedValue shr 32).toInt(),
                    (range.packedValue and 0xffffffffL).toInt(),
                )
            }

            22 -> {
                val scope = p1 as SaverScope
                val shadow = p2 as Shadow
                val color = shadow.color
                // The shadow becomes [saved colour, saved offset, blurRadius]. Colour and offset
                // are rewrapped before saving, while the blur radius is stored raw.
                val savedColor = Savers.save(ColorValue(color), Savers.colorSaver, scope)
                val offset = shadow.offset
                listOf(
                    savedColor,
                    Savers.save(Offset(offset), Savers.offsetSaver, scope),
                    shadow.blurRadius,
                )
            }

            23 -> {
                (p2 as TextDecoration).mask
            }

            24 -> {
                (p2 as TextDirection).direction
            }

            25 -> {
                (p2 as LineHeightStyle).style
            }

            26 -> {
                (p2 as LocaleList).locales
            }

            27 -> {
                (p2 as Locale).languageTag
            }

            28 -> {
                val scope = p1 as SaverScope
                val textUnit = p2 as TextUnit
                val unspecified = TextUnit.unspecified
                // An unspecified unit is saved as false.
                if (TextUnit.isSame(textUnit.packedValue, unspecified)) {
                    false
                } else {
                    // Both the number and the unit type are read from the same packed value, and
                    // the type is saved through its own saver.
                    listOf(
                        TextUnit.value(textUnit.packedValue),
                        Savers.save(TextUnitType(TextUnit.type(textUnit.packedValue)), Savers.textUnitTypeSaver, scope),
                    )
                }
            }

            else -> {
                // Also reached for any index above 28 or below 0. It saves [tag, saved styles],
                // the same shape as the UrlLink case but with the tag in the first slot.
                val scope = p1 as SaverScope
                val link = p2 as ClickableLink
                listOf(
                    link.tag,
                    Savers.save(link.styles, Savers.linkStylesSaver, scope),
                )
            }
        }
    }
}
