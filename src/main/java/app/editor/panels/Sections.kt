/*
 * Builds two picker sections and the entries they can show. LanguageRow and SpeakerRow each draw a
 * column holding a header (a title plus a clickable see-all text) and a list whose content comes
 * from LazyListContentLambda or SpeakerRowContent. ItemDetails draws one language entry, and
 * SpeakerCard draws one card with an optional badge. Every function packs per-parameter change
 * bits into dirty, then either emits its layout when composer.S returns true or calls
 * composer.V(); in both cases it stores a lambda holding its arguments in the scope from
 * composer.s(). Each layout node follows one call order: f0, then k(constructor) or p0, then
 * policy, locals, key hash and modifier, with each f0 later matched by q(true) and each b0 by
 * q(false).
 */
package app.editor.panels

import app.coroutine.x_2
import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R
import app.compose5.e2_2
import app.compose5.j2_2
import app.compose5.m_2
import app.compose5.s_2
import app.compose5.w_2
import app.ui.modifier.n_2
import app.icons2.l
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.qa_2
import app.ui6.v5_2
import app.ui6.x6_2
import app.ui6.y6_2
import app.ui6.y_2
import app.ui6.z_2
import placeholders.PlaceholderContent
import restarts.ItemRestartLambda
import speaker.SpeakerItem
import tts.models.TtsLanguageModel
import app.runtime.k
import app.runtime.o_2
import app.runtime.p_2

// Shown in the language row while the list is empty
@JvmField
val emptyLanguageRowContent: c2.f_2 = c2.f_2(187358256, PlaceholderContent(1), false)

/**
 * Built the same way as emptyLanguageRowContent, but from PlaceholderContent(2) and under a
 * different key number.
 */
@JvmField
val secondPlaceholderContent: c2.f_2 = c2.f_2(755129241, PlaceholderContent(2), false)

/**
 * metadata supplies the shown code, name and description and is the value passed to onClick. item
 * is only compared with metadata to pick the border color. idx is OR-ed straight into the change
 * bits.
 */
