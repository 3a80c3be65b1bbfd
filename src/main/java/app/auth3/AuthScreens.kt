/*
 * Provides an abstract base for building Typeface objects from font sources, plus a companion
 * object holding the Compose login screens and several unrelated static helpers. LoginRoute is the
 * entry point for the login flow. It takes its view model and Google sign-in client from Koin and
 * renders LoginContent inside a Scaffold. LoginContent draws the logo, LoginScreen and the terms
 * text. Button and link clicks go to the view model, which emits LoginEvent values; LoginRoute
 * turns those into navigation callbacks or a Google sign-in launch. The only mutable state shared
 * across calls is the companion's layoutSuppressSupported flag.
 */
package app.auth3

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.jalvomex.R
import components.AppDivider
import components.AuthOptionButton
import components.BackTopBar
import components.LoadingOverlay
import events.ObserveAsEvents
import googleauth.GoogleAuthClient
import graphics.CanvasPaint
import icons.AppLogo
import icons.EmailIcon
import icons.GoogleIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import legal.TermsText
import loading.LoadResult
import login.LoginEvent
import app.login.LoginViewModel
import login.SignInOption
import model.Identifiable
import navigation.LocalAppNavigator
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.auth.GoogleSignInContract
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

abstract class AuthScreens {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<FontsContractCompat.FontInfo>,
        style: Int,
    ): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // The base implementation always throws IllegalStateException, so only a subclass that
        // overrides this method can build a typeface from a font list.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Copies the font resource into a temporary file and loads the typeface from that file's path.
     * It returns null if no temp file is available, the copy fails, or loading throws a
     * RuntimeException.
     */
    open fun createFromResourcesTempFile(context: Context, resources: Resources, id: Int,
                                         path: String, style: Int): Typeface? {
        val file = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, id)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (ignored: RuntimeException) {
        } finally {
            // Runs on every path, including the successful return, after createFromFile has
            // already read the file, so the temporary copy never outlives the call.
            file.delete()
        }
        // Reached only when a RuntimeException was caught and ignored above.
        return null
    }

    abstract fun createFromFontFamily(context: Context,
                                      family: FontResourcesParserCompat.FontFamilyFilesResourceEntry,
                                      resources: Resources, style: Int): Typeface?

    open fun findBestMatch(fonts: Array<FontsContractCompat.FontInfo>, style: Int): FontsContractCompat.FontInfo? {
        // Bit 0 of style selects bold (weight 700) over regular (weight 400), and bit 1 selects
        // italic. For example, style 3 asks for weight 700 and italic.
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0

        var best: FontsContractCompat.FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // The weight distance counts double and an italic mismatch adds only 1, so weight
            // dominates. For target 700 italic, a 700 upright font scores 1 and a 600 italic font
            // scores 200, so the upright font wins.
            val score = (Math.abs(font.weight - targetWeight) * 2) +
                (if (font.isItalic == targetItalic) 0 else 1)
            // The comparison is strict, so on a tie the earlier font in the array is kept. An
            // empty array returns null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    abstract fun onFailed(throwable: Throwable)

    abstract fun onFontLoaded(result: LoadResult)

    companion object {
        @JvmField
        var cachedVector: ImageVector? = null

        // Starts true and is set false the first time suppressLayout is missing below API 29, so
        // later calls on older devices skip the attempt.
        @JvmField
        var layoutSuppressSupported = true

        // Stacks the Google button, the "or" divider, the email button and the sign-up prompt with
        // 20dp spacing. Each button reports its SignInOption through onResult, and the onBack
        // callback is what the sign-up link invokes.
        @Composable
        @JvmStatic
        fun LoginScreen(
            modifier: Modifier,
            onResult: (SignInOption) -> Unit,
            onBack: () -> Unit,
        ) {
            Column(modifier, verticalArrangement = Arrangement.spacedBy(20.dp)) {
                AuthOptionButton(
                    null,
                    stringResource(R.string.auth_signInWithGoogle),
                    GoogleIcon,
                    null,
                    { onResult(SignInOption.Google) },
                )
                OrDivider()
                AuthOptionButton(
                    null,
                    stringResource(R.string.auth_sign_in_with_email),
                    EmailIcon,
                    null,
                    { onResult(SignInOption.Email) },
                )
                SignUpPrompt(Modifier.fillMaxWidth(), onBack)
            }
        }

        // Must run inside a composition that provides LocalAppNavigator, because the LoggedIn
        // event calls onLoggedIn on it with the current context.
        @Composable
        @JvmStatic
        fun LoginRoute(
            viewModel: LoginViewModel = koinViewModel(),
            googleAuthClient: GoogleAuthClient = koinInject(),
            openLoginWithEmailScreen: () -> Unit,
            openSignUpScreen: () -> Unit,
            onBackAction: () -> Unit,
            openUrl: (String, String) -> Unit,
        ) {
            val context = LocalContext.current
            val navigator = LocalAppNavigator.current
            val uiState by viewModel.uiState.collectAsState()
            val onGoogleSignInResult = viewModel::onGoogleSignInResult
            // The launcher is registered unconditionally on every composition, which the
            // activity-result API requires. Its result goes straight to the view model's
            // onGoogleSignInResult.
            val googleSignInLauncher = rememberLauncherForActivityResult(
                GoogleSignInContract(googleAuthClient)
            ) { onGoogleSignInResult(it) }

            // Every LoginEvent branch maps to a callback. StartGoogleSignIn does not sign in
            // directly; it launches the contract registered above.
            ObserveAsEvents(viewModel.events) { event ->
                when (event) {
                    LoginEvent.OpenLoginWithEmail -> openLoginWithEmailScreen()
                    LoginEvent.OpenSignUp -> openSignUpScreen()
                    LoginEvent.StartGoogleSignIn -> googleSignInLauncher.launch(Unit)
                    is LoginEvent.OpenUrl -> openUrl(event.url, event.title)
                    LoginEvent.LoggedIn -> navigator.onLoggedIn(context)
                }
            }

            Scaffold(
                topBar = { BackTopBar(false, onBackAction) },
            ) { paddingValues ->
                LoginContent(
                    Modifier.padding(paddingValues),
                    viewModel::onSignInOptionClick,
                    viewModel::onSignUpClick,
                    viewModel::onLinkClick,
                )
            }

            // Drawn after the Scaffold, so while uiState.isLoading is true the overlay is composed
            // on top of the whole login content.
            if (uiState.isLoading) {
                LoadingOverlay()
            }
        }

        @Composable
        @JvmStatic
        fun LoginContent(
            modifier: Modifier,
            onSignInOptionClick: (SignInOption) -> Unit,
            onSignUpClick: () -> Unit,
            onLinkClick: (String, String) -> Unit,
        ) {
            // The Column fills the screen with 16dp side padding. The logo comes first, then the
            // scrollable login options, then the terms text taking the remaining height.
            Column(
                modifier.padding(horizontal = 16.dp).fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(AppLogo, AppLogo.name, Modifier.padding(top = 20.dp, bottom = 32.dp))
                // onSignUpClick is passed in LoginScreen's onBack slot, which is the handler for
                // the sign-up link.
                LoginScreen(
                    Modifier.verticalScroll(rememberScrollState()),
                    onSignInOptionClick,
                    onSignUpClick,
                )
                TermsText(Modifier.fillMaxHeight(), onLinkClick)
            }
        }

        @Composable
        @JvmStatic
        fun OrDivider(modifier: Modifier = Modifier) {
            // The two dividers have equal weight, so they share the leftover width evenly and keep
            // the "or" label centered.
            Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                AppDivider(Modifier.weight(1f))
                Text(
                    stringResource(R.string.general_or),
                    Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.r,
                    style = MaterialTheme.typography.g,
                )
                AppDivider(Modifier.weight(1f))
            }
        }

        @Composable
        @JvmStatic
        fun SignUpPrompt(modifier: Modifier, onSignUpClick: () -> Unit) {
            // Builds "<noAccount> <signUp>" with only the sign-up words clickable. The link
            // annotation is tagged with the sign-up string and calls onSignUpClick.
            val text = buildAnnotatedString {
                val noAccount = stringResource(R.string.auth_noAccount)
                val signUp = stringResource(R.string.auth_signUp_title)
                append(noAccount)
                append(" ")
                val link = LinkAnnotation.Clickable(
                    signUp,
                    TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.d)),
                    { onSignUpClick() },
                )
                withLink(link) {
                    append(signUp)
                }
            }
            Text(
                text,
                modifier,
                color = MaterialTheme.colorScheme.r,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.j,
            )
        }

        // Bounds are checked before order, so startIndex -1 with endIndex 5 throws
        // IndexOutOfBoundsException, while 5 and 3 within size 10 throws IllegalArgumentException.
        // Equal indexes (an empty range) pass.
        @JvmStatic
        fun checkStartEndIndexes(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }

        // Applies the same rules as checkStartEndIndexes, with the same check order, under from/to
        // names. For example, 0 to size passes, and fromIndex greater than toIndex throws
        // IllegalArgumentException.
        @JvmStatic
        fun checkFromToIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // A null cursor is ignored. A RuntimeException from close is rethrown, and only checked
        // exceptions are swallowed.
        @JvmStatic
        fun closeQuietly(cursor: Cursor?) {
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (ignored: Exception) {
                }
            }
        }

        // Bit 3 of defaultMask marks the style argument as defaulted
        @JvmStatic
        fun applyBlurMask(paint: CanvasPaint, filter: BlurMaskFilter, defaultMask: Int): CanvasPaint {
            val color = p2.r_2.b
            // With defaultMask 8 (or any value that has bit 3 set) the style is 0; with
            // defaultMask 0 it is 1.
            val style = if ((defaultMask and 8) != 0) 0 else 1
            paint.setColor(color)
            paint.setBlendMode(3)
            paint.setStyle(style)
            (paint.internalPaint as Paint).maskFilter = filter
            return paint
        }

        // Uses applicationContext, so any Context resolves to the same path,
        // filesDir/datastore/<fileName>.
        @JvmStatic
        fun Context.getDataStoreFile(fileName: String): File {
            return File(applicationContext.filesDir, "datastore/".plus(fileName))
        }

        @JvmStatic
        fun combineHash(hash: Int, value: Any?): Int {
            // Uses the usual multiply-by-31 step, with null hashing as 0. For example,
            // combineHash(1, null) returns 31.
            return hash * 31 + (value?.hashCode() ?: 0)
        }

        // Returns the value stored under "device_uuid", writing a new random UUID there first if
        // the stored value is missing or empty. Later calls therefore return the same stored id,
        // and their fresh UUID is discarded.
        @JvmStatic
        fun getDeviceUuid(): String {
            val uuid = UUID.randomUUID().toString()
            val preferences = z3_2.c
                ?: throw UninitializedPropertyAccessException("lateinit property preferences has not been initialized")
            val stored = preferences.getString("device_uuid", "")
            if ((stored ?: "").isEmpty()) {
                val current = z3_2.c
                    ?: throw UninitializedPropertyAccessException("lateinit property preferences has not been initialized")
                val editor = current.edit()
                editor.putString("device_uuid", uuid)
                // commit writes synchronously, so the re-read below sees the new value.
                editor.commit()
            }
            val latest = z3_2.c
                ?: throw UninitializedPropertyAccessException("lateinit property preferences has not been initialized")
            // Re-reads storage rather than returning the local uuid, so the result is whatever was
            // stored, or "" if the read yields null.
            return latest.getString("device_uuid", "") ?: ""
        }

        @JvmStatic
        fun countChanges(connection: SQLiteConnection): Int {
            // changes() reports rows modified by the most recent INSERT, UPDATE or DELETE on this
            // connection. One step yields the single result row, and use closes the statement even
            // if reading fails.
            val changes = connection.prepare("SELECT changes()").use { statement ->
                statement.step()
                statement.getLong(0)
            }
            // The SQLite count is a Long and is narrowed to Int here.
            return changes.toInt()
        }

        @JvmStatic
        fun LifecycleOwner.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
            lifecycleScope.launch {
                // The block starts each time the owner reaches STARTED and is cancelled when the
                // owner drops below STARTED. The launching coroutine ends with lifecycleScope.
                repeatOnLifecycle(Lifecycle.State.STARTED, block)
            }
        }

        // Replaces items with matching ids and appends the updates that are new
        @JvmStatic
        fun <T : Identifiable> List<T>.mergeById(updates: List<T>): List<T> {
            // If updates holds duplicate ids, associateBy keeps the last one for replacement.
            val updatesById = updates.associateBy { it.id }
            val existingIds = mapTo(HashSet<Any?>()) { it.id }
            val merged = map { updatesById[it.id] ?: it }
            // Every update with an unknown id is appended, including duplicates. For example, [a1,
            // b1] merged with [b2, c1] gives [a1, b2, c1], keeping the original order.
            val added = updates.filter { it.id !in existingIds }
            return merged + added
        }

        @JvmStatic
        fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
            // From API 29 the method is called directly.
            if (Build.VERSION.SDK_INT >= 29) {
                group.suppressLayout(suppress)
                return
            }
            if (layoutSuppressSupported) {
                try {
                    group.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    // Below API 29 the method may not exist. The first NoSuchMethodError turns off
                    // further attempts for the process through the shared flag.
                    layoutSuppressSupported = false
                }
            }
        }

        @JvmStatic
        fun resolveAnimationResource(context: Context, attr: Int): Int {
            // Looks up attr in the platform's Activity animation style.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            // Returns -1 when that style does not define the attribute.
            val resourceId = array.getResourceId(0, -1)
            // The styled-attribute array is recycled once the id has been read, before returning.
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun decodeZigZagInt(value: Int): Int {
            // Undoes zig-zag encoding, where the low bit carries the sign. For example, 4 decodes
            // to 2 and 3 decodes to 1 xor -1, which is -2.
            return (value ushr 1) xor -(value and 1)
        }

        @JvmStatic
        fun decodeZigZagLong(value: Long): Long {
            // Uses the same decoding on 64 bits; 1L keeps the mask and the negation in Long
            // arithmetic.
            return (value ushr 1) xor -(1L and value)
        }
    }
}
