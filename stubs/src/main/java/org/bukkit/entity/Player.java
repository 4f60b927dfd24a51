// Stand-in for the Bukkit API: only the members that DamageMultiplier calls.
package org.bukkit.entity;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class Player extends Entity {
	private final Set<PermissionAttachmentInfo> permissions = new LinkedHashSet<>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	/**
	 * Unlike Bukkit, permissions come from this constructor; a leading "-" makes one false.
	 */
	public Player(String... permissions) {
		for (String permission : permissions)
			this.permissions.add(new PermissionAttachmentInfo(permission.replaceFirst("^-", ""), !permission.startsWith("-")));
	}

	public Set<PermissionAttachmentInfo> getEffectivePermissions() {
		return permissions;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
