/*
 * Holds strings from StringDecryptor that are set at class load: six final keys that cannot change
 * and five values that other code can reassign.
 */
package app.startup;

import crypto.StringDecryptor;

public class EventKeys {
    public static final String keyOne=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String keyTwo=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String keyThree=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String keyFour=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String keyFive=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String keySix=StringDecryptor.decrypt( new byte[]{}, "");


    /**
     * These value fields are not final, so any class can overwrite them at runtime. The keys above
     * stay fixed.
     */
    public static String valueOne=StringDecryptor.decrypt( new byte[]{}, "");
    public static String valueTwo=StringDecryptor.decrypt( new byte[]{}, "");
    public static String valueThree=StringDecryptor.decrypt( new byte[]{}, "");
    public static String valueFour=StringDecryptor.decrypt( new byte[]{}, "");

    public static String valueFive=StringDecryptor.decrypt( new byte[]{}, "");

}
