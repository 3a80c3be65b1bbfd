package initializers;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityChangeEnvironmentBinding;
import databinding.ActivityChangeLocaleBinding;

import kotlin.jvm.functions.Function0;

/**
 * The lazy view binding of the account activities, inflated from the activity's layout inflater on
 * first read; kind picks the activity: 1 the environment switch, 2 the language picker.
 */
public final class ActivityBindingInitializer implements Function0<Object> {
    public final AppCompatActivity activity;
    public final int kind;

    public ActivityBindingInitializer(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                return ActivityChangeLocaleBinding.inflate(activity.getLayoutInflater());
            default:
                return ActivityChangeEnvironmentBinding.inflate(activity.getLayoutInflater());
        }
    }
}
