// Stand-in for the Bukkit API: only the members that DamageMultiplier calls.
package org.bukkit.event;

// Handlers run in this order
public enum EventPriority {
	/**
	 * Two of Bukkit's six priorities.
	 */
	NORMAL, HIGHEST
}
