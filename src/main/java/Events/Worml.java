/*
 * Runs the worm kit. While the game runs, left-clicking dirt breaks it at once, adds one food
 * point and gives one second of regeneration II. The quit handler clears the kit.
 */
package Events;

import Kits.Cultivator;
import Kits.KitSelector;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Worml implements Listener{
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
	ArrayList<String> worm = KitSelector.worm;
	ArrayList<String> kits = Cultivator.kits;
	ArrayList<String> running = Lumberjackl.running;
	
	@EventHandler
	public void worm(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(worm.contains(p.getName()) && (!(running.isEmpty()))) {
			// This is null for clicks in the air, but it is read only after the LEFT_CLICK_BLOCK
			// check.
			Block dirt = e.getClickedBlock();
		if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
			if (dirt.getType() != Material.DIRT) {
				return;
			}
			dirt.breakNaturally();
			p.setFoodLevel(p.getFoodLevel() + 1);
			// 20 ticks is 1 second, and amplifier 1 is level II. The add is not forced, so it can
			// be refused while a stronger or longer regeneration is active.
			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 20, 1));
		}
	}	
  }
	@EventHandler
    public void leave(PlayerQuitEvent e) {
   	 Player p = e.getPlayer();
   	 // Clears the kit on quit.
   	 worm.remove(p.getName());
    }
}
