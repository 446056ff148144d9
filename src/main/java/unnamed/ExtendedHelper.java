/*
 * Adds nothing to OverlayPermissionChecker; it only gives it another class name.
 */
package unnamed;

public class ExtendedHelper extends OverlayPermissionChecker{}
