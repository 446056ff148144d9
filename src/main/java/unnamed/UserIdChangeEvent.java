package unnamed;

/** The SDK's user has changed (a login). */
public class UserIdChangeEvent {
}
