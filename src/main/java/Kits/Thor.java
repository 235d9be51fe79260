/*
 * Gives the Thor kit, a plain wooden axe and a compass, to a player with fade.thor who has taken
 * no kit. It then records the name in KitSelector.thor and in the shared Cultivator.kits list.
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

public class Thor implements CommandExecutor {

	Main plugin;
	public Thor(Main passedPlugin) {
	plugin = passedPlugin;
	}
	/**
	 * Same list object as KitSelector.thor.
	 */
	ArrayList<String> thor = KitSelector.thor;
	/**
	 * Alias of the static Cultivator.kits. Its contents decide the refusal below for every kit
	 * command.
	 */
	ArrayList<String> kits = Cultivator.kits;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("fade.thor")) {
			sender.sendMessage(ChatColor.RED + "You are not permitted to use this kit! Purchase at store.kitshop.example");
	    	return true;
			
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!kits.contains(p.getName())) {
	    		p.sendMessage(ChatColor.GREEN + "You selected Thor!");
	        // Unlike Lumberjack's axe, this one carries no enchantments, so it is an ordinary
	        // stack straight from the constructor.
	        ItemStack axe = new ItemStack(Material.WOOD_AXE, 1);
	        ItemStack compass = new ItemStack(Material.COMPASS, 1);
	        
	        p.getInventory().addItem(axe);
	        p.getInventory().addItem(compass);
	        thor.add(p.getName());
	        kits.add(p.getName());
		}else{
			
			p.sendMessage(ChatColor.RED + "You have already selected a kit!");
		}
		return true;
	}

	

}
