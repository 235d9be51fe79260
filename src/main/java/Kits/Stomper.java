/*
 * Gives the Stomper kit, which here is only a compass, to a player with fade.stomper who has not
 * already taken a kit. It records the name in KitSelector.stomper and in the shared
 * Cultivator.kits list.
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

public class Stomper implements CommandExecutor {

	Main plugin;
	public Stomper(Main passedPlugin) {
	plugin = passedPlugin;
	}
	/**
	 * Same list object as KitSelector.stomper.
	 */
	ArrayList<String> stomper = KitSelector.stomper;
	/**
	 * Shared one-kit-per-player list. This instance field is set from the static one, so both
	 * refer to the same object.
	 */
	ArrayList<String> kits = Cultivator.kits;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("fade.stomper")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.kitshop.example");
	    	return true;
			
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!kits.contains(p.getName())) {
	    		p.sendMessage(ChatColor.GREEN + "You selected Stomper!");
	        ItemStack compass = new ItemStack(Material.COMPASS, 1);
	        p.getInventory().addItem(compass);
	        stomper.add(p.getName());
	        // The name is added after the items are given, so a later call sees it and goes to the
	        // else branch.
	        kits.add(p.getName());
		}else{
			
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		return true;
	}

	

}
