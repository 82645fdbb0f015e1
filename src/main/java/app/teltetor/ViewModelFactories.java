/*
 * Four shared zero-argument suppliers that differ only in kind. Each invoke creates a new object
 * rather than returning a cached one, so every caller gets its own instance.
 */
package app.teltetor;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactories extends Lambda implements Function0 {
    /**
     * The first argument is the function arity, 0 for every instance, matching Function0.
     */
    public static final ViewModelFactories FIRST_FACTORY = new ViewModelFactories(0,0);
    public static final ViewModelFactories SECOND_FACTORY = new ViewModelFactories(0,1);
    public static final ViewModelFactories THIRD_FACTORY = new ViewModelFactories(0,2);
    public static final ViewModelFactories FOURTH_FACTORY = new ViewModelFactories(0,3);
    public final int kind;

    public ViewModelFactories(int arity, int kind) {
        // The arity is passed on to Lambda; kind only selects the switch branch in invoke.
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MutableLiveData();
            case 1:
                // Kind 1 yields a scope running on the background dispatcher pool; the other kinds
                // yield a new MutableLiveData each call.
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            case 2:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
