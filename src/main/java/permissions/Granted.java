/*
 * Represents the granted permission status through one shared singleton instance that carries no
 * data.
 */
package permissions;

public final class Granted implements PermissionStatus {
    public static final Granted INSTANCE = new Granted();
}
