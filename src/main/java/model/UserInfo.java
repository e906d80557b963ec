/*
 * Profile fields set through setters. toString turns them into a JSON object keyed by the field
 * names.
 */
package model;

import com.google.gson.Gson;

/**
 * The signed-in user's profile handed to the script.
 */
public class UserInfo {

    private String displayName;

    private String email;

    private String avatarUrl;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        // Gson leaves out fields that are still null by default, so unset fields are absent from
        // the JSON.
        return new Gson().toJson(this);
    }
}
