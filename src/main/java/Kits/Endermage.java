/*
 * Gives the Endermage kit, an end portal frame and a compass, to a player who holds
 * fade.endermage, once per name. The shared Cultivator.kits list decides whether the player
 * already has a kit. On success the name goes into both that list and KitSelector.endermage.
 */
package Kits;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Endermage implements CommandExecutor {

	Main plugin;
	public Endermage(Main passedPlugin) {
	plugin = passedPlugin;
	}
	/**
	 * Refers to the static list in KitSelector, so names added here show up through KitSelector.endermage.
	 */
	ArrayList<String> endermage = KitSelector.endermage;
	/**
	 * Alias of the static Cultivator.kits, which every kit command reads and writes, so each name
	 * gets one kit across all of them.
	 */
	ArrayList<String> kits = Cultivator.kits;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("fade.endermage")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.kitshop.example");
	    	return true;
			
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		// Names are compared by exact string equality, so a repeat call by the same player gets
		// the refusal below.
		if (!kits.contains(p.getName())) {
	    		p.sendMessage(ChatColor.GREEN + "You selected Endermage!");
	        ItemStack portal = new ItemStack(Material.ENDER_PORTAL_FRAME, 1);
	        ItemStack compass = new ItemStack(Material.COMPASS, 1);
	        p.getInventory().addItem(portal);
	        p.getInventory().addItem(compass);
	        endermage.add(p.getName());
	        kits.add(p.getName());
		}else{
			
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		return true;
	}

	

}
