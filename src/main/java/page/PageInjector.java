package page;

/**
 * One screen's injector on the activity component; the screen has no injected members.
 */
public interface PageInjector {
}
