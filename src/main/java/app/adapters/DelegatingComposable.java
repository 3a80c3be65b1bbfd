/*
 * Binds a Modifier2 to one of fourteen composables chosen by an int kind, and runs it when invoked
 * with a Composer and an Integer mask. Most branches pass the mask produced by
 * updateChangedFlags(1), and kind 12 uses 7 instead. Kind 6 alone reads the incoming Integer and
 * decides whether to run its content or skip its group.
 */
package app.adapters;

import app.ads2.ModuleRegistry;
import app.audio.convert.HCaptchaUtils;
import app.auth3.AuthScreens;
import app.compose.TemplateUiKt;
import app.compose.lambdas.PlayerComposablesKt;
import app.compose.slots.CreditsUi;
import app.compose5.BoxLayoutFactory;
import app.media.compose.MediaUiUtils;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.sections.SectionComposables;
import app.ui.list.ItemList;
import app.ui.modifier.Modifier2;
import search.ui.SearchSectionsKt;

import lang.functions.SuspendFunction2;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.z3_2;

import lang.Unit;

public final class DelegatingComposable implements SuspendFunction2 {

    /**
     * Selects the branch in invoke. Values 0 to 12 each have their own case, and any other value,
     * negative ones included, reaches CaptchaView.
     */
    public final int kind;
    public final Modifier2 modifier;

    /**
     * Single-argument form fixed to kind 6, the one branch that checks the incoming mask instead
     * of building its own.
     */
    public DelegatingComposable(final Modifier2 templatesViewModel) {
        super();
        this.kind = 6;
        this.modifier = templatesViewModel;
    }

    public DelegatingComposable(final Modifier2 modifier, final int changed, final int kind) {
        super();
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object viewModel, final Object callback) {
        int kind = this.kind;
        Composer composer = (Composer) viewModel;
        // The cast runs before the switch for every kind, so callback must be an Integer or null
        // on each call even though only kind 6 reads it. In kind 6 a null would throw when
        // unboxed.
        Integer changed = (Integer) callback;
        switch (kind) {
            case 0:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    TemplateUiKt.TemplatesPlaceholder(this.modifier, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    CreditsUi.Credits(this.modifier, composer, flags);
                    break;
                }
            case 2:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    BoxLayoutFactory.EmptyBox(this.modifier, composer, flags);
                    break;
                }
            case 3:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    AuthScreens.AuthPlaceholder(this.modifier, composer, flags);
                    break;
                }
            case 4:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    PlayerComposablesKt.PlayerControls(this.modifier, composer, flags);
                    break;
                }
            case 5:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    PlayerComposablesKt.PlayerPlaceholder(this.modifier, composer, flags);
                    break;
                }
            case 6:
                {
                    int changedValue = changed;
                    // Bit 0 of the mask is the first argument, and the second is true unless the
                    // low two bits equal 2. Example: changed = 2 gives (0, false), changed = 3
                    // gives (1, true) and changed = 0 gives (0, true). When shouldExecute returns
                    // false, the group is skipped with skipToGroupEnd and neither call below runs.
                    if (composer.shouldExecute(changedValue & 1, (changedValue & 3) != 2)) {
                        // ModuleRegistry.Content is called with 0 before the modifier is passed
                        // on, and both calls sit inside the same execute branch.
                        ModuleRegistry.Content(0, composer);
                        z3_2.e(0, 0, this.modifier, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Returns from inside the switch instead of breaking, with the same
                    // Unit.INSTANCE as the shared return.
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    TemplateUiKt.TemplatesDivider(this.modifier, composer, flags);
                    break;
                }
            case 8:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    ItemList.StyleListPlaceholder(this.modifier, composer, flags);
                    break;
                }
            case 9:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    MediaUiUtils.MediaPlaceholder(this.modifier, composer, flags);
                    break;
                }
            case 10:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    SearchSectionsKt.SearchSection(this.modifier, composer, flags);
                    break;
                }
            case 11:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    SectionComposables.Section(this.modifier, composer, flags);
                    break;
                }
            case 12:
                {
                    // The only branch whose flags are built from 7 rather than 1.
                    int flags = ComposeHelpers.updateChangedFlags(7);
                    d_2.e(this.modifier, composer, flags);
                    break;
                }
            default:
                {
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    HCaptchaUtils.CaptchaView(this.modifier, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
