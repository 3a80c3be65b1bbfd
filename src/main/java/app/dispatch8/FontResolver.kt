/*
 * Bundles several unrelated behaviours behind one class, and the constructor's kind chooses the
 * branches. Kinds 0 and 1 (PRIMARY, SECONDARY) select a flag read, kind 6 handles page-screen
 * state while other kinds handle view-screen state, and kind 8 changes clone, equals and toString.
 * Typeface requests try a weight-suffixed family name first and fall back to the static
 * createTypeface. The WorkSpec migration, service builder and fragment factory share no state with
 * the rest.
 */
package app.dispatch8

import android.content.ContentValues
import android.graphics.Typeface
import bundles.toBundle
import com.google.android.gms.internal.ads.o_2
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.y3_2
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import database.SqlDatabase
import digest.DigestUpdater
import fonts.NamedFontFamily
import fonts.TextWeight
import fonts.TypefaceFactory
import migrations.SchemaMigration
import pagescreen.PageScreenAction
import pagescreen.PageScreenState
import providers.ValueProvider
import reducer.StateUpdater
import reducer.UiAction
import reducer.UiState
import services.ApiClient
import services.ServiceComponents
import services.ServiceConfig
import tuples.ValuePair
import viewscreen.ViewScreenAction
import viewscreen.ViewScreenState
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// One class serves several small implementations; kind selects which one an instance provides.
class FontResolver(@JvmField val kind: Int) : FlagSource, SchemaMigration,
    DigestUpdater, StateUpdater, TypefaceFactory, ValueProvider, Cloneable {

    /**
     * Kind 0 evaluates the flag registry and one provider first, but discards those values and
     * returns only the last Boolean read. Other kinds read a different flag source, and a
     * non-Boolean result throws ClassCastException.
     */
    override fun resolveValue(): Any = when (kind) {
        0 -> {
            FlagRegistry.flags
            m8_2.r.get()
            o8_2.a.b() as Boolean
        }
        else -> {
            a8_2.r.g.g as b8_2
            c8_2.a.b() as Boolean
        }
    }

    override fun createFallbackTypeface(style: Int, weight: TextWeight): Typeface =
        createTypeface(null, weight, style)

    override fun createTypefaceFromFamily(
        family: NamedFontFamily,
        weight: TextWeight,
        style: Int,
    ): Typeface {
        // Picks a weight-specific variant of the family name, e.g. "sans-serif-light"
        val weightSuffix = when (weight.weight / 100) {
            // Groups the weight by hundreds: 300 gives 3 and "-light", 500 gives "-medium", and
            // 950 gives "-black". Weights of 400 and 600–799 add nothing, so bold comes from the
            // style alone, and negative weights or weights of 1100 and above hit the else case.
            0, 1 -> "-thin"
            2, 3 -> "-light"
            4 -> ""
            5 -> "-medium"
            6, 7 -> ""
            8, 9, 10 -> "-black"
            else -> ""
        }
        val modifiedName = family.name + weightSuffix
        val typeface = if (modifiedName.isNotEmpty()) {
            createTypeface(modifiedName, weight, style)
                .takeIf {
                    // A result equal to the plain default typeface for this style and weight, or
                    // to createTypeface with no family, counts as the suffixed variant not being
                    // found. takeIf then yields null and the unsuffixed family name is used
                    // instead.
                    it != Typeface.create(
                        Typeface.DEFAULT,
                        y3_2.t(style, weight)
                    )
                            && it != createTypeface(null, weight, style)
                }
        } else {
            null
        }
        return typeface ?: createTypeface(family.name, weight, style)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = when (kind) {
        8 -> this
        else -> super.clone()
    }

    override fun updateDigest(
        bs: ByteArray,
        o: Any?,
        digest: MessageDigest,
    ) {
    }

    /**
     * Runs as a schema migration. It first sets period_count to 1 on WorkSpec rows with a non-zero
     * last enqueue time and a non-zero interval. It then passes the current wall-clock time as
     * last_enqueue_time to updateValues with an empty argument array.
     */
    override fun generateVersionedStubBuilder(db: SqlDatabase) {
        db.executeSql("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        val startValue = ContentValues(1).apply {
            put("last_enqueue_time", System.currentTimeMillis())
        }
        db.updateValues(startValue, arrayOf<Any>())
    }

    override fun equals(other: Any?): Boolean = when (kind) {
        8 -> other == null || other === this
        else -> super.equals(other)
    }

    override fun get(): Any = true

    /**
     * The config's dispatcher is shared by the ApiClient and the returned components. Each call
     * starts a new single-thread executor, which is handed on and not shut down here.
     */
    fun createService(config: ServiceConfig): ServiceComponents {
        val dispatcher = config.dispatcher
        val client = ApiClient(config.apiEndpoint, config.apiVersion, config.apiOptions, dispatcher)
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        val responseFactory = o_2(config.responseHandler, config.responseParser, config.responseSource)
        return ServiceComponents(client, config.keyProvider, responseFactory, config.keySpec, dispatcher, service)
    }

    /**
     * Returns the state unchanged after a cast; a state of the wrong screen type throws
     * ClassCastException.
     */
    override fun initialize(state: UiState): Any = when (kind) {
        6 -> state as PageScreenState
        else -> state as ViewScreenState
    }

    override fun execute(state: UiState, action: UiAction): ValuePair = when (kind) {
        6 -> {
            state as PageScreenState
            val reducer = action as PageScreenAction
            reducer.reduce(state)
        }
        else -> {
            state as ViewScreenState
            val effect = action as ViewScreenAction
            effect.reduce(state)
        }
    }

    override fun toString(): String = when (kind) {
        8 -> "null"
        else -> super.toString()
    }

    companion object {
        @JvmField
        val PRIMARY = FontResolver(0)

        @JvmField
        val SECONDARY = FontResolver(1)

        /**
         * Stores the four identifiers under fixed keys in the fragment's arguments;
         * myVideosProjectId is passed on even when null.
         */
        @JvmStatic
        fun createEditFragment(
            screenId: Long,
            areaId: Int,
            usedTemplateId: Long,
            myVideosProjectId: Long?
        ): CropEditFragment {
            val fragment = CropEditFragment()
            val args = arrayOf(
                ValuePair("screen_id", screenId),
                ValuePair("areaId", areaId),
                ValuePair("used_templateId_key", usedTemplateId),
                ValuePair("my_videos_project_id_key", myVideosProjectId)
            )
            fragment.arguments = toBundle(*args)
            return fragment
        }

        /**
         * Style 0 with TextWeight.NORMAL and no family name returns Typeface.DEFAULT directly.
         * Otherwise style and weight are combined into one platform style and applied to the named
         * family, or to the default family through defaultFromStyle.
         */
        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: TextWeight,
            style: Int,
        ): Typeface {
            return if (style == 0
                && weight == TextWeight.NORMAL
                && familyName.isNullOrEmpty()
            ) {
                Typeface.DEFAULT
            } else {
                val typefaceStyle = y3_2.t(style, weight)
                if (!familyName.isNullOrEmpty()) {
                    Typeface.create(familyName, typefaceStyle)
                } else {
                    Typeface.defaultFromStyle(typefaceStyle)
                }
            }
        }
    }
}
