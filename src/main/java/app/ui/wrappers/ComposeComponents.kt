/*
 * Builds the screens for browsing inspirations: a row of categories, a selectable chip, a preview
 * card that can switch from a thumbnail to a before/after comparison, a list driven by an
 * InspirationPage, and a single image. Each of the five functions follows the same pattern. It
 * opens a group with a fixed number on composer.e0 and folds input checks into a dirty bit mask.
 * It then either builds its content or, when composer.T returns false, only calls composer.W().
 * Objects kept between passes are read with composer.O() and written with composer.n0. Each
 * function ends by giving the composer's scope an update object that holds its arguments and the
 * caller's changed value.
 */
package app.ui.wrappers

import android.content.Context
import android.util.Patterns
import android.webkit.URLUtil

import callbacks.RestartCallback
import clicks.ClickModifiers
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.play_billing.n1_2
import comparison.CompareMode
import comparison.DividerStyle
import composables.CategoryRowUpdate
import composables.ComposableContent
import design.ChipStyle
import design.Chips
import design.RemoteImages
import grid.InspirationItem
import lambdas.CategoryScrollEffect
import lambdas.PageFunction
import lambdas.StaticFunction
import model.Category
import model.Inspiration
import model.InspirationPage
import model.PageKey
import rows.CategoryItems
import rows.ImageUpdate
import rows.LabelContent
import styling.SelectionStyle
import updates.InspirationListUpdate

import app.ui.layout.a2_2
import app.ui.layout.k2_2
import app.ui.layout.l
import app.ui.layout.s_2
import app.combinators.n_2
import app.combinators.q_2
import j3.g_2
import app.layout.lazy.y_2
import k3.l0_2
import app.layout2.ga_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.coroutine2.k
import app.coroutine2.o_2
import app.coroutine2.p_2
import app.coroutine2.u0_2
import u3.p0_2
import app.core2.d0_2
import app.core2.x_2

@JvmField
val composableLambdaCache: c2.e_2 = c2.e_2(ComposableContent(2), false, 133659417)

/**
 * Lays the categories out with 8 of spacing and 16 of horizontal padding, using list state from
 * y_2.a. The same list state drives a CategoryScrollEffect that is tied to the selected category.
 */
fun CategoryRow(
    categories: List<*>?,
    selectedCategory: Category?,
    onCategorySelected: uj0.c_2,
    modifier: q_2?,
    composer: o_2,
    changed: Int
) {
    composer.e0(1223266343)
    // Each argument adds one of two bits: 4 or 2 for categories, 32 or 16 for the selection, and
    // 256 or 128 for the callback. The modifier slot is fixed at 0xc00. With nothing changed and
    // changed at 0, dirty and 0x493 is 2+16+128+1024 = 1170, which makes the second argument to T
    // false.
    val dirty = changed or (if (composer.i(categories)) 4 else 2) or (if (composer.i(selectedCategory)) 32 else 16) or
        (if (composer.i(onCategorySelected)) 256 else 128) or 0xc00
    val rowModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val listState = y_2.a(0, 0, composer, 0, 3)
        val scrollChanged = composer.i(selectedCategory) or composer.g(listState) or composer.i(categories)
        // The effect object is rebuilt when the selection, the list state or the categories
        // change, or when composer.O() returns the k.a value. Otherwise the stored instance is
        // reused as it is.
        var scrollEffect = composer.O()
        val empty = k.a
        if (scrollChanged || scrollEffect === empty) {
            scrollEffect = CategoryScrollEffect(selectedCategory, listState, categories, null, 7)
            composer.n0(scrollEffect)
        }
        p_2.g(selectedCategory, composer, scrollEffect as uj0.e_2)
        val arrangement = l.g(8f)
        val contentPadding = i0.c_2.e(16f, 0.0F, 2)
        // (dirty and 0x380) == 256 holds only when the callback check added 256 and neither 128
        // nor 512 is set, for example when a new onCategorySelected lambda arrives.
        val contentChanged = composer.i(categories) or composer.i(selectedCategory) or ((dirty and 0x380) == 256)
        var content = composer.O()
        if (contentChanged || content === empty) {
            content = CategoryItems(categories, selectedCategory, onCategorySelected, 1)
            composer.n0(content)
        }
        val base = n_2.g
        n1_2.f(base, listState, contentPadding, arrangement, null, null, false, null, content as uj0.c_2, composer, 24966, 488)
        rowModifier = base
    } else {
        composer.W()
        rowModifier = modifier
    }
    // composer.t() can return null. Only when it does not is its d field given a
    // CategoryRowUpdate, which carries the caller's changed bits rather than the computed dirty
    // mask.
    val scope = composer.t()
    if (scope != null) {
        scope.d = CategoryRowUpdate(categories, selectedCategory, onCategorySelected, rowModifier, changed)
    }
}

