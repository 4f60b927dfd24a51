package com.talronex.damagemultiplier;

import java.util.Iterator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class DamManager implements Listener{
	
	/**
	 * HIGHEST runs after lower-priority handlers, so the scaling applies to damage they have
	 * already adjusted.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onAttack(EntityDamageByEntityEvent event) {
		if(event.getDamager() instanceof Player) {
			//We will take all the permissions that player has
			Iterator<PermissionAttachmentInfo> permissions = ((Player)event.getDamager()).getEffectivePermissions().iterator();
			// Every matching permission applies in turn, so two multipliers compound, each rounded
			// separately.
			while(permissions.hasNext()) {
				//And then one by one
				PermissionAttachmentInfo p = permissions.next();
				//We will take the permission in a String
				String perm = p.getPermission();
				//Then check if it is the permission we are lookin for
				if(p.getValue() && perm.matches("pdamageattack\\.\\d*\\.?\\d+")) {
					//cut out "pdamageattack." since we essentialy know its length
					String value = perm.substring(14);
					//And take the number
					Double damage = Double.parseDouble(value);
					//Accidentaly the damage that is going to happen is in Integer, so its going to be a little off, but 
					//Math.round should work
					event.setDamage((int) Math.round(event.getDamage()*damage));
					//This means the damage that we dealth will be caulculated like this:
					//event.getDamage() = 8
					//damage = x2
					//8*2 = 16
				}
			}
		}
		// Defense divides the already multiplied damage, so attack is always applied first.
		if(event.getEntity() instanceof Player) {
			//And now we will just check for victim's defense
			Iterator<PermissionAttachmentInfo> permissions = ((Player)event.getEntity()).getEffectivePermissions().iterator();
			while(permissions.hasNext()) {
				PermissionAttachmentInfo p = permissions.next();
				String perm = p.getPermission();
				// Negated permissions are skipped because their getValue is false.
				if(p.getValue() && perm.matches("pdamagedefense\\.\\d*\\.?\\d+")) {
					// "pdamagedefense." is 15 characters; "pdamagedefense.0.5" leaves 0.5, which
					// doubles the damage.
					String value = perm.substring(15);
					Double damage = Double.parseDouble(value);
					//We now change the damage again. We still have changed deal to 16 damage, but now it's dividend roughly by two
					//So the damage dealt should be 8
					event.setDamage((int) Math.round(event.getDamage()/damage));
				}
			}
		}
	}
}
