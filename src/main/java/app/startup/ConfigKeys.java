/*
 * Holds one static tag string, which is set when the class loads and is not final, so it can be
 * reassigned.
 */
package app.startup;

import crypto.StringDecryptor;

public class ConfigKeys {
    public static String defaultTag = StringDecryptor.decrypt( new byte[]{}, "");

}
