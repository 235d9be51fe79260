/*
 * Plugin entry point. On enable it stores itself for getPlugin, writes the default config, adds
 * two shapeless soup recipes, registers the listed event listeners and binds each command name to
 * an executor built with this instance. Each command name must be declared in plugin.yml, because
 * getCommand returns null for an unknown name and the setExecutor call would then fail.
 */
package me.School;

import Essentials.Help;
import Essentials.Ram;
import Essentials.Spawn;
import Essentials.Stats;
import Essentials.Stop;
import Essentials.Track;

import Events.BlockHandler;
import Events.Border;
import Events.Countdown;
import Events.Cultivatorl;
import Events.Death;
import Events.Endermagel;
import Events.Fishermanl;
import Events.Kangarool;
import Events.Login;
import Events.Lumberjackl;
import Events.Phantoml;
import Events.Poseidonl;
import Events.Soup;
import Events.Stomperl;
import Events.Thorl;
import Events.Tracking;
import Events.Worml;

import Kits.Cultivator;
import Kits.Endermage;
import Kits.Fisherman;
import Kits.Kangaroo;
import Kits.KitSelector;
import Kits.Lumberjack;
import Kits.Phantom;
import Kits.Poseidon;
import Kits.Stomper;
import Kits.Thor;
import Kits.Worm;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 *
 * Main.java
 * 
 * An HG plugin that have different kits.
 * 
 */

public class Main extends JavaPlugin implements Listener {
	private static Plugin plugin;

	public void onEnable(){
		// Assigned first so that anything built below that calls getPlugin gets this instance
		// instead of null.
		plugin = this;
		// Copies the bundled config.yml only when no config file exists yet, leaving an edited one
		// untouched.
		saveDefaultConfig();
		getLogger().info(ChatColor.RED + "Sam's Hunger games enabled!");
		cactussoup();
		cocosoup();
		// This is the owning plugin passed to the plugin manager, not one of the listeners being
		// registered.
		registerEvents(this, new Countdown(), new Login(), new BlockHandler(), new Death(), new Soup(), new Tracking(),
				new Cultivatorl(), new Lumberjackl(), new Thorl(), new Kangarool(), new Phantoml(), new Border(), new Endermagel(), new Stomperl(),
				new Fishermanl(), new Worml(), new Poseidonl());
		getCommand("Cultivator").setExecutor(new Cultivator(this));
		getCommand("lumberjack").setExecutor(new Lumberjack(this));
		getCommand("thor").setExecutor(new Thor(this));
		getCommand("kangaroo").setExecutor(new Kangaroo(this));
		getCommand("phantom").setExecutor(new Phantom(this));
		getCommand("endermage").setExecutor(new Endermage(this));
		getCommand("stomper").setExecutor(new Stomper(this));
		getCommand("fisherman").setExecutor(new Fisherman(this));
		getCommand("worm").setExecutor(new Worm(this));
		getCommand("poseidon").setExecutor(new Poseidon(this));
		getCommand("track").setExecutor(new Track(this));
		getCommand("help").setExecutor(new Help(this));
		getCommand("spawn").setExecutor(new Spawn(this));
		getCommand("ram").setExecutor(new Ram(this));
		getCommand("kit").setExecutor(new KitSelector(this));
		getCommand("end").setExecutor(new Stop(this));
		getCommand("stats").setExecutor(new Stats(this));
	}
	private void cactussoup(){
		// One bowl and one cactus placed in any crafting slots yield one mushroom soup.
		ShapelessRecipe cactussoup = new ShapelessRecipe(new ItemStack(Material.MUSHROOM_SOUP, 1));
		cactussoup.addIngredient(Material.BOWL);
		cactussoup.addIngredient(Material.CACTUS);
		Bukkit.getServer().addRecipe(cactussoup);
	}

	private void cocosoup(){
		ShapelessRecipe cocosoup = new ShapelessRecipe(new ItemStack(Material.MUSHROOM_SOUP, 1));
		// Cocoa beans are the brown dye, ink sack data 3; COCOA is the block on a jungle log.
		cocosoup.addIngredient(Material.INK_SACK, 3);
		// Slot order does not matter in a shapeless recipe, so the bowl may sit before or after
		// the cocoa beans.
		cocosoup.addIngredient(Material.BOWL);
		Bukkit.getServer().addRecipe(cocosoup); 
	}

	/**
	 * Nothing is cleaned up here; Bukkit removes a plugin's registered listeners itself when it is
	 * disabled.
	 */
	public void onDisable(){
		
	}

	/**
	 * Registers each listener under the given plugin in argument order; an empty argument list
	 * registers nothing.
	 */
	public static void registerEvents(Plugin plugin, Listener...listeners) {
		for (Listener listener : listeners) {
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
		}
	}

	/**
	 * 
	 * Gets the plugin instance.
	 * 
	 * @return The plugin instance
	 */
	public static Plugin getPlugin() {
		// Returns null if called before onEnable has run.
		return plugin;
	}
}
