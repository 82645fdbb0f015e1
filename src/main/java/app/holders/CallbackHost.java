package app.holders;

/**
 * The holder of one object for a callback: kind says whose callback it is (24 the
 * splash's app-open ad, 25 the main screen's menu), owner is the object handed on.
 */
public final class CallbackHost {
    public final int kind;
    public final Object owner;

    /**
     * kind is only a tag. Nothing here checks that owner fits it.
     */
    public CallbackHost(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
