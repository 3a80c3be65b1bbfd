/*
 * Provides the Compose screens for the About and My Account settings pages and a horizontal
 * video-type picker, along with static helpers for WebView reflection, EXIF rotation, Koin lookup,
 * view parents, a cached stop icon, background operations, theme lookup and value conversion.
 * MyAccountScreen collects state and effects from its view model and passes plain callbacks down
 * to MyAccountSection. AboutScreen builds a one-section list for AboutContent.
 * loadWebViewProviderFactory relies on getWebViewClassLoader, and filledStopIcon uses the stopIcon
 * field as its cache. wrapValue and convertEntity each recurse into nested maps, lists or
 * children.
 */
package app.ui.settings

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.view.View
import android.view.ViewParent
import android.webkit.WebView
import androidx.annotation.AttrRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.l
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.v3_2
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.feature.myaccout.model.AccountItem
import com.lanrovo.jalvomex.R
import account.AccountSettingsViewModel
import account.MyAccountScreenState
import app.account.accountItems
import app.account.handleAccountEffect
import app.dispatch.DispatchingThunk
import app.model.BlankSelection
import app.model.PausedCollectorState
import app.model.PausedItemState
import account.AccountEffectCollector
import app.mvi.collectState
import app.navigation.actions2.NavigationActionsHandler
import app.ui.account.AccountHeader
import app.ui.components.ProductToolbar
import app.ui.modifier.appClickable
import app.ui.theme.itemBackground
import app.ui.theme.itemContent
import app.ui.theme.itemLabel
import app.ui.theme.selectedBorder
import app.work.CallbackFutures
import app.work.Operation
import app.work.SerialExecutor
import org.koin.androidx.compose.koinViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException

/**
 * All code with a body is in the companion. The three abstract members are left to subclasses, and
 * nothing here calls them.
 */
abstract class SettingsScreens {

  abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

  abstract fun setAllCaps(allCaps: Boolean)

  abstract fun setEnabled(enabled: Boolean)

