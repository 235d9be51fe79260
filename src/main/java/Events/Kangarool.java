/*
 * Runs the kangaroo kit. Once the game runs, right-clicking with a firework adds an upward boost,
 * guarded by a 30-tick cooldown kept in the static cooldown list. A separate handler cancels every
 * firework interaction by a kangaroo, so the rocket is never used up. Firework drops are blocked
 * and fall damage is cut. Soup.kangablock adds the left-click dash with its own cooldown, and both
 * read the same KitSelector.kanga list.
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
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Kangarool implements Listener{
	
	
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
	ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
	ArrayList<String> kanga = KitSelector.kanga;
	ArrayList<String> running = Lumberjackl.running;
	/**
	 * Names stay here while the jump is cooling down. A name is added only when it is absent, so
	 * it appears at most once, and the delayed run removes it.
	 */
	public static ArrayList<String> cooldown = new ArrayList<String>();
	
	@EventHandler
    public void leave(PlayerQuitEvent e) {
   	 Player p = e.getPlayer();
   	 kanga.remove(p.getName());
    }
	
	@EventHandler
    public void kangaair(PlayerInteractEvent e) {
   	 Player p = e.getPlayer();
   	 
    if (kanga.contains(p.getName()) && (!(running.isEmpty()))) {
  if (p.getItemInHand().getType() == Material.FIREWORK && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
	  if (!(cooldown.contains(p.getName()))) {
		  cooldown.add(p.getName());
		 // For example, looking level along x gives a direction of (1, 0, 0), which becomes (0.2,
		 // 1.1, 0). This is added to the current velocity, so the jump stacks with motion the
		 // player already has.
		 Vector jump = p.getLocation().getDirection().multiply(0.2).setY(1.1);
		 p.setVelocity(p.getVelocity().add(jump));
		 e.setCancelled(true);
		  // 30 ticks is about 1.5 seconds.
		  Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

				@Override
				public void run() {
					cooldown.remove(p.getName());
					
				}
   	 
    }, 30L);
    } else {
    	p.sendMessage(ChatColor.RED + "You are still on cooldown!");
    }
  }
    }
  }
	
    @EventHandler
    public void kangaplace(PlayerInteractEvent e) {
   	 Player p = e.getPlayer();
   	 if(kanga.contains(p.getName())) {
   		 // getItem is null for an empty hand. This check does not depend on running, so a
   		 // kangaroo's firework interactions are cancelled before the game too.
   		 if (e.getItem() != null && e.getItem().getType().equals(Material.FIREWORK)) {
   			 e.setCancelled(true);
   	 }
   	   }
      }
	
    @EventHandler
    public void drop(PlayerDropItemEvent e) {
   	 Player p = e.getPlayer();
    if (kanga.contains(p.getName())) {
   if (p.getItemInHand().getType() == Material.FIREWORK) {
  e.setCancelled(true);
   }
  }
    }
    /**
     * HIGH priority runs after the LOW and NORMAL handlers, so the reduction is applied to the
     * damage they leave.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void fall(EntityDamageEvent e) {
    	// Applies even before the game starts, since running is not checked.
    	if (e.getEntity() instanceof Player) {
    	final Player p = (Player)e.getEntity();
    	if (kanga.contains(p.getName())) {
  		  	  if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
  		  		// Fall damage is reduced by 8, e.g. 11 becomes 3, and 5 becomes 0.
  		  		e.setDamage(Math.max(0, e.getDamage()-8));
  			  	  }
    		}
    	  }
        }
	}
