/*
 * Gives the Poseidon kit, a water bucket and a compass, to a player with fade.poseidon who has
 * taken no kit yet. It records the name in KitSelector.poseidon and in the shared Cultivator.kits
 * list.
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

public class Poseidon implements CommandExecutor {

	Main plugin;
	public Poseidon(Main passedPlugin) {
	plugin = passedPlugin;
	}
	/**
	 * Same list object as KitSelector.poseidon.
	 */
	ArrayList<String> poseidon = KitSelector.poseidon;
	/**
	 * Alias of the static Cultivator.kits. Every kit command reads and appends to this one list.
	 */
	ArrayList<String> kits = Cultivator.kits;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("fade.poseidon")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.kitshop.example");
	    	return true;
			
		}
		// The permission test comes first, so a sender without fade.poseidon sees the store
		// message before the player check is reached.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!kits.contains(p.getName())) {
	    		p.sendMessage(ChatColor.GREEN + "You selected Poseidon!");
	    		ItemStack water = new ItemStack(Material.WATER_BUCKET, 1);
	    		ItemStack compass = new ItemStack(Material.COMPASS, 1);
	    		
	    		p.getInventory().addItem(water);
	    		p.getInventory().addItem(compass);
	    		poseidon.add(p.getName());
	        kits.add(p.getName());
		}else{
			
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		return true;
	}

	

}
