/*
 * Holds an abstract base for running one insert statement per entity, plus a companion of
 * unrelated static helpers. insert builds a statement from createQuery, fills it through bind,
 * runs it and always releases it through closeFinally, which keeps the first error when both the
 * work and the close fail. The helpers cover converting back-gesture events, two nested composable
 * functions for a text-to-speech settings sheet, mapping a cloud project DTO, trimming a media
 * composition, labelling video heights, creating a codec wrapper, matching parenthesised strings
 * and parsing packed waveform frames. The last group drives a suggestions bar: loadSuggestions and
 * updateSuggestionsVisibility both consult shouldHideSuggestions and fall back to hideSuggestions,
 * and the two @Synchronized methods share the companion's monitor.
 */
package app.media.compose

import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.HandlerThread
import android.view.Surface
import android.window.BackEvent
import com.giphy.sdk.core.network.response.ChannelsSearchResponse
import com.giphy.sdk.core.network.response.TrendingSearchesResponse
import com.google.android.gms.internal.ads.o1_2
import com.lanrovo.core.network.ixlevel.model.CloudProjectDto
import com.lanrovo.core.network.ixlevel.model.Product
import java.util.zip.Inflater

/**
 * Subclasses supply the query text and the binding step, and insert runs them in a fixed order:
 * create the statement, bind, execute, close, then call uw.a_2.r on the connection.
 */
abstract class BaseInserter {

    /**
     * Called by insert after the statement is created and before it runs. entity is never null
     * here, because insert returns early on null.
     */
    abstract fun bind(statement: qa.c_2, entity: Any)

    /**
     * Supplies the text that insert passes to connection.Z0 to obtain the statement. It is called
     * once per insert.
     */
    abstract fun createQuery(): String

    abstract fun readLong(): Long

    /**
     * A null entity is ignored without touching the connection. If bind or S0 throws, the
     * statement is closed with that throwable as the cause and the same throwable is rethrown, so
     * uw.a_2.r is skipped. On success the statement is closed before uw.a_2.r runs.
     */
    open fun insert(connection: qa.a_2, entity: Any?) {
        if (entity == null) return
        val statement = connection.Z0(createQuery())
        try {
            bind(statement, entity)
            statement.S0()
        } catch (e: Throwable) {
            closeFinally(statement, e)
            throw e
        }
        closeFinally(statement, null)
        uw.a_2.r(connection)
    }

    companion object {

        @JvmStatic
        fun toBackEventCompat(event: BackEvent): v9.b_2 {
            val touchX = event.touchX
            val touchY = event.touchY
            val progress = event.progress
            val swipeEdge = event.swipeEdge
            val frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) event.frameTimeMillis else 0L
            return v9.b_2(progress, touchX, touchY, swipeEdge, frameTimeMillis)
        }

