package model;

/**
 * A share asked by the script: the app to share through and the text.
 */
public class ShareRequest {

    /**
     * Public fields with no checks: either may be null.
     */
    public String targetPackage;

    public String text;
}
