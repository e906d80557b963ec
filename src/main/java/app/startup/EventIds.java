/*
 * Event-id constants. Each one is computed once, when the class is first initialized, by passing a
 * byte array and a key to StringDecryptor.decrypt. The result is held as a static final String,
 * and nothing here changes it afterwards.
 */
package app.startup;

import crypto.StringDecryptor;

public class EventIds {
    /**
     * These values come from a method call, so they are not compile-time constants and cannot be
     * used as switch case labels.
     */
    public static final String APP_LAUNCH=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String NEW_USER_LAUNCH=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String FIRST_RESUME=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String EVENT_EXIT=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String EVENT_OS_ARCH=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String directorInitEvent=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String newUserEvent=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String AD_LOADED=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String NEW_USER_AD_LOADED=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String AD_CLOSED=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String NEW_USER_AD_CLOSED=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String AD_CLOSED_PLACEMENT=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String INTERSTITIAL_SHOWN=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String NEW_USER_INTERSTITIAL_SHOWN=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String notificationReceivedId=StringDecryptor.decrypt( new byte[]{}, "");

    public static final String notificationClickId=StringDecryptor.decrypt( new byte[]{}, "");

}
