/*
 * Rebuilds about thirty kinds of parcelable object from a Parcel, choosing the kind by the int
 * given at construction; the companion CREATOR of ReplaceScreen, ScreenAdd and ScreenEdit passes
 * 0, 1 and 2. createFromParcel reads fields in a fixed sequence that must equal the order the
 * matching writeToParcel wrote them, and newArray builds an array for the same kind. Optional
 * values use a leading int flag, where 0 means null with nothing after and any other value means
 * the value follows. Any number outside 0 to 28, negatives included, falls through to
 * StockImageData.
 */
package app.template

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.project.action.AddProject
import app.project.action.CreateProject
import app.project.action.RecreateProject
import app.export.ExportViewState
import app.toolbox.FontStyle
import app.widget.ToggleItem
import bitmaps.ParcelableKey
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.redwood.media.network.PreviewUrls
import com.lanrovo.redwood.media.network.Qualities
import com.lanrovo.redwood.media.network.StockImageData
import com.lanrovo.redwood.toolbox.model.FontResponse
import export.state.PendingState
import export.state.ReadyState
import profile.ProfileEntry
import resources.Resource
import layers.EmptyLayer
import layers.Layer
import layers.LayerMeta
import items.ItemCollection
import items.ItemRecord
import items.SimpleItem
import items.TypedItem
import items.TypedItemList
import screens.ProjectScreen
import ui.activityresult.IntentHolder
import ui.activityresult.IntentSenderHolder
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Shared [Parcelable.Creator] for several parcelable types; [type] selects which one is read.
 */
