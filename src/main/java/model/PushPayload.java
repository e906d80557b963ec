package model;

import java.util.Map;

/**
 * A push message: its type, and its titles and texts by locale.
 */
public class PushPayload {

    /**
     * Unset fields are null, so check each map before looking up a locale.
     */
    private String type;

    private Map<String, String> titles;

    private Map<String, String> texts;

    public String getType() {
        return type;
    }

    public Map<String, String> getTitles() {
        return titles;
    }

    public Map<String, String> getTexts() {
        return texts;
    }
}
