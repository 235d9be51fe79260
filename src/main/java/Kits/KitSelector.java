/*
 * Opens a 54-slot chest menu titled Kit Selector with one icon per kit in slots 0 to 9. Each icon
 * is named in green when the player holds that kit's permission and in red when not. Every slot is
 * filled by one of two complementary checks, so icons and slots are the same for every player and
 * only the colour changes. The class also owns the static name lists that the kit commands alias
 * and append to. This method only builds and opens the menu and touches none of those lists.
 */
package Kits;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitSelector implements CommandExecutor {
	Main plugin;
	public KitSelector(Main passedPlugin) {
	plugin = passedPlugin;
	}
	
	
	/**
	 * Alias of Cultivator's static list, so this class has a handle on the Cultivator names beside
	 * its own lists.
	 */
	ArrayList<String> cultivator = Cultivator.cultivator;
	/**
	 * These lists are static, so each one outlives any executor instance. Each kit command appends
	 * the taker's name to its matching list, for example Thor to thor and Kangaroo to kanga.
	 */
	public static ArrayList<String> thor = new ArrayList<>();
	public static ArrayList<String> kanga = new ArrayList<>();
	public static ArrayList<String> phantom = new ArrayList<>();
	public static ArrayList<String> endermage = new ArrayList<>();
	public static ArrayList<String> stomper = new ArrayList<>();
	public static ArrayList<String> fisherman = new ArrayList<>();
	public static ArrayList<String> worm = new ArrayList<>();
	public static ArrayList<String> poseidon = new ArrayList<>();
	/**
	 * Replaced with a fresh inventory on every command call, so it points at the menu built most
	 * recently.
	 */
	private Inventory inv;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// fade.kits controls opening the menu. The per-kit permissions below only choose each
		// icon's colour.
		if (!sender.hasPermission("fade.kits")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to do this!");
	    	return true;
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		// A null holder gives a standalone inventory. The size must be a multiple of nine, and 54
		// means six rows, so slots 0 to 8 form the top row and slot 9 starts the second.
		inv = Bukkit.getServer().createInventory(null, 54, ChatColor.GREEN + "Kit Selector");

		if (p.hasPermission("fade.cultivator")) {
			ItemStack cult = new ItemStack(Material.WHEAT);
			// getItemMeta returns a copy, so the name takes effect only once setItemMeta writes it
			// back onto the stack.
			ItemMeta cultmeta = cult.getItemMeta();
			cultmeta.setDisplayName(ChatColor.GREEN + "Cultivator");
			cult.setItemMeta(cultmeta);
			// Slot layout: Poseidon 0, Cultivator 1, Lumberjack 2, Thor 3, Kangaroo 4, Phantom 5,
			// Endermage 6, Stomper 7, Fisherman 8, Worm 9.
			inv.setItem(1 , cult);
			
		}


		if(p.hasPermission("fade.lumberjack")){
			ItemStack lumbers = new ItemStack(Material.WOOD_AXE);
			ItemMeta lumbersmeta = lumbers.getItemMeta();
			lumbersmeta.setDisplayName(ChatColor.GREEN + "Lumberjack");
			lumbers.setItemMeta(lumbersmeta);
			inv.setItem(2 , lumbers);
		}

		if (p.hasPermission("fade.thor")) {
			// Lumberjack and Thor both use a wooden axe icon, so only the display name and the
			// slot tell them apart.
			ItemStack thors = new ItemStack(Material.WOOD_AXE);
			ItemMeta thorsmeta = thors.getItemMeta();
			thorsmeta.setDisplayName(ChatColor.GREEN + "Thor");
			thors.setItemMeta(thorsmeta);
			inv.setItem(3 , thors);
		}

		if (p.hasPermission("fade.kangaroo")) {
			ItemStack kangaroos = new ItemStack(Material.FIREWORK);
			ItemMeta kangaroosmeta = kangaroos.getItemMeta();
			kangaroosmeta.setDisplayName(ChatColor.GREEN + "Kangaroo");
			kangaroos.setItemMeta(kangaroosmeta);
			inv.setItem(4 , kangaroos);
		}
		
		if (p.hasPermission("fade.phantom")) {
			ItemStack phantoms = new ItemStack(Material.FEATHER);
			ItemMeta phantomsmeta = phantoms.getItemMeta();
			phantomsmeta.setDisplayName(ChatColor.GREEN + "Phantom");
			phantoms.setItemMeta(phantomsmeta);
			inv.setItem(5 , phantoms);
		}
		
		if (p.hasPermission("fade.endermage")) {
			ItemStack endermages = new ItemStack(Material.ENDER_PORTAL_FRAME);
			ItemMeta endermagesmeta = endermages.getItemMeta();
			endermagesmeta.setDisplayName(ChatColor.GREEN + "Endermage");
			endermages.setItemMeta(endermagesmeta);
			inv.setItem(6 , endermages);
		}
		
		if (p.hasPermission("fade.stomper")) {
			ItemStack stompers = new ItemStack(Material.IRON_BOOTS);
			ItemMeta stompersmeta = stompers.getItemMeta();
			stompersmeta.setDisplayName(ChatColor.GREEN + "Stomper");
			stompers.setItemMeta(stompersmeta);
			inv.setItem(7 , stompers);
		}
		
		if (p.hasPermission("fade.fisherman")) {
			ItemStack fishermans = new ItemStack(Material.FISHING_ROD);
			ItemMeta fishermansmeta = fishermans.getItemMeta();
			fishermansmeta.setDisplayName(ChatColor.GREEN + "Fisherman");
			fishermans.setItemMeta(fishermansmeta);
			inv.setItem(8 , fishermans);
		}
		
		if (p.hasPermission("fade.worm")) {
			ItemStack worms = new ItemStack(Material.DIRT);
			ItemMeta wormsmeta = worms.getItemMeta();
			wormsmeta.setDisplayName(ChatColor.GREEN + "Worm");
			worms.setItemMeta(wormsmeta);
			// Slot 9 is the first cell of the second row and holds the only icon off the top row.
			inv.setItem(9 , worms);
		}
		
		if (p.hasPermission("fade.poseidon")) {
			ItemStack poseidons = new ItemStack(Material.WATER_BUCKET);
			ItemMeta poseidonmeta = poseidons.getItemMeta();
			poseidonmeta.setDisplayName(ChatColor.GREEN + "Poseidon");
			poseidons.setItemMeta(poseidonmeta);
			// Poseidon takes slot 0 although it is checked last, so the top row starts with
			// Poseidon.
			inv.setItem(0 , poseidons);
		}
		
//--------------------------NO PERMISSION------------------------------_\\
		
		if (!p.hasPermission("fade.cultivator")) {
			// This pass writes the same item and slot as the first pass but with a red name. Each
			// test is the negation of its green twin, so no slot is written twice in one call.
			ItemStack cult = new ItemStack(Material.WHEAT);
			ItemMeta cultmeta = cult.getItemMeta();
			cultmeta.setDisplayName(ChatColor.RED + "Cultivator");
			cult.setItemMeta(cultmeta);
			// Example: a player with only fade.thor sees a green Thor in slot 3 and red names in
			// the other nine slots.
			inv.setItem(1 , cult);
		}


		if(!p.hasPermission("fade.lumberjack")){
			ItemStack lumbers = new ItemStack(Material.WOOD_AXE);
			ItemMeta lumbersmeta = lumbers.getItemMeta();
			lumbersmeta.setDisplayName(ChatColor.RED + "Lumberjack");
			lumbers.setItemMeta(lumbersmeta);
			inv.setItem(2 , lumbers);
		}

		if (!p.hasPermission("fade.thor")) {
			ItemStack thors = new ItemStack(Material.WOOD_AXE);
			ItemMeta thorsmeta = thors.getItemMeta();
			thorsmeta.setDisplayName(ChatColor.RED + "Thor");
			thors.setItemMeta(thorsmeta);
			inv.setItem(3 , thors);
		}

		if (!p.hasPermission("fade.kangaroo")) {
			ItemStack kangaroos = new ItemStack(Material.FIREWORK);
			ItemMeta kangaroosmeta = kangaroos.getItemMeta();
			kangaroosmeta.setDisplayName(ChatColor.RED + "Kangaroo");
			kangaroos.setItemMeta(kangaroosmeta);
			inv.setItem(4 , kangaroos);
		}
		
		if (!p.hasPermission("fade.phantom")) {
			ItemStack phantoms = new ItemStack(Material.FEATHER);
			ItemMeta phantomsmeta = phantoms.getItemMeta();
			phantomsmeta.setDisplayName(ChatColor.RED + "Phantom");
			phantoms.setItemMeta(phantomsmeta);
			inv.setItem(5 , phantoms);
		}
		
		if (!p.hasPermission("fade.endermage")) {
			ItemStack endermages = new ItemStack(Material.ENDER_PORTAL_FRAME);
			ItemMeta endermagesmeta = endermages.getItemMeta();
			endermagesmeta.setDisplayName(ChatColor.RED + "Endermage");
			endermages.setItemMeta(endermagesmeta);
			inv.setItem(6 , endermages);
		}
		
		if (!p.hasPermission("fade.stomper")) {
			ItemStack stompers = new ItemStack(Material.IRON_BOOTS);
			ItemMeta stompersmeta = stompers.getItemMeta();
			stompersmeta.setDisplayName(ChatColor.RED + "Stomper");
			stompers.setItemMeta(stompersmeta);
			inv.setItem(7 , stompers);
		}
		
		if (!p.hasPermission("fade.fisherman")) {
			ItemStack fishermans = new ItemStack(Material.FISHING_ROD);
			ItemMeta fishermansmeta = fishermans.getItemMeta();
			fishermansmeta.setDisplayName(ChatColor.RED + "Fisherman");
			fishermans.setItemMeta(fishermansmeta);
			inv.setItem(8 , fishermans);
		}
		
		if (!p.hasPermission("fade.worm")) {
			ItemStack worms = new ItemStack(Material.DIRT);
			ItemMeta wormsmeta = worms.getItemMeta();
			wormsmeta.setDisplayName(ChatColor.RED + "Worm");
			worms.setItemMeta(wormsmeta);
			inv.setItem(9 , worms);
		}
		
		if (!p.hasPermission("fade.poseidon")) {
			ItemStack poseidons = new ItemStack(Material.WATER_BUCKET);
			ItemMeta poseidonmeta = poseidons.getItemMeta();
			poseidonmeta.setDisplayName(ChatColor.RED + "Poseidon");
			poseidons.setItemMeta(poseidonmeta);
			inv.setItem(0 , poseidons);
		}
		
		  p.openInventory(inv);

		// Returning true tells Bukkit the command was handled, so no usage text is sent. Every
		// branch of this method returns true.
		return true;
		
		
		
	}
	
	

}
