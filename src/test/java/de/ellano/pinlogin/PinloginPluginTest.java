/*
 * Drives the compiled plugin in StandInServer through console commands for one player, Alice, and
 * checks the printed lines and the config file. start writes an optional config, loads and enables
 * target/classes and registers this class as a listener, so user events fired by the plugin land
 * in the same output list. play sends script input and matches each expected line in order.
 */
package de.ellano.pinlogin;

import de.ellano.pinlogin.event.PinAuthorizationFailedEvent;
import de.ellano.spigotlib.event.PlayerReadyEvent;
import de.ellano.spigotlib.event.UserEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PinloginPluginTest implements Listener {

    /**
     * Joins Alice and expects her frozen and blinded; FREED expects both undone, with walk speed
     * back at 0.2.
     */
    private static final String HELD = "> join Alice\nwalk speed: 0.0\neffect added: BLINDNESS\n";
    private static final String FREED = "walk speed: 0.2\neffect removed: BLINDNESS\n";
    /**
     * The pad's slot names, 1 to 9, as printed after the inventory title.
     */
    private static final String PAD = " [1, 2, 3, 4, 5, 6, 7, 8, 9]\n";
    private static final String ENTER_PAD = HELD + "opened: Enter your PIN" + PAD;
    private static final String SET_PAD = "opened: Set your PIN" + PAD;
    /**
     * Precedes Alice's PIN in the config; her UUID is derived as the server derives offline player
     * ids.
     */
    private static final String PIN = "pinStorage:\n  " + UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes()) + ": ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> lines = new CopyOnWriteArrayList<>();
    private int read = 0;
    private StandInServer server;
    private File config;

    private void start(String text) throws Exception {
        config = new File(folder.newFolder("PinLogin"), "config.yml");
        if (text != null) {
            Files.write(config.toPath(), text.getBytes());
        }
        // Strips the leading player name, so 'Alice walk speed: 0.0' is stored as 'walk speed:
        // 0.0'.
        server = new StandInServer(line -> lines.add(line.replaceFirst("^Alice ", "")));
        server.load(new File("target/classes"), folder.getRoot());
        server.enable();
        // Added after enable, so this listener sees each event after the plugin's own handlers.
        server.registerEvents(this, server.plugins.get(0));
    }

    @After
    public void stop() {
        server.stop();
    }

    @EventHandler
    public void onUserEvent(UserEvent<?> event) {
        // Ready events are left out of the output; failure events add their attempt count, as in
        // 'PinAuthorizationFailedEvent 1'.
        if (!(event instanceof PlayerReadyEvent)) {
            lines.add(event.getClass().getSimpleName() + (event instanceof PinAuthorizationFailedEvent
                    ? " " + ((PinAuthorizationFailedEvent) event).getFailedAttempts() : ""));
        }
    }

    // Types "> " lines, and a PIN as four clicks; awaits the others, in order.
    private void play(String script) throws Exception {
        for (String line : script.split("\n")) {
            if (line.startsWith("> ")) {
                server.console(line.substring(2));
            } else if (line.matches("\\d{4}")) {
                // Each digit d clicks slot d minus 1, so 1234 clicks slots 0, 1, 2 and 3.
                line.chars().forEach(digit -> server.console("click Alice " + (digit - '1')));
            } else {
                // Waits for the line, since output may come later from scheduled tasks.
                await(() -> lines.size() > read);
                assertEquals(line, lines.get(read++));
            }
        }
    }

    private void await(Callable<Boolean> condition) throws Exception {
        // Up to 100 polls 50 ms apart, about five seconds; on failure the message lists all output
        // so far.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        assertTrue(lines.toString(), condition.call());
    }

    private boolean configHolds(String text) throws Exception {
        // (?s) lets .* span lines, and text is itself a regex.
        return new String(Files.readAllBytes(config.toPath()), "UTF-8").matches("(?s).*" + text + ".*");
    }

    @Test
    public void startWritesTheConfigAndOptionalAuthenticationFreesThePlayer() throws Exception {
        start(null);
        // Defaults: a header of 57 '#' signs, three login attempts, optional authentication and an
        // empty PIN store.
        assertTrue(configHolds("^#{57}\n.*# Defines how .*\nloginAttemptsBeforeKick: 3\n# Defines if .*\nforceAuthentication: false\npinStorage: \\{}\n$"));
        play(HELD + FREED + "> chat Alice hi\n<Alice> hi\n> cmd Alice /none\nmessage: Unknown command");
    }

    @Test
    public void forcedAuthenticationMakesANewPlayerSetAPin() throws Exception {
        start("forceAuthentication: true\n");
        play(HELD + SET_PAD + "> close Alice\nclosed: Set your PIN\nmessage: Set a PIN to play.\n"
                + "sound: ANVIL_BREAK\n" + SET_PAD + "1234\n" + FREED
                + "sound: LEVEL_UP\nclosed: Set your PIN\nInitialPinSetEvent");
        // Polled because the file may be written after the last output line.
        await(() -> configHolds(PIN + "1234\n"));
    }

    @Test
    public void wrongPinsKickAtTheHandEditedNumberOfTriesAndSoDoesClosingThePad() throws Exception {
        start("loginAttemptsBeforeKick: 2\n" + PIN + "1234\n");
        play(ENTER_PAD + "4444\nsound: ANVIL_BREAK\nmessage: Wrong PIN, try again.\n"
                + "PinAuthorizationFailedEvent 1\n4444\nkicked: Wrong PIN.\n" + ENTER_PAD
                + "> close Alice\nclosed: Enter your PIN\nkicked: PIN not entered.");
    }

    @Test
    public void rightPinOpensChatAndCommandsAndPinCommandOrItsAliasChangesThePin() throws Exception {
        start(PIN + "1234\n");
        play(ENTER_PAD + "> chat Alice hi\n> cmd Alice /pin\n> cmd Alice /none\n1234\n" + FREED
                + "closed: Enter your PIN\nsound: LEVEL_UP\nPinAuthorizationSuccessEvent\n> chat Alice hi\n<Alice> hi\n"
                + "> cmd Alice /setpin\nmessage: Enter your new PIN.\n" + SET_PAD
                + "> close Alice\nclosed: Set your PIN");
        Thread.sleep(200);
        play("> cmd Alice /pin\nmessage: Enter your new PIN.\n" + SET_PAD
                + "4321\nsound: LEVEL_UP\nclosed: Set your PIN\nPinChangedEvent");
        await(() -> configHolds(PIN + "4321\n"));
        play(ENTER_PAD + "4321\n" + FREED);
    }
}
