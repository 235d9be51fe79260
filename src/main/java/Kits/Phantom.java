/*
 * Gives the Phantom kit, one feather and a compass, to a player holding fade.phantom, once per
 * player name. The name is appended to KitSelector.phantom and to the shared Cultivator.kits list.
 * Being in Cultivator.kits makes later calls to any kit command refuse.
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

public class Phantom implements CommandExecutor {

	Main plugin;
	public Phantom(Main passedPlugin) {
	plugin = passedPlugin;
	}
	/**
	 * Same list object as KitSelector.phantom, so anything reading that list sees this name.
	 */
	ArrayList<String> phantom = KitSelector.phantom;
	/**
	 * Alias of the static Cultivator.kits, shared with every other kit command.
	 */
	ArrayList<String> kits = Cultivator.kits;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("fade.phantom")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.kitshop.example");
	    	return true;
			
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		// A player who took any other kit, say Thor, is refused here too, since Thor writes to
		// this same list.
		if (!kits.contains(p.getName())) {
	    		p.sendMessage(ChatColor.GREEN + "You selected Phantom!");
	        ItemStack feather = new ItemStack(Material.FEATHER, 1);
	        ItemStack compass = new ItemStack(Material.COMPASS, 1);
	        
	        p.getInventory().addItem(feather);
	        p.getInventory().addItem(compass);
	        phantom.add(p.getName());
	        kits.add(p.getName());
		}else{
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		return true;
	}

	

}
