package entrypoints;

/**
 * The font view's entry point on the view component.
 */
public interface ButtonComponent {
}
