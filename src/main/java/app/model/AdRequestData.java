/*
 * Holds one ad request's type, channel, headers and params as JSON-mapped fields. The constructor
 * starts headers and params as empty maps, and the getters return those same maps for callers to
 * fill.
 */
package app.model;

import app.json.JsonField;

import java.util.HashMap;
import java.util.Map;

public class AdRequestData {

    @JsonField(name = "")
    private Map<String, String> headers;

    @JsonField(name = "")
    private String type;

    @JsonField(name = "")
    private Map<String, String> params;

    @JsonField(name = "")
    private String channel = null;

    /**
     * channel stays null and type unset until filled from JSON; only the two maps are created
     * here.
     */
    public AdRequestData() {
        params = new HashMap<>();
        headers = new HashMap<>();
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

}