/**
 * Shows the category through LabelContent inside a chip. The chip's modifier comes from
 * SelectionStyle.modifier, and both of its color arguments take field B of the scheme read from
 * w_2.a.
 */
fun ToggleRow(
    modifier: q_2?,
    category: Category?,
    selected: Boolean,
    onClick: uj0.a_2?,
    composer: o_2,
    changed: Int
) {
    composer.e0(-438714951)
    // The fixed 6 fills the modifier slot. selected adds 256 or 128 through composer.h, and
    // onClick adds 2048 or 1024.
    val dirty = changed or 6 or (if (composer.i(category)) 32 else 16) or (if (composer.h(selected)) 256 else 128) or
        (if (composer.i(onClick)) 2048 else 1024)
    val rowModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val base = n_2.g
        val chipModifier = SelectionStyle.modifier(base, selected)
        val inset = 16f
        val chipPadding = ChipStyle.padding(14f, inset, inset, 0.0F, 18)
        val shape = r0.f_2.a(8f)
        val colorScheme = w_2.a
        val colors = ChipStyle.colors(
            (composer.k(colorScheme) as p1.v_2).B,
            (composer.k(colorScheme) as p1.v_2).B,
            0L, 0L, 0L, composer, 2044
        )
        // The selected bits are passed unshifted through 0x380. (dirty shl 3) and 0xe000 moves the
        // onClick bits up three places, so 2048 becomes 16384 and 1024 becomes 8192.
        Chips.chip(
            c2.f_2.d(673933160, LabelContent(2, category), composer), chipModifier, selected, false, null, null, null, null,
            colors, chipPadding, 0.0F, 0.0F, shape, null, onClick, composer,
            (dirty and 0x380) or 6, (dirty shl 3) and 0xe000, 11512
        )
        rowModifier = base
    } else {
        composer.W()
        rowModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = RestartCallback(rowModifier, category, selected, onClick, changed, 3)
    }
}

/**
 * Renders a clickable column that holds a rounded box sized to the image's width-to-height ratio,
 * followed by an optional title. The box shows the thumbnail until every check passes. It then
 * shows a comparison of LabelContent and UrlContent with the divider at position. Three boolean
 * holders track the thumbnail load and the URL check for the current id.
 */
