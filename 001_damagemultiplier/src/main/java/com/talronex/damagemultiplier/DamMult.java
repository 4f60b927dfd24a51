/*
 * Plugin entry point: on enable it stores itself for static lookup and registers the listener that
 * scales player damage from permissions.
 */
package com.talronex.damagemultiplier;

import org.bukkit.plugin.java.JavaPlugin;

public class DamMult extends JavaPlugin{

	private static DamMult instance;
	
	public static DamMult getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		// getInstance returns null until this assignment runs in onEnable.
		instance = this;
		getServer().getPluginManager().registerEvents(new DamManager(), this);
	}
	
	@Override
	public void onDisable() {
		
	}
}
