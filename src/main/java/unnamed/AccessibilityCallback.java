package unnamed;

/** What an {@link AccessibilityBinder} is bound for; nothing calls a member of it. */
public interface AccessibilityCallback {
}
