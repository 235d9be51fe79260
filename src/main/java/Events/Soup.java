/*
 * Handles mushroom soup for every player. Right-clicking with soup adds 7 health up to the
 * maximum, and at full health it adds 7 food up to 20. Either way it leaves a bowl. The second
 * handler gives kangaroos a left-click firework dash once the game runs, with its own 30-tick
 * cooldown.
 */
package Events;

import Kits.KitSelector;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Soup implements Listener{
	Plugin plugin = Main.getPlugin();
	 FileConfiguration config = plugin.getConfig();
	 ArrayList<String> PlayerCount = Login.PlayerCount;
	 ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
	 ArrayList<String> kanga = KitSelector.kanga;
	 /**
	  * This is separate from Kangarool.cooldown, so the dash and the jump cool down on their own
	  * timers.
	  */
	 public static ArrayList<String> cooldown = new ArrayList<String>();
	 ArrayList<String> running = Lumberjackl.running;
	
	 @EventHandler
	    public void soup(PlayerInteractEvent e) {
	   	 Player p = e.getPlayer();
	   	 
	   	// Health comes first: a hurt player gets health only. At full health and food 20 nothing
	   	// happens and the soup is kept.
	   	if(p.getHealth()!=p.getMaxHealth()) {
	   		if (p.getItemInHand().getType() == Material.MUSHROOM_SOUP && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
	   		// For example, with a maximum of 20, health 10 becomes 17 and 15 becomes 20.
	   		p.setHealth(p.getHealth() + 7 > p.getMaxHealth() ? p.getMaxHealth() : p.getHealth() + 7);
	   		// Changes the held stack's type in place, so a stack of several soups turns wholly
	   		// into bowls.
	   		p.getItemInHand().setType(Material.BOWL);
	          }
	   	} else if(p.getFoodLevel()!=20) {
	   		if (p.getItemInHand().getType() == Material.MUSHROOM_SOUP && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
	   			// Health is already at maximum in this branch, so this leaves it unchanged.
	   			p.setHealth(p.getHealth() + 7 > p.getMaxHealth() ? p.getMaxHealth() : p.getHealth() + 7);
	   			// Adds 7 food up to 20, e.g. 10 becomes 17 and 16 becomes 20.
	   			p.setFoodLevel(p.getFoodLevel() + 7 > 20 ? 20 : p.getFoodLevel() + 7);
		   		p.getItemInHand().setType(Material.BOWL);
		   	  }
	   	}
	   
		}
		
@EventHandler
public void kangablock(PlayerInteractEvent e) {
	Player p = e.getPlayer();

	if (kanga.contains(p.getName())) {

		// Any interaction by a kangaroo before the start gets this message, not only firework
		// clicks.
		if (running.isEmpty()) {
			e.getPlayer().sendMessage(ChatColor.RED + "You cannot do this until the game starts!");

		} else if (p.getItemInHand().getType() == Material.FIREWORK && (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK)) {
			if (!(cooldown.contains(p.getName()))) {
				cooldown.add(p.getName());
				// Looking level along x, the direction (1, 0, 0) becomes (2, 0.6, 0), a mostly
				// forward push, unlike the upward jump in Kangarool.
				Vector jump = p.getLocation().getDirection().multiply(2.0).setY(0.6);
				p.setVelocity(p.getVelocity().add(jump));
				e.setCancelled(true);
				// 30 ticks is about 1.5 seconds.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						cooldown.remove(p.getName());
					}
				}, 30);
			} else {
				p.sendMessage(ChatColor.RED + "You are still on cooldown!");
			}
		}

	}
}
}
