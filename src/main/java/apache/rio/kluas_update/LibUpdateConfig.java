/*
 * Holds the base URLs for the API and update servers.
 */
package apache.rio.kluas_update;

public class LibUpdateConfig {
    public static final String BASE_URL = "http://api.example";

    public static final String UPDATE_BASE_URL = "http://update.example:8080";
}
