package Events;

import Kits.KitSelector;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Poseidonl implements Listener{
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
	ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
	ArrayList<String> poseidon = KitSelector.poseidon;
	ArrayList<String> running = Lumberjackl.running;

	@EventHandler
    public void leave(PlayerQuitEvent e) {
   	 Player p = e.getPlayer();
   	 poseidon.remove(p.getName());
    }
	
	 @EventHandler
		public void Water(PlayerMoveEvent e) {
			  Player p = e.getPlayer();
			  if(poseidon.contains(p.getName()) && ((!(running.isEmpty())))) {
				  
				  // Only the block at the player's feet is tested. Both flowing and still water
				  // count.
				  if(p.getLocation().getBlock().getType() == Material.WATER || p.getLocation().getBlock().getType() == Material.STATIONARY_WATER) {
				   // Effects last 80 ticks (4 s) and are reapplied on every move in water, so they
				   // fade about 4 s after leaving it. Amplifier 2 is level III and 1 is level II.
				   // The add is forced, as an unforced one is refused while the effect still runs.
				   p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 80, 2), true);
				   p.addPotionEffect(new PotionEffect( PotionEffectType.WATER_BREATHING, 80, 2), true);
				   p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 80, 1), true);
				  }
			       
			  }
	 }
}
