/*
 * Handles the Cultivator kit command. After a permission check and a player check, it gives one
 * compass to each player name and records that name. The static kits list declared here is shared
 * by every kit command in the package, so taking any kit blocks all the others for that name.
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

public class Cultivator implements CommandExecutor {

	Main plugin;
	public Cultivator(Main passedPlugin) {
	plugin = passedPlugin;
	}
	/**
	 * Names of players who took Cultivator. KitSelector aliases this same list.
	 */
	public static ArrayList<String> cultivator = new ArrayList<>();
	public static ArrayList<String> kits = new ArrayList<>();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("fade.cultivator")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.kitshop.example");
	    	return true;
			
		}
		// Only a player can take a kit; the console holds every permission but is refused here.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!kits.contains(p.getName())) {
	    		p.sendMessage(ChatColor.GREEN + "You selected Cultivator!");
	        ItemStack compass = new ItemStack(Material.COMPASS, 1);
	        p.getInventory().addItem(compass);
	        // Adding the name to kits as well as to cultivator is what makes the check above
	        // refuse a second kit from any command.
	        cultivator.add(p.getName());
	        kits.add(p.getName());
		}else{
			
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		return true;
	}

	

}
