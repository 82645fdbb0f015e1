package app.teltetor;

import androidx.lifecycle.B_2;

import app.coroutines.DispatcherPool;
import app.coroutines.Scopes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument factories; kind selects what each call returns.
 */
public final class ViewModelFactories extends Lambda implements Function0 {
    /**
     * Four shared instances, one per kind 0 to 3.
     */
    public static final ViewModelFactories FIRST_FACTORY = new ViewModelFactories(0,0);
    public static final ViewModelFactories SECOND_FACTORY = new ViewModelFactories(0,1);
    public static final ViewModelFactories THIRD_FACTORY = new ViewModelFactories(0,2);
    public static final ViewModelFactories FOURTH_FACTORY = new ViewModelFactories(0,3);
    public final int kind;

    public ViewModelFactories(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new B_2();
            case 1:
                // Kind 1 yields a scope running on the background dispatcher pool; the other kinds
                // yield a new B_2 each call.
                return Scopes.create(DispatcherPool.background);
            case 2:
                return new B_2();
            default:
                return new B_2();
        }
    }
}
