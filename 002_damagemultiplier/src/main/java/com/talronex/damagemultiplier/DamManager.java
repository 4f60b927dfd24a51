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
			for (PermissionAttachmentInfo Effperm : damager.getEffectivePermissions()) {
				String permi = Effperm.getPermission();
				if (Effperm.getValue() && permi.matches("pdamageattack\\.\\d*\\.?\\d+")) {
					// The multiplier follows the prefix and its separator, e.g. "pdamageattack.1.5"
					Double multiplier = Double.parseDouble(permi.substring(14));
					double damage = event.getDamage();
					event.setDamage((int)(Math.round(damage * multiplier)));
				}
			}
		}
		if (event.getEntity() instanceof Player) {
			Player defender = (Player) event.getEntity();
			for (PermissionAttachmentInfo Effperm : defender.getEffectivePermissions()) {
				String permi = Effperm.getPermission();
				if (Effperm.getValue() && permi.matches("pdamagedefense\\.\\d*\\.?\\d+")) {
					// The divisor follows the prefix and its separator, e.g. "pdamagedefense.2"
					Double defModifier = Double.parseDouble(permi.substring(15));
					double damage = event.getDamage();
					event.setDamage((int)(Math.round(damage / defModifier)));
				}
			}
		} else return;
	}

}
