/*
 * Builds styled typefaces, and when a weight suggests it, first tries a family name with a suffix
 * such as "-light" or "-black". It parses paths from strings and from `File` objects. As a reducer
 * it handles favorites events: loaded items replace the list and clearing sets the empty flag,
 * with no effect. It also assembles a `Processor` from a config together with a new single-thread
 * executor, and runs a migration on workspec rows.
 */
package app.parcel2

import android.content.ContentValues
import android.graphics.Typeface
import android.util.Log
import bytes.Buffer
import bytes.HttpRequest
import bytesinternal.PathUtils
import com.google.android.gms.internal.ads.o_2
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.z7_2
import app.database3.SqlDatabase
import app.dispatch2.CommandHandler
import app.dispatch2.MviEffect
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import favorites.FavoritesAction
import favorites.FavoritesScreenState
import favorites.ItemsCleared
import favorites.ItemsLoaded
import flags.FlagSupplier
import font.FontFamily
import font.Position
import font.TypefaceLoader
import app.imaging.ImageUtils
import app.migration.MigrationCallback
import processing.Processor
import processing.ProcessorBase
import processing.ProcessorConfig
import supplied.SuppliedObject
import loader.Supplier
import java.io.File
import java.util.concurrent.Executors

object FontMigrator : SoundsScreenState,
    MigrationCallback,
    Supplier,
    CommandHandler,
    TypefaceLoader,
    FlagSupplier
{

    @JvmStatic
    fun createStyledTypeface(familyName: String?, r: Position, style: Int): Typeface {
        // The default is returned only for style 0, `NORMAL` position and an empty family.
        // Otherwise the platform style comes from `ImageUtils.getOrientationState`, and is applied
        // to the named family or to the default family.
        if (style == 0 && r == Position.NORMAL && (familyName == null || familyName.length == 0)) {
            return Typeface.DEFAULT
        } else {
            val androidTypefaceStyle = ImageUtils.getOrientationState(style, r)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, androidTypefaceStyle)
            } else {
                return Typeface.defaultFromStyle(androidTypefaceStyle)
            }
        }
    }

    @JvmStatic
    @JvmName("-parsePath")
    fun String.parsePath(): HttpRequest {
        val slash = PathUtils.SLASH
        // The string is written into a fresh buffer as UTF-8 and read back as a path, with false
        // passed as the flag.
        val h = Buffer().also { it.writeUtf8(this) }
        return PathUtils.readPath(h, false)
    }

    @JvmStatic
    @JvmName("-fromFile")
    fun File.toHttpRequest(): HttpRequest {
        // `File.toString` returns the path as given, so a relative file gives a relative path.
        val separator = HttpRequest.SEPARATOR
        val s = toString()
        return s.parsePath()
    }

    // The first cast only checks the field's type, and its value is not used. A non-Boolean result
    // throws `ClassCastException`.
    override fun getFlagValue(): Any {
        val flagValues = z7_2.r.g.g as a8_2
        return b8_2.a.b() as Boolean
    }

    override fun loadDefaultTypeface(
        style: Int,
        r: Position
    ) = FontMigrator.createStyledTypeface(
        familyName = null,
        r = r,
        style = style
    )

    override fun loadTypefaceByName(
        t: FontFamily,
        r: Position,
        style: Int
    ): Typeface {
        // The suffix comes from the weight in hundreds. For example, 300 gives "-light", 500 gives
        // "-medium", 700 keeps the plain name, 900 gives "-black", and 1100 falls to the plain
        // name.
        var familyName = t.familyName.let { familyName ->
            when (r.weight / 100) {
                in 0..1 -> "$familyName-thin"
                in 2..3 -> "$familyName-light"
                4 -> familyName
                5 -> "$familyName-medium"
                in 6..7 -> familyName
                in 8..10 -> "$familyName-black"
                else -> familyName
            }
        }

        val result =
            if (familyName.isNotEmpty()) {
                val typeface = createStyledTypeface(familyName, r, style)

                // The suffixed typeface is rejected if it equals either the default typeface for
                // this style or the typeface built with no family. Either match means the suffixed
                // name did not produce a distinct font.
                if (typeface == Typeface.create(
                        Typeface.DEFAULT,
                        ImageUtils.getOrientationState(style, r))
                    || typeface == FontMigrator.createStyledTypeface(
                        familyName = null,
                        r = r,
                        style = style)) {
                    null
                } else {
                    typeface
                }
            } else {
                null
            }

        // The fallback uses the unsuffixed family. Weights with no suffix, such as 400, can
        // therefore build the same typeface twice.
        return result ?: FontMigrator.createStyledTypeface(
            familyName = t.familyName,
            r = r,
            style = style
        )
    }

    // Each call returns a new object.
    override fun supply(): Any = SuppliedObject()

    // Always returns false.
    override fun get(): Any = false
    override fun handle(c: UiState): Any {
        return c as FavoritesScreenState
    }

    override fun handleWith(
        c: UiState,
        b: MviEvent
    ): Pair<UiState, MviEffect?> {
        // `ItemsLoaded` logs and replaces the item list, while `ItemsCleared` only sets `isEmpty`
        // and leaves the items as they are. Neither emits an effect.
        return when(val action = b as FavoritesAction) {
            is ItemsLoaded -> {
                val items = action.items
                Log.d("FavoritesScreenReducer", items.toString())
                (c as FavoritesScreenState).copy(
                    items = items
                )
            }
            is ItemsCleared -> {
                (c as FavoritesScreenState).copy(
                    isEmpty = action.isEmpty
                )
            }
        }.let { viewState -> Pair(viewState, null) }
    }

    fun createProcessor(c: ProcessorConfig): Processor {
        val base = ProcessorBase(
            c.appContext,
            c.app,
            c.audioProcessor,
            c.updateScheduler)

        // Every call creates a new single-thread executor and passes it to the returned
        // `Processor`.
        val executor = Executors.newSingleThreadExecutor()
        
        val adsComponent = o_2(
            c.parameters,
            c.rsa,
            c.engineFactory)

        return Processor(
            base,
            c.workerLauncher,
            adsComponent,
            c.scopesProvider,
            c.updateScheduler,
            executor)
    }

    override fun migrateDatabase(db: SqlDatabase) {
        // The `${0}` templates render as a literal 0, so only rows whose enqueue time and interval
        // are both non-zero get a period count of 1.
        val query = "UPDATE workspec SET period_count = 1 " +
            "WHERE last_enqueue_time <> ${0} AND interval_duration <> ${0}"
        db.execSQL(query)

        // The current time is read once, before the update call, and is the only value supplied.
        val contentValues = ContentValues(1).apply {
            put("last_enqueue_time", System.currentTimeMillis())
        }

        db.updateRows(
            query = contentValues,
            bindingArgs = arrayOf<Any>()
        )
    }
}
