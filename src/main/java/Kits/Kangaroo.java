/*
 * Gives the Kangaroo kit, one firework and a compass, to a player with fade.kangaroo who has no
 * kit yet. It then records the name in KitSelector.kanga and in the shared Cultivator.kits list.
 * Permission is tested before the player check.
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

public class Kangaroo implements CommandExecutor {

	Main plugin;
	public Kangaroo(Main passedPlugin) {
	plugin = passedPlugin;
	}
	/**
	 * Same list object as KitSelector.kanga. The field name here is shortened.
	 */
	ArrayList<String> kanga = KitSelector.kanga;
	/**
	 * Shared across every kit command. Membership in this list is the one-kit-per-player rule.
	 */
	ArrayList<String> kits = Cultivator.kits;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("fade.kangaroo")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.kitshop.example");
	    	return true;
			
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!kits.contains(p.getName())) {
	    		p.sendMessage(ChatColor.GREEN + "You selected Kangaroo!");
	        ItemStack firework = new ItemStack(Material.FIREWORK, 1);
	        ItemStack compass = new ItemStack(Material.COMPASS, 1);
	        // addItem returns any stacks that did not fit. That result is not read here, so the
	        // name is recorded either way.
	        p.getInventory().addItem(firework);
	        p.getInventory().addItem(compass);
	        kanga.add(p.getName());
	        kits.add(p.getName());
		}else{
			
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		return true;
	}

	

}
