/*
 * Bukkit plugin entry point: on enable it stores itself in a static instance, copies the message
 * texts from the config into public static fields, writes the default config and registers the
 * /fly and /bc executors. Those executors read the static fields directly, so loadConfig has to
 * run before any command is handled, and each later loadConfig call changes the text of every
 * following message at once.
 */
package com.dorralia;

import com.dorralia.commands.BCReloadCommand;
import com.dorralia.commands.FlightCommand;
import com.dorralia.message.MessageFormat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. On enable and on /bc reload it reads every message into static fields, which the
 * command executors use directly.
 */
public class BCFlight extends JavaPlugin{

    private static Configuration config;
    public MessageFormat getMessageFormatter() {
        return messageFormat;
    }
    private MessageFormat messageFormat = null;


    /**
     * Holds a value only between onEnable and onDisable; outside that window it returns null.
     */
    public static BCFlight getInstance() {
        return instance;
    }
    public static BCFlight instance;

    /**
     * Prepended to every message the command executors send.
     */
    public static String prefix;
    public static String noperm;
    public static String flight_on;
    public static String already_on;
    public static String flight_off;
    public static String already_off;
    public static String reload_msg;
    public static String reload_help;


    /**
     * reloadConfig re-reads the file from disk, so edits made while the server runs take effect.
     * Every key is read under the "BCFlight." section.
     */
    public void loadConfig() {
        reloadConfig();
        // Messages use '&' colour codes, translated to Minecraft's section sign
        String path = "BCFlight.";
        // For example "&aFlying" becomes "§aFlying".
        this.prefix = getConfig().getString(path + "prefix").replace("&", "§");
        this.noperm = getConfig().getString(path + "no-perm").replace("&", "§");
        this.flight_on = getConfig().getString(path + "flight-on").replace("&", "§");
        this.already_on = getConfig().getString(path + "already-on").replace("&", "§");
        this.flight_off = getConfig().getString(path + "flight-off").replace("&", "§");
        this.already_off = getConfig().getString(path + "already-off").replace("&", "§");
        this.reload_msg = getConfig().getString(path + "reload-msg").replace("&", "§");
        this.reload_help = getConfig().getString(path + "reload-help").replace("&", "§");
    }
    @Override
    public void onEnable() {

        // Set first so that the executors registered below can reach the plugin through
        // getInstance.
        instance = this;

        loadConfig();

        // copyDefaults merges the default values bundled in the jar into the loaded config, and
        // saveDefaultConfig writes config.yml only when no file exists yet.
        this.getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        getCommand("fly").setExecutor(new FlightCommand());
        getCommand("bc").setExecutor(new BCReloadCommand());
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN+ "[BCFlight] "+this.getDescription().getVersion() + " Fly plugin enabled by "+ChatColor.RED + ChatColor.BOLD+"SkyMaker");

    }

    @Override
    public void onDisable() {
        // Cleared so that getInstance stops returning a disabled plugin.
        instance = null;

        Bukkit.getConsoleSender().sendMessage(ChatColor.RED+ "[BCFlight] "+this.getDescription().getVersion() + " Fly plugin disabled by "+ChatColor.RED + ChatColor.BOLD+"SkyMaker");

    }
}
