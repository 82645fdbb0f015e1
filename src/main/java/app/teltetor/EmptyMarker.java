/*
 * Interface with no members; implementing it adds a type but no behaviour.
 */
package app.teltetor;

public interface EmptyMarker {
}
