package model;

import com.google.gson.Gson;

import java.util.List;

/**
 * The installed apps handed to the script.
 */
public class AppListData {

    private List<AppInfo> apps;

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    /**
     * Gson writes the private fields by name, e.g.
     * {"apps":[{"packageName":"org.game","label":"Game"}]}. Renaming a field changes what the
     * script reads.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * One installed app: its package name and label.
     */
    public static class AppInfo {
        private String packageName;
        private String label;

        public AppInfo(String packageName, String label) {
            this.packageName = packageName;
            this.label = label;
        }
    }
}
