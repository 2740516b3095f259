// Stands in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	private final GameMode gameMode;
	private final World world;

	public Player(String name, GameMode gameMode, World world) {
		this.name = name;
		this.gameMode = gameMode;
		this.world = world;
	}

	/**
	 * Fixed to the name, while Bukkit's setDisplayName can change it.
	 */
	public String getDisplayName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public GameMode getGameMode() {
		return gameMode;
	}
}
