/*
 * Observer that does nothing with each value beyond casting it to String, so a non-String value
 * throws ClassCastException. Any two instances compare equal and share the hash code of the
 * NoOpStringFunction singleton.
 */
package app.teltetor;

public final class NoOpObserver implements androidx.lifecycle.Observer {
    @Override
    public final void onChanged(Object value) {
        String text = (String) value;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof androidx.lifecycle.Observer && other instanceof NoOpObserver) {
            NoOpStringFunction function = NoOpStringFunction.INSTANCE;
            result = function.equals(function);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return NoOpStringFunction.INSTANCE.hashCode();
    }
}
