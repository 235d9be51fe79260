/*
 * Handles a right-click in air or on a block with a compass by scanning online players for the
 * nearest one, other than the clicker, whose name is in Login.PlayerCount.
 */
package Events;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A right-click with the compass points it at the nearest other player still in the game.
 */
public class Tracking implements Listener {
	
	ArrayList<String> PlayerCount = Login.PlayerCount;
	
	@EventHandler
	public void compass(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if (p.getItemInHand().getType() == Material.COMPASS && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			Player target = null;
			for (Player other : Bukkit.getServer().getOnlinePlayers()) {
				// Squared distances keep the same order without a square root: players 10 and 30
				// blocks away give 100 and 900. Strict < keeps the earlier player on a tie.
				if (other != p && PlayerCount.contains(other.getName()) && (target == null
						|| other.getLocation().distanceSquared(p.getLocation()) < target.getLocation().distanceSquared(p.getLocation()))) {
					target = other;
				}
			}
			if (target == null) {
				p.sendMessage(ChatColor.RED + "There is nobody to track!");
				return;
			}
			p.setCompassTarget(target.getLocation());
			p.sendMessage(ChatColor.GREEN + "Tracking " + target.getDisplayName());
		}
	}
}
