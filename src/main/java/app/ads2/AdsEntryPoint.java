package app.ads2;

/**
 * One screen's injector on the activity component; the screen has no injected members.
 */
public interface AdsEntryPoint {
}
