/*
 * Scales damage between entities using numeric permissions. A player attacker's granted
 * "pdamageattack.<number>" permissions multiply the damage, then a player defender's
 * "pdamagedefense.<number>" permissions divide it. Each matching permission applies in turn and
 * the result is rounded to a whole number after every step, so several grants compound.
 */
package com.talronex.damagemultiplier;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class DamManager implements Listener {

	@EventHandler
	public void onAttack(EntityDamageByEntityEvent event){
		if (event.getDamager() instanceof Player) {
			Player damager = (Player) event.getDamager();
			for (PermissionAttachmentInfo effPerm : damager.getEffectivePermissions()) {
				String perm = effPerm.getPermission();
				// Only granted permissions count, and the suffix must be digits with at most one
				// dot.
				if (effPerm.getValue() && perm.matches("pdamageattack\\.\\d*\\.?\\d+")) {
					// The multiplier follows the prefix and its separator, e.g. "pdamageattack.1.5"
					Double multiplier = Double.parseDouble(perm.substring(14));
					// For example, damage 4 with "pdamageattack.1.5" gives round(6.0) = 6.
					event.setDamage((int)(Math.round(event.getDamage() * multiplier)));
				}
			}
		}
		// This runs after the attacker block, so the division acts on the already multiplied
		// damage.
		if (event.getEntity() instanceof Player) {
			Player defender = (Player) event.getEntity();
			for (PermissionAttachmentInfo effPerm : defender.getEffectivePermissions()) {
				String perm = effPerm.getPermission();
				if (effPerm.getValue() && perm.matches("pdamagedefense\\.\\d*\\.?\\d+")) {
					// The divisor follows the prefix and its separator, e.g. "pdamagedefense.2"
					Double defModifier = Double.parseDouble(perm.substring(15));
					// For example, damage 5 with "pdamagedefense.2" gives round(2.5) = 3.
					event.setDamage((int)(Math.round(event.getDamage() / defModifier)));
				}
			}
		}
	}

}
