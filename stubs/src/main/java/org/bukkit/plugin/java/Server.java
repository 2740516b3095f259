// Stands in for a Minecraft server: enables the plug-in that plugin.yml names, runs typed commands, disables it.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, name);
		plugin.logger = Logger.getLogger(name);
		plugin.onEnable();
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		// Exact, case-sensitive match with no aliases, while Bukkit lower-cases the label and also
		// accepts aliases.
		if (!commands.containsKey(words[0])) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// Prints usage as written, while Bukkit replaces <command> with the label and sends
			// nothing for empty usage.
			sender.sendMessage((String) ((Map<?, ?>) commands.get(words[0])).get("usage"));
		}
	}

	public void disable() {
		plugin.onDisable();
	}

	// Arguments: the player's name, game mode and world full time, for example: Steve creative 50000
	public static void main(String[] args) throws Exception {
		Player player = new Player(args[0], GameMode.valueOf(args[1].toUpperCase()), new World(new File("world"), Long.parseLong(args[2])));
		CommandSender console = new CommandSender();
		Server server = new Server(new File("plugins"));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			if (line.startsWith("/")) {
				server.dispatch(player, line.substring(1));
			} else {
				server.dispatch(console, line);
			}
		}
		server.disable();
	}
}
