// Stand-in for the Bukkit API's Bukkit and for a Minecraft server that runs one plug-in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final CommandSender console = new CommandSender("Console", true);
    private static final Map<String, Player> players = new HashMap<>();
    private static JavaPlugin plugin;

    /** Runs the plug-in jar given as the first argument, reading lines until "stop" or the end of input. */
    public static void main(String[] args) throws Exception {
        URL jar = new File(args[0]).toURI().toURL();
        start(new URLClassLoader(new URL[] {jar}, Bukkit.class.getClassLoader()), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            dispatch(line);
        }
        plugin.onDisable();
    }

    /** Loads and enables the plug-in whose plugin.yml the loader finds, with no players yet. */
    public static JavaPlugin start(ClassLoader loader, File plugins) throws ReflectiveOperationException {
        players.clear();
        plugin = JavaPlugin.load(loader, plugins);
        plugin.onEnable();
        return plugin;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    /** Runs "NAME /cmd args" as player NAME, "op NAME", "quit NAME", or "cmd args" as the console. */
    public static void dispatch(String line) {
        String[] words = line.split(" ");
        CommandSender sender = console;
        if (words.length > 1 && words[1].startsWith("/")) {
            sender = player(words[0]);
            words = line.substring(words[0].length() + 2).split(" ");
        } else if (words[0].equals("op")) {
            player(words[1]).setOp(true);
            return;
        } else if (words[0].equals("quit")) {
            players.remove(words[1]);
            return;
        }
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
