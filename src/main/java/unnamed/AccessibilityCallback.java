package unnamed;

/** What an {@link AccessibilityBinder} is bound for; the first commit calls no member of it. */
public interface AccessibilityCallback {
}
