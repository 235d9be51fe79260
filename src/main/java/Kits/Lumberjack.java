/*
 * Gives the Lumberjack kit, a wooden axe with Efficiency V and Unbreaking III plus a compass, to a
 * player with fade.lumberjack who has not yet taken a kit. The name is recorded in the list owned
 * by Events.Lumberjackl and in the shared Cultivator.kits list.
 */
package Kits;

import Events.Lumberjackl;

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

public class Lumberjack implements CommandExecutor {

	Main plugin;
	public Lumberjack(Main passedPlugin) {
	plugin = passedPlugin;
	}
	
	/**
	 * This list lives in Events.Lumberjackl rather than in KitSelector like the other kits.
	 */
	ArrayList<String> lumberjack = Lumberjackl.lumberjack;

	/**
	 * Shared one-kit-per-player list. It is checked at the if below and appended to after the
	 * items are given.
	 */
	ArrayList<String> kits = Cultivator.kits;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("fade.lumberjack")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.kitshop.example");
	    	return true;
			
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!kits.contains(p.getName())) {
	    		p.sendMessage(ChatColor.GREEN + "You selected Lumberjack!");
	        ItemStack axe = new ItemStack(Material.WOOD_AXE, 1);
	        ItemStack compass = new ItemStack(Material.COMPASS, 1);
	        // Both enchantments go onto one meta copy, which setItemMeta then writes back in a
	        // single step. The true flag bypasses the level cap, though 5 and 3 are the usual
	        // maxima.
	        ItemMeta axeenchant = axe.getItemMeta();
	        	axeenchant.addEnchant(Enchantment.DIG_SPEED, 5, true);
	        	axeenchant.addEnchant(Enchantment.DURABILITY, 3, true);
	        	axe.setItemMeta(axeenchant);
	        p.getInventory().addItem(axe);
	        p.getInventory().addItem(compass);
	        lumberjack.add(p.getName());
	        kits.add(p.getName());
		}else{
			
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		return true;
	}

	

}
