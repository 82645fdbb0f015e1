package app.ads3;

/**
 * Generic view holder of several layouts (the kind says whose): the views in slots first, second,
 * third, fourth and holder. The splash's: root, logo, version text, progress text, progress bar.
 */
public final class DialogBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object holder;
    public final int kind;

    public DialogBinding(Object first, Object second, Object third, Object fourth, Object holder, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.holder = holder;
        this.kind = kind;
    }
}
