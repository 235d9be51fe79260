/*
 * Runs the lumberjack kit. When a lumberjack breaks a log while the game runs, every log connected
 * to it through block faces breaks as well and drops its items. The static running list is the
 * game-started flag that the other kit listeners read, and lumberjack holds the names that have
 * this kit.
 */
package Events;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class Lumberjackl implements Listener{

Plugin plugin = Main.getPlugin();
FileConfiguration config = plugin.getConfig();
ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
public static ArrayList<String> lumberjack = new ArrayList<String>();
/**
 * Filled when the game starts. The kit listeners act only while it is non-empty.
 */
public static ArrayList<String> running = new ArrayList<String>();


 @EventHandler
    public void breakTree(BlockBreakEvent e) {
   	 Player p = e.getPlayer();
   	
   	
   	 // Only lumberjacks, and only while running is non-empty.
   	 if (lumberjack.contains(p.getName()) && (!running.isEmpty())) {
   
   	    Block tree = e.getBlock();
        // Other blocks break normally. A log is broken right here, before the event finishes.
        if (tree.getType() != Material.LOG) return;
         tree.breakNaturally();
         // Bukkit's BlockFace values include diagonals and SELF. Recursion ends because each
         // broken log is air by the next visit, so no log breaks twice.
         for (BlockFace face : BlockFace.values()) {
        	 breakTree(tree.getRelative(face));
        	 }
   	 
   	 }
    }
   	 	@EventHandler
       public void leave(PlayerQuitEvent e) {
      	 Player p = e.getPlayer();
      	// Clears the kit on quit.
      	lumberjack.remove(p.getName());
       }
   	 	

	// Breaks every log connected to the given block
	public void breakTree(Block tree) {
		// This is the base case. Air and non-log blocks stop the spread, including a log already
		// broken on this pass.
		if (tree.getType() != Material.LOG) return;
		
		tree.breakNaturally();
		for (BlockFace face : BlockFace.values()) {
			breakTree(tree.getRelative(face));
			
		}
	}
}
