package callshow.common.function.shortcut

/** Where the app was opened from: the image push notifications. */
enum class ShortcutType {
    NOTIFY_IMAGE,
    NOTIFY_PUSH_IMAGE
}
