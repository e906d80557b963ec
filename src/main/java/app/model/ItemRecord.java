/*
 * An ad event record for the script. Its five string fields are set one at a time, and toString
 * serializes the object with Gson, so the field names become the JSON keys and fields left null
 * are omitted.
 */
package app.model;

import com.google.gson.Gson;

/**
 * An ad event handed to the script.
 */
public class ItemRecord {

    private String alias;

    private String type;

    private String id;

    private String name;

    private String code;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
