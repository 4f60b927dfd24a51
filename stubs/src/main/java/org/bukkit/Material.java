// Stand-in for the Bukkit API: only the members that DamageMultiplier calls.
package org.bukkit;

public enum Material {
	/**
	 * Far fewer constants than Bukkit's Material.
	 */
	AIR, GOLD_SWORD, WOOD_SWORD, STONE_SWORD, IRON_SWORD, DIAMOND_SWORD
}
