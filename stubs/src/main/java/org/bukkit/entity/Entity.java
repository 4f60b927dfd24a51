// Stand-in for the Bukkit API: only the members that DamageMultiplier calls.
package org.bukkit.entity;

// Any entity that is not a Player is a mob
public class Entity {
}
