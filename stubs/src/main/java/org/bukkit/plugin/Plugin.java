// Stand-in for the Bukkit API: only the members that DamageMultiplier calls.
package org.bukkit.plugin;

public interface Plugin {
}
