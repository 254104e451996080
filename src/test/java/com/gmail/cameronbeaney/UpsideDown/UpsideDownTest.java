package com.gmail.cameronbeaney.UpsideDown;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

/**
 * Types commands into the stand-in server; checks replies and slowness.
 */
public class UpsideDownTest {
	/**
	 * Reused by every type call and cleared first, so a returned list must be checked before the
	 * next command replaces its contents.
	 */
	private final List<String> said = new ArrayList<>();

	@Before
	public void start() throws Exception {
		// Each test gets a fresh player map and plugin; only Admin holds upsidedown.*, and
		// upsidedownall is expected to leave Admin unslowed.
		Bukkit.start("Alice", "Bob", "Admin:upsidedown.*");
	}

	private List<String> type(String line) {
		said.clear();
		Bukkit.dispatch(new CommandSender() {
			public void sendMessage(String message) {
				said.add(message);
			}
		}, line);
		return said;
	}

	private String slow(String player) {
		// A player without SLOW gives null from the map, and string concatenation turns it into
		// the text null.
		return "" + Bukkit.getPlayer(player).effects.get(PotionEffectType.SLOW);
	}

	private String slowFor(int ticks) {
		return "SLOW, amplifier 20, " + ticks + " ticks";
	}

	@Test
	public void upsidedown() {
		// The lower-case name still finds Alice because the stub keys players by lower-case name;
		// 30s at 20 ticks per second is 600 ticks.
		assertEquals(asList("Alice's screen has been turned upside-down."), type("/upsidedown alice 30s"));
		assertEquals(slowFor(600), slow("Alice"));
		assertEquals("null", slow("Bob"));
	}

	@Test
	public void unupsidedown() {
		type("upsidedown Alice");
		assertEquals(asList("Alice's screen has been returned to normal."), type("unupsidedown Alice"));
		assertEquals("null", slow("Alice"));
		assertEquals(asList("Alice has not got an upside-down screen."), type("unupsidedown Alice"));
	}

	@Test
	public void upsidedownall() {
		assertEquals(asList("Everyone's screen has been turned upside-down."), type("upsidedownall 1m"));
		assertEquals(slowFor(1200), slow("Bob"));
		assertEquals("null", slow("Admin"));
	}

	@Test
	public void unupsidedownall() throws Exception {
		type("upsidedownall");
		assertEquals(asList("Everyone's screens have been returned to normal."), type("unupsidedownall"));
		assertEquals("null", slow("Bob"));
		// With nobody online, the plugin refuses unupsidedownall, so only the usage line comes
		// back.
		Bukkit.start();
		assertEquals(asList("/unupsidedownall"), type("unupsidedownall"));
	}

	@Test
	public void timeRules() {
		String range = " Must be between 15 seconds and 15 minutes (900s).";
		for (String command : asList("upsidedown Alice", "upsidedownall")) {
			// Clears effects from the previous pass so each command starts with Alice unslowed.
			type("unupsidedownall");
			assertEquals("Time was too small." + range, type(command + " 14s").get(0));
			assertEquals("Time was too large." + range, type(command + " 901").get(0));
			assertEquals(ChatColor.RED + "Unable to parse time.", type(command + " soon").get(0));
			assertEquals("null", slow("Alice"));
			type(command);
			// No time gives 18000 ticks, the 900-second maximum; 2M shows units ignore case, and a
			// bare 15 counts as seconds, so 300 ticks.
			assertEquals(slowFor(18000), slow("Alice"));
			type(command + " 2M");
			assertEquals(slowFor(2400), slow("Alice"));
			type(command + " 15");
			assertEquals(slowFor(300), slow("Alice"));
		}
	}

	@Test
	public void argumentErrors() {
		String amount = "You have entered an incorrect amount of arguments.";
		assertEquals(asList(amount, "/upsidedown <player> [time]"), type("upsidedown"));
		assertEquals(asList("Carol is not currently online.", "/upsidedown <player> [time]"), type("upsidedown Carol"));
		assertEquals(asList(amount, "/unupsidedown <player>"), type("unupsidedown"));
		assertEquals(asList("Carol is not currently online.", "/unupsidedown <player>"), type("unupsidedown Carol"));
		// An extra argument to upsidedown gives only the usage line, without the argument-count
		// message.
		assertEquals(asList("/upsidedown <player> [time]"), type("upsidedown Alice 1m 2m"));
		assertEquals(asList(amount, "/upsidedownall [time]"), type("upsidedownall 1m 2m"));
	}
}
