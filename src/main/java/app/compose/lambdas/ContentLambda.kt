/*
 * Builds one of two composable bodies, and the constructor used decides which. The constructor
 * taking a t70.a_2 entry sets mode 1, and the one taking an ex.e_2 item sets mode 0. Both bodies
 * follow the same order: write Unit to uiState, note scope.b, call scope.f(), create references,
 * and attach each child through n4.j_2.b with a ConstraintBlock or a fixed holder value. At the
 * end they compare scope.b with the noted value. Values kept between passes are read with
 * composer.O(), and when the slot is empty or stale they are rebuilt and handed to composer.n0().
 * The fields payload, action and config hold different types per mode, and each body casts them
 * back.
 */
package app.compose.lambdas

import android.content.Context

/**
 * Composable content lambda; [mode] selects which of the two bodies runs.
 */
class ContentLambda : (u1.o_2, Int) -> Unit {
    /**
     * Only 0 selects invokeEditable; any other value, including the 1 set by the entry
     * constructor, selects invokeProject.
     */
    val mode: Int
    val uiState: u1.u0_2<Unit>
    val constraintScope: n4.j_2
    val onDismiss: () -> Unit
    /**
     * Holds the t70.a_2 entry in mode 1 and the u1.u0_2<Int?> selected index in mode 0, which
     * invokeEditable reads as u1.u0_2<Any?>.
     */
    val payload: Any?
    val onClose: () -> Unit
    /**
     * Holds onOptionClick in mode 1 and the ex.e_2 item in mode 0, so invokeProject casts it to ()
     * -> Unit and invokeEditable casts it to ex.e_2.
     */
    val action: Any?
    val config: Any?

    constructor(
        uiState: u1.u0_2<Unit>,
        constraintScope: n4.j_2,
        onDismiss: () -> Unit,
        entry: t70.a_2,
        onClose: () -> Unit,
        onOptionClick: () -> Unit,
        project: hx.e_2?,
    ) {
        mode = 1
        this.uiState = uiState
        this.constraintScope = constraintScope
        this.onDismiss = onDismiss
        payload = entry
        this.onClose = onClose
        action = onOptionClick
        // project may be null; invokeProject checks it before reading L.
        config = project
    }

    constructor(
        uiState: u1.u0_2<Unit>,
        constraintScope: n4.j_2,
        onDismiss: () -> Unit,
        onClose: () -> Unit,
        item: ex.e_2,
        itemConfig: d30.g_2,
        selectedIndex: u1.u0_2<Int?>,
    ) {
        mode = 0
        this.uiState = uiState
        this.constraintScope = constraintScope
        this.onDismiss = onDismiss
        this.onClose = onClose
        action = item
        config = itemConfig
        payload = selectedIndex
    }

