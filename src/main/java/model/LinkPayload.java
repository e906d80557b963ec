package model;

/**
 * An app to open, sent by the script: its package name and a URL.
 */
public class LinkPayload {

    /**
     * No setter or constructor sets these fields, so they can only be filled reflectively by name.
     * A renamed field stays null.
     */
    private String packageName;

    private String url;

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }
}
