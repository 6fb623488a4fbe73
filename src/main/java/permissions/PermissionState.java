/*
 * Tracks a list of permissions and exposes derived state flows built from PermissionStateLambda
 * instances that each receive this object.
 */
package permissions;

import app.translations.CoroutineUtils;

import runtime.StateFlow;

import jobs.Job;

import java.util.List;

public final class PermissionState implements PermissionStateHolder {
    /**
     * callback starts out null because the constructor does not set it.
     */
    public Job callback;
    public final List grantedPermissions;
    public final StateFlow rationaleFlow;
    public final List permissions;
    public final StateFlow resultFlow;

    public PermissionState(List list) {
        this.permissions = list;
        // grantedPermissions and permissions refer to the same list that was passed in.
        this.grantedPermissions = list;
        // Each lambda receives this while the constructor is still running; index 1 is used for
        // rationaleFlow and index 0 for resultFlow.
        this.rationaleFlow = CoroutineUtils.derivedStateOf(new PermissionStateLambda(this, 1));
        this.resultFlow = CoroutineUtils.derivedStateOf(new PermissionStateLambda(this, 0));
        CoroutineUtils.derivedStateOf(new PermissionStateLambda(this, 2));
    }
}