class ParcelableCreator<T : Any>(@JvmField val type: Int) : Parcelable.Creator<T> {
  /**
   * Each branch reads from the parcel's current position, so one read out of order shifts every
   * later field. The result is cast to T unchecked, so a number that does not match T is not
   * caught here.
   */
  override fun createFromParcel(parcel: Parcel): T =
    when (type) {
      // The id list is a count followed by that many longs: 2, 7, 9 yields [7, 9], and a count of
      // 0 yields an empty list.
      0 -> ReplaceScreen(
        timelineId = parcel.readInt(),
        templateId = parcel.readInt(),
        templateProjectId = parcel.readLong(),
        aspectRatio = parcel.readString(),
        screenId = parcel.readLong(),
        redwoodScreenIds = parcel.readInt().let { count -> ArrayList<Long>(count).apply { repeat(count) { add(parcel.readLong()) } } }
      )
      // screenPath and userEmail are read with !!, so a null string in the parcel throws here;
      // duration follows the 0/1 flag that ScreenAdd.writeToParcel writes.
      1 -> ScreenAdd(
        screenId = parcel.readLong(),
        screenPath = parcel.readString()!!,
        templateProjectId = parcel.readLong(),
        templateId = parcel.readInt(),
        userId = parcel.readInt(),
        userEmail = parcel.readString()!!,
        duration = if (parcel.readInt() == 0) null else parcel.readLong()
      )
      2 -> ScreenEdit(
        screenId = parcel.readLong(),
        screenPath = parcel.readString(),
        duration = if (parcel.readInt() == 0) null else parcel.readLong()
      )

      // Both size fields carry presence flags. The aspect ratio is stored as an enum name, and
      // valueOf throws IllegalArgumentException for an unknown name. The type is read inline
      // through TemplateType.CREATOR from the same stream, while owner is a nested parcelable read
      // with a class loader.
      3 -> Template(
        editorMinWidth = if (parcel.readInt() == 0) null else parcel.readInt(),
        minHeight = if (parcel.readInt() == 0) null else parcel.readInt(),
        templateProjectId = parcel.readLong(),
        aspectRatio = AspectRatio.valueOf(parcel.readString()!!),
        type = TemplateType.CREATOR.createFromParcel(parcel),
        duration = parcel.readLong(),
        previewUrl = parcel.readString(),
        owner = parcel.readParcelable(Template::class.java.classLoader),
        projectVersion = parcel.readInt(),
        description = parcel.readString()
      )

      // The enum is stored by its name, and a null name throws at !!.
      4 -> TemplateType.valueOf(parcel.readString()!!)

      // The constructor reads its own fields first. id is read after them with readValue, which
      // stores its own type tag, so it can come back null.
      5 -> ProfileEntry(parcel).apply { id = parcel.readValue(ProfileEntry::class.java.classLoader) as Int? }

      // The intent is optional: a 0/1 flag comes first, and when it is set the intent is read
      // inline with Intent.CREATOR.
      6 -> IntentHolder(
        requestCode = parcel.readInt(),
        intent = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
      )

      // A missing intentSender throws at !!, but fillInIntent may be null.
      7 -> IntentSenderHolder(
        intentSender = parcel.readParcelable<IntentSender?>(IntentSender::class.java.classLoader)!!,
        fillInIntent = parcel.readParcelable<Intent?>(Intent::class.java.classLoader),
        flagsMask = parcel.readInt(),
        flagsValues = parcel.readInt()
      )

      8 -> AddProject(sourceProjectId = if (parcel.readInt() == 0) null else parcel.readLong())

      9 -> {
        // The stored int is read and ignored.
        parcel.readInt()
        // Returns the shared instance rather than building a new object.
        CreateProject.instance
      }

      10 -> RecreateProject(
        id = parcel.readLong(),
        sourceProjectId = if (parcel.readInt() == 0) null else parcel.readLong(),
        editSessionId = parcel.readString()
      )

      // Booleans are stored as ints, and any nonzero value reads as true.
      11 -> ExportViewState(
        exportPaths = parcel.readParcelable(ExportViewState::class.java.classLoader),
        video = parcel.readParcelable<MyVideosData?>(ExportViewState::class.java.classLoader),
        isSubsLight = parcel.readInt() != 0,
        isSubsProOrBusiness = parcel.readInt() != 0
      )

      12 -> PendingState(
        editSessionId = parcel.readString(),
        exportData = parcel.readParcelable(PendingState::class.java.classLoader)
      )

      13 -> ReadyState(
        editSessionId = parcel.readLong(),
        exportUrl = parcel.readString(),
        duration = parcel.readInt()
      )

      14 -> FontResponse(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else FontStyle.valueOf(parcel.readString()!!)
      )

      15 -> Resource(
        path = parcel.readString(),
        imageUrl = parcel.readParcelable(Resource::class.java.classLoader),
        date = parcel.readLong()
      )

      // Reads a string, int, float, two strings and a double, in that order.
      16 -> Layer(
        type = parcel.readString(),
        index = parcel.readInt(),
        fontSize = parcel.readFloat(),
        layerName = parcel.readString(),
        fontFamily = parcel.readString(),
        prioriry = parcel.readDouble()
      )

      17 -> {
        // The stored int is read and ignored.
        parcel.readInt()
        EmptyLayer.instance
      }

      // Each optional number has its own flag. After orientation, the stream 0, 1, 0.5f gives a
      // null orderEntry and an opacity of 0.5f.
      18 -> LayerMeta(
        orientation = parcel.readString(),
        orderEntry = if (parcel.readInt() == 0) null else parcel.readInt(),
        opacity = if (parcel.readInt() == 0) null else parcel.readFloat(),
        colorSpace = parcel.readString()
      )

      // The map is a count followed by that many key and value string pairs: 2, a, x, b, y gives
      // {a=x, b=y}, kept in insertion order. A null key or value throws at !!.
      19 -> ParcelableKey(
        compactString = parcel.readString()!!,
        compactInt = parcel.readInt().let { count -> LinkedHashMap<String, String>(count).apply { repeat(count) { put(parcel.readString()!!, parcel.readString()!!) } } }
      )

      // accent is one byte stored after the fields the constructor reads, and any nonzero byte is
      // true.
      20 -> ToggleItem(parcel).apply {
        accent = parcel.readByte() != 0.toByte()
      }

      // TypedItem, TypedItemList and ItemRecord read their fields through their parcel
      // constructors.
      21 -> TypedItem(parcel)

      22 -> TypedItemList(parcel)

      23 -> SimpleItem().apply {
        label = parcel.readString()
        position = parcel.readInt()
      }

      // index, header and mediaHints start as null or empty. The parcel then supplies, in order,
      // two string lists, a TypedItem array, an int, a string, a string list and two typed lists,
      // and index, header and mediaHints take the values read from it.
      24 -> ItemCollection().apply {
        index = null
        header = arrayListOf()
        mediaHints = arrayListOf()
        id = parcel.createStringArrayList()
        mediaType = parcel.createStringArrayList()
        // Typed array and list reads take a length first and then read each element through the
        // given CREATOR.
        available = parcel.createTypedArray(TypedItem.CREATOR)
        thumbnail = parcel.readInt()
        index = parcel.readString()
        header = parcel.createStringArrayList()
        mediaHints = parcel.createTypedArrayList(TypedItemList.CREATOR)
        info = parcel.createTypedArrayList(SimpleItem.CREATOR)
      }

      25 -> ItemRecord(parcel)

      26 -> PreviewUrls(
        p180 = parcel.readString(),
        p360 = parcel.readString(),
        p480 = parcel.readString(),
        p720 = parcel.readString(),
      )

      27 -> Qualities(
        small = parcel.readString(),
        thumb = parcel.readString(),
        smallS3 = parcel.readString(),
        raw = parcel.readString(),
        full = parcel.readString(),
        regular = parcel.readString()
      )

      // Each of the four optional longs has its own flag, and isDeleted is an int where nonzero
      // means true.
      28 -> ProjectScreen(
        screenStatus = parcel.readString(),
        editorSceneDuration = if (parcel.readInt() == 0) null else parcel.readLong(),
        screenId = parcel.readString(),
        localGroupDuration = if (parcel.readInt() == 0) null else parcel.readLong(),
        mediaType = parcel.readString(),
        previewUrl = parcel.readString(),
        brandedPreviewUrl = parcel.readString(),
        createdAt = if (parcel.readInt() == 0) null else parcel.readLong(),
        updateDate = if (parcel.readInt() == 0) null else parcel.readLong(),
        isDeleted = parcel.readInt() != 0,
        templateId = parcel.readInt()
      )

      else -> StockImageData(
        image_id = parcel.readString(),
        qualities = Qualities.CREATOR.createFromParcel(parcel),
        authorName = parcel.readString(),
        ppName = parcel.readString(),
        imageDescription = parcel.readString(),
        width = parcel.readLong(),
        height = parcel.readLong(),
        imageState = parcel.readInt() != 0
      )
    } as T

