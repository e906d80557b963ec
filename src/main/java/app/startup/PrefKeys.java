package app.startup;

import crypto.StringDecryptor;

public class PrefKeys {
    public static final String emailKey=StringDecryptor.decrypt( new byte[]{}, "");

}
