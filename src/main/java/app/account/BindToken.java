package app.account;

import com.google.gson.Gson;

/**
 * A social login result handed to the script: the provider type and its token.
 */
public class BindToken {

    private String type;

    private String token;

    public void setType(String type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Gson serialises the fields, so the JSON keys are type and token.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