  /**
   * Creates an array whose runtime component type is the concrete class for the number, with
   * StockImageData for any unmatched number as in createFromParcel.
   */
  override fun newArray(size: Int): Array<T?> =
    when (type) {
      0 -> arrayOfNulls<ReplaceScreen>(size)
      1 -> arrayOfNulls<ScreenAdd>(size)
      2 -> arrayOfNulls<ScreenEdit>(size)
      3 -> arrayOfNulls<Template>(size)
      4 -> arrayOfNulls<TemplateType>(size)
      5 -> arrayOfNulls<ProfileEntry>(size)
      6 -> arrayOfNulls<IntentHolder>(size)
      7 -> arrayOfNulls<IntentSenderHolder>(size)
      8 -> arrayOfNulls<AddProject>(size)
      9 -> arrayOfNulls<CreateProject>(size)
      10 -> arrayOfNulls<RecreateProject>(size)
      11 -> arrayOfNulls<ExportViewState>(size)
      12 -> arrayOfNulls<PendingState>(size)
      13 -> arrayOfNulls<ReadyState>(size)
      14 -> arrayOfNulls<FontResponse>(size)
      15 -> arrayOfNulls<Resource>(size)
      16 -> arrayOfNulls<Layer>(size)
      17 -> arrayOfNulls<EmptyLayer>(size)
      18 -> arrayOfNulls<LayerMeta>(size)
      19 -> arrayOfNulls<ParcelableKey>(size)
      20 -> arrayOfNulls<ToggleItem>(size)
      21 -> arrayOfNulls<TypedItem>(size)
      22 -> arrayOfNulls<TypedItemList>(size)
      23 -> arrayOfNulls<SimpleItem>(size)
      24 -> arrayOfNulls<ItemCollection>(size)
      25 -> arrayOfNulls<ItemRecord>(size)
      26 -> arrayOfNulls<PreviewUrls>(size)
      27 -> arrayOfNulls<Qualities>(size)
      28 -> arrayOfNulls<ProjectScreen>(size)
      else -> arrayOfNulls<StockImageData>(size)
    } as Array<T?>
}
