/*
 * Each constant carries a fixed text label, which callers read through value rather than name().
 */
package app.core;

/**
 * Kind of the active network; value is what ActionRouter mode 11 gives.
 */
public enum NetworkType {
    Mobile2G("2G"),
    Mobile3G("3G"),
    Mobile4G("4G"),
    Mobile5G("5G"),
    WiFi("WiFi"),
    Unknown("Unknown");

    public final String value;

    NetworkType(String value) {
        this.value = value;
    }
}
