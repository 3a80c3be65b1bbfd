/*
 * Routes one Compose callback to one of several composable functions chosen by a stored variant
 * number. Each call passes the captured Modifier2, the incoming Composer and freshly computed
 * change flags. Variants 0 through 12 each map to a fixed function, and any other value falls
 * through to ColorSwatchRow. Variant 9 is the only branch that reads the incoming flags, using
 * them to decide whether to run its group or skip it.
 */
package app.ui.compose3;

import app.combinators.Modifier2;

import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;

import app.compose.ui2.SurfacePreview;

import app.media.ui.MediaScreensKt;

import app.jalrobex.JalroBexComposablesKt;

import app.constraints.RefillComposablesKt;

import app.ui.compose4.TypefaceLoader;

import app.util5.AppUtils;

import app.video.template.TemplateViewsKt;

import app.async.ComposeUtils2;

import app.items.ItemGrid;

import dialog.DialogsKt;

import app.lang.Unit;

import search.ui.SearchComponents;

import app.errors.ApiErrorParser;

import app.functions.Function2;

public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke; it is set at construction and cannot change afterwards.
     */
    public final int variant;
    public final Modifier2 composition;

    /**
     * The single-argument constructor always selects variant 9, the dialog branch.
     */
    public ComposableLambdaDispatcher(Modifier2 composition) {
        this.variant = 9;
        this.composition = composition;
    }

    /**
     * The flags argument is not stored; only composition and variant are kept.
     */
    public ComposableLambdaDispatcher(Modifier2 composition, int flags, int variant) {
        this.variant = variant;
        this.composition = composition;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int variant = this.variant;
        Composer safeComposer = (Composer) composer;
        // A null flags value throws NullPointerException here, before any branch runs.
        flags.getClass();
        switch (variant) {
            case 0:
                // Most branches ignore the incoming flags and pass updateChangedFlags(1) as their
                // last argument.
                int updatedFlags = ComposeUpdater.updateChangedFlags(1);
                ItemListKt.ItemLabel(composition, safeComposer, updatedFlags);
                break;
            case 1:
                int changedFlags1 = ComposeUpdater.updateChangedFlags(1);
                SurfacePreview.PreviewContent(composition, safeComposer, changedFlags1);
                break;
            case 2:
                int changedFlags2 = ComposeUpdater.updateChangedFlags(1);
                SearchComponents.nothingFound(composition, safeComposer, changedFlags2);
                break;
            case 3:
                int changedFlags3 = ComposeUpdater.updateChangedFlags(1);
                ItemGrid.render(composition, safeComposer, changedFlags3);
                break;
            case 4:
                int changedFlags4 = ComposeUpdater.updateChangedFlags(1);
                MediaScreensKt.NoTemplatesPlaceholder(composition, safeComposer, changedFlags4);
                break;
            case 5:
                int changedFlags5 = ComposeUpdater.updateChangedFlags(1);
                TypefaceLoader.OrDivider(composition, safeComposer, changedFlags5);
                break;
            case 6:
                int changedFlags6 = ComposeUpdater.updateChangedFlags(1);
                JalroBexComposablesKt.SectionButton(composition, safeComposer, changedFlags6);
                break;
            case 7:
                int changedFlags7 = ComposeUpdater.updateChangedFlags(1);
                RefillComposablesKt.MelnoVexInfo(composition, safeComposer, changedFlags7);
                break;
            case 8:
                int changedFlags8 = ComposeUpdater.updateChangedFlags(1);
                RefillComposablesKt.RefillLoadingIndicator(composition, safeComposer, changedFlags8);
                break;
            case 9:
                int intValue = ((Integer) flags).intValue();
                // Execution depends on bit 0 of flags and on whether its low two bits differ from
                // 2. For flags 2, (2 & 3) is 2, so the second argument is false. For flags 3 it is
                // true and bit 0 is set.
                if (safeComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Both calls run in this order only when shouldExecute returns true; otherwise
                    // the composer skips to the group end.
                    DialogsKt.showDialogFromState(0, safeComposer);
                    com.facebook.imagepipeline.nativecode.b_2.d(0, 0, composition, safeComposer);
                } else {
                    safeComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                int changedFlags9 = ComposeUpdater.updateChangedFlags(1);
                ComposeUtils2.showPlaceholder(composition, safeComposer, changedFlags9);
                break;
            case 11:
                // This branch alone passes 7 rather than 1 to updateChangedFlags.
                int changedFlags10 = ComposeUpdater.updateChangedFlags(7);
                ApiErrorParser.reportError(composition, safeComposer, changedFlags10);
                break;
            case 12:
                int changedFlags11 = ComposeUpdater.updateChangedFlags(1);
                TemplateViewsKt.TemplateTitleBar(composition, safeComposer, changedFlags11);
                break;
            // Any variant outside 0 to 12, including negative values, renders ColorSwatchRow.
            default:
                int changedFlags12 = ComposeUpdater.updateChangedFlags(1);
                AppUtils.ColorSwatchRow(composition, safeComposer, changedFlags12);
                break;
        }
        return Unit.INSTANCE;
    }
}
