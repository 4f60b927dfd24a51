/*
 * Checks that attack and defense factors are picked by the attacker's held sword, from permissions
 * like swords.iron.2, falling back to a default.<factor> entry when the item has no match.
 */
package com.talronex.damagemultiplier;

import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Test;

public class DamManagerTest {
	/**
	 * JUnit builds a new test instance for each method, so each test loads the plug-in on its own
	 * server.
	 */
	private final StandInServer server = new StandInServer();
	private final Entity mob = new Entity();

	@Test
	public void attackCountsTheSwordInHandOrDefault() throws Exception {
		server.load(getClass().getClassLoader());
		Player attacker = new Player("pdamageattack.swords.iron.2");
		attacker.setItemInHand(new ItemStack(Material.IRON_SWORD));
		assertEquals(16, server.hit(attacker, mob, 8), 0);
		attacker.setItemInHand(new ItemStack(Material.GOLD_SWORD));
		// There is no gold entry and no default, so damage stays 8.
		assertEquals(8, server.hit(attacker, mob, 8), 0);
		assertEquals(24, server.hit(new Player("pdamageattack.default.3"), mob, 8), 0);
	}

	@Test
	public void defenseCountsTheAttackersSwordOrDefault() throws Exception {
		server.load(getClass().getClassLoader());
		Player attacker = new Player();
		attacker.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
		assertEquals(4, server.hit(attacker, new Player("pdamagedefense.swords.diamond.2"), 8), 0);
		Player defender = new Player("pdamagedefense.default.4");
		assertEquals(2, server.hit(mob, defender, 8), 0);
		// There is no diamond entry, so the default 4 applies: 8 / 4 = 2.
		assertEquals(2, server.hit(attacker, defender, 8), 0);
		assertEquals(8, server.hit(new Player("-pdamageattack.default.2", "pdamageattack.default"), new Player("-pdamagedefense.default.4", "pdamagedefense.default.*"), 8), 0);
	}
}
