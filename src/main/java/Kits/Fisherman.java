/*
 * Gives the Fisherman kit, a compass and a fishing rod carrying Unbreaking III, to a permitted
 * player who has not taken any kit yet.
 */
package Kits;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Fisherman implements CommandExecutor {

	Main plugin;
	public Fisherman(Main passedPlugin) {
	plugin = passedPlugin;
	}
	/**
	 * Alias of the static KitSelector.fisherman, so both fields reach one list object.
	 */
	ArrayList<String> fisherman = KitSelector.fisherman;
	ArrayList<String> kits = Cultivator.kits;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("fade.fisherman")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.kitshop.example");
	    	return true;
			
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!kits.contains(p.getName())) {
	    		p.sendMessage(ChatColor.GREEN + "You selected Fisherman!");
	    		ItemStack compass = new ItemStack(Material.COMPASS, 1);
	    		ItemStack rod = new ItemStack(Material.FISHING_ROD, 1);
        // The rod's meta is edited and then written back with setItemMeta, because Bukkit hands
        // out a copy and edits to it don't reach the stack otherwise.
        ItemMeta erod = rod.getItemMeta();
        // The true flag lets the level go past the enchantment's normal cap, though level 3 is
        // already Unbreaking's usual maximum.
        erod.addEnchant(Enchantment.DURABILITY, 3, true);
        rod.setItemMeta(erod);
	    		p.getInventory().addItem(compass);
	    		p.getInventory().addItem(rod);
	    		// The name goes into KitSelector.fisherman as well as the shared kits list.
	    		fisherman.add(p.getName());
	        kits.add(p.getName());
		}else{
			
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		return true;
	}

	

}
