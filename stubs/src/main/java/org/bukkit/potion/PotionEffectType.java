package org.bukkit.potion;

/**
 * Stand-in for Bukkit's potion effect types.
 */
public enum PotionEffectType {
	/**
	 * One value here; Bukkit's PotionEffectType is a class.
	 */
	SLOW
}
