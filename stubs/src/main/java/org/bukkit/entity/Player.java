// Stand-in for the Bukkit API's Player: a named sender that may fly.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private boolean allowFlight, flying;

    public Player(String name) {
        super(name, false);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    /** Taking flight away also ends flying. */
    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        flying &= allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }
}
