/*
 * Vetoes actions by looking up player names in shared static lists: pregamehandle here and
 * Countdown.vulnerable. Countdown clears pregamehandle when the game starts and adds to vulnerable
 * after the invincibility delay, so the same checks give different results as the game moves
 * through its phases.
 */
package Events;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.plugin.Plugin;

/**
 * Cancels world changes, drops and PvP for players still in the pregame list. It also cancels all
 * player damage while Countdown.vulnerable is empty.
 */
public class BlockHandler implements Listener {
	Plugin plugin = Main.getPlugin();	
	
	/**
	 * Static and shared: Spawn, Countdown and Cultivatorl hold this same list object, and
	 * Countdown clears it at game start.
	 */
	public static ArrayList<String> pregamehandle = new ArrayList<String>();
	/**
	 * Taken once at construction; it stays the list Countdown fills and clears as long as
	 * Countdown.vulnerable is not replaced.
	 */
	ArrayList<String> vulnerable = Countdown.vulnerable;
	ArrayList<String> PlayerCount = Login.PlayerCount;
	
	@EventHandler
	public void BlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		
	    if(pregamehandle.contains(p.getName())) {  
	    	 e.setCancelled(true);
	    	 p.sendMessage(ChatColor.RED + "You cannot modify the world until the game starts!");
	    }
	}
	
	@EventHandler
	public void pvp(EntityDamageByEntityEvent e) {
		
		// Monster attacks are cancelled in every phase and against every target, not only players.
		if (e.getDamager() instanceof Monster) {
			e.setCancelled(true);
		}
		
		// The three checks below can each cancel the hit; none undoes a cancel, so any one is
		// enough.
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			
			Player p = (Player) e.getEntity();
			Player d = (Player) e.getDamager();
			
			if (pregamehandle.contains(p.getName())) {
				e.setCancelled(true);
			}
			if (pregamehandle.contains(d.getName())) {
				e.setCancelled(true);
			}
			
			// An empty vulnerable list means the invincibility period has not ended yet.
			if (vulnerable.isEmpty()) {
				e.setCancelled(true);
			}
			
		}
		
	}
	
	@EventHandler
	public void drop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		
	    if(pregamehandle.contains(p.getName())) {  
	    	 e.setCancelled(true);
	    	 p.sendMessage(ChatColor.RED + "You cannot drop items until the game starts!");
	    }
	}
	
	@EventHandler
	public void damage(EntityDamageEvent e) {
		
		if (e.getEntity() instanceof Player) {

			// Covers every damage cause for players, falls included, during the invincibility
			// period.
			if (vulnerable.isEmpty()) {
				e.setCancelled(true);
			}
		
		}
	}	    
		    
}
