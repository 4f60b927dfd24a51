// Stand-in for a Minecraft server: loads a plug-in jar as a server does, and lets players fight.
package org.bukkit.plugin.java;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandInServer implements Server, PluginManager {
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties each handler to its plug-in.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new SimpleEntry<>(listener, method));
		handlers.sort(Comparator.comparing(h -> h.getValue().getAnnotation(EventHandler.class).priority()));
	}

	// Creates the class named by "main:" in the loader's plugin.yml and enables it
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Properties yml = new Properties();
		// Reads plugin.yml as key: value properties, not full YAML, and skips the onLoad call
		// Bukkit makes before enabling.
		yml.load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
		return plugin;
	}

	// Hands the event to each handler and returns the damage they leave
	public double hit(Entity damager, Entity victim, double damage) throws Exception {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, damage);
		// Unlike Bukkit, which dispatches by event type, every annotated method gets this event
		// whatever its parameter type.
		for (Map.Entry<Listener, Method> handler : handlers)
			handler.getValue().invoke(handler.getKey(), event);
		return event.getDamage();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
		Map<String, Entity> entities = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split("\\s+");
			if (w[0].equals("player"))
				entities.put(w[1], new Player(Arrays.copyOfRange(w, 2, w.length)));
			else if (w[0].equals("hold"))
				((Player) entities.get(w[1])).setItemInHand(new ItemStack(Material.valueOf(w[2])));
			else if (w[0].equals("hit")) {
				double damage = Double.parseDouble(w[3]);
				Entity damager = entities.computeIfAbsent(w[1], name -> new Entity()), victim = entities.computeIfAbsent(w[2], name -> new Entity());
				System.out.println(w[1] + " hits " + w[2] + ": " + damage + " -> " + server.hit(damager, victim, damage));
			}
		}
		plugin.onDisable();
	}
}
