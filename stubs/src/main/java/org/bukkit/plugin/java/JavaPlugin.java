// Stand-in for the Bukkit API's JavaPlugin: a plug-in's plugin.yml, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import org.bukkit.command.Command;
import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private ClassLoader loader;
    private Configuration description, config;
    private File configFile;
    private final Map<String, Command> commands = new HashMap<>();

    /** Creates the main class that the loader's plugin.yml names, with the data folder plugins/NAME. */
    public static JavaPlugin load(ClassLoader loader, File plugins) throws ReflectiveOperationException {
        Configuration description = new Configuration(new Yaml().load(loader.getResourceAsStream("plugin.yml")), null);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        plugin.loader = loader;
        plugin.description = description;
        plugin.configFile = new File(plugins, description.getString("name") + "/config.yml");
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Configuration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads the data folder's config.yml, if there is one, over the jar's. */
    public void reloadConfig() {
        try {
            Object values = configFile.exists() ? new Yaml().load(Files.readString(configFile.toPath())) : null;
            config = new Configuration(values, new Yaml().load(loader.getResourceAsStream("config.yml")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        try {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                Files.copy(loader.getResourceAsStream("config.yml"), configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The command declared under commands in plugin.yml, or null. */
    public Command getCommand(String name) {
        return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name,
                key -> new Command(Objects.toString(description.get("commands." + key + ".usage"), "/<command>"))) : null;
    }

    public Description getDescription() {
        return new Description();
    }

    /**
     * Only the version is offered here, while Bukkit's PluginDescriptionFile also gives the name,
     * main class, commands and more. getDescription also builds a new object on each call.
     */
    public class Description {
        public String getVersion() {
            return description.getString("version");
        }
    }
}
