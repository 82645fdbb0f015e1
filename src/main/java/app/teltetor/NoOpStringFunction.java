/*
 * One-argument function that casts its argument to String, so other types throw, and returns Unit;
 * INSTANCE is the shared copy, built with arity 1.
 */
package app.teltetor;

public final class NoOpStringFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpStringFunction INSTANCE = new NoOpStringFunction(1);

    public NoOpStringFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        return kotlin.Unit.INSTANCE;
    }
}
