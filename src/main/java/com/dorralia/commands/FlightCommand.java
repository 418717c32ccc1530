/*
 * Handles /fly for players with bcflight.command.fly; console senders are refused. A bare /fly
 * toggles flight, with the flymode set as its record of state, and switches both allow-flight and
 * active flying. /fly on and /fly off check and change only the allow-flight flag and leave the
 * set untouched.
 */
package com.dorralia.commands;

import com.dorralia.BCFlight;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlightCommand implements CommandExecutor {
    // Players who turned flight on with a plain /fly toggle
    public static Set < Player > flymode = Collections.newSetFromMap(new WeakHashMap < Player, Boolean > ());

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Matches only the label "fly"; any other label returns false, and Bukkit then shows the
        // usage text.
        if (label.equalsIgnoreCase("fly")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You can't use this command (Console)");
                return true;
            }
            Player player = (Player) sender;
            if (!player.hasPermission("bcflight.command.fly")) {
                player.sendMessage(BCFlight.prefix + BCFlight.noperm);
                return true;

            }
            if (args.length == 0) {
                // Membership alone decides the direction: a player not in the set is added,
                // allowed to fly and set flying.
                if (!flymode.contains(player)) {
                    flymode.add(player);
                    // Allow-flight has to be set before setFlying(true), which Bukkit rejects for
                    // a player who may not fly.
                    player.setAllowFlight(true);
                    player.setFlying(true);
                    player.sendMessage(BCFlight.prefix + BCFlight.flight_on);
                } else {

                    flymode.remove(player);
                    player.setAllowFlight(false);
                    player.setFlying(false);
                    player.sendMessage(BCFlight.prefix + BCFlight.flight_off);
                }
            } else {
                if (args[0].equalsIgnoreCase("on")) {
                    // Decided by the player's allow-flight flag rather than the set, so the reply
                    // can differ from what a bare /fly would do next.
                    if (player.getAllowFlight()) {
                        player.sendMessage(BCFlight.prefix + BCFlight.already_on);
                    } else {
                        player.setAllowFlight(true);
                        player.sendMessage(BCFlight.prefix + BCFlight.flight_on);
                    }
                } else if (args[0].equalsIgnoreCase("off")) {
                    if (!player.getAllowFlight()) {
                        player.sendMessage(BCFlight.prefix + BCFlight.already_off);
                    } else {
                        player.setAllowFlight(false);
                        player.sendMessage(BCFlight.prefix + BCFlight.flight_off);
                    }
                }
            }
            // First arguments other than on and off get no reply but still return true.
            return true;
        }
        return false;
    }
}
