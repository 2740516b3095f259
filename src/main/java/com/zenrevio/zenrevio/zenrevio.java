/*
 * Bukkit plugin that makes sure its config.yml exists and writes it back on enable and disable,
 * and answers the /zenrevio command. onCommand dispatches on the first argument to the help,
 * getrealtime, getminecrafttime, save and getgamemode subcommands. A Player sender gets chat
 * messages, while any other sender, such as the console, gets lines in the server log instead;
 * getminecrafttime, save and getgamemode need a Player because they read the sender's world or
 * game mode.
 */
package com.zenrevio.zenrevio;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class zenrevio extends JavaPlugin {

    @Override
    public void onEnable() {
    	// save config
		File config = new File(getDataFolder(), "config.yml");
		// The data folder is created first because createNewFile fails with an IOException when
		// the parent directory is missing; an exception is only printed and enabling carries on.
		if (!config.exists()) {
			try {
				getDataFolder().mkdirs();
				config.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// The file is read from disk and written straight back with the YAML library, so the
		// plugin keeps no configuration in memory between calls.
		FileConfiguration configConfig = YamlConfiguration.loadConfiguration(config);
		
		try {
			configConfig.save(config);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		this.getLogger().info("Zenrevio enabled!");
    }

    @Override
    public void onDisable() {
    	// save config
		File config = new File(getDataFolder(), "config.yml");
		// Reloads from disk rather than reusing the object from onEnable, since no configuration
		// is kept in a field.
		FileConfiguration configConfig = YamlConfiguration.loadConfiguration(config);
		try {
			configConfig.save(config);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
    	this.getLogger().info("Zenrevio disabled!");
    }
    
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (cmd.getName().equalsIgnoreCase("zenrevio")) {
    if (args.length == 0) {
    	// Non-player senders get their reply through the plugin logger, so it appears in the
    	// server log rather than being sent back to the sender.
    	if (!(sender instanceof Player)) {
    	this.getLogger().info("The most zenrevio commands are not supported for the console...");
    	this.getLogger().info("Type: [/zenrevio help] for help list ");
        return true;
        }
        Player player = (Player)sender;
    	this.getLogger().info("Zenrevio command called.");
    	sender.sendMessage(player.getDisplayName() + ": Type: [/zenrevio help] for help list");
        return true;
    	}
    	else if (args[0].equalsIgnoreCase("help")) {
    		if (!(sender instanceof Player)) {
    		this.getLogger().info("Help: ");
    		this.getLogger().info("The most zenrevio commands are not supported for the console...");
    		this.getLogger().info("/zenrevio help   Show this help page");
    		this.getLogger().info("/zenrevio getrealtime   Get the real world time");
    		this.getLogger().info("/zenrevio getminecrafttime   Get the minecraft world time");
    		this.getLogger().info("/zenrevio save   Save world");
    		this.getLogger().info("/zenrevio getgamemode   Get your gamemode");
    		return true;
                }
    		sender.sendMessage("Help:");
    		sender.sendMessage("/zenrevio help   Show this help page");
    		sender.sendMessage("/zenrevio getrealtime   Get the real world time");
    		sender.sendMessage("/zenrevio getminecrafttime   Get the minecraft world time");
    		sender.sendMessage("/zenrevio save   Save world");
    		sender.sendMessage("/zenrevio getgamemode   Get your gamemode");
    		return true;
    		}
    	else if (args[0].equalsIgnoreCase("getrealtime")) {
    		if (!(sender instanceof Player)) {
    			this.getLogger().info("Real life time.");
                // Each %t conversion takes the next argument in order, which is why six Date
                // objects are passed: month, day, two-digit year, then 24-hour hour, minute and
                // second.
                String time = String.format("[%tm/%td/%ty - %tH:%tM:%tS] ", new Date(), new Date(), new Date(), new Date(), new Date(), new Date());
    			this.getLogger().info(time);
    			return true;
    			}
    		sender.sendMessage("Real life time.");
            String time = String.format("[%tm/%td/%ty - %tH:%tM:%tS] ", new Date(), new Date(), new Date(), new Date(), new Date(), new Date());
    		sender.sendMessage(time);
    		return true;
    		}
    	else if (args[0].equalsIgnoreCase("getminecrafttime")) {
    		if (!(sender instanceof Player)) {
    			this.getLogger().info("Command not supported by console");
    			return true;
    			}
    		Player player = (Player)sender;
        	World world = player.getWorld();
        	// Full time is the world's total tick count, not the time of day, and one in-game hour
        	// is 1000 ticks; integer division truncates, so 30500 ticks is reported as 30.
        	long mctime = world.getFullTime();
        	mctime = mctime / 1000;
        	String mctimefull = Long.toString (mctime);
        	sender.sendMessage("Minecraft time:");
        	sender.sendMessage(mctimefull + " hour.");
        	return true;
        	}
    	else if (args[0].equalsIgnoreCase("save")) {
    		if (!(sender instanceof Player)) {
    			this.getLogger().info("Command not supported by console");
    			return true;
    			}
    		Player player = (Player)sender;
        	World world = player.getWorld();
        	sender.sendMessage("Saving world...");
        	// Writes the sender's current world to disk before the confirmation message is sent.
        	world.save();
        	sender.sendMessage("World saved!");
        	return true;
        	}
    	else if (args[0].equalsIgnoreCase("getgamemode")) {
    		if (!(sender instanceof Player)) {
    			this.getLogger().info("Command not supported by console");
    			return true;
    			}
    		Player player = (Player)sender;
        	// Any game mode other than the four compared falls through to the final else.
        	if (player.getGameMode() == GameMode.CREATIVE) {
        		player.sendMessage("Gamemode is creative");
        	}
        	else if (player.getGameMode() == GameMode.SURVIVAL) {
        		player.sendMessage("Gamemode is survival");
        	}
        	else if (player.getGameMode() == GameMode.ADVENTURE) {
        		player.sendMessage("Gamemode is adventure");
        	}
        	else if (player.getGameMode() == GameMode.SPECTATOR) {
        		player.sendMessage("Gamemode is spectator");
        	}
        	else {
        		player.sendMessage("Gamemode is not supported.");
        	}
        	return true;
        	}
        else {
    	// Returns true even for an unknown subcommand, so Bukkit does not also print the command's
    	// usage text.
    	sender.sendMessage("Unknow command.");
        return true;
                }
        }
        // Only reached for a command name other than zenrevio, so Bukkit shows the usage text.
        return false;
    }
}
