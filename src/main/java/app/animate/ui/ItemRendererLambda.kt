/*
 * Draws one row of a lazy list by switching on caseIndex to one of eleven row layouts. Each layout
 * reads items[index] and casts the shared extra, secondary and callback fields to the types that
 * case expects. Every case follows the same path: it works out dirty bits for the scope and index,
 * then asks the composer whether to run. If it runs, it opens a replaceable group, builds or
 * reuses a remembered click Action, passes everything to a row composable and closes the group.
 * Callers must supply field values whose runtime types match the chosen case, or the casts throw.
 */
package app.animate.ui

import account.ComposeContentLambda
import account.MyAccountScreenState
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.mediautil.CommonUtils
import app.util.GenreNameFormatter
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.core.model.genai.StyleNameMapper
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import app.ui.items.ItemListContent
import dp.IconPainter
import app.editor.dialogs.ScrollToAction
import app.editor.state.ViewModelResolver
import ai.generation.AIImageModel
import ai.generation.AIStyleModel
import app.music.ViewModelFactoryLambda
import functions.Action
import functions.Callback
import functions.ContentLambda
import app.coroutine.StyleItemCard
import app.coroutine.TypeLambda
import gestures.TapLambda
import app.color.ColorValue
import layout.LayoutModifiers
import app.ui.layout.SizeModifiers
import app.layout.lazy.LazyListPosition
import lists.ListUtils
import app.mapping.ItemClickLambda
import menu.ItemListDefault
import app.ui.compose3.TitledContentProvider
import modifier.BaseModifier
import modifier.ClickModifiers
import more.screen.MoreScreenState
import settings.option.MediaSource
import settings.option.VideoSource2
import platform.ContextKey
import app.player2.ObservableExoPlayer
import preview.PlayerPreview
import px.AspectRatio
import quality.showOptionRow
import result.UnitValue
import app.coroutine2.Composables
import app.coroutine2.Composer
import app.coroutine2.MutableState
import rx.ItemModel
import app.ui.screens.LanguageSheets
import selection.ItemCollection
import selection.ItemEntry
import app.list.DurationLambda
import app.list.GenAiStyleComposables
import tabs.TabType
import app.layout2.BoolLocal
import app.layout2.ColorScheme
import app.layout2.TextComposable
import app.layout2.TypographyLocal
import app.layout2.TypographyStyle
import app.util6.AppUtils
import videotype.GenAiVideoTypeCard

// Renders one list item for several screens; caseIndex selects the screen.
class ItemRendererLambda(val items: List<*>, val extra: Any?, val secondary: Any?, val callback: Callback, val caseIndex: Int) : ContentLambda {
    /**
     * Fills the same fields from a different argument order, with secondary typed as Action, which
     * suits the cases that cast secondary to Action, such as case 1 and the tab branch.
     */
    constructor(items: List<*>, extra: Any?, callback: Callback, secondary: Action, caseIndex: Int) : this(items, extra, secondary, callback, caseIndex)
    /**
     * Takes the callback second; every constructor forwards to the primary one, so caseIndex alone
     * decides how extra and secondary are read.
     */
    constructor(items: List<*>, callback: Callback, extra: Any?, secondary: Any?, caseIndex: Int) : this(items, extra, secondary, callback, caseIndex)

