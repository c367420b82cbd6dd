/*
 * Lazily created singleton around one JSONObject that callers assign to the public config field.
 * Reads go through getConfig, which hands back the caller's fallback while config is null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Holds the remote config JSON, which the rest of the program sets.
 */
public class ConfigManager {
    public static ConfigManager instance;
    public JSONObject config;

    public static ConfigManager getInstance() {
        if (null == ConfigManager.instance)
            ConfigManager.instance = new ConfigManager();
        return ConfigManager.instance;
    }

    /**
     * Returns the config, or the given fallback while none is set.
     */
    public JSONObject getConfig(JSONObject fallback) {
        return config != null ? config : fallback;
    }
}
