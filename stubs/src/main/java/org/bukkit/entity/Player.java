/*
 * Sends the player a chat line for each effect put on or taken off, which Bukkit does not do.
 */
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Stand-in for Bukkit's Player, with one permission; shows each effect put on or taken off.
 */
public class Player extends CommandSender {
	public final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	private final String name;
	private final String permission;

	public Player(String name, String permission) {
		this.name = name;
		this.permission = permission;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permission.equals(this.permission);
	}

	public void addPotionEffect(PotionEffect effect, boolean force) {
		effects.put(effect.type, effect);
		sendMessage(name + " has " + effect);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		sendMessage(name + " no longer has " + type);
	}
}
