/*
 * Each test enables the plug-in through Bukkit.start with a fresh temporary plugins folder, then
 * drives it with dispatch lines and compares what the senders printed. Senders print to standard
 * output, so start points System.out at a buffer before enabling, which lets the enable message be
 * captured, and restore puts it back. type drains that buffer on every call, so each assertion
 * sees only the output since the previous call.
 */
package com.dorralia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.dorralia.commands.FlightCommand;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in from the test classpath in the stand-in server and reads what it prints. */
class BCFlightTest {
    static final String STEVE = "[Steve] §b[BCFlight] ";
    final PrintStream out = System.out;
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    @TempDir
    File plugins;
    JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        // Autoflush and UTF-8 here match the UTF-8 decoding in type, so § colour codes survive the
        // round trip.
        System.setOut(new PrintStream(printed, true, UTF_8));
        plugin = Bukkit.start(getClass().getClassLoader(), plugins);
    }

    @AfterEach
    void restore() {
        System.setOut(out);
    }

    /** Types the lines and returns what was printed since the last call. */
    List<String> type(String... lines) {
        for (String line : lines) {
            Bukkit.dispatch(line);
        }
        List<String> result = printed.toString(UTF_8).lines().toList();
        printed.reset();
        return result;
    }

    @Test
    void startRefusesConsoleAndPlayerWithoutPermissionThenStops() {
        // Calling type with no lines returns only what onEnable printed.
        assertEquals(List.of("[Console] §a[BCFlight] 1.0 Fly plugin enabled by §c§lSkyMaker"), type());
        assertEquals("§b[BCFlight] ", BCFlight.prefix);
        assertTrue(new File(plugins, "BCFlight/config.yml").exists());
        // The console is refused by the command itself. Alex is refused for permission because the
        // stub grants permissions only to ops.
        assertEquals(List.of("[Console] §cYou can't use this command (Console)",
                "[Alex] §b[BCFlight] §cYou do not have permission."), type("fly", "Alex /fly"));
        plugin.onDisable();
        assertEquals(List.of("[Console] §c[BCFlight] 1.0 Fly plugin disabled by §c§lSkyMaker"), type());
        assertNull(BCFlight.getInstance());
    }

    @Test
    void flyTogglesFlightAndOnOffSetAllowFlight() {
        Player steve = Bukkit.player("Steve");
        // Making Steve an op grants him every permission, because hasPermission returns the op
        // flag.
        type("op Steve");
        assertEquals(List.of(STEVE + "§aFlight on."), type("Steve /fly"));
        assertTrue(steve.isFlying());
        // The replies trace the toggle: off from on, then on, on again (already), off, and off
        // again (already).
        assertEquals(List.of(STEVE + "§cFlight off.", STEVE + "§aFlight on.", STEVE + "§eFlight is already on.",
                STEVE + "§cFlight off.", STEVE + "§eFlight is already off."),
                type("Steve /fly", "Steve /fly on", "Steve /fly on", "Steve /fly off", "Steve /fly off"));
        assertFalse(steve.getAllowFlight());
    }

    @Test
    void flyForgetsPlayerWhoQuits() {
        type("op Steve", "Steve /fly", "quit Steve");
        // quit removes Steve from the server's map. The loop calls System.gc up to 50 times,
        // stopping once flymode is empty, since the test expects the entry to go once nothing else
        // holds Steve.
        for (int i = 0; i < 50 && !FlightCommand.flymode.isEmpty(); i++) {
            System.gc();
        }
        assertTrue(FlightCommand.flymode.isEmpty());
    }

    @Test
    void bcShowsHelpReloadsEditedConfigAndNeedsPermission() throws IOException {
        // This drains the enable message so that only command replies are compared below.
        type();
        Path config = plugins.toPath().resolve("BCFlight/config.yml");
        // Enabling wrote config.yml into the data folder. Changing one message there shows that
        // reload reads the edited file and not the jar's copy.
        Files.writeString(config, Files.readString(config).replace("Config reloaded.", "Reloaded!"));
        assertEquals(List.of("[Console] §b[BCFlight] §e/bc reload: reloads the config.",
                "[Console] §b[BCFlight] §aReloaded!", "[Alex] §b[BCFlight] §cYou do not have permission."),
                type("bc", "bc reload", "Alex /bc reload"));
    }
}
