/*
 * Handles /bc for senders with bcflight.command.reload: with no argument it shows the help text,
 * and "reload" in any case reloads the messages. Other arguments get no reply.
 */
package com.dorralia.commands;

import com.dorralia.BCFlight;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for /bc. Only the "reload" argument is recognised: it reloads the config and sends the
 * reload message.
 */
public class BCReloadCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("bcflight.command.reload")) {
            if (args.length < 1) {
                sender.sendMessage(BCFlight.prefix + BCFlight.reload_help);

            } else {
                if (args[0].equalsIgnoreCase("reload")) {
                    // Reloaded before replying, so the confirmation already uses the new text.
                    BCFlight.getInstance().loadConfig();
                    sender.sendMessage(BCFlight.prefix + BCFlight.reload_msg);
                }
            }
        } else {
            sender.sendMessage(BCFlight.prefix + BCFlight.noperm);
        }
        // Returning true stops Bukkit from printing the usage line.
        return true;
    }

}
