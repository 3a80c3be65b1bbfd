/*
 * Each test fetches a template's editor data from the local backend through EditorApi, built on
 * the app's OkHttp client and Moshi. It then applies edit actions with ProjectValidator.runAction
 * under roomy metadata and checks the project that comes back. An edit that cannot apply returns
 * the very same instance, checked with assertSame. An edit past the duration limit throws
 * ProjectUpdateException, and its DoubleStateAlt carries the limit. Several checks feed one edit's
 * result into the next, so their order matters.
 */
package app.editor4

import android.content.Context
import app.api.EditorApi
import app.media4.MediaKindConverter
import app.network2.UserSessionManager
import app.project.sync2.BooleanState
import app.project.sync2.DoubleStateAlt
import app.project.sync2.ProjectMetaData
import backend.LocalBackend
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ColorFilters
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ScreenVoiceover
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.AppRunner

/**
 * The template editor's edits on a project as the backend gives it, through ProjectValidator.runAction:
 * text, filters and image of an area, a scene's length, lower third, text place and order, and the
 * scenes an extendable template shows, style, fonts, colours and watermark,
 * scenes from the template's catalogue, music, volume and voice-over.
 */
@RunWith(AppRunner::class)
class TemplateEditsTest {

    /**
     * Started at construction, once per test instance, and stopped in tearDown after Koin.
     */
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private val koin get() = GlobalContext.get()

    /**
     * A getter, so each use builds a new validator from Koin's current objects.
     */
    private val validator get() = ProjectValidator(koin.get<Context>(), koin.get<UserSessionManager>(), koin.get<MediaKindConverter>())

    /**
     * Also a getter: every call builds a Retrofit client on ServiceUrls.videoApi() with the app's
     * OkHttp client and Moshi.
     */
    private val api: EditorApi
        get() = Retrofit.Builder().baseUrl(ServiceUrls.videoApi()).client(koin.get<OkHttpClient>())
            .addConverterFactory(MoshiConverterFactory.create(koin.get<Moshi>())).build().create(EditorApi::class.java)

    private fun trialProject(): ProjectData = runBlocking { api.getTrialProject(101, null) }.body()!!.data.data

    /**
     * Both duration values are 600 seconds, far above the five six-second scenes, so no edit here
     * trips the limit unless a test copies in a lower one.
     */
    private val roomy = ProjectMetaData(
        true, true, true, BooleanState(false), 100L * 1024 * 1024, 600.0, 600.0,
        false, false, false, 80f..120f, false, null, 720, 0, false,
    )

    @Test
    fun textAndFiltersOfAnAreaAreEdited() = runBlocking {
        val project = trialProject()
        // Scene id 1 and area 1 map to screens[0].areas[0]. The scene is not timed by its text, so
        // its six seconds stay.
        val edited = validator.runAction(UpdateTextInAreaAction(1, "Quarterly results", 1), project, roomy)
        assertEquals("Quarterly results", edited.screens[0].areas[0].value)
        assertEquals(6.0, edited.screens[0].duration!!, 0.0)
        // An area the scene doesn't have leaves the project as it was.
        assertSame(project, validator.runAction(UpdateTextInAreaAction(1, "x", 99), project, roomy))

        // A scene timed by its text grows a second for every 20 letters past the first 30 (65 letters: 6 + 2
        // seconds), up to its longest.
        val timedByText = project.copy(screens = project.screens.mapIndexed { i, s -> if (i == 0) s.copy(characterBasedDuration = true, maxDuration = 20) else s })
        val longText = "Our quarterly results are here, with a new record in every region"
        // maxDuration 20 is above the 8 seconds the text gives, so no cap applies.
        assertEquals(8.0, validator.runAction(UpdateTextInAreaAction(1, longText, 1), timedByText, roomy).screens[0].duration!!, 0.0)

        val filters = ColorFilters(saturate = 120.0, brightness = 90.0, contrast = 110.0, grayscale = 0.0, huerotate = 15.0, sepia = 5.0)
        // Scene 3, area 6 is screens[2].areas[0]; the scene's other area keeps null filters.
        val filtered = validator.runAction(AreaParamsAction(filters, 3, 6), project, roomy)
        assertEquals(filters, filtered.screens[2].areas[0].colorFilters)
        assertNull(filtered.screens[2].areas[1].colorFilters)
    }

