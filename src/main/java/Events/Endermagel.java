/*
 * Runs the endermage kit. While the game is running, clicking a block with an end portal frame
 * pulls nearby players on other levels onto that block. The clicked block becomes a frame, and 60
 * ticks later it turns to end stone and one frame goes back to the endermage. Lumberjackl.running
 * serves as the game-started flag, and the name list is shared by reference with KitSelector. The
 * drop handler keeps the frame in the inventory, and the quit handler clears the kit.
 */
package Events;

import Kits.Cultivator;
import Kits.KitSelector;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Listener for the endermage kit. A player counts as an endermage while their name is in the
 * shared KitSelector.endermage list.
 */
public class Endermagel implements Listener {
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
	/**
	 * This is the same list object as KitSelector.endermage, so a removal here also shows up
	 * there.
	 */
	ArrayList<String> endermage = KitSelector.endermage;
	ArrayList<String> kits = Cultivator.kits;
	ArrayList<String> running = Lumberjackl.running;
	
	
@EventHandler
	public void Portal(PlayerInteractEvent e) {
		   Player p = e.getPlayer();
		   
		   if (endermage.contains(p.getName())) {
			   // While running is empty, every interaction by an endermage is cancelled, not only use
			   // of the portal frame.
			   if (running.isEmpty()) {
				   e.setCancelled(true);
			   } else {
			   // Only clicks on a block count, so getClickedBlock below is not null; clicks in the
			   // air fall through with nothing done.
			   if(p.getItemInHand().getType() == Material.ENDER_PORTAL_FRAME && (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_BLOCK)) {
				   e.setCancelled(true);
			   Block b = e.getClickedBlock();
			   org.bukkit.World world = b.getWorld();
			   // Uses the block's integer corner one level up, with no 0.5 centring, so players
			   // land on the block's corner.
			   Location location = new Location(world, b.getX(), b.getY() + 1, b.getZ());
			   // Pull in nearby players standing on a different level than the endermage
			   for (Entity ee : p.getNearbyEntities(5.0, 300, 5.0)) {
				   if (ee instanceof Player) {
					   Player target = (Player)ee;
					   // Other endermages are never pulled. The endermage is teleported once for
					   // each player that is moved, and always to the same spot.
					   if (target.getLocation().getBlockY() != p.getLocation().getBlockY() && !endermage.contains(target.getName())) {
						   target.sendMessage(ChatColor.RED + "Warning you have been teleported by an endermage!");
						   target.teleport(location);
						   p.teleport(location);
					   }
				   }
			   }
			   // Inventory.remove(Material) takes every frame stack, while the delayed run gives
			   // back exactly one.
			   p.getInventory().remove(Material.ENDER_PORTAL_FRAME);
			   p.updateInventory();
			   b.setType(Material.ENDER_PORTAL_FRAME);
			   // 60 ticks is about 3 seconds at 20 ticks per second. The run always sets the
			   // captured block to end stone, whatever has happened to it since.
			   Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

				@Override
				public void run() {
					b.setType(Material.ENDER_STONE);
					  ItemStack portal = new ItemStack(Material.ENDER_PORTAL_FRAME,1);
					   p.getInventory().addItem(portal);
					   p.updateInventory();
					
				}
				   
			   }, 60);
			   }
		   }
		   }
}
   
    @EventHandler
    
	public void drop(PlayerDropItemEvent e) {
	   Player p = e.getPlayer();
	// Tests the item held when the drop event fires, not the stack being dropped.
	if(p.getItemInHand().getType() == Material.ENDER_PORTAL_FRAME)
		if (endermage.contains(p.getName())) {
		e.setCancelled(true);
		}
	}
		@EventHandler
	    public void leave(PlayerQuitEvent e) {
	   	 Player p = e.getPlayer();
	   	 // Clears the kit on quit, so a player who rejoins starts without it.
	   	 endermage.remove(p.getName());
	    }
}
