/*
 * Handles four commands from one onCommand method, dispatched by command name: two apply a
 * slowness potion effect, one to a named online player and one to every online player without the
 * "upsidedown.*" permission, and two remove that effect. An optional duration argument is read as
 * minutes with an "m" suffix, otherwise as seconds, converted to ticks and bounded to 300–18000.
 * Returning false lets Bukkit show the command's usage text.
 */
package com.gmail.cameronbeaney.UpsideDown;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class UpsideDown extends JavaPlugin {

	/**
	 * Matches cmd.getName() case-insensitively rather than the typed label, so aliases reach the
	 * same branch; any other name falls through to the final false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("upsidedown")) {
			if (args.length == 0) {
				sender.sendMessage("You have entered an incorrect amount of arguments.");
				return false;
			}
			// Bukkit.getPlayer resolves the name to an online player and gives null when none
			// matches.
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage(args[0] + " is not currently online.");
				return false;
			}
			// Duration in ticks (20 per second)
			int time = 18000;
			
			// With only a player name, the default of 18000 ticks (15 minutes) stays.
			if (args.length == 1) {
				time = 18000;
			} else if (args.length == 2) {
				try {
					// An "m" suffix multiplies by 1200 ticks per minute, and an "s" suffix or no
					// suffix by 20; for example "2m" gives 2400 ticks and "45" gives 900.
					if(args[1].toLowerCase().endsWith("m")) {
						time = Math.round(Integer.parseInt(args[1].toLowerCase().replace("m", "")) * 1200);
					} else if (args[1].toLowerCase().endsWith("s")) {
						time = Math.round(Integer.parseInt(args[1].toLowerCase().replace("s", "")) * 20);
					} else {
						time = Math.round(Integer.parseInt(args[1]) * 20);
					}
				} catch(NumberFormatException ex) {
					sender.sendMessage(ChatColor.RED + "Unable to parse time.");
					return false;
				}
				// Both bounds are inclusive: 300 ticks (15s) and 18000 ticks (900s) pass, while
				// "10s" gives 200 and is rejected.
				if (time > 18000) {
					sender.sendMessage("Time was too large. Must be between 15 seconds and 15 minutes (900s).");
					return false;
				} else if (time < 300) {
					sender.sendMessage("Time was too small. Must be between 15 seconds and 15 minutes (900s).");
					return false;
				}
			} else if (args.length > 2 || args.length == 0) {
				return false;
			}
			// The true argument forces the new effect to replace any existing slowness, so running
			// the command again resets the duration.
			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, time, 20), true);
			sender.sendMessage(target.getName() + "'s screen has been turned upside-down.");
			return true;
		} else if (cmd.getName().equalsIgnoreCase("unupsidedown")) {
			if (args.length == 0) {
				sender.sendMessage("You have entered an incorrect amount of arguments.");
				return false;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage(args[0] + " is not currently online.");
				return false;
			}
			// Removes any slowness effect, whatever applied it.
			if (target.hasPotionEffect(PotionEffectType.SLOW)) {
				target.removePotionEffect(PotionEffectType.SLOW);
				sender.sendMessage(target.getName() + "'s screen has been returned to normal.");
			} else {
				sender.sendMessage(target.getName() + " has not got an upside-down screen.");
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("upsidedownall")) {
			// Parses the duration the same way as upsidedown, but from the first argument, since
			// this command takes no player name.
			int time = 18000;
			if (args.length == 0) {
				time = 18000;
			} else if (args.length == 1) {
				try {
					if(args[0].toLowerCase().endsWith("m")) {
						time = Math.round(Integer.parseInt(args[0].toLowerCase().replace("m", "")) * 1200);
					} else if (args[0].toLowerCase().endsWith("s")) {
						time = Math.round(Integer.parseInt(args[0].toLowerCase().replace("s", "")) * 20);
					} else {
						time = Math.round(Integer.parseInt(args[0]) * 20);
					}
				} catch(NumberFormatException ex) {
					sender.sendMessage(ChatColor.RED + "Unable to parse time.");
					return false;
				}
				if (time > 18000) {
					sender.sendMessage("Time was too large. Must be between 15 seconds and 15 minutes (900s).");
					return false;
				} else if (time < 300) {
					sender.sendMessage("Time was too small. Must be between 15 seconds and 15 minutes (900s).");
					return false;
				}
			} else if (args.length > 1) {
				sender.sendMessage("You have entered an incorrect amount of arguments.");
				return false;
			}
			for (Player player : Bukkit.getOnlinePlayers()) {
				// Players holding the "upsidedown.*" permission are left unaffected.
				if(!player.hasPermission("upsidedown.*")) {
					player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, time, 20), true);
				}
			}
			sender.sendMessage("Everyone's screen has been turned upside-down.");
			return true;
		} else if (cmd.getName().equalsIgnoreCase("unupsidedownall")) {
			Player[] ps = Bukkit.getOnlinePlayers();
			// When nobody is online, no message is sent and the method reaches the final return
			// false.
			if (ps.length != 0) {
				for (Player player : ps) {
					if (player.hasPotionEffect(PotionEffectType.SLOW))
						player.removePotionEffect(PotionEffectType.SLOW);
				}
				sender.sendMessage("Everyone's screens have been returned to normal.");
				return true;
			}
		}
		return false;
	}
}