    @Test
    fun aSceneTimedByItsTextWithNoLongestKeepsItsTextLength() = runBlocking {
        val project = trialProject()
        val timedByText = project.copy(screens = project.screens.mapIndexed { i, s -> if (i == 0) s.copy(characterBasedDuration = true, maxDuration = null) else s })
        val longText = "Our quarterly results are here, with a new record in every region"
        // With maxDuration null there is no cap, so the same 65 letters still give 8 seconds.
        assertEquals(8.0, validator.runAction(UpdateTextInAreaAction(1, longText, 1), timedByText, roomy).screens[0].duration!!, 0.0)
    }

    @Test
    fun aScenesLengthLowerThirdTextPlaceOrderAndImageChange() = runBlocking {
        val project = trialProject()
        // Every edit targets scene 3 (screens[2]), and on defaults to the unedited project, so
        // each check starts fresh unless a project is passed.
        suspend fun edit(value: Int, type: Int, on: ProjectData = project) = validator.runAction(ScreenPropertyAction(3, value, type), on, roomy)

        // Value and type are positional: the value is seconds for duration, and the lower-third
        // values are stored as given.
        assertEquals(8.0, edit(8, ScreenPropertyAction.CHANGE_DURATION).screens[2].duration!!, 0.0)
        assertEquals(2, edit(2, ScreenPropertyAction.CHANGE_LOWER_THIRD_START).screens[2].lowerThirdStart)
        assertEquals(4, edit(4, ScreenPropertyAction.CHANGE_LOWER_THIRD_DURATION).screens[2].lowerThirdDuration)
        assertEquals(5, edit(5, ScreenPropertyAction.CHANGE_TEXT_POSITION).screens[2].iconAdjustable)
        // Only a scene whose text may move takes a new place.
        assertSame(project, validator.runAction(ScreenPropertyAction(1, 5, ScreenPropertyAction.CHANGE_TEXT_POSITION), project, roomy))

        // The value 0 moves scene 3 to the front, and every order is renumbered from 0.
        val moved = edit(0, ScreenPropertyAction.MOVE_SCREEN)
        assertEquals(listOf(3L, 1L, 2L, 4L, 5L), moved.screens.map { it.id })
        assertEquals((0..4).toList(), moved.screens.map { it.order })

        // The square image of area 6 fills the 16:9 area (cropped above and below) or fits in it (bars at the sides).
        assertEquals(ImageCropParams(1920, 1920, 0, -420, 0), edit(6, ScreenPropertyAction.SET_IMAGE_FILL).screens[2].areas[0].imageCropParams)
        // Fit is applied to the filled result, so it must reset all five params rather than only
        // change the fill ones.
        assertEquals(ImageCropParams(1080, 1080, 420, 0, 0), edit(6, ScreenPropertyAction.SET_IMAGE_FIT, edit(6, ScreenPropertyAction.SET_IMAGE_FILL)).screens[2].areas[0].imageCropParams)
        // Removing the image clears the area's value but leaves crop params equal to the fit
        // result.
        val removed = edit(6, ScreenPropertyAction.REMOVE_IMAGE).screens[2].areas[0]
        assertEquals("", removed.value)
        assertEquals(ImageCropParams(1080, 1080, 420, 0, 0), removed.imageCropParams)
    }