fun ItemDetails(
    item: TtsLanguageModel?,
    metadata: TtsLanguageModel,
    onClick: (TtsLanguageModel) -> Unit,
    composer: o_2,
    idx: Int,
) {
    composer.d0(765599474)
    // Each parameter gets a two-bit slot set by composer.h: item 4 or 2, metadata 32 or 16,
    // onClick 256 or 128, where the higher value means the check returned true.
    val dirty = idx or (if (composer.h(item)) 4 else 2) or (if (composer.h(metadata)) 32 else 16) or
        (if (composer.h(onClick)) 256 else 128)
    // 0x93 keeps bit 0 and the lower bit of each slot. The result equals 146 (2+16+128) only when
    // all three checks returned false and idx adds none of those bits. For example, a changed
    // onClick leaves 2+16 = 18, so the second argument becomes true.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val borderWidth = 2f
        val cornerRadius = 12f
        val shape = r0.f_2.a(cornerRadius)
        // Only the selected item gets a themed border color
        val borderColor: Long
        if (item == metadata) {
            composer.b0(1697893433)
            borderColor = (composer.j(z_2.a) as y_2).a
            composer.q(false)
        } else {
            composer.b0(1697953449)
            composer.q(false)
            borderColor = p2.r_2.h
        }
        val modifierCompanion = n_2.g
        val bordered = x_2.h(modifierCompanion, borderWidth, borderColor, shape)
        // The stored click lambda captures both onClick and metadata, so it is stale when the
        // onClick slot holds 256 or when metadata reports a change.
        val invalid = ((dirty and 0x380) == 256) or composer.h(metadata)
        var clickHandler = composer.N()
        // When neither holds and N() returns something other than k.a, the earlier lambda is
        // reused and m0 is not called.
        if (invalid || clickHandler == k.a) {
            clickHandler = { onClick(metadata) }
            composer.m0(clickHandler)
        }
        val clickable = x_2.l(bordered, false, null, clickHandler as () -> Unit, 15)
        val outerPadding = 4f
        val padded = i0.c_2.D(clickable, outerPadding)
        val backgroundColor = v5_2.x(composer).f
        val innerPadding = 8f
        val withBackground = x_2.g(padded, backgroundColor, r0.f_2.a(innerPadding))
        val codeBoxSize = 32f
        val rowModifier = i0.c_2.G(withBackground, innerPadding, innerPadding, codeBoxSize, innerPadding)
        // The 12 used as the border's corner radius is reused here as the row's spacing value.
        val rowPolicy = e2_2.a(m_2.g(cornerRadius), i2.d_2.Q, composer, 54)
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = i2.a_2.c(rowModifier, composer)
        val constructor = j3.g_2.b
        // This f0 opens the row. The code box and the column below are both opened inside it
        // before the row's own q(true).
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = j3.g_2.f
        p_2.E(setMeasurePolicy, rowPolicy, composer)
        val setLocals = j3.g_2.e
        p_2.E(setLocals, rowLocals, composer)
        val setKeyHash = j3.g_2.g
        p_2.v(composer, rowKeyHash, setKeyHash)
        val keyHashUpdate = j3.g_2.h
        p_2.A(composer, keyHashUpdate)
        val setModifier = j3.g_2.d
        p_2.E(setModifier, rowMaterialized, composer)
        val codeBoxModifier = j2_2.j(modifierCompanion, codeBoxSize)
        val colorScheme = v5_2.x(composer)
        // The code box is 32 square, filled with colorScheme.l, and uses outerPadding's 4 as its
        // shape value.
        val codeBox = x_2.g(codeBoxModifier, colorScheme.l, r0.f_2.a(outerPadding))
        val boxPolicy = s_2.d(i2.d_2.K, false)
        val boxKeyHash = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxMaterialized = i2.a_2.c(codeBox, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(setMeasurePolicy, boxPolicy, composer)
        p_2.E(setLocals, boxLocals, composer)
        i90.s(boxKeyHash, composer, setKeyHash, composer, keyHashUpdate)
        p_2.E(setModifier, boxMaterialized, composer)
        val code = metadata.shortCode
        // A null shortCode shows the literal "MU" in the box.
        val label = code ?: "MU"
        val codeStyle = v5_2.C(composer).h
        qa_2.b(label, null, v5_2.x(composer).b, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, codeStyle, composer, 0, 0,
            131066)
        // Closes the code box, so the column opened next is its sibling inside the row.
        composer.q(true)
        // The column's spacing reuses borderWidth, 2, between the name and the description.
        val columnPolicy = i0.z_2.a(m_2.g(borderWidth), i2.d_2.S, composer, 6)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = i2.a_2.c(modifierCompanion, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(setMeasurePolicy, columnPolicy, composer)
        p_2.E(setLocals, columnLocals, composer)
        i90.s(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
        p_2.E(setModifier, columnMaterialized, composer)
        val name = metadata.name
        val nameStyle = v5_2.C(composer).g
        qa_2.b(name, null, v5_2.x(composer).b, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0,
            131066)
        val description = metadata.description
        // Each branch opens a group under its own key, and the single q(false) after the if closes
        // whichever one was opened.
        if (description == null) {
            composer.b0(76929371)
        } else {
            composer.b0(76929372)
            val descriptionStyle = v5_2.C(composer).j
            qa_2.b(description, null, v5_2.x(composer).s, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle,
                composer, 0, 0, 131066)
        }
        composer.q(false)
        // Close the column and then the row, matching the two f0 calls still open.
        composer.q(true)
        composer.q(true)
    } else {
        composer.V()
    }
    // Runs whether or not anything was drawn. The stored ItemRestartLambda gets the raw idx, not
    // the computed dirty.
    val scope = composer.s()
    if (scope != null) {
        scope.d = ItemRestartLambda(item, metadata, onClick, idx, 1)
    }
}

/**
 * The caller's bits arrive first as changed and composer comes last, an order unlike the other
 * functions here.
 */
fun LanguageRow(
    changed: Int,
    onClickSeeAll: () -> Unit,
    onClickItem: (TtsLanguageModel) -> Unit,
    selectedLanguage: TtsLanguageModel?,
    languageList: List<TtsLanguageModel>,
    composer: o_2,
) {
    composer.d0(270420769)
    // A slot is filled by composer.h only when the caller's bits for it are zero; otherwise the
    // caller's bits are kept. With changed = 0 all four checks run: selectedLanguage 4/2,
    // languageList 32/16, onClickItem 256/128, onClickSeeAll 2048/1024.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(selectedLanguage)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(languageList)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onClickItem)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClickSeeAll)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the lower bit of every slot. It equals 1170 (2+16+128+1024) only when
    // all four slots report no change, so any single change makes the second argument true.
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        // One listState is created before the column opens and is shared by the effect block and
        // the list call below.
        val listState = k0.x_2.a(0, 3, composer)
        val columnPolicy = i0.z_2.a(m_2.c, i2.d_2.S, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val modifierCompanion = n_2.g
        val columnMaterialized = i2.a_2.c(modifierCompanion, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = j3.g_2.f
        p_2.E(setMeasurePolicy, columnPolicy, composer)
        val setLocals = j3.g_2.e
        p_2.E(setLocals, columnLocals, composer)
        val setKeyHash = j3.g_2.g
        p_2.v(composer, columnKeyHash, setKeyHash)
        val keyHashUpdate = j3.g_2.h
        p_2.A(composer, keyHashUpdate)
        val setModifier = j3.g_2.d
        p_2.E(setModifier, columnMaterialized, composer)
        val headerModifier = i0.c_2.F(j2_2.a, 16f, 0.0f, 2)
        val headerPolicy = e2_2.a(m_2.g, i2.d_2.P, composer, 6)
        val headerKeyHash = composer.T.hashCode()
        val headerLocals = composer.l()
        val headerMaterialized = i2.a_2.c(headerModifier, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(setMeasurePolicy, headerPolicy, composer)
        p_2.E(setLocals, headerLocals, composer)
        i90.s(headerKeyHash, composer, setKeyHash, composer, keyHashUpdate)
        p_2.E(setModifier, headerMaterialized, composer)
        val textPadding = 4f
        val titleModifier = i0.c_2.F(modifierCompanion, 0.0f, textPadding, 1)
        val title = wn.a_2.s(R.string.language, composer)
        val typographyLocal = hb_2.a
        val titleStyle = (composer.j(typographyLocal) as gb_2).g
        val colorsLocal = z_2.a
        val titleColor = (composer.j(colorsLocal) as y_2).s
        qa_2.b(title, titleModifier, titleColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0,
            131064)
        // Only the see-all text is clickable, and onClickSeeAll is handed over directly without a
        // stored lambda.
        val seeAllModifier = i0.c_2.F(x_2.l(modifierCompanion, false, null, onClickSeeAll, 15), 0.0f, textPadding, 1)
        val seeAll = wn.a_2.s(R.string.templates_seeAll, composer)
        val seeAllStyle = (composer.j(typographyLocal) as gb_2).g
        qa_2.b(seeAll, seeAllModifier, (composer.j(colorsLocal) as y_2).b, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            seeAllStyle, composer, 0, 0, 131064)
        // Closes the header row; the column stays open for the list.
        composer.q(true)
        // The block captures selectedLanguage, listState and languageList, so it is rebuilt when
        // any of their checks returns true; listState is checked with composer.f, the others with
        // composer.h.
        val effectInvalid = composer.h(selectedLanguage) or composer.f(listState) or composer.h(languageList)
        var effect = composer.N()
        val empty = k.a
        if (effectInvalid || effect == empty) {
            val block = a0.i_2(selectedLanguage, listState, languageList, null, 3)
            composer.m0(block)
            effect = block
        }
        // Re-runs whenever the selected language changes
        p_2.f(effect as Function2<Any?, Any?, Any?>, selectedLanguage, composer)
        val rowModifier = i0.c_2.H(modifierCompanion, 0.0f, textPadding, 0.0f, 0.0f, 13)
        // The list uses 12 as its content padding and 8 between items, against 16 and 12 in
        // SpeakerRow.
        val contentPadding = i0.c_2.e(12f, 0.0f, 2)
        val itemSpacing = m_2.g(8f)
        // The content is rebuilt when the list or selection changed, or when the onClickItem slot
        // holds 256. A change to onClickSeeAll alone keeps the stored content, because it does not
        // capture that callback.
        val contentInvalid = composer.h(languageList) or composer.h(selectedLanguage) or ((dirty and 0x380) == 256)
        var content = composer.N()
        if (contentInvalid || content == empty) {
            content = LazyListContentLambda(languageList, selectedLanguage, onClickItem, 0)
            composer.m0(content)
        }
        androidx.datastore.preferences.protobuf.i1.b(rowModifier, listState, contentPadding, itemSpacing, null, null, false, null,
            content as (Any?) -> Any?, composer, 24966, 488)
        // Closes the outer column opened at the start of the drawing branch.
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.s()
    if (scope != null) {
        // Stores the caller's changed rather than dirty. The last argument is 0 here and 1 in
        // SpeakerRow.
        scope.d = SectionRestartLambda(selectedLanguage, languageList, onClickItem, onClickSeeAll, changed, 0)
    }
}

/**
 * The three calls to composer differ per slot: speaker goes through f (4/2), selected through g
 * (32/16), onClick through h (256/128). Here every check runs, and changed is OR-ed on top.
 */
fun SpeakerCard(speaker: SpeakerItem, selected: Boolean, onClick: () -> Unit, composer: o_2, changed: Int) {
    composer.d0(999483750)
    val dirty = changed or (if (composer.f(speaker)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
        (if (composer.h(onClick)) 256 else 128)
    // Same test as in ItemDetails: the result is false only when dirty masked with 0x93 is 146.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val boxPolicy = s_2.d(i2.d_2.g, false)
        val boxKeyHash = composer.T.hashCode()
        val boxLocals = composer.l()
        val modifierCompanion = n_2.g
        val boxMaterialized = i2.a_2.c(modifierCompanion, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = j3.g_2.f
        p_2.E(setMeasurePolicy, boxPolicy, composer)
        val setLocals = j3.g_2.e
        p_2.E(setLocals, boxLocals, composer)
        val setKeyHash = j3.g_2.g
        p_2.v(composer, boxKeyHash, setKeyHash)
        val keyHashUpdate = j3.g_2.h
        p_2.A(composer, keyHashUpdate)
        val setModifier = j3.g_2.d
        p_2.E(setModifier, boxMaterialized, composer)
        val topPadding = 6f
        val cardModifier = i0.c_2.H(modifierCompanion, 0.0f, topPadding, 0.0f, 0.0f, 13)
        val colorsLocal = z_2.a
        // Only the fourth color argument is given, taken from the colors' s field; the other
        // colors are passed as 0L.
        val cardColors = xu.d_2.a(0L, 0L, 0L, (composer.j(colorsLocal) as y_2).s, 0L, composer, 2039)
        val cardShape = (composer.j(y6_2.a) as x6_2).c
        // The flags move bits into the callee's positions. (dirty shl 3) and 0x380 turns the
        // selected slot's 32/16 into 256/128, and (dirty shl 6) and 0xe000 turns onClick's 256/128
        // into 16384/8192. The speaker slot falls outside both masks; for example, 4 shl 3 = 32 is
        // cleared by 0x380.
        xu.h_2.a(c2.g_2.d(1932814683, SpeakerCardSlot(speaker, 0), composer), cardModifier, selected, false, null, null,
            c2.g_2.d(-1992307615, SpeakerCardSlot(speaker, 1), composer),
            c2.g_2.d(216816866, SpeakerCardLambda(selected, speaker, onClick), composer), cardColors,
            null, 0.0f, 0.0f, cardShape, null, onClick, composer, ((dirty shl 3) and 0x380) or 0xd80036,
            (dirty shl 6) and 0xe000, 11832)
        // Small icon badge drawn over the card's corner
        if (speaker.hasBadge) {
            composer.b0(-432525652)
            // The badge background reuses topPadding, 6, as one of its padding values and draws
            // with the colors' k field.
            val badgeBackground = i0.c_2.D(
                x_2.g(i0.c_2.F(modifierCompanion, topPadding, 0.0f, 2), (composer.j(colorsLocal) as y_2).k, r0.f_2.a(4f)),
                3f,
            )
            val badgeAlignment = i2.d_2.y
            val badgeModifier = w_2.a.a(badgeBackground, badgeAlignment)
            val badgePolicy = e2_2.a(m_2.a, i2.d_2.P, composer, 0)
            val badgeKeyHash = composer.T.hashCode()
            val badgeLocals = composer.l()
            val badgeMaterialized = i2.a_2.c(badgeModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            p_2.E(setMeasurePolicy, badgePolicy, composer)
            p_2.E(setLocals, badgeLocals, composer)
            i90.s(badgeKeyHash, composer, setKeyHash, composer, keyHashUpdate)
            p_2.E(setModifier, badgeMaterialized, composer)
            val iconModifier = j2_2.j(modifierCompanion, 12f)
            // The icon is 12 square and tinted with the colors' b field. l.a() is called twice,
            // once for the icon and once to read its a field.
            p1.m1.b(l.a(), l.a().a, iconModifier, (composer.j(colorsLocal) as y_2).b, composer, 384, 0)
            composer.q(true)
        } else {
            // This empty group gives the q(false) after the if a group to match when there is no
            // badge.
            composer.b0(-434685546)
        }
        composer.q(false)
        // Matches the f0 of the outer box that holds both the card and the badge.
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.s()
    if (scope != null) {
        // The restart lambda takes (speaker, selected, onClick, changed), a different argument
        // list from the card slot built with (selected, speaker, onClick).
        scope.d = SpeakerCardLambda(speaker, selected, onClick, changed)
    }
}

/**
 * Same layout as LanguageRow, but with speaker strings and SpeakerRowContent. The selection is an
 * Int? id, and listState is created after the header instead of before the column.
 */
fun SpeakerRow(
    speakerItems: List<SpeakerItem>,
    selectedId: Int?,
    onClickItem: (SpeakerItem) -> Unit,
    onClickSeeAll: () -> Unit,
    composer: o_2,
    flags: Int,
) {
    composer.d0(877070536)
    // The slots are laid out as in LanguageRow, except that selectedId is checked with composer.f
    // instead of composer.h.
    var dirty = if ((flags and 6) == 0) {
        (if (composer.h(speakerItems)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer.f(selectedId)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onClickItem)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClickSeeAll)) 2048 else 1024)
    }
    // 1170 is again 2+16+128+1024, the value when all four slots report no change.
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val columnPolicy = i0.z_2.a(m_2.c, i2.d_2.S, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val modifierCompanion = n_2.g
        val columnMaterialized = i2.a_2.c(modifierCompanion, composer)
        val constructor = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = j3.g_2.f
        p_2.E(setMeasurePolicy, columnPolicy, composer)
        val setLocals = j3.g_2.e
        p_2.E(setLocals, columnLocals, composer)
        val setKeyHash = j3.g_2.g
        p_2.v(composer, columnKeyHash, setKeyHash)
        val keyHashUpdate = j3.g_2.h
        p_2.A(composer, keyHashUpdate)
        val setModifier = j3.g_2.d
        p_2.E(setModifier, columnMaterialized, composer)
        val fillWidth = j2_2.a
        val horizontalPadding = 16f
        val headerModifier = i0.c_2.F(fillWidth, horizontalPadding, 0.0f, 2)
        val headerPolicy = e2_2.a(m_2.g, i2.d_2.P, composer, 6)
        val headerKeyHash = composer.T.hashCode()
        val headerLocals = composer.l()
        val headerMaterialized = i2.a_2.c(headerModifier, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        p_2.E(setMeasurePolicy, headerPolicy, composer)
        p_2.E(setLocals, headerLocals, composer)
        i90.s(headerKeyHash, composer, setKeyHash, composer, keyHashUpdate)
        p_2.E(setModifier, headerMaterialized, composer)
        val textPadding = 4f
        val titleModifier = i0.c_2.F(modifierCompanion, 0.0f, textPadding, 1)
        val title = wn.a_2.s(R.string.speaker, composer)
        val typographyLocal = hb_2.a
        val titleStyle = (composer.j(typographyLocal) as gb_2).g
        val colorsLocal = z_2.a
        qa_2.b(title, titleModifier, (composer.j(colorsLocal) as y_2).s, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 48, 0, 131064)
        val seeAllModifier = i0.c_2.F(x_2.l(modifierCompanion, false, null, onClickSeeAll, 15), 0.0f, textPadding, 1)
        val seeAll = wn.a_2.s(R.string.templates_seeAll, composer)
        val seeAllStyle = (composer.j(typographyLocal) as gb_2).g
        qa_2.b(seeAll, seeAllModifier, (composer.j(colorsLocal) as y_2).b, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            seeAllStyle, composer, 0, 0, 131064)
        composer.q(true)
        val listState = k0.x_2.a(0, 3, composer)
        // ids is rebuilt on every pass through this branch and given to p_2.g together with
        // selectedId.
        val ids = speakerItems.map { it.id }
        val itemsChanged = composer.h(speakerItems)
        // selectedBits is 32 when the selectedId slot reported a change, whether computed above or
        // passed in through flags.
        val selectedBits = dirty and 0x70
        val effectInvalid = itemsChanged or (selectedBits == 32) or composer.f(listState)
        var effect = composer.N()
        val empty = k.a
        if (effectInvalid || effect == empty) {
            effect = SpeakerScrollEffect(speakerItems, listState, selectedId, null)
            composer.m0(effect)
        }
        // Re-runs whenever the selection or the speaker ids change
        p_2.g(selectedId, ids, effect as Function2<Any?, Any?, Any?>, composer)
        // The top padding is 2 here, where LanguageRow uses 4. contentPadding reuses
        // horizontalPadding, 16, and items are spaced 12 apart.
        val rowModifier = i0.c_2.H(modifierCompanion, 0.0f, 2f, 0.0f, 0.0f, 13)
        val contentPadding = i0.c_2.e(horizontalPadding, 0.0f, 2)
        val itemSpacing = m_2.g(12f)
        // Mirrors LanguageRow: the list, the selection or an onClickItem slot of 256 rebuilds the
        // content, while a change to onClickSeeAll does not.
        val contentInvalid = composer.h(speakerItems) or (selectedBits == 32) or ((dirty and 0x380) == 256)
        var content = composer.N()
        if (contentInvalid || content == empty) {
            content = SpeakerRowContent(speakerItems, selectedId, onClickItem, 0)
            composer.m0(content)
        }
        androidx.datastore.preferences.protobuf.i1.b(rowModifier, listState, contentPadding, itemSpacing, null, null, false, null,
            content as (Any?) -> Any?, composer, 24966, 488)
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.s()
    if (scope != null) {
        // Stores the original flags with 1 as the last argument, where LanguageRow passes 0.
        scope.d = SectionRestartLambda(speakerItems, selectedId, onClickItem, onClickSeeAll, flags, 1)
    }
}
