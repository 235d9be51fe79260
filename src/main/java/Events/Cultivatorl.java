/*
 * Applies a kit effect to players whose names are in Kits.Cultivator's cultivator list: placed
 * crops become ripe at once, and placed saplings are swapped for a full tree. A quit removes the
 * name, so the effect ends with that session.
 */
package Events;

import Kits.Cultivator;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.CropState;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.material.Crops;
import org.bukkit.plugin.Plugin;

public class Cultivatorl implements Listener {
	
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
 
    ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
    ArrayList<String> cultivator = Cultivator.cultivator;

    @EventHandler
	public void seedplace(BlockPlaceEvent e) {
	   Player p = e.getPlayer();
	       
	   if(cultivator.contains(p.getName())) {
	        
		       // A snapshot, used here only to read the placed block's type.
		       BlockState block = e.getBlock().getState();
		       Block b = e.getBlock();

		       if(block.getType() == Material.CROPS) {

		           Crops c = new Crops(CropState.RIPE);
		           BlockState bs = b.getState();
		           // The data goes into a fresh snapshot and only reaches the world when update()
		           // writes it back.
		           bs.setData(c);
		           bs.update();
		       }
	        
	   }
	}
    
    @EventHandler
	public void sapplace(BlockPlaceEvent e) {
	   Player p = e.getPlayer();
	       
	   if(cultivator.contains(p.getName())) {
	        
		       Block b = e.getBlock();
		       BlockState block = e.getBlock().getState();
		       

		       if(block.getType() == Material.SAPLING) {

		    	   // Clearing the sapling first leaves that spot empty for the tree's trunk.
		    	   b.setType(Material.AIR);
		    	   block.getWorld().generateTree(block.getLocation(), TreeType.TREE);
		           
		       }
	        
	   }
	}
    
    @EventHandler
    public void leave(PlayerQuitEvent e) {
  	  Player p = e.getPlayer();
  	  cultivator.remove(p.getName());
    }
    
}
