/*
 * Turns each screen event into a pair of the state it was given, unchanged, and one effect. Some
 * effects are wrapped in HandleGlobalAction and the rest are returned bare; the branches decide
 * which. toState only casts the payload. No branch keeps state between calls, so reduce depends on
 * nothing but its two arguments.
 */
package net.renvatec;

import app.invalidation.PageEvent;
import app.invalidation.PageState;
import app.invalidation.StateReducer;
import app.navigation.actions.CategorySeeAllClick;
import app.navigation.actions.EighthMoreItemAction;
import app.navigation.actions.FifthMoreItemAction;
import app.navigation.actions.FirstMoreItemEffect;
import app.navigation.actions.FourthMoreItemAction;
import app.navigation.actions.HandleGlobalAction;
import app.navigation.actions.HandleMoreScreenActions;
import app.navigation.actions.NavigationSuiteScreenState;
import app.navigation.actions.NinthMoreItemAction;
import app.navigation.actions.OnOpenPreview;
import app.navigation.actions.OnRedwoodProjectClick;
import app.navigation.actions.OnRalteTroClick;
import app.navigation.actions.OpenPreview;
import app.navigation.actions.OpenRedwoodProject;
import app.navigation.actions.OpenTemplateDetail;
import app.navigation.actions.OpenTemplateItemClick;
import app.navigation.actions.OpenTemplatesCategoryList;
import app.navigation.actions.OpenRalteTro;
import app.navigation.actions.PrimaryActionClick;
import app.navigation.actions.PrimaryActionEffect;
import app.navigation.actions.ScreenEvent;
import app.navigation.actions.SecondMoreItemAction;
import app.navigation.actions.SecondaryActionClick;
import app.navigation.actions.SecondaryActionEffect;
import app.navigation.actions.SeventhMoreItemAction;
import app.navigation.actions.SixthMoreItemAction;
import app.navigation.actions.TenthMoreItemAction;
import app.navigation.actions.ThirdMoreItemAction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * The reducer of the main screen's tabs (NavigationSuiteViewModel): a click in a tab becomes the
 * effect that leaves the tabs; the state stays as it is. (MultiAdapter kind 1 hands on to it.)
 */
public class NavigationSuiteReducer implements StateReducer {

    @Override
    public Object toState(PageState payload) {
        // A payload that is not a NavigationSuiteScreenState throws ClassCastException here, not a
        // reduced value.
        return (NavigationSuiteScreenState) payload;
    }

    @Override
    public Pair reduce(PageState currentState, PageEvent event) {
        Pair effect;
        // Both casts are preconditions: a state or event of another type throws ClassCastException
        // before any branch runs.
        NavigationSuiteScreenState screenState = (NavigationSuiteScreenState) currentState;
        ScreenEvent screenEvent = (ScreenEvent) event;
        // Event types are tested by instanceof, but PrimaryActionClick and SecondaryActionClick
        // are singletons and are matched with equals against their INSTANCE.
        if (screenEvent instanceof HandleMoreScreenActions) {
            // This depends on the order of the actionType constants, so reordering them
            // changes which action runs. Ordinal 0 yields its effect directly instead of
            // wrapping it in HandleGlobalAction.
            switch (((HandleMoreScreenActions) screenEvent).getActionType().ordinal()) {
                case 0:
                    effect = new Pair(screenState, FirstMoreItemEffect.INSTANCE);
                    break;
                case 1:
                    // From ordinal 1 on, ordinal n wraps the (n+1)th more-item action, for example
                    // ordinal 4 gives HandleGlobalAction(FifthMoreItemAction), up to ordinal 9
                    // with TenthMoreItemAction.
                    effect = new Pair(screenState, new HandleGlobalAction(SecondMoreItemAction.INSTANCE));
                    break;
                case 2:
                    effect = new Pair(screenState, new HandleGlobalAction(ThirdMoreItemAction.INSTANCE));
                    break;
                case 3:
                    effect = new Pair(screenState, new HandleGlobalAction(FourthMoreItemAction.INSTANCE));
                    break;
                case 4:
                    effect = new Pair(screenState, new HandleGlobalAction(FifthMoreItemAction.INSTANCE));
                    break;
                case 5:
                    effect = new Pair(screenState, new HandleGlobalAction(SixthMoreItemAction.INSTANCE));
                    break;
                case 6:
                    effect = new Pair(screenState, new HandleGlobalAction(SeventhMoreItemAction.INSTANCE));
                    break;
                case 7:
                    effect = new Pair(screenState, new HandleGlobalAction(EighthMoreItemAction.INSTANCE));
                    break;
                case 8:
                    effect = new Pair(screenState, new HandleGlobalAction(NinthMoreItemAction.INSTANCE));
                    break;
                case 9:
                    effect = new Pair(screenState, new HandleGlobalAction(TenthMoreItemAction.INSTANCE));
                    break;
                // An ordinal of 10 or more has no action and throws.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else if (screenEvent instanceof CategorySeeAllClick) {
            CategorySeeAllClick categorySeeAllClick = (CategorySeeAllClick) screenEvent;
            // Source and category id are passed on in that order to OpenTemplatesCategoryList.
            effect = new Pair(screenState, new HandleGlobalAction(new OpenTemplatesCategoryList(categorySeeAllClick.getSource(), categorySeeAllClick.getCategoryId())));
        } else if (screenEvent.equals(PrimaryActionClick.INSTANCE)) {
            // PrimaryActionEffect goes out bare, not inside HandleGlobalAction.
            effect = new Pair(screenState, PrimaryActionEffect.INSTANCE);
        } else if (screenEvent instanceof OpenTemplateItemClick) {
            OpenTemplateItemClick openTemplateItemClick = (OpenTemplateItemClick) screenEvent;
            // The four values are passed positionally as source, parent scope name, template id,
            // category id, so this order must match OpenTemplateDetail's constructor.
            effect = new Pair(screenState, new HandleGlobalAction(new OpenTemplateDetail(openTemplateItemClick.getSource(), openTemplateItemClick.getParentScopeName(), openTemplateItemClick.getTemplateId(), openTemplateItemClick.getCategoryId())));
        } else if (screenEvent.equals(SecondaryActionClick.INSTANCE)) {
            // SecondaryActionEffect, like the primary one, is not wrapped.
            effect = new Pair(screenState, SecondaryActionEffect.INSTANCE);
        } else if (screenEvent instanceof OnRedwoodProjectClick) {
            OnRedwoodProjectClick onRedwoodProjectClick = (OnRedwoodProjectClick) screenEvent;
            // Project id and edit screen id go straight into an OpenRedwoodProject effect, with no
            // HandleGlobalAction around it.
            effect = new Pair(screenState, new OpenRedwoodProject(onRedwoodProjectClick.getProjectId(), onRedwoodProjectClick.getEditScreenId()));
        } else if (screenEvent instanceof OnRalteTroClick) {
            // Project id and item id are read from the event and returned bare in OpenRalteTro.
            effect = new Pair(screenState, new OpenRalteTro(((OnRalteTroClick) screenEvent).getProjectId(), ((OnRalteTroClick) screenEvent).getItemId()));
        } else {
            // Every ScreenEvent subtype needs its own branch above. Any other type throws.
            if (!(screenEvent instanceof OnOpenPreview)) {
                throw new NoWhenBranchMatchedException();
            }
            // Only the preview url is carried over from the event.
            effect = new Pair(screenState, new OpenPreview(((OnOpenPreview) screenEvent).getUrl()));
        }
        // The first element is always the incoming screenState, so this reducer never changes the
        // screen's state.
        return effect;
    }
}