    /**
     * All four arguments arrive untyped: scope is cast to LazyListPosition, indexArg to a Number
     * giving the row index, composerArg to Composer and changedArg to the caller's change flags;
     * every branch returns UnitValue.INSTANCE.
     */
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The case is fixed at construction, so one instance always renders the same kind of row;
        // any value outside 0 to 9 falls into the tab layout at the end.
        when (caseIndex) {
            0 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Bits under mask 6 describe the scope argument: when the caller already set them
                // they are kept, otherwise the composer is asked, adding 4 when it reports a
                // change and 2 when it does not.
                var dirty = changed or (if ((changed and 6) != 0) {
                    changed
                } else {
                    if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    }
                })
                // Bits under mask 48 do the same for the index: 32 when changedInt reports a new
                // index, 16 when it is unchanged.
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                // Worked example: with changedArg 0 and an unchanged scope and index, dirty is 2
                // plus 16, which is 18; 18 and 147 is 18, not 146, so the second argument to
                // shouldExecute is true. It is false only when the masked value is exactly 146.
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    // items is untyped, so this cast fixes the row type; an index past the end or
                    // an element of another type throws here.
                    val entry = items.get(index) as ItemEntry
                    composer.startReplaceableGroup(-412804113)
                    // Selection is by id membership in the collection from extra, so several
                    // entries can show as selected at once.
                    val selected = (extra as ItemCollection).selected.contains(entry.id)
                    val selector = secondary as ItemSelector
                    // The click action is rebuilt only when the callback or this entry instance
                    // changed, or when nothing has been stored yet (Composables.Empty); otherwise
                    // the stored Action is reused.
                    val invalid = composer.changed(callback) or composer.changedInstance(entry)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composables.Empty) {
                        // Tag 7 picks the ItemClickLambda behaviour for this entry; case 3 uses
                        // the same class with tag 17.
                        onClick = ItemClickLambda(callback, 7, entry)
                        composer.updateRememberedValue(onClick)
                    }
                    ItemCard.render(entry, selected, selector, onClick as Action, composer, 0)
                    // Closes the group opened with key -412804113; every start in this method is
                    // paired with one end before returning.
                    composer.endReplaceableGroup(false)
                } else {
                    // When shouldExecute is false nothing is built and skipToGroupEnd is called
                    // instead; every case ends this way.
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            1 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed or (if ((changed and 6) != 0) {
                    changed
                } else {
                    if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    }
                })
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    val text = items.get(index) as String
                    composer.startReplaceableGroup(865792508)
                    // extra holds the selected position as a nullable Int; null means no row is
                    // selected.
                    val selectedIndex = extra as Int?
                    val isSelected = selectedIndex != null && index == selectedIndex
                    // The index part is true when the index bits equal 32. With index bits 16, the
                    // check gives 16 xor 48 = 32, which is at most 32, so the part is false
                    // without asking the composer. Only other bit patterns, such as one that
                    // includes 64, lead to a fresh changedInt call.
                    val invalid = composer.changed(callback) or (if (((((dirty and 112) xor 48) <= 32) || !composer.changedInt(index)) && (dirty and 48) != 32) {
                        false
                    } else {
                        true
                    })
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composables.Empty) {
                        // The stored Action captures this index, so it must be rebuilt whenever
                        // the index changes, which the key above checks.
                        onClick = ScrollToAction(callback, index, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // onClick is the per-index action, while secondary is cast to Action and
                    // shared by every row.
                    AppUtils.VideoPlayer(text, isSelected, onClick as Action, secondary as Action, null, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            2 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed or (if ((changed and 6) != 0) {
                    changed
                } else {
                    if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    }
                })
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    val item = items.get(index) as MediaSource
                    composer.startReplaceableGroup(831912403)
                    // Only VideoSource2 items get a track colour, the theme's background; other
                    // sources pass null. Each branch opens and closes its own group with a
                    // distinct key, so the two shapes stay apart.
                    val trackColor = if (item is VideoSource2) {
                        composer.startReplaceableGroup(165385942)
                        val background = (composer.consume(BoolLocal.colors) as ColorScheme).background
                        composer.endReplaceableGroup(false)
                        ColorValue(background)
                    } else {
                        composer.startReplaceableGroup(832022668)
                        composer.endReplaceableGroup(false)
                        null
                    }
                    // tracks() is turned into an array for ItemList; extra is read as the change
                    // Callback and secondary as the screen state handed to ComposeContentLambda
                    // with tag 0.
                    val tracks = item.tracks().toTypedArray()
                    val content = ComposeContentLambda(0, secondary as MyAccountScreenState)
                    val onChange = extra as Callback
                    ItemListContent.ItemList(null, callback, tracks, trackColor, content, onChange, composer, 0)
                    // When defaultValue is null, an empty group is still opened and closed, so
                    // both branches keep a group at this position.
                    val defaultValue = item.defaultValue()
                    if (defaultValue == null) {
                        composer.startReplaceableGroup(832512065)
                        composer.endReplaceableGroup(false)
                    } else {
                        composer.startReplaceableGroup(832512066)
                        // The value becomes an Int resource id for IconPainter.painterFor and is
                        // drawn with a modifier from pad with arguments 16 and 8.
                        val resId = defaultValue.toInt()
                        val modifier = LayoutModifiers.pad(BaseModifier.Default, 16.0f, 8.0f)
                        // Typography is read through composer.consume from TypographyLocal; the
                        // trailing integers have the same shape as the Text call in the tab
                        // branch.
                        TextComposable.Text(IconPainter.painterFor(resId, composer), modifier, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(TypographyLocal.typography) as TypographyStyle).style, composer, 0, 0, 131068)
                        composer.endReplaceableGroup(false)
                    }
                    // Closes the outer group 831912403 after the optional text.
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            3 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed or (if ((changed and 6) != 0) {
                    changed
                } else {
                    if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    }
                })
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    val languageItem = items.get(index) as ItemModel
                    composer.startReplaceableGroup(1716275427)
                    // Selection compares the item with the nullable extra using equals, so a null
                    // extra selects nothing.
                    val selected = languageItem == (extra as ItemModel?)
                    // The last row is found against secondary, the full language list, rather than
                    // items; LanguageItemButton receives the result as isLast.
                    val isLast = index == ListUtils.lastIndex(secondary as List<*>)
                    val invalid = composer.changed(callback) or composer.changedInstance(languageItem)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composables.Empty) {
                        onClick = ItemClickLambda(callback, 17, languageItem)
                        composer.updateRememberedValue(onClick)
                    }
                    LanguageSheets.LanguageItemButton(languageItem, selected, isLast, onClick as Action, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            4 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed or (if ((changed and 6) != 0) {
                    changed
                } else {
                    if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    }
                })
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    val item = items.get(index) as GenAIStyleItem
                    composer.startReplaceableGroup(-1618272948)
                    // Rows match by style name, not identity: the selected item from extra goes
                    // through the same StyleNameMapper, and a null extra compares the name with
                    // null.
                    val styleName = StyleNameMapper.styleName(item)
                    val selectedStyleItem = extra as GenAIStyleItem?
                    val selected = styleName == (if (selectedStyleItem != null) StyleNameMapper.styleName(selectedStyleItem) else null)
                    val player = secondary as ObservableExoPlayer
                    val invalid = composer.changed(callback) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composables.Empty) {
                        // Tag 3 on ViewModelFactoryLambda builds this item's click action, keyed
                        // on callback and item instance like most cases.
                        onClick = ViewModelFactoryLambda(callback, 3, item)
                        composer.updateRememberedValue(onClick)
                    }
                    // This call passes 4096 as its flags, where most cases pass 0 and case 8
                    // passes 512.
                    StyleItemCard(null, item, selected, player, onClick as Action, composer, 4096)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            5 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed or (if ((changed and 6) != 0) {
                    changed
                } else {
                    if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    }
                })
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    val selectionItem = items.get(index) as String
                    composer.startReplaceableGroup(-793538098)
                    // No remembered action is built here: the raw callback goes straight to
                    // showOptionRow with the model from extra, and the row is selected when its
                    // string equals the nullable secondary.
                    showOptionRow(null, extra as AIImageModel, selectionItem, selectionItem == (secondary as String?), callback, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            6 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val selectedState = secondary as MutableState<*>
                // Unlike most cases, dirty starts as changed and gets scope bits only when the
                // caller left them clear; the resulting bits are the same as in the pattern above.
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    })
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    val type = items.get(index) as AiVideTypeModel
                    composer.startReplaceableGroup(-1706907062)
                    // The key uses the enum ordinal instead of the instance, so two values with
                    // the same ordinal share the stored action.
                    val invalid = composer.changed(callback) or composer.changedInt(type.ordinal)
                    var onClick = composer.rememberedValue()
                    val empty = Composables.Empty
                    if (invalid || onClick == empty) {
                        onClick = ViewModelFactoryLambda(callback, 13, type)
                        composer.updateRememberedValue(onClick)
                    }
                    // The click action becomes a clickable modifier from GenreNameFormatter with
                    // arguments 7 and false; selection is handled by a separate stored value
                    // below.
                    val modifier = GenreNameFormatter.clickable(7, BaseModifier.Default, onClick as Action, false)
                    val selected = (selectedState.value as AiVideTypeModel?) == type
                    val player = extra as ExoPlayer
                    val typeChanged = composer.changedInt(type.ordinal)
                    // This is the second remembered value in the group, read after the first, so
                    // keep the two in this order. It is keyed only by the ordinal because it
                    // captures the type and selectedState, not callback.
                    var onSelect = composer.rememberedValue()
                    if (typeChanged || onSelect == empty) {
                        onSelect = ViewModelFactoryLambda(type, 14, selectedState)
                        composer.updateRememberedValue(onSelect)
                    }
                    PlayerPreview(modifier, type, selected, player, onSelect as Action, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            7 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                // Here dirty starts from changedArg and is then extended; the resulting bits are
                // the same as in the other cases.
                var dirty = (changedArg as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    })
                }
                if ((dirty and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(1 and dirty, (dirty and 147) != 146)) {
                    val screenItem = items.get(index) as Screen
                    composer.startReplaceableGroup(278912063)
                    // extra carries the aspect ratio, whose value clips the base modifier for this
                    // screen's tile.
                    val ratio = (extra as AspectRatio).value
                    val modifier = LayoutModifiers.clip(BaseModifier.Default, ratio)
                    // secondary is the current screen, and equality with this row's screen marks
                    // the row as current.
                    val isCurrent = (secondary as Screen) == screenItem
                    val invalid = composer.changed(callback) or composer.changed(screenItem)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composables.Empty) {
                        // Tag 2 on ViewModelResolver gives this screen's click action, rebuilt
                        // when callback or screenItem changes.
                        onClick = ViewModelResolver(callback, 2, screenItem)
                        composer.updateRememberedValue(onClick)
                    }
                    com.bumptech.glide.e_2.c(modifier, screenItem, isCurrent, onClick as Action, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            8 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed or (if ((changed and 6) != 0) {
                    changed
                } else {
                    if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    }
                })
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    val genMivoViaType = items.get(index) as GenMivoViaType
                    composer.startReplaceableGroup(-1546419744)
                    val code = genMivoViaType.code
                    val selectedType = extra as GenMivoViaType?
                    val selected = code == selectedType?.code
                    val player = secondary as ObservableExoPlayer
                    val invalid = composer.changed(callback) or composer.changedInstance(genMivoViaType)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composables.Empty) {
                        onClick = TypeLambda(callback, genMivoViaType, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    GenAiVideoTypeCard(genMivoViaType, selected, player, onClick as Action, composer, 512)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            9 -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed or (if ((changed and 6) != 0) {
                    changed
                } else {
                    if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    }
                })
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    val styleItem = items.get(index) as AIStyleModel
                    composer.startReplaceableGroup(619162637)
                    val ratio = (extra as AspectRatio).value
                    // The clipped modifier is then given size 80 through SizeModifiers.sizeTo, so
                    // every style tile gets the same size.
                    val modifier = SizeModifiers.sizeTo(LayoutModifiers.clip(BaseModifier.Default, ratio), 80.0f)
                    val styleId = styleItem.id
                    val selectedId = secondary as Long?
                    val selected = selectedId != null && styleId == selectedId
                    val invalid = composer.changed(callback) or composer.changedInstance(styleItem)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composables.Empty) {
                        // DurationLambda with tag 1 wraps callback and this style as the click
                        // action.
                        onClick = DurationLambda(callback, styleItem, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    GenAiStyleComposables.StyleItem(modifier, selected, styleItem, onClick as Action, composer, 0, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            else -> {
                val itemScope = scope as LazyListPosition
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // extra is the screen state whose tab list decides which tab is last; secondary is
                // an Action used only on the last tab.
                val moreState = extra as MoreScreenState
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    })
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    })
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                    val item = items.get(index) as TabType
                    composer.startReplaceableGroup(-1746061570)
                    // Position is looked up in moreState.list, not items; for a three-tab list
                    // only index 2 matches lastIndex.
                    val lastTab = moreState.list.indexOf(item) == ListUtils.lastIndex(moreState.list)
                    // Only TabType.SING_IN gets a track colour, the theme's onSurface; every other
                    // tab passes null, and each branch keeps its own group key.
                    val trackColor = when (item) {
                        TabType.SING_IN -> {
                            composer.startReplaceableGroup(-194866637)
                            val onSurface = (composer.consume(BoolLocal.colors) as ColorScheme).onSurface
                            composer.endReplaceableGroup(false)
                            ColorValue(onSurface)
                        }
                        else -> {
                            composer.startReplaceableGroup(-1745868783)
                            composer.endReplaceableGroup(false)
                            null
                        }
                    }
                    // Each tab gets a bottom offset of 20, except the last tab, which gets 0.
                    val bottomPadding = if (lastTab) {
                        0.0f
                    } else {
                        20.0f
                    }
                    // The tab's providers are cast to an array of TitledContentProvider and shown
                    // with the shared callback.
                    ItemListDefault(LayoutModifiers.offset(BaseModifier.Default, 0.0f, 0.0f, 0.0f, bottomPadding, 7), item.providers as Array<TitledContentProvider>, callback, trackColor, composer, 0, 4)
                    // Both branches start a group with a different key and leave it open; the end
                    // below closes whichever one was started, and the next end closes the outer
                    // group.
                    if (lastTab) {
                        composer.startReplaceableGroup(-1745569911)
                        val sizeFill = LayoutModifiers.inset(SizeModifiers.Default, 0.0f, 20.0f, 1)
                        val onTripleTap = secondary as Action
                        // secondary is wrapped by TapLambda with 4 and attached as a gesture to
                        // the version text's modifier.
                        val modifier = ClickModifiers.withGesture(sizeFill, TapLambda(onTripleTap, 4))
                        val context = composer.consume(ContextKey.context) as Context
                        // The label joins a fixed prefix with the version name read from the
                        // Context provided through ContextKey.
                        TextComposable.Text("Studiomaker " + CommonUtils.getAppVersionName(context), modifier, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(TypographyLocal.typography) as TypographyStyle).style, composer, 0, 0, 131068)
                    } else {
                        composer.startReplaceableGroup(-1749317098)
                    }
                    composer.endReplaceableGroup(false)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
