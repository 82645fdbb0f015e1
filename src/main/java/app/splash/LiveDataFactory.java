/*
 * Supplies fresh, empty MutableLiveData instances as a Kotlin no-argument function. The three
 * shared factories differ only in id, and every id returns a new instance on each invoke.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory FACTORY_0 = new LiveDataFactory(0, 0);
    public static final LiveDataFactory FACTORY_1 = new LiveDataFactory(0, 1);
    public static final LiveDataFactory FACTORY_2 = new LiveDataFactory(0, 2);
    public final int id;

    /**
     * arity goes to Lambda; the three constants all pass 0, matching Function0.
     */
    public LiveDataFactory(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
