/*
 * Runs the zenrevio command through Server, which loads the plug-in named in plugin.yml, and
 * checks what a player is sent and what the console logs. start gives each test a fresh temporary
 * folder, world, player and server. It also routes standard output into out and records "Zenrevio"
 * log messages in log. type empties both, dispatches one line and returns the printed text, so
 * each assertion sees only that line's effect.
 */
package com.zenrevio.zenrevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class zenrevioTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Logger.getLogger returns one shared instance per name, so the filter set on it also catches
	 * the plug-in's messages while the plug-in is named Zenrevio.
	 */
	private final Logger logger = Logger.getLogger("Zenrevio");
	private final List<String> log = new ArrayList<>();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private final CommandSender console = new CommandSender();
	private World world;
	private Player steve;
	private Server server;

	@Before
	public void start() throws Exception {
		// Keeps each logged message in log, and prints none.
		logger.setFilter(record -> !log.add(record.getMessage()));
		System.setOut(new PrintStream(out, true));
		// 50000 is the full time that save expects to find in world/fulltime.
		world = new World(new File(folder.getRoot(), "world"), 50000);
		steve = new Player("Steve", GameMode.CREATIVE, world);
		// The constructor already enables the plug-in, so config.yml and "Zenrevio enabled!" exist
		// before any test body runs.
		server = new Server(folder.getRoot());
	}

	@After
	public void stop() {
		System.setOut(stdout);
	}

	private String type(CommandSender sender, String line) {
		out.reset();
		log.clear();
		server.dispatch(sender, line);
		return out.toString();
	}

	@Test
	public void noSubcommand() {
		assertEquals("Steve: Type: [/zenrevio help] for help list\n", type(steve, "zenrevio"));
		type(console, "zenrevio");
		// The console's reply is checked as two logged messages.
		assertEquals(List.of("The most zenrevio commands are not supported for the console...", "Type: [/zenrevio help] for help list "), log);
	}

	@Test
	public void helpInAnyCase() {
		// Upper-case HELP must still give "Help:" and exactly five "/zenrevio <word> <text>"
		// lines.
		assertTrue(type(steve, "zenrevio HELP").matches("Help:\n(/zenrevio \\w+ +[\\w ]+\n){5}"));
		type(console, "zenrevio help");
		assertEquals(7, log.size());
	}

	@Test
	public void realTime() {
		// Matches, for example, "[01/02/03 - 04:05:06] " including the trailing space.
		String time = "\\[\\d\\d/\\d\\d/\\d\\d - \\d\\d:\\d\\d:\\d\\d\\] ";
		assertTrue(type(steve, "zenrevio getrealtime").matches("Real life time\\.\n" + time + "\n"));
		type(console, "zenrevio getrealtime");
		assertTrue(log.get(1).matches(time));
	}

	@Test
	public void minecraftTime() {
		assertEquals("Minecraft time:\n50 hour.\n", type(steve, "zenrevio getminecrafttime"));
	}

	@Test
	public void save() throws Exception {
		assertEquals("Saving world...\nWorld saved!\n", type(steve, "zenrevio save"));
		assertEquals("50000", Files.readString(new File(folder.getRoot(), "world/fulltime").toPath()));
	}

	@Test
	public void gameMode() {
		for (GameMode mode : GameMode.values()) {
			Player player = new Player("Alex", mode, world);
			// Each mode's name is lower-cased, for example SURVIVAL gives "Gamemode is survival".
			assertEquals("Gamemode is " + mode.name().toLowerCase() + "\n", type(player, "zenrevio getgamemode"));
		}
	}

	@Test
	public void consoleNotSupported() {
		for (String subcommand : List.of("getminecrafttime", "save", "getgamemode")) {
			type(console, "zenrevio " + subcommand);
			// type clears log on each pass, so every subcommand must log just this one line.
			assertEquals(List.of("Command not supported by console"), log);
		}
	}

	@Test
	public void unknownSubcommand() {
		assertEquals("Unknow command.\n", type(steve, "zenrevio foo"));
		// The console's sendMessage prints too, so its reply is read from out like a player's.
		assertEquals("Unknow command.\n", type(console, "zenrevio foo"));
	}

	@Test
	public void enableCreatesConfig() {
		assertTrue(new File(folder.getRoot(), "Zenrevio/config.yml").exists());
		assertEquals(List.of("Zenrevio enabled!"), log);
	}

	@Test
	public void configKeepsValues() throws Exception {
		File config = new File(folder.getRoot(), "Zenrevio/config.yml");
		Files.writeString(config.toPath(), "greeting: hello\n");
		// A second enable over an existing config must leave its contents untouched.
		server.disable();
		new Server(folder.getRoot());
		assertEquals("greeting: hello\n", Files.readString(config.toPath()));
		// No type call has cleared log, so it still holds earlier messages and contains is used.
		assertTrue(log.contains("Zenrevio disabled!"));
	}
}
