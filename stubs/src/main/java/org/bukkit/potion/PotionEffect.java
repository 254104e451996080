/*
 * Holds type, duration and amplifier as public fields, where Bukkit's class uses getters.
 */
package org.bukkit.potion;

/**
 * Stand-in for Bukkit's PotionEffect.
 */
public class PotionEffect {
	public final PotionEffectType type;
	public final int duration;
	public final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public String toString() {
		return type + ", amplifier " + amplifier + ", " + duration + " ticks";
	}
}
