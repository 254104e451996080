package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandSender: the console.
 */
public class CommandSender {
	/**
	 * A class here; Bukkit's CommandSender is an interface.
	 */
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
