package app.ads;

/**
 * The application's injector on the singleton component; App has no injected members.
 */
public interface ApplicationInjector {
}