  companion object {
    // Cache for filledStopIcon. It stays null until the first call builds the vector, and every
    // later call reuses it.
    @JvmField
    var stopIcon: ImageVector? = null

    // Shows only the ABOUT section by wrapping it in a one-element list for AboutContent.
    @JvmStatic
    @Composable
    fun AboutScreen(
      mainNavigation: SettingsActionHandler,
      dialogNavHandlerDispatcher: DispatchingThunk,
    ) {
      val list = listOf(SettingsSection.ABOUT)

      AboutContent(
        anchor = list,
        mainNavigation = mainNavigation,
        dialogNavHandlerDispatcher = dialogNavHandlerDispatcher,
      )
    }

    // Draws a toolbar whose back action is the dispatcher, then one SettingsSectionItem per entry
    // of anchor, in list order. An empty anchor leaves only the toolbar.
    @JvmStatic
    @Composable
    fun AboutContent(
      modifier: Modifier = Modifier,
      anchor: List<SettingsSection>,
      mainNavigation: SettingsActionHandler,
      dialogNavHandlerDispatcher: DispatchingThunk,
    ) {

      Column(modifier = Modifier.fillMaxSize()) {
        ProductToolbar(
          title = stringResource(id = R.string.settings_about),
          onBackCLick = dialogNavHandlerDispatcher,
        )

        LazyColumn(
          modifier = Modifier
            .padding(top = 4.dp)
            .padding(horizontal = 16.dp),
        ) {
          items(anchor) { section ->
            SettingsSectionItem(section, mainNavigation)
          }
        }
      }
    }

    // Horizontal chip row of video types that keeps the selected type in view. Taps are reported
    // through onVideoTypeSelected, and the highlight moves only when the caller passes a new
    // selectedItem.
    @JvmStatic
    @Composable
    fun VideoTypeSelector(
      modifier: Modifier = Modifier,
      videoTypes: List<GenMivoViaType>,
      selectedItem: GenMivoViaType?,
      onVideoTypeSelected: (GenMivoViaType) -> Unit,
    ) {

      // Matches by code and is recomputed only when the selection or list changes. It gives -1
      // when selectedItem is null or its code is not in the list.
      val selectedIndex = remember(selectedItem, videoTypes) {
        videoTypes.indexOfFirst { it.code == selectedItem?.code }
      }
      // A -1 index starts the list at item 0. The initial position is used only when the state is
      // first created.
      val listState = rememberLazyListState(if (selectedIndex < 0) 0 else selectedIndex)

      val isScrollingRight = remember { mutableStateOf(true) }
      val isScrollingLeft = remember { mutableStateOf(false) }

      // The first scroll jumps to the selected item, later ones animate; the row stays hidden until then.
      LaunchedEffect(selectedIndex) {
        // With no match nothing scrolls, but the flags below still flip, so the row still becomes
        // visible.
        if (selectedIndex >= 0) {
          if (isScrollingRight.value) {
            listState.scrollToItem(selectedIndex)
          } else {
            listState.animateScrollToItem(selectedIndex)
          }
        }
        isScrollingRight.value = false
        isScrollingLeft.value = true
      }

      // The row is composed from the start but drawn fully transparent until the effect has run
      // once.
      LazyRow(
        modifier = Modifier.alpha(if (isScrollingLeft.value) 1f else 0f),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        items(videoTypes) {
          VideoTypeItem(
            videoType = it,
            selected = it == selectedItem,
            onClick = {
              onVideoTypeSelected(it)
            },
          )
        }
      }
    }

    // Single-line label chip. On a selected chip the 2 dp border is applied before the 4 dp
    // padding, so it surrounds the clipped background with a gap instead of sitting on it.
    @JvmStatic
    @Composable
    fun VideoTypeItem(
      videoType: GenMivoViaType,
      selected: Boolean,
      onClick: () -> Unit,
    ) {
      val haptic = LocalHapticFeedback.current
      var modifier: Modifier = Modifier
      if (selected) {
        modifier = modifier.border(
          width = 2.dp,
          color = MaterialTheme.colorScheme.selectedBorder,
          shape = RoundedCornerShape(10.dp),
        )
      }
      // Each click fires a long-press haptic before onClick. A long name is cut with an ellipsis
      // instead of wrapping.
      Text(
        text = videoType.name,
        modifier = modifier
          .padding(4.dp)
          .clip(RoundedCornerShape(8.dp))
          .background(MaterialTheme.colorScheme.itemBackground)
          .appClickable(
            onClick = {
              haptic.performHapticFeedback(HapticFeedbackType.LongPress)
              onClick.invoke()
            },
          )
          .padding(horizontal = 12.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.itemContent,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.typography.itemLabel,
      )
    }

    // Stateless layout: the header fields come straight from state, the list rows from
    // accountItems, and the toolbar back arrow fires onDelete.
    @JvmStatic
    @Composable
    fun MyAccountSection(
      state: MyAccountScreenState,
      onSignIn: () -> Unit,
      onLogout: (AccountItem) -> Unit,
      onEdit: () -> Unit,
      onDelete: () -> Unit,
      onClick: (Boolean) -> Unit,
    ) {
      Column(modifier = Modifier.fillMaxSize()) {
        ProductToolbar(
          title = stringResource(id = R.string.settings_my_account),
          onBackCLick = onDelete,
        )

        AccountHeader(
          Modifier.padding(horizontal = 16.dp),
          state.name,
          state.email,
          state.subscription,
          state.avatar,
          state.accountType,
          onSignIn,
          onEdit,
        )

        LazyColumn(
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp),
          contentPadding = PaddingValues(bottom = 35.dp),
          verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
          // accountItems adds rows into this LazyColumn scope. onClick receives the switch value
          // as a Boolean.
          accountItems(state, onLogout, onClick)
        }
      }
    }

    // Binds AccountSettingsViewModel, taken from Koin by default, to MyAccountSection. One-off
    // effects go to handleAccountEffect together with both navigation handlers, and the back
    // action maps to navigateBack.
    @JvmStatic
    @Composable
    fun MyAccountScreen(
      mainNavigation: NavigationActionsHandler,
      dialogNavHandlerDispatcher: NavigationActionsHandler,
      viewModel: AccountSettingsViewModel = koinViewModel(),
    ) {
      val context = LocalContext.current
      val state = viewModel.state.collectState()

      AccountEffectCollector(viewModel.effectFlow) { effect ->
        handleAccountEffect(effect, mainNavigation, context, state, dialogNavHandlerDispatcher)
      }

      MyAccountSection(
        state = state,
        onSignIn = { viewModel.onSignInClicked() },
        onLogout = viewModel::onClickedAccountItem,
        onEdit = { mainNavigation.navigateToEditProfile() },
        onDelete = { mainNavigation.navigateBack() },
        onClick = { viewModel.onSwitchChanged(it) },
      )
    }

    // Loads the glue class through the WebView class loader without running its static
    // initializer, then calls its no-argument method with a null receiver. Each reflection failure
    // propagates as one of the declared exceptions, and a null return gives null.
    @JvmStatic
    @Throws(
      ClassNotFoundException::class,
      IllegalAccessException::class,
      NoSuchMethodException::class,
      InvocationTargetException::class,
    )
    fun loadWebViewProviderFactory(): InvocationHandler? {
      return Class.forName(
        "org.chromium.support_lib_glue.SupportLibReflectionUtil",
        false,
        getWebViewClassLoader(),
      )
        .getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler?
    }

    // Maps the three EXIF rotation codes to degrees, so ORIENTATION_ROTATE_180 gives 180. Any
    // other value, including normal, undefined and the flip or transpose codes, gives 0.
    @JvmStatic
    fun exifOrientationToDegrees(exifOrientation: Int): Int {
      return when (exifOrientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
      }
    }

    // Uses the receiver's own Koin when it is a KoinComponent, otherwise the global context.
    // Throws IllegalStateException when Koin has not been started.
    @JvmStatic
    fun ComponentCallbacks.getKoinInstance(): Koin {
      return when (this) {
        is KoinComponent -> getKoin()
        else -> GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
      }
    }

    // Falls back to the tag stored under view_tree_disjoint_parent when the view has no real
    // parent. A missing tag, or a tag that is not a ViewParent, gives null.
    @JvmStatic
    fun View.findDisjointParent(): ViewParent? {
      return parent ?: getTag(R.id.view_tree_disjoint_parent) as? ViewParent
    }

    // Builds the icon on the first call and caches it in stopIcon. The path starts at (6,6), moves
    // 12 right to (18,6), 12 down to (18,18), back to x 6, and closes, giving a 12 by 12 black
    // square centred in the 24 by 24 viewport.
    @JvmStatic
    fun filledStopIcon(): ImageVector {
      stopIcon?.let { return it }
      val builder = ImageVector.Builder(
        name = "Filled.Stop",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false,
      )
      val pathData = ArrayList<PathNode>(32)
      pathData.add(PathNode.MoveTo(6f, 6f))
      pathData.add(PathNode.RelativeHorizontalTo(12f))
      pathData.add(PathNode.RelativeVerticalTo(12f))
      pathData.add(PathNode.HorizontalTo(6f))
      pathData.add(PathNode.Close)
      builder.addPath(
        pathData = pathData,
        pathFillType = PathFillType.NonZero,
        fill = SolidColor(Color.Black),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f,
      )
      return builder.build().also { stopIcon = it }
    }

    // Before API 28 the WebView class loader is taken from the provider factory via reflection.
    @JvmStatic
    fun getWebViewClassLoader(): ClassLoader? {
      // From API 28 the platform exposes the loader directly, so no reflection is needed.
      if (Build.VERSION.SDK_INT >= 28) {
        return WebView.getWebViewClassLoader()
      }
      val factory: Any? = try {
        val getFactoryMethod =
          WebView::class.java.getDeclaredMethod("getFactory").apply {
            // getFactory is not public, so it is made accessible and then invoked with a null
            // receiver as a static method.
            isAccessible = true
          }
        getFactoryMethod.invoke(null)
      } catch (e: NoSuchMethodException) {
        // Every reflection failure is rethrown unchecked, with the original kept as the cause.
        throw RuntimeException(e)
      } catch (e: InvocationTargetException) {
        throw RuntimeException(e)
      } catch (e: IllegalAccessException) {
        throw RuntimeException(e)
      }
      // A null factory throws NullPointerException here. Otherwise the loader that defined the
      // factory's class is returned.
      return factory!!.javaClass.classLoader
    }

    // Runs block once on executor inside tracer.traced(label). Returns an Operation whose state
    // starts as IN_PROGRESS and ends as SUCCESS or FAILURE, with the future completing the same
    // way.
    @JvmStatic
    fun launchOperation(
      tracer: Operation,
      label: String,
      executor: SerialExecutor,
      block: () -> Unit,
    ): Operation {
      val liveData = MutableLiveData<Operation.State>(Operation.IN_PROGRESS)
      val future = CallbackFutures.getFuture { completer ->
        executor.execute {
          tracer.traced(label) {
            try {
              block()
              // postValue is needed because this runs on the executor thread.
              liveData.postValue(Operation.SUCCESS)
              completer.set(Operation.SUCCESS)
            } catch (t: Throwable) {
              // Any Throwable, errors included, is caught here, so it goes to the LiveData and the
              // future instead of the executor thread, and traced sees a normal return.
              liveData.postValue(Operation.State.FAILURE(t))
              completer.setException(t)
            }
          }
        }
      }
      // Every call to the getters returns the same LiveData and the same future.
      return object : Operation {
        override fun getState() = liveData
        override fun getResult() = future
      }
    }

    // Reads attr from the Animation_Activity style. getResourceId gives -1 when the attribute is
    // not defined there.
    @JvmStatic
    fun Context.getThemeResourceId(@AttrRes attr: Int): Int {
      val typedArray = obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
      val id = typedArray.getResourceId(0, -1)
      // Recycled only after the id has been copied out, because the TypedArray must not be used
      // after recycling.
      typedArray.recycle()
      return id
    }

    // Copies the fields by position, so their order must match the PausedItemState constructor.
    // The collector state is always PAUSED.
    @JvmStatic
    fun BlankSelection.toPausedItem(): PausedItemState {
      return PausedItemState(
        id,
        title,
        description,
        subtitle,
        isPremium,
        isFavorite,
        category,
        PausedCollectorState.PAUSED,
        imageUrl,
        videoUrl,
      )
    }

    // Wraps a plain value recursively. Null gives o_2.h, a String gives r_2, and Double, Long and
    // Int all become h_2 holding a Double, so Long 3 gives h_2(3.0). A Boolean gives f_2, maps
    // become l and lists become e_2. Any other type, such as Float, throws
    // IllegalArgumentException.
    @JvmStatic
    fun wrapValue(value: Any?): o_2 {
      if (value == null) {
        return o_2.h
      }
      if (value is String) {
        return r_2(value)
      }
      if (value is Double) {
        return h_2(value)
      }
      if (value is Long) {
        return h_2(value.toDouble())
      }
      if (value is Int) {
        return h_2(value.toDouble())
      }
      if (value is Boolean) {
        return f_2(value)
      }
      if (value is Map<*, *>) {
        val result = l()
        // Each value is converted before its key is checked, so a bad value under a null key still
        // throws. Null keys are then skipped, and other keys become strings through toString.
        for (key in value.keys) {
          val converted = wrapValue(value[key])
          if (key != null) {
            result.f(if (key is String) key else key.toString(), converted)
          }
        }
        return result
      }
      if (value !is List<*>) {
        throw IllegalArgumentException("Invalid value type")
      }
      val result = e_2()
      for (item in value) {
        val converted = wrapValue(item)
        // For each item, in list order, passes result.o() as the first argument of q together with
        // the converted item.
        result.q(result.o(), converted)
      }
      return result
    }

    // Branches on x() minus one, and a null entity gives o_2.f. Branch 1 gives r_2 of s() when r()
    // is true, else o_2.n. Branches 2 and 3 give h_2 or f_2, holding null when their flag is
    // false. Branch 4 recurses over p() and builds p_2 from q(). For example, x() of 3 reaches
    // branch 2, while x() of 1 or 6 throws.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun convertEntity(entity: v3_2?): o_2 {
      if (entity == null) {
        return o_2.f
      }
      when (entity.x() - 1) {
        1 -> {
          return if (entity.r()) r_2(entity.s()) else o_2.n
        }
        2 -> {
          return if (entity.v()) h_2(entity.w()) else h_2(null)
        }
        3 -> {
          return if (entity.t()) f_2(entity.u()) else f_2(null)
        }
        4 -> {
          // The unchecked cast assumes every child is a v3_2. A child of any other type fails with
          // ClassCastException during the loop.
          val children = entity.p() as List<v3_2>
          val arguments = ArrayList<o_2>()
          for (child in children) {
            arguments.add(convertEntity(child))
          }
          return p_2(entity.q(), arguments)
        }
        else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
      }
    }
  }
}
