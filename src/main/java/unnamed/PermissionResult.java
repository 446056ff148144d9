package unnamed;

/** One permission item of a repair run. */
public class PermissionResult {
    private final int permissionCode;

    public PermissionResult(int permissionCode) {
        this.permissionCode = permissionCode;
    }

    public int getPermissionCode() {
        return permissionCode;
    }
}
