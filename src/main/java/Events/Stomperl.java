/*
 * Runs the stomper kit. A stomper hit by nonzero fall damage takes none, and every non-sneaking
 * player within 5 blocks across and 2 blocks up or down takes that same amount. It acts only while
 * Countdown.vulnerable is non-empty. The quit handler clears the kit.
 */
package Events;

import Kits.Cultivator;
import Kits.KitSelector;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.EntityEffect;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class Stomperl implements Listener {
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
	ArrayList<String> stomper = KitSelector.stomper;
	ArrayList<String> kits = Cultivator.kits;
	ArrayList<String> running = Lumberjackl.running;
	ArrayList<String> vulnerable = Countdown.vulnerable;
     
	@EventHandler
	public void stomper(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) 
		{
           final Player p = (Player)e.getEntity();
		   // Only while Countdown.vulnerable is non-empty.
		   if (stomper.contains(p.getName())&& (!(vulnerable.isEmpty()))) {
			 
			  if(e.getCause() == EntityDamageEvent.DamageCause.FALL) {
  		        // A fall that deals no damage is left alone, so nothing is passed on.
  		        if(e.getDamage() != 0) {
  		        // The stomper takes no fall damage and passes it on to nearby players who are not sneaking
  		        double damage = e.getDamage();
  		        e.setCancelled(true);
				 // The search box spans 5 blocks on x and z and 2 blocks on y from the stomper.
				 for(Entity ee : p.getNearbyEntities(5, 2, 5)) {
					 if (ee instanceof Player) {
		    			  Player target = (Player)ee;
		    			  
		  		        if (!(target.isSneaking())) {
		    				  // Each target takes the full amount, not a share of it: a 6-damage
		    				  // landing beside three players deals 6 to each of them.
		    				  target.damage(damage);
		    				  // Plays once for each player hit, always on the stomper.
		    				  p.playEffect(EntityEffect.FIREWORK_EXPLODE);
		  		         }
		    		  }
		    		  
		    	  }
				 
				 }
			   }
		 }
		
	}
  }
    @EventHandler
	    public void leave(PlayerQuitEvent e) {
	   	 Player p = e.getPlayer();
	   	 // Clears the kit on quit.
	   	 stomper.remove(p.getName());
	    }
}