        @JvmStatic
        fun TtsSettingsSheet(
            modifier: i2.q_2?,
            speakerId: Int?,
            languageId: Int?,
            onClickItem: ai0.c_2,
            composer: u1.o_2,
            changed: Int,
        ) {
            composer.d0(619548660)
            // Each input owns a slot in changed: bits 1–3 for modifier, 4–6 for speakerId, 7–9 for
            // languageId, 10–12 for the constant true and 13–15 for onClickItem. A slot is
            // recomputed only when the caller left it zero. It gets the higher value (for example
            // 4, or 32 for speakerId) when the check call returns true and the lower value (2, or
            // 16) otherwise.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(speakerId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(languageId)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(true)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onClickItem)) 16384 else 8192)
            }
            // 0x2493 keeps bit 0 plus the lower bit of each of the five slots. The second argument
            // is false only when bit 0 is clear and every slot holds its lower value, e.g. dirty =
            // 2|16|128|1024|8192 = 9362.
            if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
                val viewModelKey = speakerId?.toString()
                // The parameters object captures speakerId, so it is rebuilt when the speakerId
                // slot holds 32 or the constant slot holds 2048. It is also rebuilt when nothing
                // has been stored yet, which is when N() returns the u1.k.a marker.
                val parametersChanged = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
                var parametersValue = composer.N()
                val empty = u1.k.a
                if (parametersChanged || parametersValue == empty) {
                    parametersValue = qf0.b_2(21, speakerId)
                    composer.m0(parametersValue)
                }
                val parameters = parametersValue as ai0.a_2
                // Resolving the view model needs an owner, so composing this sheet without one
                // throws instead of building a view model with no store. speakerId's string form
                // is the key, so a null speakerId gives a null key.
                val owner = w6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = wn.a_2.g(owner)
                val scope = fk0.b_2.a(composer)
                val viewModel = qr.d_2.B(
                    z70.j_2::class, owner.l(), viewModelKey, extras, null, scope, parameters
                ) as z70.j_2
                val ttsUiState = ei.b_2.e(viewModel.J, composer) as z70.k
                val viewModelChanged = composer.h(viewModel)
                val languageIdBits = dirty and 0x380
                // The select lambda captures languageId, so it must be rebuilt when the view model
                // instance changes or the languageId slot holds 256.
                val selectChanged = viewModelChanged or (languageIdBits == 256)
                var selectValue = composer.N()
                if (selectChanged || selectValue == empty) {
                    selectValue = ot.a_2(viewModel, languageId, null, 13)
                    composer.m0(selectValue)
                }
                val selectLanguage = selectValue as ai0.e_2
                val shifted = dirty shr 6
                // Moves the languageId slot from bits 7–9 down to bits 1–3, e.g. 256 shr 6 =
                // 256/64 = 4, and 4 and 0xe = 4. The result is passed later as the changed mask of
                // the apply dialog, whose first argument is languageId.
                val languageIdFlags = shifted and 0xe
                u1.p_2.f(selectLanguage, languageId, composer)
                val effects = viewModel.M
                // The effects collector lambda captures only onClickItem, so only that slot (bits
                // 13–15 holding 16384) forces a new one.
                val effectChanged = (0xe000 and dirty) == 16384
                var effectValue = composer.N()
                if (effectChanged || effectValue == empty) {
                    effectValue = a30.f_2(onClickItem, null, 13)
                    composer.m0(effectValue)
                }
                dm.a_2.c(effects, null, null, null, effectValue as ai0.f_2, composer, 0, 14)
                val languageList = ttsUiState.c
                val speakerList = ttsUiState.a
                val selectedLanguage = ttsUiState.d
                // Each of the four callbacks below is bound to the view model alone. They are
                // therefore rebuilt only when composer.h reports a different view model, or when
                // nothing is stored yet.
                val languageClickChanged = composer.h(viewModel)
                var languageClickValue = composer.N()
                if (languageClickChanged || languageClickValue == empty) {
                    languageClickValue = a0.h1(
                        2, viewModel, z70.j_2::class.java, "onClickLanguage",
                        "onClickLanguage(Lcom/lanrovo/core/model/tts/TTSLanguageModel;Ljava/lang/Integer;)V", 0,
                        25
                    )
                    composer.m0(languageClickValue)
                }
                val onClickLanguage = languageClickValue as ai0.e_2
                val seeAllLanguageChanged = composer.h(viewModel)
                var seeAllLanguageValue = composer.N()
                if (seeAllLanguageChanged || seeAllLanguageValue == empty) {
                    seeAllLanguageValue = ic0.a_2(
                        0, viewModel, z70.j_2::class.java, "onClickSeeAllLanguage", "onClickSeeAllLanguage()V", 0, 27
                    )
                    composer.m0(seeAllLanguageValue)
                }
                val onSeeAllLanguage = seeAllLanguageValue as ai0.a_2
                val speakerClickChanged = composer.h(viewModel)
                var speakerClickValue = composer.N()
                if (speakerClickChanged || speakerClickValue == empty) {
                    speakerClickValue = r90.h_2(1, viewModel, z70.j_2::class.java, "onClickSpeaker", "onClickSpeaker(I)V", 0, 13)
                    composer.m0(speakerClickValue)
                }
                val onClickSpeaker = speakerClickValue as ai0.c_2
                val seeAllSpeakerChanged = composer.h(viewModel)
                var seeAllSpeakerValue = composer.N()
                if (seeAllSpeakerChanged || seeAllSpeakerValue == empty) {
                    seeAllSpeakerValue = ic0.a_2(
                        0, viewModel, z70.j_2::class.java, "onClickSeeAllSpeaker", "onClickSeeAllSpeaker()V", 0, 28
                    )
                    composer.m0(seeAllSpeakerValue)
                }
                TtsOptionsList(
                    modifier, languageList, speakerList, selectedLanguage, languageId, onClickLanguage,
                    onSeeAllLanguage, onClickSpeaker, seeAllSpeakerValue as ai0.a_2, composer,
                    (dirty and 0xe) or (shifted and 0x70) or ((dirty shl 9) and 0x70000)
                )
                // Each branch calls composer.b0 with its own key before the shared
                // composer.q(false) below, so that call runs after either branch. The else key is
                // the same for both dialogs.
                if (ttsUiState.e) {
                    composer.b0(1500941434)
                    val info = ttsUiState.d
                    // The accept callback captures languageId as well as the view model, so it is
                    // keyed on both, like the select lambda above.
                    val acceptChanged = composer.h(viewModel) or (languageIdBits == 256)
                    var acceptValue = composer.N()
                    if (acceptChanged || acceptValue == empty) {
                        acceptValue = s0.l1(viewModel, 13, languageId)
                        composer.m0(acceptValue)
                    }
                    val onAccept = acceptValue as ai0.c_2
                    val dismissChanged = composer.h(viewModel)
                    var dismissValue = composer.N()
                    if (dismissChanged || dismissValue == empty) {
                        dismissValue = ic0.a_2(0, viewModel, z70.j_2::class.java, "onDismissDialog", "onDismissDialog()V", 0, 29)
                        composer.m0(dismissValue)
                    }
                    v70.a_2.a(info, onAccept, dismissValue as ai0.a_2, composer, 0)
                } else {
                    composer.b0(1498512398)
                }
                composer.q(false)
                if (ttsUiState.b) {
                    composer.b0(1501189372)
                    val info = ttsUiState.d
                    val dismissChanged = composer.h(viewModel)
                    var dismissValue = composer.N()
                    if (dismissChanged || dismissValue == empty) {
                        dismissValue = t70.a_2(0, viewModel, z70.j_2::class.java, "onDismissDialog", "onDismissDialog()V", 0, 0)
                        composer.m0(dismissValue)
                    }
                    val onDismiss = dismissValue as ai0.a_2
                    val applyChanged = composer.h(viewModel)
                    var applyValue = composer.N()
                    if (applyChanged || applyValue == empty) {
                        applyValue = r90.h_2(1, viewModel, z70.j_2::class.java, "onApply", "onApply(I)V", 0, 12)
                        composer.m0(applyValue)
                    }
                    x70.a_2.b(languageId, info, onDismiss, applyValue as ai0.c_2, composer, languageIdFlags)
                } else {
                    composer.b0(1498512398)
                }
                composer.q(false)
            } else {
                composer.V()
            }
            // The object returned by composer.s(), when present, receives a value built from the
            // original arguments and the caller's changed, not from dirty.
            val endScope = composer.s()
            if (endScope != null) {
                endScope.d = a80.c_2(modifier, speakerId, languageId, onClickItem, changed, 18)
            }
        }

        @JvmStatic
        fun TtsOptionsList(
            modifier: i2.q_2?,
            languageList: List<*>,
            speakerList: List<*>,
            selectedLanguage: ix.d_2?,
            languageId: Int?,
            onClickLanguage: ai0.e_2,
            onSeeAllLanguage: ai0.a_2,
            onClickSpeaker: ai0.c_2,
            onSeeAllSpeaker: ai0.a_2,
            composer: u1.o_2,
            changed: Int,
        ) {
            composer.d0(-259007644)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(true)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(languageList)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(speakerList)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(selectedLanguage)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(languageId)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onClickLanguage)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onSeeAllLanguage)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onClickSpeaker)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onSeeAllSpeaker)) 536870912 else 268435456)
            }
            // 0x12492493 keeps bit 0 and the lower bit of each of the ten slots. 306783378 is that
            // mask without bit 0, so the test fails only when bit 0 is clear and every slot holds
            // its lower value.
            if (composer.S(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                val measurePolicy = i0.z_2.a(i0.m_2.g(28.0f), i2.d_2.S, composer, 6)
                val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = i2.a_2.c(modifier, composer)
                val constructor = j3.g_2.b
                composer.f0()
                // The composer.S property picks between composer.k with the constructor and
                // composer.p0. Either way, the five u1.p_2 calls that follow apply the measure
                // policy, locals, key hash and modifier to the current node.
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                u1.p_2.E(j3.g_2.f, measurePolicy, composer)
                u1.p_2.E(j3.g_2.e, localMap, composer)
                u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
                u1.p_2.A(composer, j3.g_2.h)
                u1.p_2.E(j3.g_2.d, materialized, composer)
                composer.b0(-1334237026)
                // The combined click lambda captures both onClickLanguage and languageId, so it is
                // rebuilt when either slot holds its higher value (1048576 or 131072).
                val clickChanged = ((0x380000 and dirty) == 1048576) or ((0x70000 and dirty) == 131072)
                var clickValue = composer.N()
                if (clickChanged || clickValue == u1.k.a) {
                    clickValue = s0.l1(onClickLanguage, 12, languageId)
                    composer.m0(clickValue)
                }
                val onLanguageClick = clickValue as ai0.c_2
                val shifted12 = dirty shr 12
                a80.a_2.b(
                    (shifted12 and 0x1c00) or ((shifted12 and 0xe) or ((dirty shr 3) and 0x70)),
                    onSeeAllLanguage, onLanguageClick, selectedLanguage, languageList, composer
                )
                composer.q(false)
                val shifted18 = dirty shr 18
                a80.a_2.d(
                    speakerList, languageId, onClickSpeaker, onSeeAllSpeaker, composer,
                    ((dirty shr 9) and 0xe) or ((dirty shr 12) and 0x70) or (shifted18 and 0x380) or (shifted18 and 0x1c00)
                )
                composer.q(true)
            } else {
                composer.V()
            }
            val endScope = composer.s()
            if (endScope != null) {
                endScope.d = p1.p6_2(
                    modifier, languageList, speakerList, selectedLanguage, languageId, onClickLanguage,
                    onSeeAllLanguage, onClickSpeaker, onSeeAllSpeaker, changed
                )
            }
        }

        @JvmStatic
        fun toCloudProject(dto: CloudProjectDto): yw.a_2 {
            val id = dto.id
            val title = dto.customTitle ?: dto.title
            val createdAt = dto.createdAt
            val updatedAt = dto.updatedAt
            val templateThumbnail = dto.templateThumbnailOriginalRatio ?: dto.thumbnail ?: dto.templateThumbnail
            val aspectRatioText = dto.aspectRatio
            // Text that is null, not split into exactly two parts on ":", has a part that does not
            // parse, or has a zero height falls back to WIDE_SCREEN. The zero-height check keeps
            // the division below from producing an infinite ratio.
            val aspectRatio: gx.a_2 = if (aspectRatioText == null) {
                gx.a_2.WIDE_SCREEN
            } else {
                val parts = ji0.n_2.r0(aspectRatioText, arrayOf(":"))
                if (parts.size != 2) {
                    gx.a_2.WIDE_SCREEN
                } else {
                    val width = ji0.t_2.K(parts[0] as String)
                    val height = if (width != null) ji0.t_2.K(parts[1] as String) else null
                    if (width == null || height == null || height == 0.0f) {
                        gx.a_2.WIDE_SCREEN
                    } else {
                        // For example, "16:9" gives 1.777…, and the entry with the smallest
                        // absolute difference wins. Only a strictly smaller distance replaces the
                        // current best, so on a tie the earlier entry in R is kept. An empty R
                        // throws NoSuchElementException.
                        val ratio = width / height
                        // Picks the entry whose ratio is closest to the parsed one
                        val iterator = gx.a_2.R.iterator()
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException()
                        }
                        var closest = iterator.next()
                        if (iterator.hasNext()) {
                            var minDistance = Math.abs((closest as gx.a_2).r - ratio)
                            do {
                                val candidate = iterator.next()
                                val distance = Math.abs((candidate as gx.a_2).r - ratio)
                                if (minDistance.compareTo(distance) > 0) {
                                    closest = candidate
                                    minDistance = distance
                                }
                            } while (iterator.hasNext())
                        }
                        closest as gx.a_2
                    }
                }
            }
            val product: com.bumptech.glide.e_2 = when (dto.product) {
                Product.VIDEO_PROJECT -> yw.d_2(dto.uid)
                Product.VIDEO -> {
                    // A VIDEO product requires templateId, and a null value throws
                    // NullPointerException here. A null isPremium counts as false.
                    val templateId = dto.templateId!!
                    val privacy = pg.g_2.n(dto.privacy)
                    val status = pg.l.m(dto.status)
                    val isPremium = dto.isPremium == true
                    yw.c_2(templateId, status, privacy, isPremium, null)
                }
            }
            return yw.a_2(id, title, createdAt, updatedAt, templateThumbnail, aspectRatio, product)
        }

        @JvmStatic
        fun composedClickable(mask: Int, onClick: ai0.a_2, modifier: i2.q_2, enabled: Boolean): i2.q_2 {
            val isEnabled = if ((mask and 1) != 0) true else enabled
            val defaultAction = unnamed.a_2(21)
            return i2.a_2.a(modifier, fr.g_2(isEnabled, defaultAction, onClick, 1))
        }

        @JvmStatic
        fun trimEditedMedia(
            mediaSequence: j9.l,
            startPositionMs: Long,
            endPositionMs: Long,
            durationMs: Long,
            relativeToDefaultPosition: Boolean,
            muteAudio: Boolean,
        ): j9.l {
            val sequences = mediaSequence.a
            val editedMediaItem = (sequences[0] as j9.a0_2).a[0] as j9.z_2
            // 1) create clipping configuration
            val clippingBuilder = a7.b0_2(0)
            d7.b_2.e(startPositionMs >= 0L)
            clippingBuilder.a = startPositionMs
            d7.b_2.e(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
            clippingBuilder.b = endPositionMs
            clippingBuilder.c = relativeToDefaultPosition
            val clippingConfiguration = a7.c0_2(clippingBuilder)
            val mediaItem = editedMediaItem.a
            var effects = editedMediaItem.f
            val mediaItemBuilder = mediaItem.a()
            mediaItemBuilder.d = clippingConfiguration.a()
            val clippedMediaItem = mediaItemBuilder.a()
            // Muting keeps effects.a from the existing effects and pairs it with ho.w0_2.K in
            // place of the audio effects.
            if (muteAudio) {
                // 2) remove audio effect
                effects = j9.e0_2(effects.a, ho.w0_2.K)
            }
            // 3) apply to edited media item
            val itemBuilder = editedMediaItem.a()
            itemBuilder.a = clippedMediaItem
            d7.b_2.e(durationMs > 0L)
            itemBuilder.d = durationMs
            itemBuilder.f = effects
            val editedMediaItem2 = j9.z_2(itemBuilder.a, itemBuilder.b, itemBuilder.c, durationMs, itemBuilder.e, effects)
            // 4) sequence
            val compositionBuilder = mediaSequence.b()
            val items = hc.e_2(arrayOf(editedMediaItem2))
            val sequenceList = ho.e0_2.p(j9.a0_2(items))
            d7.b_2.d("The composition must contain at least one EditedMediaItemSequence.", !sequenceList.isEmpty())
            compositionBuilder.a = ho.e0_2.m(sequenceList)
            return compositionBuilder.a()
        }

        @JvmStatic
        fun qualityForHeight(height: Int): ww.w_2 {
            if (240 <= height && height < 360) {
                return ww.w_2(240, "SD 240")
            }
            if (360 <= height && height < 480) {
                return ww.w_2(360, "SD 360")
            }
            if (480 <= height && height < 540) {
                return ww.w_2(480, "SD 480")
            }
            if (540 <= height && height < 720) {
                return ww.w_2(540, "qHD 540")
            }
            if (720 <= height && height < 1080) {
                return ww.w_2(720, "HD 720")
            }
            if (1080 <= height && height < 1440) {
                return ww.w_2(1080, "FHD 1080")
            }
            if (1440 <= height && height < 2160) {
                return ww.w_2(2000, "QHD 2K")
            }
            if (2160 <= height && height < 4320) {
                return ww.w_2(4000, "UHD 4K")
            }
            if (4320 <= height && height < 8640) {
                return ww.w_2(8000, "UHD 8K")
            }
            return ww.w_2(height, height.toString() + "p")
        }

        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    org.conscrypt.a_2.f(size, "size ", " must be greater than zero.")
                }
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun closeFinally(channel: qa.c_2?, cause: Throwable?) {
            when {
                channel == null -> {}
                cause == null -> channel.close()
                else -> try {
                    v4.d_2.r(channel)
                } catch (closeException: Throwable) {
                    bh.a_2.k(cause, closeException)
                }
            }
        }

        @JvmStatic
        fun createMediaCodecWrapper(
            codecName: String,
            mediaFormat: MediaFormat?,
            surface: Surface?,
            trackType: ca0.i4_2,
            format: a7.v_2?,
        ): dg.a_2 {
            val callbackThread = HandlerThread("MediaCodecWrapper:callbackThread")
            val enqueueingThread = HandlerThread("MediaCodecWrapper:enqueueingThread")
            var mediaCodecWrapper: dg.a_2? = null
            val mimeTypeMatches = a7.j_2.g(format?.D)
            var codec: MediaCodec? = null
            try {
                codec = MediaCodec.createByCodecName(codecName)
                val wrapper = dg.a_2()
                wrapper.b = codec
                wrapper.c = ba0.m_2.Created
                wrapper.d = ba0.d_2(callbackThread)
                wrapper.e = ba0.c_2(codec, enqueueingThread)
                mediaCodecWrapper = wrapper
                wrapper.n(mediaFormat, surface, trackType, mimeTypeMatches)
                return wrapper
            } catch (exception: Exception) {
                // A failure can come from createByCodecName, in which case codec is null and
                // nothing is released. It can also come after the codec exists but before the
                // wrapper is assigned, or from n. In the last case s() runs on the wrapper first,
                // and release() is still called on the codec.
                mediaCodecWrapper?.s()

                // If mediaCodecWrapper is null, then we still need to close the codec
                codec?.release()
                throw exception
            }
        }

        @JvmStatic
        fun currentThreadId(): Long = Thread.currentThread().id

        @JvmStatic
        fun matchesMethodDescriptor(current: String, s: String?): Boolean {
            if (current == s) {
                return true
            }
            if (current.length == 0) {
                return false
            }
            var depth = 0
            for (index in 0 until current.length) {
                val currentChar = current[index]
                if (index == 0 && currentChar != '(') {
                    return false
                }
                if (currentChar == '(') {
                    depth++
                } else if (currentChar == ')') {
                    depth--
                    if (depth == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }
            if (depth == 0) {
                return current.substring(1, current.length - 1).trim() == s
            }
            return false
        }

        @JvmStatic
        fun joinForJson(collection: Collection<*>): String {
            if (!collection.isEmpty()) {
                return ji0.o_2.F(mh0.m_2.l0(collection, ",\n", "\n", "\n", null, 56)) + "},"
            }
            return " }"
        }

        @JvmStatic
        fun obtainViewModel(viewModelStore: androidx.lifecycle.p1_2): o9.o_2 {
            val factory = o9.p_2.a
            val extras = v6.a_2.b
            val provider = ik.a_2(viewModelStore, factory, extras)
            val modelClass = o9.o_2::class
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.l(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as o9.o_2
        }

        @JvmStatic
        @Synchronized
        fun hideSuggestions(view: b_2) {
            val suggestionsView = view.`getSuggestionsView$giphy_ui_2_3_18_release`()
            if (suggestionsView != null) {
                suggestionsView.visibility = 8
            }
            val placeholderView = view.`getSuggestionsPlaceholderView$giphy_ui_2_3_18_release`()
            if (placeholderView != null) {
                placeholderView.visibility = 0
            }
        }

        @JvmStatic
        fun withClickAction(
            modifier: i2.q_2,
            enabled: Boolean,
            onLongClick: ai0.a_2?,
            onClick: ai0.a_2,
            mask: Int,
        ): i2.q_2 {
            val isEnabled = if ((mask and 1) != 0) true else enabled
            val longClick: ai0.a_2? = if ((mask and 4) != 0) unnamed.a_2(21) else onLongClick
            return a0.x_2.m(modifier, null, pv.d_2.a, isEnabled, longClick, onClick, 440)
        }

        @JvmStatic
        fun parseWaveformData(input: d7.t_2): ArrayList<x7.e_2>? {
            var data = input
            if (input.w() != 0) {
                return null
            }
            input.J(7)
            val type = input.j()
            if (type == 1684433976) {
                data = d7.t_2()
                // true selects raw deflate data with no zlib header. end() in the finally block
                // frees the inflater's native memory even if inflating throws.
                val inflater = Inflater(true)
                val inflated = try {
                    d7.a0_2.C(input, data, inflater)
                } finally {
                    inflater.end()
                }
                if (!inflated) {
                    return null
                }
            } else if (type != 1918990112) {
                return null
            }
            val geobFrames = ArrayList<x7.e_2>()
            var position = data.b
            val limit = data.c
            while (position < limit) {
                // The first int of each frame is its length from position. A length of zero or
                // less, or one reaching past limit, returns null, which also stops the loop from
                // never advancing.
                val nextFrameIndex = data.j() + position
                if (nextFrameIndex <= position || nextFrameIndex > limit) {
                    return null
                }
                if (data.j() == 1835365224) {
                    val frame: x7.e_2? = run frameBlock@{
                        val size = data.j()
                        if (size < 0 || size > 10000) return@frameBlock null

                        val amplitudeElements = FloatArray(size)
                        for (idx in 0 until size) {
                            amplitudeElements[idx] = java.lang.Float.intBitsToFloat(data.j())
                        }

                        val pointCount = data.j()
                        if (pointCount < 0 || pointCount > 32000) return@frameBlock null

                        val logn = Math.log(2.0)
                        // Each index needs enough bits to cover twice the table size, e.g. size
                        // 100 gives ceil(log2 200) = 8 bits.
                        val bitsPerPoint = Math.ceil(Math.log(size * 2.0) / logn).toInt()

                        val bytes = data.a
                        val bitbuffer = o1_2(bytes, bytes.size, 3, 0.toByte())
                        bitbuffer.q(data.b * 8)
                        val points = FloatArray(pointCount * 5)
                        val previous = IntArray(5)
                        var idx = 0
                        for (point in 0 until pointCount) {
                            for (i in 0 until 5) {
                                val pi = previous[i]
                                val encoded = bitbuffer.i(bitsPerPoint)
                                // zigzag-encoded delta against the previous value
                                val index = ((encoded shr 1) xor -(encoded and 1)) + pi
                                if (index >= size || index < 0) return@frameBlock null

                                points[idx] = amplitudeElements[index]
                                previous[i] = index
                                idx++
                            }
                        }

                        // Rounds the value from bitbuffer.g() up to the next multiple of 8 before
                        // passing it to q, e.g. 1234 becomes 1240 and 1240 stays 1240.
                        bitbuffer.q((bitbuffer.g() + 7) and 7.inv())

                        val clipCurves = bitbuffer.i(32)
                        // every curve header takes 8 + 8 + 32 bits of the remaining data
                        val remainingBits = data.c.toLong() * 8L - bitbuffer.g().toLong()
                        // The count is multiplied as a Long so that a huge count cannot overflow
                        // Int and slip past the comparison.
                        if (clipCurves < 0 || clipCurves.toLong() * 48L > remainingBits) return@frameBlock null
                        val curves1D = arrayOfNulls<ao.o_2>(clipCurves)

                        for (k in 0 until clipCurves) {
                            val clipIndex = bitbuffer.i(8)
                            val curveId = bitbuffer.i(8)
                            val curveN = bitbuffer.i(32)
                            if (curveN < 0 || curveN > 128000) return@frameBlock null

                            // The width depends only on pointCount, e.g. 1000 points give
                            // ceil(log2 2000) = 11 bits, so every curve in the frame uses the same
                            // value.
                            val bps = Math.ceil(Math.log(pointCount * 2.0) / logn).toInt()

                            val curveTcbs = FloatArray(curveN * 3)
                            val curveAbs = FloatArray(curveN * 2)

                            var pointIndex = 0
                            for (it in 0 until curveN) {
                                val encoded = bitbuffer.i(bps)
                                // Unlike the table above, the delta builds on this curve's last
                                // index, which starts at 0. The first three of the chosen point's
                                // five values go to curveTcbs and the last two go to curveAbs.
                                pointIndex = ((encoded shr 1) xor -(encoded and 1)) + pointIndex
                                if (pointIndex < 0 || pointIndex >= pointCount) return@frameBlock null

                                curveTcbs[it * 3 + 0] = points[pointIndex * 5 + 0]
                                curveTcbs[it * 3 + 1] = points[pointIndex * 5 + 1]
                                curveTcbs[it * 3 + 2] = points[pointIndex * 5 + 2]

                                curveAbs[it * 2 + 0] = points[pointIndex * 5 + 3]
                                curveAbs[it * 2 + 1] = points[pointIndex * 5 + 4]
                            }

                            curves1D[k] = ao.o_2(clipIndex, curveId, curveTcbs, curveAbs)
                        }

                        x7.e_2(curves1D)
                    }
                    if (frame == null) return null
                    geobFrames.add(frame)
                }
                // nextFrameIndex is passed to data.I and also becomes position, so the next length
                // is read relative to it, whatever the bit reads inside the frame consumed.
                data.I(nextFrameIndex)
                position = nextFrameIndex
            }
            return geobFrames
        }

        @JvmStatic
        fun shouldHideSuggestions(view: b_2): Boolean {
            val resources = view.context.resources
            if (resources != null) {
                val configuration = resources.configuration
                if (configuration != null && configuration.orientation == 2) {
                    return true
                }
            }
            return !view.`getGiphySettings$giphy_ui_2_3_18_release`().R ||
                view.`getContentType$giphy_ui_2_3_18_release`() == pj.b_2.text &&
                view.`getTextState$giphy_ui_2_3_18_release`() == wj.a0_2.Create ||
                view.`getContentType$giphy_ui_2_3_18_release`() == pj.b_2.clips ||
                view.`getContentType$giphy_ui_2_3_18_release`() == pj.b_2.emoji
        }

        @JvmStatic
        @Synchronized
        fun updateSuggestionsVisibility(view: b_2) {
            val configuration = view.context.resources?.configuration
            if ((configuration == null || configuration.orientation != 2) &&
                (view.`getCanShowSuggestions$giphy_ui_2_3_18_release`() && !shouldHideSuggestions(view))
            ) {
                val suggestionsView = view.`getSuggestionsView$giphy_ui_2_3_18_release`()
                if (suggestionsView != null) {
                    suggestionsView.visibility = 0
                }
                val placeholderView = view.`getSuggestionsPlaceholderView$giphy_ui_2_3_18_release`()
                if (placeholderView != null) {
                    placeholderView.visibility = 8
                }
                return
            }
            hideSuggestions(view)
        }

        @JvmStatic
        fun loadSuggestions(view: b_2) {
            if (shouldHideSuggestions(view)) {
                hideSuggestions(view)
                return
            }
            // Traced through the nested tests: recents content gives 3, and an empty or null query
            // with the keyboard OPEN gives 3. An empty query with the keyboard CLOSED gives 1. Any
            // non-empty query, or a keyboard state that is neither OPEN nor CLOSED, gives 4.
            val mode: Int = if (view.`getContentType$giphy_ui_2_3_18_release`() != pj.b_2.recents) {
                val currentQuery = view.`getQuery$giphy_ui_2_3_18_release`()
                if (currentQuery != null && currentQuery.length != 0 ||
                    view.`getPKeyboardState$giphy_ui_2_3_18_release`() != wj.b0_2.OPEN
                ) {
                    val queryAgain = view.`getQuery$giphy_ui_2_3_18_release`()
                    if (queryAgain != null && queryAgain.length != 0 ||
                        view.`getPKeyboardState$giphy_ui_2_3_18_release`() != wj.b0_2.CLOSED
                    ) {
                        4
                    } else {
                        1
                    }
                } else {
                    3
                }
            } else {
                3
            }
            val query: String = view.`getQuery$giphy_ui_2_3_18_release`() ?: ""
            val gphSuggestions = view.`getGphSuggestions$giphy_ui_2_3_18_release`()
            val suggestionsLambda = h3.r0_2(view, 5, query)
            val modeOrdinal = n4.n_2.c(mode)
            // Ordinals 0 and 5 fall through to trending searches, and 1 and 4 report mh0.r_2.g to
            // the callback. 2 reports stored recent searches, 3 reports channel search results,
            // and any other ordinal returns without calling back.
            if (modeOrdinal != 0) {
                var terms: Iterable<*> = mh0.r_2.g
                if (modeOrdinal == 1) {
                    suggestionsLambda.invoke(terms, null)
                    return
                }
                if (modeOrdinal == 2) {
                    // Stored recent searches are one string split on "|". When nothing is stored,
                    // terms stays mh0.r_2.g, and each term is wrapped together with mode.
                    val recentSearches = gphSuggestions.a.a.getString("recent_searches", null)
                    if (recentSearches != null) {
                        terms = ji0.n_2.r0(recentSearches, arrayOf("|"))
                    }
                    val items = ArrayList<pj.e_2>(mh0.n_2.N(terms, 10))
                    for (term in terms as Iterable<String>) {
                        items.add(pj.e_2(mode, term))
                    }
                    suggestionsLambda.invoke(items, null)
                    return
                }
                if (modeOrdinal == 3) {
                    val channelCache = gphSuggestions.c
                    channelCache.d()
                    // Channel results are cached per query. A hit is delivered at once, and a miss
                    // sends a request for the first 25 results, whose handler receives
                    // gphSuggestions, query, the callback and mode.
                    val cached = (channelCache.c as HashMap<String, List<String>?>)[query]
                    if (cached != null) {
                        val items = ArrayList<pj.e_2>(mh0.n_2.N(cached, 10))
                        for (term in cached) {
                            items.add(pj.e_2(mode, term))
                        }
                        suggestionsLambda.invoke(items, null)
                        return
                    }
                    val pairs = arrayOfNulls<lh0.k<String, String>>(2)
                    val client = kj.c_2.a()
                    val responseHandler = sl.l(gphSuggestions, query, suggestionsLambda, mode)
                    val apiKey = client.a
                    pairs[0] = lh0.k("api_key", apiKey)
                    pairs[1] = lh0.k("q", query)
                    val params = mh0.x_2.A(pairs)
                    params.put("limit", 25.toString())
                    params.put("offset", 0.toString())
                    client.b(lj.b_2.a, "v1/channels/search", ChannelsSearchResponse::class.java, params).a(responseHandler)
                    return
                }
                if (modeOrdinal == 4) {
                    suggestionsLambda.invoke(terms, null)
                    return
                }
                if (modeOrdinal != 5) {
                    return
                }
            }
            // Trending terms are cached under the single key "last", so they do not depend on the
            // query. On a miss a request is sent with only the api key.
            val trendingCache = gphSuggestions.b
            trendingCache.d()
            val cachedTrending = (trendingCache.c as HashMap<String, List<String>?>)["last"]
            if (cachedTrending != null) {
                val items = ArrayList<pj.e_2>(mh0.n_2.N(cachedTrending, 10))
                for (term in cachedTrending) {
                    items.add(pj.e_2(mode, term))
                }
                suggestionsLambda.invoke(items, null)
                return
            }
            val pairs = arrayOfNulls<lh0.k<String, String>>(1)
            val client = kj.c_2.a()
            val responseHandler = a3.a_2(gphSuggestions, suggestionsLambda, mode, 21)
            val apiKey = client.a
            pairs[0] = lh0.k("api_key", apiKey)
            val params = mh0.x_2.A(pairs)
            client.b(lj.b_2.a, "v1/trending/searches", TrendingSearchesResponse::class.java, params).a(responseHandler)
        }
    }
}
