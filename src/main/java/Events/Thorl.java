/*
 * Runs the thor kit. While the game runs, right-clicking a block with a wooden axe turns it to
 * netherrack, strikes lightning at the top of its column, and puts fire on the block above it,
 * with a 50-tick cooldown. A separate handler sets lightning damage to exactly 6 for any player
 * without the kit, while players with it keep the normal amount.
 */
package Events;

import Kits.KitSelector;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class Thorl implements Listener{
     Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
	ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
	ArrayList<String> thor = KitSelector.thor;
	ArrayList<String> running = Lumberjackl.running;
	/**
	 * Names are held while the strike cools down. A name is added only when absent and is removed
	 * by the delayed run.
	 */
	public static ArrayList<String> cooldown = new ArrayList<String>();
	
@EventHandler
public void Lightning(EntityDamageByEntityEvent e){
	    if(e.getDamager() instanceof LightningStrike && e.getEntity() instanceof Player) {
		 Player p = (Player)e.getEntity();
		if(!thor.contains(p.getName())) {
		  // Any lightning counts, not only this kit's, and the original amount is replaced whether
		  // it was higher or lower.
		  e.setDamage(6.0);
		}
	  }
    }
 
@EventHandler
public void leave(PlayerQuitEvent e) {
	 Player p = e.getPlayer();
	 thor.remove(p.getName());
 }
     
@EventHandler
 public void thor(PlayerInteractEvent e) {
	 	Player p = e.getPlayer();
	if(thor.contains(p.getName()) && (!(running.isEmpty()))) {
		// Needs a wooden axe in hand and a right click on a block, while running is non-empty.
		if(p.getItemInHand().getType() == Material.WOOD_AXE && e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (!(cooldown.contains(p.getName()))) {
				cooldown.add(p.getName());
				Block b = e.getClickedBlock();
		 		// The block changes before the height lookup, so with nothing above it, this
		 		// netherrack block is the highest block.
		 		b.setType(Material.NETHERRACK);
		 		org.bukkit.World world = b.getWorld(); 
		 		  // Height, strike and fire all use the clicked block's world.
		 		  int y = world.getHighestBlockAt(b.getX(), b.getZ()).getY();
		          // The strike hits the highest non-air block: clicking ground at y 64 under
		          // leaves at y 70 strikes the leaves.
		          Location loc = new Location(world, b.getX(), y, b.getZ());
		          world.strikeLightning(loc);
		          Location location = new Location(world, b.getX(), b.getY() + 1, b.getZ());
		          // Replaces whatever sits above the clicked block, not just air.
		          location.getBlock().setType(Material.FIRE); 
		          // 50 ticks is about 2.5 seconds.
		          Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

						@Override
						public void run() {
							cooldown.remove(p.getName());
						}
		
  }, 50L);
			} else {
	    	p.sendMessage(ChatColor.RED + "You are still on cooldown!");
			}
}
  }
}
}
