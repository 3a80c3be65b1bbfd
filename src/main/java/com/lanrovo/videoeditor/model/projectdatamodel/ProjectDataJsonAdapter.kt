/*
 * Reads and writes ProjectData as a JSON object with Moshi, using one delegate adapter per
 * property type, each built once from the Moshi instance passed in. fromJson matches each name
 * against a fixed option table and keeps each value in a local. It also keeps a bit mask of which
 * defaulted constructor parameters were supplied. It then either calls the ProjectData constructor
 * directly or, when a defaulted value was absent, calls the Kotlin defaults constructor by
 * reflection and caches it in a volatile field. toJson writes all 24 properties in the same order
 * as the option table.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.lanrovo.videoeditor.model.EditingMode
import com.lanrovo.videoeditor.model.Sound
import com.lanrovo.videoeditor.model.watermark.Watermark
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProjectDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectData>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so reordering,
   * inserting or removing a name requires renumbering the when branches to match; a name not
   * listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentScreenId", "duration",
      "editingMode", "editingModes", "equalizer", "extendableScreens", "fonts", "isLego",
      "muteMusic", "hasSfx", "muteSfx", "orientation", "projectColors", "screens", "sounds",
      "styles", "templateId", "templateVersion", "title", "voiceOver", "volume", "fps", "watermark",
      "maxQuality")

  private val currentScreenIdAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "currentScreenId")

  private val durationAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "duration")

  private val editingModeAdapter: JsonAdapter<EditingMode> =
      moshi.adapter(EditingMode::class.java, emptySet(), "editingMode")

  private val editingModesAdapter: JsonAdapter<List<EditingMode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EditingMode::class.java), emptySet(), "editingModes")

  /**
   * Shared by equalizer, extendableScreens and isLego; the name passed to moshi.adapter is only
   * the first of them, and fromJson rejects a JSON null from it with unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "equalizer")

  private val fontsAdapter: JsonAdapter<Fonts> = moshi.adapter(Fonts::class.java, emptySet(),
      "fonts")

  /**
   * Object-typed Boolean, so muteMusic, hasSfx and muteSfx accept JSON null and keep it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "muteMusic")

  private val orientationAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "orientation")

  private val projectColorsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "projectColors")

  private val screensAdapter: JsonAdapter<List<Screen>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Screen::class.java), emptySet(), "screens")

  private val soundsAdapter: JsonAdapter<List<Sound>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sound::class.java), emptySet(), "sounds")

  private val stylesAdapter: JsonAdapter<Styles> = moshi.adapter(Styles::class.java, emptySet(),
      "styles")

  /**
   * Shared by templateId, templateVersion, fps and maxQuality, each of which rejects a JSON null
   * in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "templateId")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val voiceOverAdapter: JsonAdapter<VoiceOver> = moshi.adapter(VoiceOver::class.java,
      emptySet(), "voiceOver")

  private val volumeAdapter: JsonAdapter<Volume?> = moshi.adapter(Volume::class.java,
      emptySet(), "volume")

  private val watermarkAdapter: JsonAdapter<Watermark?> =
      moshi.adapter(Watermark::class.java, emptySet(), "watermark")

  /**
   * Holds the defaults constructor after its first reflective lookup in fromJson; concurrent first
   * calls may each look it up, and the volatile write makes a stored reference visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<ProjectData>? = null

  override fun fromJson(reader: JsonReader): ProjectData {
    // Each bit matches a parameter index of the reflected constructor. A cleared bit means the
    // value was read from JSON and must be used; a set bit lets the constructor apply its default.
    // Only bits 3 (editingMode), 4 (editingModes), 19 (title), 20 (voiceOver) and 24 (maxQuality)
    // are ever cleared.
    var _mask0 = -1
    var currentScreenId: Long? = null
    var duration: Double? = null
    var editingMode: EditingMode? = null
    var editingModes: List<EditingMode>? = null
    var equalizer: Boolean? = null
    var extendableScreens: Boolean? = null
    var fonts: Fonts? = null
    var isLego: Boolean? = null
    var muteMusic: Boolean? = null
    var hasSfx: Boolean? = null
    var muteSfx: Boolean? = null
    var orientation: String? = null
    var projectColors: List<String>? = null
    var screens: List<Screen>? = null
    var sounds: List<Sound>? = null
    var styles: Styles? = null
    var templateId: Int? = null
    var templateVersion: Int? = null
    var title: String? = null
    var voiceOver: VoiceOver? = null
    var volume: Volume? = null
    var fps: Int? = null
    var watermark: Watermark? = null
    // Placeholder only: if maxQuality is absent, bit 24 stays set and the reflected constructor
    // replaces this 0 with its own default.
    var maxQuality: Int = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The JSON currentScreenId value, null included, is later passed as the screenId argument
        // rather than the currentScreenId one.
        0 -> currentScreenId = currentScreenIdAdapter.fromJson(reader)
        // Required properties like this one throw JsonDataException on an explicit null right
        // away; if the name is absent the local stays null and missingProperty is thrown after the
        // object ends.
        1 -> duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        2 -> {
          editingMode = editingModeAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed to
          // the constructor instead of its default.
          _mask0 = _mask0 and 0x00000008.inv()
        }
        3 -> {
          editingModes = editingModesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "editingModes", "editingModes", reader)
          _mask0 = _mask0 and 0x00000010.inv()
        }
        4 -> equalizer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("equalizer",
            "equalizer", reader)
        5 -> extendableScreens = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "extendableScreens", "extendableScreens", reader)
        6 -> fonts = fontsAdapter.fromJson(reader)
        7 -> isLego = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLego",
            "isLego", reader)
        8 -> muteMusic = nullableBooleanAdapter.fromJson(reader)
        9 -> hasSfx = nullableBooleanAdapter.fromJson(reader)
        10 -> muteSfx = nullableBooleanAdapter.fromJson(reader)
        11 -> orientation = orientationAdapter.fromJson(reader)
        12 -> projectColors = projectColorsAdapter.fromJson(reader)
        13 -> screens = screensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screens",
            "screens", reader)
        14 -> sounds = soundsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sounds",
            "sounds", reader)
        15 -> styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles",
            "styles", reader)
        16 -> templateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateId",
            "templateId", reader)
        17 -> templateVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "templateVersion", "templateVersion", reader)
        18 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          _mask0 = _mask0 and 0x00080000.inv()
        }
        19 -> {
          voiceOver = voiceOverAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voiceOver",
              "voiceOver", reader)
          _mask0 = _mask0 and 0x00100000.inv()
        }
        20 -> volume = volumeAdapter.fromJson(reader)
        21 -> fps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fps", "fps", reader)
        22 -> watermark = watermarkAdapter.fromJson(reader)
        23 -> {
          maxQuality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxQuality",
              "maxQuality", reader)
          // 0xfeffffff is the inverse of 0x01000000 and clears bit 24 for maxQuality; toInt() is
          // needed because the literal exceeds Int range and is typed as Long.
          _mask0 = _mask0 and 0xfeffffff.toInt()
        }
        -1 -> {
          // Unknown names and their values, nested objects included, are skipped rather than
          // failing the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfee7ffe7 is -1 with bits 3, 4, 19, 20 and 24 cleared, so the direct call is taken only
    // when all five defaulted properties appeared in the JSON. Example: with title absent the mask
    // is 0xfeefffe7, which differs, so the reflected path runs and the constructor supplies
    // title's default.
    if (_mask0 == 0xfee7ffe7.toInt()) {
      // The casts of editingModes, title and voiceOver hold here because their bits are cleared
      // only after a non-null value was assigned; the currentScreenId parameter is not passed, so
      // it takes its default.
      @Suppress("UNCHECKED_CAST")
      return ProjectData(
          screenId = currentScreenId,
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
          editingMode = editingMode,
          editingModes = editingModes as List<EditingMode>,
          equalizer = equalizer ?: throw Util.missingProperty("equalizer", "equalizer", reader),
          extendableScreens = extendableScreens ?: throw Util.missingProperty("extendableScreens",
              "extendableScreens", reader),
          fonts = fonts,
          isLego = isLego ?: throw Util.missingProperty("isLego", "isLego", reader),
          muteMusic = muteMusic,
          hasSfx = hasSfx,
          muteSfx = muteSfx,
          orientation = orientation,
          projectColors = projectColors,
          screens = screens ?: throw Util.missingProperty("screens", "screens", reader),
          sounds = sounds ?: throw Util.missingProperty("sounds", "sounds", reader),
          styles = styles ?: throw Util.missingProperty("styles", "styles", reader),
          templateId = templateId ?: throw Util.missingProperty("templateId", "templateId",
              reader),
          templateVersion = templateVersion ?: throw Util.missingProperty("templateVersion",
              "templateVersion", reader),
          title = title as String,
          voiceOver = voiceOver as VoiceOver,
          volume = volume,
          fps = fps ?: throw Util.missingProperty("fps", "fps", reader),
          watermark = watermark,
          maxQuality = maxQuality)
    } else {
      // Reached when at least one defaulted property was missing; the mask tells the defaults
      // constructor which arguments to ignore.
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // Looks up the Kotlin defaults constructor: the 25 declared parameters in order, then the
        // Int mask and the DefaultConstructorMarker. These types must stay in step with
        // ProjectData's primary constructor, or getDeclaredConstructor throws
        // NoSuchMethodException.
        constructorRef = ProjectData::class.java.getDeclaredConstructor(
            java.lang.Long::class.java, // currentScreenId
            java.lang.Long::class.java, // screenId
            Double::class.javaPrimitiveType, // duration
            EditingMode::class.java, // editingMode
            List::class.java, // editingModes
            Boolean::class.javaPrimitiveType, // equalizer
            Boolean::class.javaPrimitiveType, // extendableScreens
            Fonts::class.java, // fonts
            Boolean::class.javaPrimitiveType, // isLego
            java.lang.Boolean::class.java, // muteMusic
            java.lang.Boolean::class.java, // hasSfx
            java.lang.Boolean::class.java, // muteSfx
            String::class.java, // orientation
            List::class.java, // projectColors
            List::class.java, // screens
            List::class.java, // sounds
            Styles::class.java, // styles
            Int::class.javaPrimitiveType, // templateId
            Int::class.javaPrimitiveType, // templateVersion
            String::class.java, // title
            VoiceOver::class.java, // voiceOver
            Volume::class.java, // volume
            Int::class.javaPrimitiveType, // fps
            Watermark::class.java, // watermark
            Int::class.javaPrimitiveType, // maxQuality
            Int::class.javaPrimitiveType, // _mask0
            Util.DEFAULT_CONSTRUCTOR_MARKER) // constructor marker
        this.constructorRef = constructorRef
      }
      // Arguments must follow the parameter order looked up above. The leading null fills the
      // currentScreenId slot, whose mask bit is never cleared, so the constructor uses its default
      // there; the trailing null fills the marker slot. Values passed where the bit is still set,
      // such as the 0 for an absent maxQuality, are ignored.
      return constructorRef.newInstance(
          null, // currentScreenId
          currentScreenId,
          duration ?: throw Util.missingProperty("duration", "duration", reader),
          editingMode,
          editingModes,
          equalizer ?: throw Util.missingProperty("equalizer", "equalizer", reader),
          extendableScreens ?: throw Util.missingProperty("extendableScreens", "extendableScreens",
              reader),
          fonts,
          isLego ?: throw Util.missingProperty("isLego", "isLego", reader),
          muteMusic,
          hasSfx,
          muteSfx,
          orientation,
          projectColors,
          screens ?: throw Util.missingProperty("screens", "screens", reader),
          sounds ?: throw Util.missingProperty("sounds", "sounds", reader),
          styles ?: throw Util.missingProperty("styles", "styles", reader),
          templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
          templateVersion ?: throw Util.missingProperty("templateVersion", "templateVersion",
              reader),
          title,
          voiceOver,
          volume,
          fps ?: throw Util.missingProperty("fps", "fps", reader),
          watermark,
          maxQuality,
          _mask0,
          null
      )
    }
  }

  /**
   * Writes every property under the same names fromJson reads, in option-table order, delegating
   * each value to its adapter; a null ProjectData is rejected before anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: ProjectData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentScreenId")
    currentScreenIdAdapter.toJson(writer, value_.currentScreenId)
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.name("editingMode")
    editingModeAdapter.toJson(writer, value_.editingMode)
    writer.name("editingModes")
    editingModesAdapter.toJson(writer, value_.editingModes)
    writer.name("equalizer")
    booleanAdapter.toJson(writer, value_.equalizer)
    writer.name("extendableScreens")
    booleanAdapter.toJson(writer, value_.extendableScreens)
    writer.name("fonts")
    fontsAdapter.toJson(writer, value_.fonts)
    writer.name("isLego")
    booleanAdapter.toJson(writer, value_.isLego)
    writer.name("muteMusic")
    nullableBooleanAdapter.toJson(writer, value_.muteMusic)
    writer.name("hasSfx")
    nullableBooleanAdapter.toJson(writer, value_.hasSfx)
    writer.name("muteSfx")
    nullableBooleanAdapter.toJson(writer, value_.muteSfx)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value_.orientation)
    writer.name("projectColors")
    projectColorsAdapter.toJson(writer, value_.projectColors)
    writer.name("screens")
    screensAdapter.toJson(writer, value_.screens)
    writer.name("sounds")
    soundsAdapter.toJson(writer, value_.sounds)
    writer.name("styles")
    stylesAdapter.toJson(writer, value_.styles)
    writer.name("templateId")
    intAdapter.toJson(writer, value_.templateId)
    writer.name("templateVersion")
    intAdapter.toJson(writer, value_.templateVersion)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("voiceOver")
    voiceOverAdapter.toJson(writer, value_.voiceOver)
    writer.name("volume")
    volumeAdapter.toJson(writer, value_.volume)
    writer.name("fps")
    intAdapter.toJson(writer, value_.fps)
    writer.name("watermark")
    watermarkAdapter.toJson(writer, value_.watermark)
    writer.name("maxQuality")
    intAdapter.toJson(writer, value_.maxQuality)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProjectData)"
}
