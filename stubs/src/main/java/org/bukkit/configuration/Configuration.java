// Stand-in for the Bukkit API's Configuration: YAML values by dotted path, over defaults.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Objects;

public class Configuration {
    private final Object values, defaults;

    public Configuration(Object values, Object defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    /** The value at a path such as "BCFlight.prefix", or the default's. */
    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public Configuration options() {
        return this;
    }

    /** Defaults reach the file only when it is saved, which nothing here does. */
    public Configuration copyDefaults(boolean copyDefaults) {
        return this;
    }
}