    override fun invoke(composer: u1.o_2, changed: Int) {
        when (mode) {
            0 -> invokeEditable(composer, changed)
            else -> invokeProject(composer, changed)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeEditable(composer: u1.o_2, changed: Int) {
        val config = config as d30.g_2
        val uiValue = payload as u1.u0_2<Any?>
        val entry = action as ex.e_2
        // The body runs unless the low two bits of changed equal 2 and composer.D() returns true,
        // in which case only composer.W() is called. For example, changed = 6 gives 2, so D()
        // decides; changed = 5 gives 1, so the body always runs.
        if ((changed and 3) != 2 || !composer.D()) {
            uiState.value = Unit
            val scope = constraintScope
            // baseRef is read before scope.f() so the end of the body can tell whether scope.b
            // changed; if it did, onDismiss is handed to u1.p_2.h.
            val baseRef = scope.b
            scope.f()
            // Each composer.c0 call here is matched by exactly one composer.r(false). Both arms of
            // every if/else call c0 once, so any added or removed arm must keep the counts equal.
            composer.c0(-1083767638)
            val ref1 = scope.c()
            val ref3 = scope.c()
            val ref4 = scope.c()
            val ref5 = scope.c()
            // helpers always starts with ref3. ref4 joins only for ex.i0_2 entries, and ref5 joins
            // only when config.g is true. For example, an ex.i0_2 entry with config.g false gives
            // [ref3, ref4], which scope.e combines with n4.c_2.e into ref6.
            val helpers = mutableListOf<n4.o_2>()
            helpers.add(ref3)
            val isImage = entry is ex.i0_2
            if (isImage) {
                n4.j_2.h(scope, ref4, 16f, 0.0f, 30)
                helpers.add(ref4)
            }
            if (config.g) {
                val gap = 16f
                n4.j_2.h(scope, ref5, gap, gap, 28)
                helpers.add(ref5)
            }
            val helperArray = helpers.toTypedArray()
            val ref6 = scope.e(*helperArray, n4.c_2.e)
            val ref1Changed = composer.g(ref1)
            var cb = composer.O()
            val empty = u1.k.a
            // A new ConstraintBlock(ref1, 0) replaces the stored one when composer.g(ref1) returns
            // true or the slot holds u1.k.a. It is then invoked at once with an n4.t_2 built from
            // ref6.a and scope.a(ref6), the receiver type branch 0 expects.
            if (ref1Changed || cb === empty) {
                cb = ConstraintBlock(ref1, 0)
                composer.n0(cb)
            }
            (cb as (Any?) -> Unit).invoke(n4.t_2(ref6.a, scope.a(ref6)))
            // Fn2Holder values are fixed, so this holder and the later ones are stored only when
            // the slot holds u1.k.a, with no change check.
            var lambda = composer.O()
            if (lambda === empty) {
                lambda = Fn2Holder.closeIconConstraints
                composer.n0(lambda)
            }
            val callback = lambda as (Any?) -> Unit
            val modifierCompanion = i2.n_2.g
            val closeModifier = bx.a_2.c(
                7,
                i0.k2_2.j(n4.j_2.b(modifierCompanion, ref1, callback), 17f),
                onClose,
                false,
            )
            val closeIcon = ov.a0_2.a.value as w2.e_2
            val colorSchemeLocal = p1.w_2.a
            p1.k1_2.a(
                48, 0, (composer.k(colorSchemeLocal) as p1.v_2).t, closeModifier, "close", composer, closeIcon,
            )
            // path remains null unless the non-image arm sets it.
            var path: String? = null
            if (isImage) {
                composer.c0(-1082678950)
                val context = composer.k(k3.l0_2.b) as Context
                // ScreenProvider(1, context) returns k7.m_2(context).a(). It is rebuilt only when
                // composer.i(context) returns true; otherwise l10.a_2.d gets the stored one.
                val contextChanged = composer.i(context)
                var ctxHolder = composer.O()
                if (contextChanged || ctxHolder === empty) {
                    ctxHolder = ScreenProvider(1, context)
                    composer.n0(ctxHolder)
                }
                val player = l10.a_2.d(ctxHolder as () -> Any?, composer)
                val video = entry as ex.i0_2
                val url = video.u
                val status = video.i
                // This uses or, not ||, so composer.i runs for both entry and player on every
                // pass.
                val changedPair = composer.i(entry) or composer.i(player)
                var pairHolder = composer.O()
                if (changedPair || pairHolder === empty) {
                    pairHolder = PlayerSourceEffect(entry, player, null, 0)
                    composer.n0(pairHolder)
                }
                u1.p_2.f(url, status, pairHolder as (Any?, Any?) -> Any?, composer)
                // Both PlayerStateEffect holders receive uiValue itself. Variant 0 is paired with
                // the current index, and variant 1 with player.j(). Each is rebuilt only when
                // composer.i(player) returns true.
                val selected = uiValue.value as Int?
                val changedPos = composer.i(player)
                var posHolder = composer.O()
                if (changedPos || posHolder === empty) {
                    posHolder = PlayerStateEffect(player, uiValue, null, 0)
                    composer.n0(posHolder)
                }
                u1.p_2.g(selected, composer, posHolder as (Any?, Any?) -> Any?)
                val playerFlag = player.j()
                val changedFlag = composer.i(player)
                var flagHolder = composer.O()
                if (changedFlag || flagHolder === empty) {
                    flagHolder = PlayerStateEffect(player, uiValue, null, 1)
                    composer.n0(flagHolder)
                }
                u1.p_2.g(playerFlag, composer, flagHolder as (Any?, Any?) -> Any?)
                var previewHolder = composer.O()
                if (previewHolder === empty) {
                    previewHolder = Fn2Holder.previewConstraints
                    composer.n0(previewHolder)
                }
                bh.a_2.b(
                    n4.j_2.b(modifierCompanion, ref3, previewHolder as (Any?) -> Unit),
                    player, config.e, video, composer, 64,
                )
                var controlsHolder = composer.O()
                if (controlsHolder === empty) {
                    controlsHolder = Fn2Holder.controlsConstraints
                    composer.n0(controlsHolder)
                }
                bk0.v_2.c(
                    n4.j_2.b(modifierCompanion, ref4, controlsHolder as (Any?) -> Unit),
                    player, bk0.v_2.D(composer.k(colorSchemeLocal) as p1.v_2), composer, 64, 0,
                )
                composer.r(false)
            } else {
                if (entry !is ex.c1_2) {
                    // An entry that is neither ex.i0_2 nor ex.c1_2 ends here with the throwable
                    // from pj.d_2.p.
                    throw pj.d_2.p(-589115526, composer, false)
                }
                composer.c0(-1081154773)
                var imageHolder = composer.O()
                if (imageHolder === empty) {
                    imageHolder = Fn2Holder.imageConstraints
                    composer.n0(imageHolder)
                }
                val clipped = m2.g_2.b(
                    n4.j_2.b(modifierCompanion, ref3, imageHolder as (Any?) -> Unit),
                    (composer.k(p1.s6_2.a) as p1.r6_2).c,
                )
                val spacing = config.e
                // A null config.e gives 0.5f, which is then passed to i0.c_2.l; otherwise its c()
                // value is used. The image arm passes config.e on unchanged.
                val floatValue = spacing?.c() ?: 0.5f
                val scaled = i0.c_2.l(clipped, floatValue)
                val tint = (composer.k(colorSchemeLocal) as p1.v_2).v
                val images = entry.p
                if (images != null) {
                    // Only the first element of entry.p is read, cast to ex.b1_2?. A null list or
                    // a null first element leaves path null for bv.r_2.c.
                    val first = gj0.n_2.n0(images) as ex.b1_2?
                    if (first != null) {
                        path = first.a
                    }
                }
                val delegate = p2.s_2(tint)
                bv.r_2.c(
                    scaled, path, 0.0f, h3.j_2.a, null, null, null, delegate, null,
                    composer, 27648, 356,
                )
                composer.r(false)
            }
            // This arm runs exactly when ref5 was added to helpers and set up by n4.j_2.h, so
            // infoModifier never uses an unprepared ref5.
            if (config.g) {
                composer.c0(-1080553094)
                var infoHolder = composer.O()
                if (infoHolder === empty) {
                    infoHolder = Fn2Holder.infoConstraints
                    composer.n0(infoHolder)
                }
                val infoModifier = n4.j_2.b(modifierCompanion, ref5, infoHolder as (Any?) -> Unit)
                val infoItem = action as ex.e_2
                val model = config.f
                val firstList = config.b
                val secondList = config.c
                val thirdList = config.d
                val selected = uiValue.value as Int?
                var selectHolder = composer.O()
                if (selectHolder === empty) {
                    // StateUpdater variant 0 stores the chosen number in uiValue as an Int, and
                    // ScreenProvider variant 0 sets uiValue back to null. Both are stored once
                    // because uiValue never changes for this instance.
                    selectHolder = StateUpdater(uiValue, 0)
                    composer.n0(selectHolder)
                }
                val onSelect = selectHolder as (Any?) -> Unit
                var clearHolder = composer.O()
                if (clearHolder === empty) {
                    clearHolder = ScreenProvider(0, uiValue)
                    composer.n0(clearHolder)
                }
                a.a_2.a(
                    infoModifier, infoItem, model, firstList, secondList, thirdList,
                    selected, onSelect, clearHolder as () -> Any?, composer, 113246208,
                )
            } else {
                composer.c0(-1087631324)
            }
            // These calls match the c0 made by the config.g check and the c0 made right after
            // scope.f().
            composer.r(false)
            composer.r(false)
            if (scope.b != baseRef) {
                u1.p_2.h(onDismiss, composer)
            }
        } else {
            composer.W()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeProject(composer: u1.o_2, changed: Int) {
        val entry = payload as t70.a_2
        if ((changed and 3) != 2 || !composer.D()) {
            uiState.value = Unit
            val scope = constraintScope
            val baseRef = scope.b
            scope.f()
            composer.c0(206884974)
            // References here come from the n4.j_2 in scope.d().r, not from constraintScope
            // directly. The third c() result is not kept, so refD and refE are the fourth and
            // fifth.
            val refs = scope.d().r as n4.j_2
            val refA = refs.c()
            val refB = refs.c()
            refs.c()
            val refD = refs.c()
            val refE = refs.c()
            val style = entry.h
            val option = entry.f
            // entry.h.r is applied to the base modifier with i0.c_2.l before refA is attached, and
            // the result carries the title.
            val ratio = style.r
            val group = i2.n_2.g
            val ratioModifier = i0.c_2.l(group, ratio)
            var blockHolder = composer.O()
            val empty = u1.k.a
            if (blockHolder === empty) {
                blockHolder = w70.d_2.r
                composer.n0(blockHolder)
            }
            val previewModifier = n4.j_2.b(ratioModifier, refA, blockHolder as (Any?) -> Unit)
            val title = entry.d
            var titleHolder = composer.O()
            if (titleHolder === empty) {
                titleHolder = w70.d_2.y_3
                composer.n0(titleHolder)
            }
            // The child content is built by c2.f_2.d around b80.e_2 variant 5, which holds entry.
            x.i_2.a(
                title, previewModifier, titleHolder as (Any?) -> Any?, null, null, null,
                c2.f_2.d(-892748233, b80.e_2(5, entry), composer),
                composer, 1573248, 56,
            )
            // entry.f decides between two children: with no option the footer is tied to refB and
            // gets onClose, and with an option the row is tied to refD.
            if (option == null) {
                composer.c0(207943809)
                val padded = i0.c_2.D(group, 8f)
                var footerHolder = composer.O()
                if (footerHolder === empty) {
                    footerHolder = w70.d_2.J
                    composer.n0(footerHolder)
                }
                w70.h_2.f(
                    n4.j_2.b(padded, refB, footerHolder as (Any?) -> Unit),
                    onClose, composer, 0,
                )
            } else {
                // All three empty arms in this body call c0 with 202906433, so each if/else makes
                // one c0 call before the r(false) that follows it.
                composer.c0(202906433)
            }
            composer.r(false)
            if (option != null) {
                composer.c0(208259761)
                val refAChanged = composer.g(refA)
                var refHolder = composer.O()
                if (refAChanged || refHolder === empty) {
                    // ConstraintBlock variant 6 passes "parent" to scope.b and pairs scope.i with
                    // refA.i. It is rebuilt when composer.g(refA) returns true.
                    refHolder = ConstraintBlock(refA, 6)
                    composer.n0(refHolder)
                }
                w70.h_2.h(
                    n4.j_2.b(group, refD, refHolder as (Any?) -> Unit),
                    option, action as () -> Unit, composer, 0,
                )
            } else {
                composer.c0(202906433)
            }
            composer.r(false)
            // config is nullable in this mode, so the icon is added only when a project exists and
            // its L is true.
            val project = config as hx.e_2?
            if (project != null && project.L) {
                composer.c0(208641433)
                val refAChanged = composer.g(refA)
                var refHolder = composer.O()
                if (refAChanged || refHolder === empty) {
                    // Variant 7 falls into ConstraintBlock's else arm, which pairs scope.d with
                    // refA.d at 12f and scope.f with refA.f.
                    refHolder = ConstraintBlock(refA, 7)
                    composer.n0(refHolder)
                }
                val iconModifier = n4.j_2.b(group, refE, refHolder as (Any?) -> Unit)
                val icon = ov.z0_2.a()
                // ov.z0_2.a() is called twice: once for the icon and once to read its a field.
                p1.k1_2.a(0, 8, 0L, iconModifier, ov.z0_2.a().a, composer, icon)
            } else {
                composer.c0(202906433)
            }
            composer.r(false)
            composer.r(false)
            if (scope.b != baseRef) {
                u1.p_2.h(onDismiss, composer)
            }
        } else {
            composer.W()
        }
    }
}
