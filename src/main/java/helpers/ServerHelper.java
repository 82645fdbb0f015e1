package helpers;

/**
 * Helper injected into the server picker; the picker calls none of its members.
 */
public final class ServerHelper {
}
