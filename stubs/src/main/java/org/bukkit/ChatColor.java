package org.bukkit;

/**
 * Stand-in for Bukkit's chat colour codes.
 */
public final class ChatColor {
	/**
	 * A String here; Bukkit's ChatColor is an enum printing this code.
	 */
	public static final String RED = "\u00a7c";
}
