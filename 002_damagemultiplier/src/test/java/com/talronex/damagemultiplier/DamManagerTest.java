package com.talronex.damagemultiplier;

import static org.junit.Assert.assertEquals;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Test;

public class DamManagerTest {
	@Test
	public void attackMultipliesAndDefenseDivides() throws Exception {
		StandInServer server = new StandInServer();
		server.load(getClass().getClassLoader());
		Player attacker = new Player("pdamageattack.2"), defender = new Player("pdamagedefense.4");
		Entity mob = new Entity();
		// A mob has no permissions, so only the attacker's factor counts: 8 × 2 = 16.
		assertEquals(16, server.hit(attacker, mob, 8), 0);
		assertEquals(2, server.hit(mob, defender, 8), 0);
		assertEquals(4, server.hit(attacker, defender, 8), 0);
		assertEquals(8, server.hit(new Player("-pdamageattack.2", "pdamageattack.*"), new Player("-pdamagedefense.4", "pdamagedefense"), 8), 0);
		// 7 × 1.5 = 10.5, yet 11 is expected, so the plug-in rounds the result.
		assertEquals(11, server.hit(new Player("pdamageattack.1.5"), mob, 7), 0);
	}
}
