/*
 * Eagerly created singleton SettingsProvider; the private constructor keeps INSTANCE the only
 * object.
 */
package unnamed;

public final class SharedInstance implements SettingsProvider {


    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }

}