fun UrlPreviewCard(
    imageInspiration: Inspiration,
    position: Float,
    onInspirationSelected: uj0.a_2?,
    composer: o_2,
    changed: Int
) {
    composer.e0(-2097214678)
    // Bits already set in changed for an argument's slot are kept, and the composer is not asked
    // about it. Only a zero slot triggers a check: for example, (changed and 6) == 0 asks about
    // imageInspiration and adds 4 or 2.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.i(imageInspiration)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(position)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onInspirationSelected)) 256 else 128)
    }
    // 0x93 is 1+2+16+128. The result equals 146 only when all three arguments report their lower
    // bit and bit 1 is clear.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val id = imageInspiration.id
        val image = imageInspiration.image
        val urls = image.urls
        // A null urls list gives null without calling gj0.n_2.n0. A null url is then passed on to
        // UrlImageCheck, p_2.f and showComparison.
        val firstUrl = if (urls != null) gj0.n_2.n0(urls) as String? else null
        // Only a valid web URL enables the comparison view.
        val url = if (firstUrl != null && URLUtil.isValidUrl(firstUrl) && Patterns.WEB_URL.matcher(firstUrl).matches()) {
            firstUrl
        } else {
            null
        }
        val context = composer.k(l0_2.b) as Context
        val empty = k.a
        // The holder is keyed on id alone, so a new inspiration id rebuilds it with p_2.y(false)
        // and its flag from the previous item never carries over. readyHolder and failedHolder
        // follow the same rule.
        val loadedChanged = composer.f(id)
        var loadedHolder = composer.O()
        if (loadedChanged || loadedHolder === empty) {
            loadedHolder = p_2.y(false)
            composer.n0(loadedHolder)
        }
        val previewLoaded = loadedHolder as u0_2
        val readyChanged = composer.f(id)
        var readyHolder = composer.O()
        if (readyChanged || readyHolder === empty) {
            readyHolder = p_2.y(false)
            composer.n0(readyHolder)
        }
        val urlReady = readyHolder as u0_2
        val failedChanged = composer.f(id)
        var failedHolder = composer.O()
        if (failedChanged || failedHolder === empty) {
            failedHolder = p_2.y(false)
            composer.n0(failedHolder)
        }
        val urlFailed = failedHolder as u0_2
        // The check is rebuilt when either holder, the url, the Context or the id changes. This
        // way it always receives the holders that belong to the current id.
        val checkChanged = composer.g(urlReady) or composer.g(urlFailed) or composer.g(url) or composer.i(context) or
            composer.f(id)
        var urlCheck = composer.O()
        if (checkChanged || urlCheck === empty) {
            urlCheck = UrlImageCheck(url, context, id, urlReady, urlFailed, null)
            composer.n0(urlCheck)
        }
        p_2.f(id, url, urlCheck as uj0.e_2, composer)
        // All four conditions must hold. For example, with url set and both previewLoaded and
        // urlReady true, a true urlFailed still keeps the thumbnail.
        val showComparison = url != null && previewLoaded.value as Boolean && urlReady.value as Boolean &&
            !(urlFailed.value as Boolean)
        val clickModifier = ClickModifiers.clickable(7, k2_2.a, onInspirationSelected, false)
        val columnPolicy = i0.y_2.a(l.c, i2.d_2.S, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.m()
        val columnModifier = i2.a_2.c(clickModifier, composer)
        val constructor = g_2.b
        // composer.g0 opens the column node. When composer.S is true a node is created from g_2.b
        // through composer.l; otherwise composer.q0 is called. The policy, locals, hash, node
        // check and modifier are then applied in that order through the g_2 values.
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = g_2.f
        p_2.E(columnPolicy, composer, setMeasurePolicy)
        val setLocals = g_2.e
        p_2.E(columnLocals, composer, setLocals)
        val setHash = g_2.g
        p_2.v(composer, columnHash, setHash)
        val setNodeCheck = g_2.h
        p_2.A(composer, setNodeCheck)
        val setModifier = g_2.d
        p_2.E(columnModifier, composer, setModifier)
        val ratio = image.width / image.height
        val base = n_2.g
        val ratioModifier = i0.c_2.l(base, ratio)
        val spacing = 8f
        val boxModifier = m2.g_2.b(ratioModifier, r0.f_2.a(spacing))
        val boxPolicy = s_2.d(i2.d_2.g, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.m()
        val boxMaterialized = i2.a_2.c(boxModifier, composer)
        // The box goes through the same node steps and reuses the constructor and setters. hd0_2.s
        // takes the hash and the node-check setter in a single call.
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(boxPolicy, composer, setMeasurePolicy)
        p_2.E(boxLocals, composer, setLocals)
        hd0_2.s(boxHash, composer, setHash, composer, setNodeCheck)
        p_2.E(boxMaterialized, composer, setModifier)
        // Each branch opens composer.c0 with its own number and closes it with composer.r(false),
        // so the two contents sit under different group numbers.
        if (showComparison) {
            composer.c0(-824521748)
            val fill = k2_2.c
            val divider = DividerStyle(2, 2, (composer.k(w_2.a) as p1.v_2).b)
            // (dirty shl 3) and 0x380 moves the position bits up three places: 32 becomes 256 and
            // 16 becomes 128.
            com.facebook.imagepipeline.nativecode.b_2.b(
                fill, CompareMode.AfterBefore, position, divider,
                c2.f_2.d(-792081770, LabelContent(3, imageInspiration), composer),
                c2.f_2.d(78739829, UrlContent(url, 0), composer), composer,
                0x36036 or ((dirty shl 3) and 0x380)
            )
            composer.r(false)
        } else {
            composer.c0(-823873786)
            val thumbnailUrl = imageInspiration.thumbnailUrl
            val title = imageInspiration.title
            // StateSetter objects built around previewLoaded, with 0 and 1, serve as the success
            // and failure callbacks. They are rebuilt only when the previewLoaded holder changes,
            // and that happens only on a new id.
            val successChanged = composer.g(previewLoaded)
            var onSuccess = composer.O()
            if (successChanged || onSuccess === empty) {
                onSuccess = StateSetter(previewLoaded, 0)
                composer.n0(onSuccess)
            }
            val successCallback = onSuccess as uj0.c_2
            val failureChanged = composer.g(previewLoaded)
            var onFailure = composer.O()
            if (failureChanged || onFailure === empty) {
                onFailure = StateSetter(previewLoaded, 1)
                composer.n0(onFailure)
            }
            val failureCallback = onFailure as uj0.c_2
            RemoteImages.remoteImage(
                null, thumbnailUrl, 0.0F, h3.j_2.a, title, successCallback, failureCallback, null, null,
                composer, 3072, 389
            )
            composer.r(false)
        }
        // Ends the box node opened above, so the title below is emitted after the box, inside the
        // column.
        composer.r(true)
        val title = imageInspiration.title
        // A null title still opens a group, numbered 1011820122, so the shared composer.r(false)
        // below always has a group to close.
        if (title == null) {
            composer.c0(1011820122)
        } else {
            composer.c0(1011820123)
            val titleModifier = i0.c_2.H(base, 0.0F, spacing, 0.0F, 0.0F, 13)
            val titleStyle = p0_2.a(
                (composer.k(xa_2.a) as wa_2).k, 0L, 0L, y3.r_2.L, null, null, 0L, null, null, 0, 0L, null,
                null, 16777211
            )
            ga_2.b(
                title, titleModifier, (composer.k(w_2.a) as p1.v_2).q, null, 0L, null, null, 0L, null, null, 0L, 2,
                false, 1, 0, titleStyle, composer, 48, 24960, 110584
            )
        }
        composer.r(false)
        // Closes the column node opened by the first composer.g0.
        composer.r(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = UrlPreviewCardUpdate(imageInspiration, position, onInspirationSelected, changed)
    }
}

/**
 * Passes the page's items to com.bumptech.glide.d_2.c with 12 of spacing and padding of 16 by 8.
 * Alongside them it passes the loading flag, an InspirationItem that receives a shimmer value, and
 * callbacks built from the page and from onItemAction.
 */
fun InspirationList(
    modifier: q_2?,
    state: n0.u_2?,
    page: InspirationPage?,
    onInspirationSelected: uj0.c_2,
    onItemAction: uj0.c_2?,
    composer: o_2,
    changed: Int
) {
    composer.e0(1746120856)
    // The bits are modifier 4 or 2, state 32 or 16 and page 256 or 128. The two callbacks add 2048
    // or 1024 and 16384 or 8192, but only when their slot in changed is zero.
    var dirty = (if (composer.g(modifier)) 4 else 2) or changed or (if (composer.g(state)) 32 else 16) or
        (if (composer.i(page)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onInspirationSelected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onItemAction)) 16384 else 8192)
    }
    // 0x2493 is 9363, which is 1+2+16+128+1024+8192. The value 9362 is that same mask without bit
    // 1.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val transition = y.d_2.p(null, composer, 1)
        val tween = y.d_2.r(2000, 0, x_2.b, 2)
        val repeatMode = y.p0_2.Reverse
        val shimmer = y.d_2.g(transition, 8.0F, 99.0F, d0_2(tween, repeatMode, -200), null, composer, 4536, 8)
        // A null page uses a plain string key instead of a PageKey. Moving to a page with another
        // id, or to no page, therefore changes the key around everything up to composer.u().
        val pageKey: Any = if (page != null) PageKey(page.id) else ""
        composer.f0(pageKey)
        val items = page?.items
        // With no page, the items fall back to gj0.s_2.g and loading is false.
        val inspirations = items ?: gj0.s_2.g
        val loading = page != null && page.isLoading
        val cells = n0.v_2()
        val spacing = 12f
        val arrangement = l.g(spacing)
        val horizontal = 16f
        val vertical = 8f
        val contentPadding = a2_2(horizontal, vertical, horizontal, vertical)
        var staticCallback = composer.O()
        val empty = k.a
        // Unlike the other stored objects, this one has no input check, so StaticFunction(25) is
        // created only when the slot returns k.a.
        if (staticCallback === empty) {
            staticCallback = StaticFunction(25)
            composer.n0(staticCallback)
        }
        val fixedCallback = staticCallback as uj0.c_2
        val itemContent = c2.f_2.d(1967054813, InspirationItem(onInspirationSelected, 2, shimmer), composer)
        val pageChanged = composer.i(page)
        var pageCallback = composer.O()
        if (pageChanged || pageCallback === empty) {
            pageCallback = PageFunction(8, page)
            composer.n0(pageCallback)
        }
        val pageFunction = pageCallback as uj0.c_2
        // Reads bit 16384 directly. A caller that already set the 0x6000 slot in changed therefore
        // decides this without a composer.i call.
        val actionChanged = (0xe000 and dirty) == 16384
        var actionCallback = composer.O()
        if (actionChanged || actionCallback === empty) {
            actionCallback = CallbackAdapter(onItemAction, 0)
            composer.n0(actionCallback)
        }
        // (dirty shl 15) and 0x380000 moves the state bits: 16 becomes 0x80000 and 32 becomes
        // 0x100000. dirty and 0xe keeps the modifier's 2 or 4 in place.
        com.bumptech.glide.d_2.c(
            modifier, cells, loading, spacing, arrangement, contentPadding, state, inspirations, false, fixedCallback,
            itemContent, pageFunction, actionCallback as uj0.c_2, null, composer,
            (dirty and 0xe) or 0x30036c00 or ((dirty shl 15) and 0x380000), 6, 8448
        )
        composer.u()
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = InspirationListUpdate(modifier, state, page, onInspirationSelected, onItemAction, changed, 1)
    }
}

