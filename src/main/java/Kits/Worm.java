/*
 * Handles the worm kit command. A player with the permission who has no kit yet gets one compass,
 * and their name is added to both the worm list and the kits list. Being in the kits list then
 * blocks any further selection through this command.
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

public class Worm implements CommandExecutor {
	
	/**
	 * These alias the static lists in KitSelector and Cultivator, so every name added here is seen by
	 * all other holders of those lists.
	 */
	ArrayList<String> worm = KitSelector.worm;
	ArrayList<String> kits = Cultivator.kits;
	Main plugin;
	public Worm(Main passedPlugin) {
		plugin = passedPlugin;
	}
	
	
	/**
	 * Returns true on every path, so the server never shows the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args){      	
		// Permission is tested before the sender type, so a console sender without the permission
		// sees the store message, not the players-only one.
		if(!sender.hasPermission("fade.worm")){
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.example");
			return true;
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		// Players are keyed by name, so a name already in kits gets only the refusal and no second
		// compass.
		if(!kits.contains(p.getName())) {
			p.sendMessage(ChatColor.GREEN + "You selected Worm!");
			ItemStack compass = new ItemStack(Material.COMPASS,1);
			p.getInventory().addItem(compass);
			worm.add(p.getName());
			kits.add(p.getName());
		}else {
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		
		return true;
	}


}
