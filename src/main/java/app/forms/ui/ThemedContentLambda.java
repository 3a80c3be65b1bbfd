/*
 * Composable content that shows a Config through Playable.show with the config's name. Both
 * variants run identical code, and each decides from the change mask whether to draw or skip.
 */
package app.forms.ui;

import app.runtime.Composer;

import app.ui6.Playable;

import core.Unit;

import functions.SuspendFunction2;

import graphics.Config;

public final class ThemedContentLambda implements SuspendFunction2 {
    public final int variant;
    public final Config config;

    public ThemedContentLambda(Config config, int i) {
        this.variant = i;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // shouldExecute receives bit 0 of the mask and whether the low two bits differ
                // from 2. A mask of 2 gives 0 and false, while 3 gives 1 and true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Config config = this.config;
                    // Playable.show gets the config, its name, null, 0L, the composer, and the
                    // fixed values 0 and 12.
                    Playable.show(config, config.name, null, 0L, composer, 0, 12);
                } else {
                    // When shouldExecute returns false, the group's content is skipped rather than
                    // emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Config config = this.config;
                    Playable.show(config, config.name, null, 0L, composer2, 0, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