    @Test
    fun scenesOfAnExtendableTemplateAreHiddenAndShown() = runBlocking {
        // Template 104: four of six scenes shown, the fourth the one that may go; 2.5 s each.
        val project = runBlocking { api.getTrialProject(104, null) }.body()!!.data.data
        val hide = ProjectEditAction(ProjectEditAction.HIDE_SCREEN)
        val hiddenOnce = validator.runAction(hide, project, roomy)
        val hiddenTwice = validator.runAction(hide, hiddenOnce, roomy)
        // Each hide takes the last shown scene, so two hides leave indexes 0 and 1 shown. The
        // scene at index 3 is then set to stretch to the audio.
        assertEquals(listOf(false, false, true, true, true, true), hiddenTwice.screens.map { it.hidden })
        assertEquals(true, hiddenTwice.screens[3].stretchToAudio)

        val show = ProjectEditAction(ProjectEditAction.SHOW_SCREEN)
        // Showing unhides the first hidden scene, index 2; only scene id 3 is marked dynamic.
        val shown = validator.runAction(show, hiddenTwice, roomy)
        assertEquals(listOf(false, false, false, true, true, true), shown.screens.map { it.hidden })
        assertEquals(listOf(3L), shown.screens.filter { it.isDynamic == true }.map { it.id })
        // Hidden scenes don't count: a fifth scene (12.5 s) is past an 11-second limit.
        val tight = roomy.copy(maximumProjectDuration = 11.0)
        // From hiddenOnce, showing gives four scenes (10 s), under the 11-second limit.
        validator.runAction(show, hiddenOnce, tight).let { assertEquals(4, it.screens.count { s -> !s.hidden }) }
        try {
            validator.runAction(show, project, tight)
            fail("a scene past the limit was shown")
        } catch (e: ProjectUpdateException) {
            assertEquals(11.0, (e.projectUpdateError as DoubleStateAlt).value, 0.0)
        }
    }

    @Test
    fun styleFontsAndColoursOfTheProjectChange() = runBlocking {
        val project = trialProject()
        // Keeps five fields of each font entry, the ones FontsGeneralData takes.
        val fonts = api.getFonts(101).body()!!.data.map {
            FontsGeneralData(it.id, it.name, it.postscriptName, it.characterSize, it.thumbnail)
        }
        val openSans = fonts.first { it.name == "Open Sans" }
        val styling = api.getStyling(101).body()!!.data
        val presets = api.getColorPresets(101).body()!!.data

        // In order: a primary font, no secondary font, the second theme ("dark"), nothing for the
        // fourth argument, and the second colour preset.
        val styled = validator.runAction(UpdateStyleAction(openSans, null, styling.theme!![1].value, null, presets[1]), project, roomy)
        assertEquals("OpenSans-Regular", styled.fonts!!.selected!!.primaryFontInfo!!.name)
        assertEquals(2, styled.fonts!!.selected!!.primaryFontInfo!!.id)
        // What the edit leaves out keeps the project's value.
        assertEquals(project.fonts!!.selected!!.secondaryFontInfo, styled.fonts!!.selected!!.secondaryFontInfo)
        assertEquals("dark", styled.styles.theme)
        assertEquals(project.styles.textStyle, styled.styles.textStyle)
        // The colours become the whole second preset.
        assertEquals(listOf("#000000", "#FF5722", "#FAFAFA"), styled.projectColors)
        // A project without chosen fonts keeps none.
        assertNull(validator.runAction(UpdateStyleAction(openSans, openSans, null, null, null), project.copy(fonts = null), roomy).fonts)

        // The second transition option is "slide"; the theme set by the previous edit stays.
        val transition = validator.runAction(StyleChangeAction(styling.transition!![1].value, StyleChangeAction.UPDATE_TRANSITION), styled, roomy)
        assertEquals("slide", transition.styles.transition)
        assertEquals("dark", transition.styles.theme)
        // Passing only a colour list replaces all project colours.
        assertEquals(presets[2], validator.runAction(StyleChangeAction(presets[2]), transition, roomy).projectColors)
        // One font or one colour at a time.
        assertEquals("OpenSans-Regular", validator.runAction(ProjectEditAction2(openSans, 1), project, roomy).fonts!!.selected!!.secondaryFontInfo!!.name)
        // With a colour string, index 1 replaces only the middle colour, and the other two keep
        // the project's values.
        assertEquals(listOf("#1E88E5", "#FF0000", "#212121"), validator.runAction(ProjectEditAction2("#FF0000", 1), project, roomy).projectColors)
        // The user's logo as the watermark, and taken off again.
        val marked = validator.runAction(StyleChangeAction("media/image/logo.png", StyleChangeAction.ADD_WATERMARK), project, roomy)
        // The watermark takes the media path as given.
        assertEquals("media/image/logo.png", marked.watermark!!.path)
        assertNull(validator.runAction(ProjectEditAction(ProjectEditAction.REMOVE_WATERMARK), marked, roomy).watermark)
    }

