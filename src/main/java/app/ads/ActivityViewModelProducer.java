package app.ads;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The producers a view-model lazy of an activity reads, by kind: 10 and 13 the default factory,
 * 11 and 14 the view-model store, 12 and 15 the default creation extras.
 */
public final class ActivityViewModelProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityViewModelProducer(ComponentActivity activity, int kind) {
        // Arity 0, because invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 10, 11, 13 and 14 returns the creation extras, so an unknown kind
        // never fails.
        switch (kind) {
            case 10:
            case 13:
                return activity.getDefaultViewModelProviderFactory();
            case 11:
            case 14:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
