/*
 * Holds a name with an enabled flag that may be true, false or unset.
 */
package unnamed;

class ConfigEntry {
    String name;
    Boolean enabled;
}
