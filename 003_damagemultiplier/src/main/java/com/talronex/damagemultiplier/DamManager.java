/*
 * Scales the damage of an entity-on-entity hit using permission nodes that end in a number. When
 * the attacker is a player, each matching granted node multiplies the damage, either for the sword
 * type in hand or by default. When the victim is a player, matching nodes divide it. Multipliers
 * run before divisors, and each match rewrites the event's damage in turn, so several nodes
 * compound.
 */
package com.talronex.damagemultiplier;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class DamManager
implements Listener
{
	/**
	 * Each applied node rounds to a whole number, so when several nodes compound, the order they
	 * are visited in can change the final value by rounding.
	 */
	@EventHandler
	public void onAttack (EntityDamageByEntityEvent event)
	{
		// Defining variables
		String perm, perm2;
		Double damage;
		
		// Checking for attack multiplier
		if (event.getDamager() instanceof Player)
		{
			// Every matching node is applied, not just the first, in whatever order the effective
			// permission set yields them.
			for (PermissionAttachmentInfo effPerm : ((Player)event.getDamager()).getEffectivePermissions())
			{
				perm = effPerm.getPermission();
				// Skip negated nodes and nodes with no number
				if (!effPerm.getValue() || !perm.matches(".*\\.\\d*\\.?\\d+")) continue;
				if (perm.contains("pdamageattack.swords.gold") && ((Player)event.getDamager()).getItemInHand().getType() == Material.GOLD_SWORD)
				{
					// Offset 26 is the length of "pdamageattack.swords.gold.", so the remainder is
					// the number itself.
					perm2 = perm.substring(26);
					damage = Double.parseDouble(perm2);
					// The product is rounded, then cast to int; for example, 5 damage with a
					// multiplier of 1.5 gives 7.5, which rounds to 8.
					event.setDamage((int)Math.round(event.getDamage()*damage));
				}
				else if (perm.contains("pdamageattack.swords.wood") && ((Player)event.getDamager()).getItemInHand().getType() == Material.WOOD_SWORD)
				{
					perm2 = perm.substring(26);
					damage = Double.parseDouble(perm2);
					event.setDamage((int)Math.round(event.getDamage()*damage));
				}
				else if (perm.contains("pdamageattack.swords.stone") && ((Player)event.getDamager()).getItemInHand().getType() == Material.STONE_SWORD)
				{
					perm2 = perm.substring(27);
					damage = Double.parseDouble(perm2);
					event.setDamage((int)Math.round(event.getDamage()*damage));
				}
				else if (perm.contains("pdamageattack.swords.iron") && ((Player)event.getDamager()).getItemInHand().getType() == Material.IRON_SWORD)
				{
					perm2 = perm.substring(26);
					damage = Double.parseDouble(perm2);
					event.setDamage((int)Math.round(event.getDamage()*damage));
				}
				else if (perm.contains("pdamageattack.swords.diamond") && ((Player)event.getDamager()).getItemInHand().getType() == Material.DIAMOND_SWORD)
				{
					perm2 = perm.substring(29);
					damage = Double.parseDouble(perm2);
					event.setDamage((int)Math.round(event.getDamage()*damage));
				}
				else if (perm.contains("pdamageattack.default"))
				{
					// Offset 22 skips "pdamageattack.default."; this node applies whatever the
					// attacker is holding.
					perm2 = perm.substring(22);
					damage = Double.parseDouble(perm2);
					event.setDamage((int)Math.round(event.getDamage()*damage));
				}
			}
		}
		// Checking for defense divisor
		if (event.getEntity() instanceof Player)
		{
			for (PermissionAttachmentInfo effPerm : ((Player)event.getEntity()).getEffectivePermissions())
			{
				perm = effPerm.getPermission();
				if (!effPerm.getValue() || !perm.matches(".*\\.\\d*\\.?\\d+")) continue;
				// Sword-specific defense needs a player damager so its held item can be read. The
				// offsets run one higher than the attack offsets because "pdamagedefense" is one
				// letter longer than "pdamageattack".
				if (event.getDamager() instanceof Player)
				{
					if (perm.contains("pdamagedefense.swords.gold") && ((Player)event.getDamager()).getItemInHand().getType() == Material.GOLD_SWORD)
					{
						perm2 = perm.substring(27);
						damage = Double.parseDouble(perm2);
						// Divides instead of multiplying; for example, 8 damage with node
						// pdamagedefense.swords.gold.2 becomes 4.
						event.setDamage((int)Math.round(event.getDamage()/damage));
					}
					else if (perm.contains("pdamagedefense.swords.wood") && ((Player)event.getDamager()).getItemInHand().getType() == Material.WOOD_SWORD)
					{
						perm2 = perm.substring(27);
						damage = Double.parseDouble(perm2);
						event.setDamage((int)Math.round(event.getDamage()/damage));
					}
					else if (perm.contains("pdamagedefense.swords.stone") && ((Player)event.getDamager()).getItemInHand().getType() == Material.STONE_SWORD)
					{
						perm2 = perm.substring(28);
						damage = Double.parseDouble(perm2);
						event.setDamage((int)Math.round(event.getDamage()/damage));
					}
					else if (perm.contains("pdamagedefense.swords.iron") && ((Player)event.getDamager()).getItemInHand().getType() == Material.IRON_SWORD)
					{
						perm2 = perm.substring(27);
						damage = Double.parseDouble(perm2);
						event.setDamage((int)Math.round(event.getDamage()/damage));
					}
					else if (perm.contains("pdamagedefense.swords.diamond") && ((Player)event.getDamager()).getItemInHand().getType() == Material.DIAMOND_SWORD)
					{
						perm2 = perm.substring(30);
						damage = Double.parseDouble(perm2);
						event.setDamage((int)Math.round(event.getDamage()/damage));
					}
				}
				// This sits outside the player-damager check, so the default divisor also applies
				// to hits from non-player entities. Offset 23 skips "pdamagedefense.default.".
				if (perm.contains("pdamagedefense.default"))
				{
					perm2 = perm.substring(23);
					damage = Double.parseDouble(perm2);
					event.setDamage((int)Math.round(event.getDamage()/damage));
				}
			}
		}
	}
}
