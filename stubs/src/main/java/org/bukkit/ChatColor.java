// Stand-in for the Bukkit API's ChatColor: Minecraft's § colour and format codes.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
