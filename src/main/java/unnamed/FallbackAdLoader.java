/*
 * Adds nothing to OverlayPermissionChecker and inherits its behavior unchanged.
 */
package unnamed;

public class FallbackAdLoader extends OverlayPermissionChecker {
}