/**
 * Draws model through fc.n_2.c. The loader is built by ec.a_2.a from the current Context, with
 * k2_2.c as the modifier and h3.j_2.a as the scale.
 */
fun IconLabel(
    model: Any?,
    contentDescription: String?,
    contentScale: h3.k?,
    composer: o_2,
    changed: Int,
    defaults: Int
) {
    composer.e0(818087337)
    val base = changed or (if (composer.i(model)) 4 else 2)
    // Bit 2 of defaults means contentDescription was left out. In that case the slot is marked
    // 0x30 and the description becomes null: for example, defaults = 2 gives a null description
    // whatever contentDescription holds.
    val descriptionDefault = defaults and 2
    // 0x180 marks the contentScale slot as fixed. The content branch hands h3.j_2.a to ImageUpdate
    // rather than contentScale.
    val dirty = (if (descriptionDefault != 0) {
        base or 0x30
    } else {
        base or (if (composer.g(contentDescription)) 32 else 16)
    }) or 0x180
    val description: String?
    val scale: h3.k?
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        description = if (descriptionDefault != 0) null else contentDescription
        val loader = ec.a_2.a(composer.k(l0_2.b) as Context)
        val fill = k2_2.c
        val crop = h3.j_2.a
        // (dirty and 0x70) passes the description bits and (dirty and 0xe) the model bits, both
        // unshifted.
        fc.n_2.c(
            model, description, loader, fill, null, null, crop, null, null, composer,
            (dirty and 0x70) or ((dirty and 0xe) or 0xc00) or 0xc00000, 0, 8048
        )
        scale = crop
    } else {
        // When nothing is built, the caller's description and scale go to ImageUpdate unchanged.
        composer.W()
        description = contentDescription
        scale = contentScale
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ImageUpdate(model, description, scale, changed, defaults)
    }
}