    @Test
    fun scenesFromTheTemplatesCatalogueAreAdded() = runBlocking {
        val project = trialProject()
        // The "de" locale gives the category names in German.
        val categories = api.getPluggableScreens(101, "de").body()!!.data
        assertEquals(listOf("Titel", "Medien"), categories.map { it.name })

        // Two scenes of the catalogue after the first scene: new ids after the highest, the order renumbered.
        val added = validator.runAction(AddScreenAction(categories[0].screens, 1), project, roomy)
        // The original ids run 1 to 5, so the two new scenes get 6 and 7, inserted at index 1.
        assertEquals(listOf(1L, 6L, 7L, 2L, 3L, 4L, 5L), added.screens.map { it.id })
        assertEquals(listOf("Big title", "Closing words"), added.screens.subList(1, 3).map { it.title })
        assertEquals((0..6).toList(), added.screens.map { it.order })

        val found = api.searchPluggableScreens(101, "en", "PHOTO").body()!!.data
        // Search returns each scene with the id of the category it belongs to.
        assertEquals(listOf(2 to "Photo with caption"), found.map { it.parentId to it.screen.title })
        // A null position still adds the one scene found: five plus one.
        assertEquals(6, validator.runAction(AddScreenAction(found.map { it.screen }, null), project, roomy).screens.size)
    }

    @Test
    fun musicAndVoiceOverAreAddedReplacedAndRemoved() = runBlocking {
        val project = trialProject()
        // Flattens every genre's sounds into one track list.
        val tracks = api.getSoundGenres(null).body()!!.data.flatMap { it.sounds }
        val first = tracks[0]
        val second = tracks[1]

        // A null index adds the track; an index in range replaces the track at that index.
        val withMusic = validator.runAction(AddMusicAction(first, null), project, roomy)
        assertEquals(listOf(first.id), withMusic.sounds.map { it.id })
        val replaced = validator.runAction(AddMusicAction(second, 0), withMusic, roomy)
        assertEquals(listOf(second.id), replaced.sounds.map { it.id })
        // A bad index adds the track.
        assertEquals(listOf(second.id, first.id), validator.runAction(AddMusicAction(first, 5), replaced, roomy).sounds.map { it.id })
        // A sound under a second is refused: the project stays as it was.
        assertSame(replaced, validator.runAction(AddMusicAction(first.copy(duration = 0.5), null), replaced, roomy))
        // Removing index 0 of a one-track project leaves no music, and REMOVE_ALL_MUSIC does the
        // same.
        assertEquals(emptyList<Long>(), validator.runAction(IndexedProjectEditAction(0, IndexedProjectEditAction.REMOVE_MUSIC), replaced, roomy).sounds.map { it.id })
        assertEquals(0, validator.runAction(ProjectEditAction(ProjectEditAction.REMOVE_ALL_MUSIC), replaced, roomy).sounds.size)

        val louder = validator.runAction(VolumeChangeAction(80, 100), replaced, roomy)
        // Both values are stored as given, in the same order.
        assertEquals(Volume(80, 100), louder.volume)

        // A voice-over: one for the whole project, or scene by scene, cut to the scene's length.
        assertEquals(first.path, validator.runAction(ProjectEditAction2(first, 0), project, roomy).voiceOver.path)
        // With isLego set, the voice-over goes on the scene instead of the project, and it ends at
        // the scene's 6 seconds.
        val spoken = validator.runAction(ProjectEditAction2(first, 0), project.copy(isLego = true), roomy)
        assertEquals(ScreenVoiceover(first.path, 0.0, 0.0, 6.0), spoken.screens[0].voiceOver)
        // Only screenStart of the scene at index 0 changes; the path stays.
        assertEquals(2.0, validator.runAction(VoiceoverStartAction(2.0, 0), spoken, roomy).screens[0].voiceOver!!.screenStart, 0.0)
        assertNull(validator.runAction(IndexedProjectEditAction(0, IndexedProjectEditAction.REMOVE_SCREEN_VOICEOVER), spoken, roomy).screens[0].voiceOver)
    }
}
