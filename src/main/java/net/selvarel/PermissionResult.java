package net.selvarel;

/**
 * The answer for one permission.
 */
public class PermissionResult {

    public final boolean granted;
    /**
     * Whether the system would show a rationale; false after a denial with "don't ask again".
     */
    public final boolean shouldShowRationale;

    PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
