// Stand-in for the Bukkit API: only the members that DamageMultiplier calls.
package org.bukkit.event;

public interface Listener {
}
