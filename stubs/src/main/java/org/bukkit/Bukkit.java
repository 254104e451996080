/*
 * Loads the plugin class named in plugin.yml, keeps online players by lower-case name, and hands
 * each typed line to the plugin's onCommand.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit and a server: loads the plugin from plugin.yml, keeps players online, runs typed commands.
 */
public final class Bukkit {
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static JavaPlugin plugin;
	private static Map<String, Map<String, String>> commands;

	public static Player getPlayer(String name) {
		// Only an exact, case-insensitive name matches here, unlike Bukkit, which also accepts a
		// name prefix.
		return players.get(name.toLowerCase());
	}

	public static Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	/** Players are NAME or NAME:PERMISSION. */
	public static void main(String[] args) throws Exception {
		start(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			dispatch(new CommandSender(), in.nextLine());
		}
	}

	public static void start(String... online) throws ReflectiveOperationException {
		players.clear();
		for (String arg : online) {
			String[] player = arg.split(":", 2);
			players.put(player[0].toLowerCase(), new Player(player[0], player.length > 1 ? player[1] : null));
		}
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		commands = (Map<String, Map<String, String>>) yml.get("commands");
	}

	/** Hands a typed line to the plugin; a false return sends the command's usage. */
	public static void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" +");
		Map<String, String> command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.get("usage").replace("<command>", words[0]));
		}
	}
}
