/*
 * Holds an app key and a token, each produced once by StringDecryptor.decrypt when the class is
 * initialized.
 */
package app.startup;

import crypto.StringDecryptor;

public class StartupConfig {
    public static final String appKey=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String token=StringDecryptor.decrypt( new byte[]{}, "");

}
