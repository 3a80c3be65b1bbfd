package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.LocalBackend
import backend.obj
import backend.parseJson
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: runs the app as Android would inside Robolectric. Robolectric
 * creates the Application that the manifest names; this opens the launcher activity (or
 * -Dstart.activity with -Dstart.extras=key=value,...), follows each activity it starts, and prints
 * the resumed screen (views with class, id, text and whether shown and enabled, and the dialog on top, if any) and writes a
 * screenshot into -Dstart.out (target/start). -Dstart.backend='{"name": [...], ...}' replaces those
 * entries of the backend stand-in's data (e.g. messages, versions) before the app starts; a seed of an
 * account entry (data/users.json's: users, sessions, newUser, userMedia) stops the start with an error.
 * -Dstart.media=<file>,... puts photos and videos into the device's media store before the app
 * starts. The device is online, and the permissions the app asks for are granted. -Dstart.steps is a ;-separated list of
 * `click:<id or text>` (`click:tab:<TopLevelDestination>` for a tab of the main screen,
 * `click:<list id>[<n>]` for the n-th item shown of a list, `click:<id>@<n>` for the n-th view
 * shown with that id; a view or Compose node not enabled gets no press), `type:<id or label>=<text>` (types
 * into a view's EditText by its id or hint, or a Compose text field by its label or placeholder),
 * `back` (the Back key), `pick:<uri>` (picks a device item in the system picker the app opened), `scroll:<id>=<dx>` (a finger's sideways drag of a scrolling view by dx
 * pixels, as the editor's timeline is dragged) and `relaunch` (open the launcher again in the same
 * process); the screen is printed after each step.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartApp {

    @Test
    fun start() {
        // A seed holds no account (data/users.json's entries: the users with their plans and credits, newUser,
        // sessions): accounts are the backend's, and only code among the tests may make a user paid.
        val accounts = parseJson(LocalBackend::class.java.getResource("/backend/data/users.json")!!.readText()).obj().keys
        val seed = System.getProperty("start.backend")?.let { parseJson(it).obj() }
        seed?.keys?.firstOrNull { it in accounts }?.let { error("-Dstart.backend may not hold \"$it\": accounts, their plans and credits are the backend's (data/users.json); only tests may make a user paid") }
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        println("Stand-ins (stubs/): " + standIns().joinToString(", "))
        val backend = LocalBackend.start()
        println("Backend stand-in: " + backend.url)
        // The device has animations off (as for UI tests): an endless animation (a loading
        // indicator) would keep the main looper from ever being idle.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        seed?.let { backend.store.data.putAll(it) }
        val app = RuntimeEnvironment.getApplication()
        DeviceMediaProvider.install(app, System.getProperty("start.media").orEmpty().split(',').filter { it.isNotBlank() }.map { File(it.trim()) })
        DeviceAudio.install()
        val screen = Screen(out, backend, Online(app))
        screen.open(launchIntent(System.getProperty("start.activity"), System.getProperty("start.extras")))
        screen.show("start")
        val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for ((index, step) in steps.withIndex()) screen.step(index, step)
        println("Backend calls: " + backend.requests.distinct().joinToString(", "))
    }

    private fun standIns(): List<String> =
        File("stubs/java").walk().filter { it.isFile }.map { it.path.removePrefix("stubs/java/").substringBeforeLast('.') }
            .sorted().toList()
}

/** The launcher activity's intent, or [activity]'s, with [extras] (`key=value,...`; true/false and numbers typed). */
fun launchIntent(activity: String?, extras: String?): Intent {
    val context = RuntimeEnvironment.getApplication()
    val intent = if (activity == null) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the manifest")
    } else {
        Intent().setClassName(context, activity)
    }
    extras?.split(',')?.filter { it.contains('=') }?.forEach {
        val (key, value) = it.split('=', limit = 2)
        when (value) {
            "true", "false" -> intent.putExtra(key, value.toBoolean())
            else -> value.toIntOrNull()?.let { number -> intent.putExtra(key, number) } ?: intent.putExtra(key, value)
        }
    }
    return intent
}

/** The activities opened so far; the last one resumed is the screen. */
class Screen(private val out: File, private val backend: LocalBackend, private val online: Online) {
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /** Who started each activity opened, and how (its request code, for a result). */
    private val starters = HashMap<ActivityController<out Activity>, Pair<Activity, IntentForResult>>()
    private val answered = HashSet<ShadowActivity.PermissionsRequest>()

    val current: Activity? get() = controllers.lastOrNull { !it.get().isFinishing }?.get()

    fun open(intent: Intent, starter: Pair<Activity, IntentForResult>? = null) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent)
        controllers.add(controller)
        starter?.let { starters[controller] = it }
        controller.setup()
        follow(controller.get())
    }

    /**
     * As the system would: grants the permissions [activity] asked for (as a person would), opens
     * the activity it started, and ends those finished, whose result goes to the activity that
     * started them for one.
     */
    private fun follow(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        if (asked != null && answered.add(asked)) {
            println("-> grant " + asked.requestedPermissions.joinToString())
            shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = shadowOf(activity).nextStartedActivityForResult
        val started = next?.takeIf { it.intent.component != null }
        // The system's picker (no activity of the app's): it waits for a `pick:` step.
        next?.takeIf { it.intent.component == null }?.let { picker = activity to it; println("-> " + activity.javaClass.name + " started the system's " + it.intent.action + " " + (it.intent.type ?: it.intent.dataString).orEmpty()) }
        started?.let { println("-> " + activity.javaClass.name + " started " + it.intent.component!!.className + extrasOf(it.intent)) }
        for (ended in controllers.filter { it.get().isFinishing }) {
            val result = shadowOf(ended.get())
            println("-> " + ended.get().javaClass.name + " finished" + if (result.resultCode == Activity.RESULT_OK) " (result OK" + result.resultIntent?.let(::extrasOf).orEmpty() + ")" else "")
            ended.pause().stop().destroy()
            starters.remove(ended)?.takeIf { (starter, request) -> request.requestCode >= 0 && !starter.isDestroyed }
                ?.let { (starter, request) -> shadowOf(starter).receiveResult(request.intent, result.resultCode, result.resultIntent) }
        }
        controllers.removeAll { it.get().isDestroyed }
        started?.let { open(it.intent, activity to it) }
    }

    /** Does [step] (the [index]-th of the start command's steps) and prints the screen after it. */
    fun step(index: Int, step: String) {
        when {
            step == "relaunch" -> open(launchIntent(null, null))
            step.startsWith("click:") -> click(step.removePrefix("click:"))
            step.startsWith("longclick:") -> click(step.removePrefix("longclick:"), long = true)
            step.startsWith("type:") && '=' in step -> step.removePrefix("type:").split('=', limit = 2).let { type(it[0], it[1]) }
            step == "back" -> back()
            step.startsWith("pick:") -> pick(step.removePrefix("pick:"))
            step.startsWith("scroll:") && '=' in step -> step.removePrefix("scroll:").split('=', limit = 2).let { scroll(it[0], it[1].toInt()) }
            else -> error("unknown step: $step")
        }
        show("step${index + 1}-" + step.replace(Regex("[^A-Za-z0-9]+"), "_"))
    }

    /** Taps [target], or holds it down ([long]: a view's long click). */
    fun click(target: String, long: Boolean = false) {
        val activity = current ?: error("no screen to click on")
        val root = top(activity)
        // The n-th item shown of a list: `<list id>[<n>]`.
        val item = Regex("(.+)\\[(\\d+)]").matchEntire(target)?.destructured
        // The n-th view shown with an id, counted from 0: `<id>@<n>` (a screen over another that has
        // a view of the same id).
        val nth = Regex("(.+)@(\\d+)").matchEntire(target)?.destructured
        val view = if (item != null) (find(root) { idName(it) == item.component1() } as? ViewGroup)?.getChildAt(item.component2().toInt())
            else if (nth != null) findAll(root) { idName(it) == nth.component1() }.getOrNull(nth.component2().toInt())
            else find(root) { v -> idName(v) == target || (v is TextView && v.text.toString() == target) }
        if (view == null) {
            check(!long) { "no view $target to hold down" }
            // Compose content: a tab of the main screen's tab bar by its TopLevelDestination, a button by where it is, or a text.
            val compose = ComposeNodes { listOf(root) }
            val tab = target.removePrefix("tab:").takeIf { target.startsWith("tab:") }
            val point = Regex("(\\d+),(\\d+)").matchEntire(target)?.destructured
            // A disabled node gets no press (a person's tap does nothing there).
            val pressed = when {
                tab != null -> compose.clickTab(TopLevelDestination.valueOf(tab).ordinal)
                point != null -> compose.clickAt(point.component1().toFloat(), point.component2().toFloat())
                else -> compose.click(target)
            }
            println("click compose " + target + if (pressed) "" else " (disabled): no press")
            ComposeNodes.settle()
            follow(activity)
            return
        }
        // A tap on a text lands on the clickable view it is part of (a tab's label, a button's).
        val tapped = generateSequence(view) { it.parent as? View }.firstOrNull { if (long) it.isLongClickable else it.isClickable } ?: view
        // A view not enabled gets no press, as a person's tap does nothing there.
        println((if (long) "longclick " else "click ") + describe(tapped) + if (tapped.isEnabled) "" else ": no press")
        unseen(tapped, root)?.let { faults.add("tap on " + describe(tapped) + ": " + it); println("fault: tap on " + describe(tapped) + ": " + it) }
        if (tapped.isEnabled) { if (long) tapped.performLongClick() else tapped.performClick() }
        follow(activity)
    }

    /** Types [text] into a field: a view's EditText by its id or hint, else a Compose text field by its label or placeholder. */
    fun type(target: String, text: String) {
        val activity = current ?: error("no screen to type on")
        val root = top(activity)
        // The n-th field shown with an id, from 0 (`<id>@<n>`: the second of two number pickers).
        val nth = Regex("(.+)@(\\d+)").matchEntire(target)?.destructured
        val field = (if (nth != null) findAll(root) { v -> v is EditText && idName(v) == nth.component1() }.getOrNull(nth.component2().toInt())
            else find(root) { v -> v is EditText && (idName(v) == target || v.hint?.toString() == target) }) as EditText?
        if (field == null) {
            ComposeNodes { listOf(root) }.type(target, text)
            println("type compose \"$target\": \"$text\"")
            ComposeNodes.settle()
        } else {
            field.requestFocus()
            field.setText(text)
            // A number picker takes the number typed into its field on the keyboard's Done.
            if (field.parent is android.widget.NumberPicker) field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
            println("type " + describe(field))
        }
        follow(activity)
    }

    /** A sideways drag of the scrolling view of id [target] by [dx] pixels (its scroll moves as a finger's drag moves it). */
    fun scroll(target: String, dx: Int) {
        val activity = current ?: error("no screen to scroll on")
        val view = find(top(activity)) { idName(it) == target } ?: error("no view $target")
        view.scrollBy(dx, 0)
        println("scroll " + describe(view) + " by " + dx + " to " + view.scrollX)
        follow(activity)
    }

    /** The Back key: a dialog shown gets it, else the activity (its OnBackPressedDispatcher first). */
    /** The system picker the app opened last (its activity, its request). */
    private var picker: Pair<Activity, IntentForResult>? = null

    /** The person picks [uri] (a device item, as `media:` printed it) in the system picker the app opened. */
    fun pick(uri: String) {
        val (activity, request) = picker ?: error("no picker open")
        picker = null
        println("pick " + uri)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        ComposeNodes.settle()
        follow(activity)
    }

    fun back() {
        val activity = current ?: error("no screen for Back")
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        println("back on " + (dialog ?: activity).javaClass.name)
        @Suppress("DEPRECATION")
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
        ComposeNodes.settle()
        follow(activity)
    }

    private fun top(activity: Activity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView

    fun show(name: String) {
        settle()
        ComposeNodes.settle()
        current?.let(::follow)
        val activity = current ?: error("no resumed activity")
        val root = activity.window.decorView
        // Drawing lays the page out first (a lazy list composes its items when measured).
        val draw = {
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also {
                // Robolectric makes no bitmap for a vector icon's cache: the drawing stops at the first icon.
                runCatching { root.draw(Canvas(it)) }
            }
        }
        if (root.width > 0 && root.height > 0) draw().also { ComposeNodes.idle() }
        // What the first frame asked for (a list's page loaded once it was composed) is shown by the next.
        settle()
        ComposeNodes.settle()
        if (root.width > 0 && root.height > 0) draw().also { ComposeNodes.idle() }
        println("== screen: " + activity.javaClass.name)
        print(root, 0)
        ComposeNodes { listOf(root) }.describe().forEach { println("  compose: $it") }
        val dialog: Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        if (dialog != null) {
            println("== dialog: " + dialog.javaClass.simpleName)
            print(dialog.window!!.decorView, 0)
        }
        for (window in listOfNotNull(root, dialog?.window?.decorView)) {
            for (view in findAll(window) { seen(it) }) {
                unseen(view, window)?.let { faults.add(name + ": " + describe(view) + ": " + it); println("fault: " + describe(view) + ": " + it) }
            }
        }
        if (root.width > 0 && root.height > 0) {
            val file = File(out, "$name.png")
            file.outputStream().use { draw().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: " + file.path)
        }
    }

    /**
     * The app's start checks run on background threads and answer through the main looper: waits
     * (up to 5 s) until the backend stand-in has had no new call for a while.
     */
    private fun settle() {
        var calls = -1
        var quiet = 0
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            online.tell()
            val now = backend.requests.size
            quiet = if (now == calls) quiet + 1 else 0
            if (quiet == 3) return
            calls = now
            Thread.sleep(100)
        }
    }

    /** What a person could not see or reach on the screens shown: a control or text that is 0 px or off the screen. */
    val faults = mutableListOf<String>()

    /** A control, a text or a picture: what a person is to see or tap (not the inside of Compose content). */
    private fun seen(view: View): Boolean =
        generateSequence(view.parent) { it.parent }.none { it is androidx.compose.ui.platform.AbstractComposeView } &&
            (view.isClickable || (view is TextView && view.text.isNotEmpty()) || (view is android.widget.ImageView && view.drawable != null))

    /** Why [view] can't be seen or reached in [window], if so: 0 px, or out of the window (and of the display) where no list or scroll view brings it in and no code slid it. */
    private fun unseen(view: View, window: View): String? {
        if (view.width == 0 || view.height == 0) return "${view.width}x${view.height} px"
        val display = view.resources.displayMetrics
        if (window.width > display.widthPixels || window.height > display.heightPixels) return "its window is ${window.width}x${window.height}, larger than the screen"
        // A view that code slides away (a closed panel or sheet, by its translation) is out of sight on purpose.
        if (generateSequence(view) { it.parent as? View }.takeWhile { it !== window }.any { it.translationX != 0f || it.translationY != 0f }) return null
        if (generateSequence(view.parent) { it.parent }.takeWhile { it !== window }.any { it is android.widget.ScrollView || it is android.widget.HorizontalScrollView ||
                it is androidx.core.widget.NestedScrollView || it is androidx.recyclerview.widget.RecyclerView || it is android.widget.AdapterView<*> || it is androidx.viewpager.widget.ViewPager }) return null
        val at = IntArray(2).also(view::getLocationInWindow)
        return if (at[0] < 0 || at[1] < 0 || at[0] + view.width > window.width || at[1] + view.height > window.height) "off the screen at ${at[0]},${at[1]}" else null
    }

    private fun print(view: View, depth: Int) {
        val at = IntArray(2).also(view::getLocationInWindow)
        println("  ".repeat(depth) + describe(view) + " [${at[0]},${at[1]} ${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    private fun describe(view: View): String {
        val id = idName(view)?.let { " #$it" } ?: ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        return view.javaClass.simpleName + id + text + (if (view.alpha < 1f && view.isShown) " (alpha ${view.alpha})" else "") + if (!view.isShown) " (hidden)" else if (view.isEnabled) "" else " (disabled)"
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun findAll(view: View, match: (View) -> Boolean): List<View> {
        if (!view.isShown) return emptyList()
        val here = if (match(view)) listOf(view) else emptyList()
        return here + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it), match) } else emptyList()
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (view.isShown && match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun extrasOf(intent: Intent): String =
        intent.extras?.keySet()?.joinToString(", ", " {", "}") { it + "=" + intent.extras!!.get(it) } ?: ""
}
