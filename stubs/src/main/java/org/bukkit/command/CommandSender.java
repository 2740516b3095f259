// Stands in for the Bukkit API: as it is, the console; messages print on standard output.
package org.bukkit.command;

public class CommandSender {
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
