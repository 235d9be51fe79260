/*
 * Gives a player on the shared phantom list a short flight when they right-click air or a block
 * holding a feather, but only while Lumberjackl's running list is non-empty. The click puts the
 * name in cooldown at once and schedules two sync tasks: one removes flight after 100 ticks, the
 * other clears the cooldown 600 ticks after the click. Quitting drops the name from the phantom
 * list.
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
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class Phantoml implements Listener{
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
	ArrayList<String> phantom = KitSelector.phantom;
	/**
	 * The same list object as Lumberjackl.running; only its emptiness is read here.
	 */
	ArrayList<String> running = Lumberjackl.running;
	/**
	 * Names here cannot fly again. Each entry is removed 600 ticks (30 s) after the flight began.
	 */
	public static ArrayList<String> cooldown = new ArrayList<String>();
	
	@EventHandler
    public void leave(PlayerQuitEvent e) {
   	 Player p = e.getPlayer();
   	 phantom.remove(p.getName());
    }
	
	@EventHandler
	public void fly(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if (phantom.contains(p.getName()) && (!(running.isEmpty()))) {
			if (p.getItemInHand().getType() == Material.FEATHER && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				if (!(cooldown.contains(p.getName()))) {
					cooldown.add(p.getName());
					p.setAllowFlight(true);
					p.setFlying(true);
					// Flight is taken away after 100 ticks (5 s).
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						
						@Override
						public void run() {
							p.setFlying(false);
							p.setAllowFlight(false);
						}
						
					}, 100L);
					// Counted from the click, not the landing: flight ends at tick 100, so the
					// next flight is possible 500 ticks after it ends.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						
						@Override
						public void run() {
							cooldown.remove(p.getName());
						}
						
					}, 600L);
				} else {
					p.sendMessage(ChatColor.RED + "You are still on cooldown!");
				}
			}
		}
	}
}
