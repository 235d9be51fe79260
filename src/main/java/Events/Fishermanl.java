/*
 * Runs the fisherman kit. When a fisherman holding a fishing rod hooks another player, that player
 * is teleported onto the fisherman. The quit handler removes the name from the shared
 * KitSelector.fisherman list.
 */
package Events;

import Kits.KitSelector;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class Fishermanl implements Listener{
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
	ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
	ArrayList<String> fisherman = KitSelector.fisherman;
	ArrayList<String> vulnerable = Countdown.vulnerable;
	
	@EventHandler
	public void fish(PlayerFishEvent e) {
		  Player p = e.getPlayer();
		  // Works only while Countdown.vulnerable is non-empty and the caught entity is a player.
		  if(fisherman.contains(p.getName()) && (!(vulnerable.isEmpty()))) {
		     // Hooked mobs, items and plain bobber casts are not players and are ignored.
		     if (e.getCaught() instanceof Player) {
		    	 Player target = (Player)e.getCaught();
		    	 if(p.getItemInHand().getType() == Material.FISHING_ROD) {
		    	 // The target takes the fisherman's full location, including yaw and pitch, so it
		    	 // also faces the same way.
		    	 target.teleport(p.getLocation());
		    	 }
		     }
		 }
	    }
	    	
		@EventHandler
	    public void leave(PlayerQuitEvent e) {
	   	 Player p = e.getPlayer();
	   	// Clears the kit on quit.
	   	fisherman.remove(p.getName());
	    }
}
