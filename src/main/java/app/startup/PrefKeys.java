/*
 * Holds the preference key name under which an email value is stored.
 */
package app.startup;

public class PrefKeys {
    public static final String emailKey = "email";

}
