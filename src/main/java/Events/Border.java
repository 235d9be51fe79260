/*
 * Keeps every player inside a 1000 by 1000 block square centred on x = 0, z = 0 by sending any
 * move that ends past 500 on either axis back to where it started, with a red warning.
 */
package Events;

import me.School.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;

public class Border implements Listener{
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
	
	@EventHandler
	public void border(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		 // Only the destination is tested, and the bounds are strict: x = 500.0 is allowed, while
		 // x = 500.3 or z = -500.1 is refused.
		 if ((e.getTo().getX() >500 || e.getTo().getX() <-500 || e.getTo().getZ() >500 || e.getTo().getZ() <-500)) {

	            e.setTo(e.getFrom());

	            p.sendMessage(ChatColor.RED +"You reached the border!");
	           
	        }
	   }
}
