package androidx.fragment.app;

/**
 * The R8-merged holder of one object for a callback: kind says whose callback it is (24 the
 * splash's app-open ad, the main screen's menu), d is the object handed on.
 */
public final class F_2 {
    public final int kind;
    public final Object d;

    public F_2(int kind, Object d) {
        this.kind = kind;
        this.d = d;
    }
}
