/*
 * Reacts to player deaths: the dead player leaves Login's PlayerCount, learns how many remain and
 * becomes a spectator, and when a killer exists is moved to the killer while the kill is
 * broadcast. When the count drops to exactly one, gameover starts the ending countdown.
 */
package Events;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class Death implements Listener {
	
	Plugin plugin = Main.getPlugin();
	FileConfiguration config = plugin.getConfig();
 
    /**
     * Same list object as Login.PlayerCount, so Countdown's join and quit handlers and this
     * listener all change one list.
     */
    ArrayList<String> PlayerCount = Login.PlayerCount;
    ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
    
    /**
     * Static, so every Death instance shares one countdown value.
     */
    public static int Seconds = 30;
	  /**
	   * Scheduler id kept so the countdown task can cancel itself.
	   */
	  int task;
	  
    @EventHandler
	  public void death(PlayerDeathEvent e) {
	    if (e.getEntity() instanceof Player) {
	      Player p = e.getEntity();
	      // getKiller is null when no player caused the death, e.g. a fall.
	      Player k = p.getKiller();  
	      // Removed before the count is read, so with 3 alive one death reports 2 remain.
	      PlayerCount.remove(p.getName());
	      p.sendMessage(ChatColor.RED + "You died! " + PlayerCount.size() + " remain");
	      p.setGameMode(GameMode.SPECTATOR);
	      if (k != null) {
	      // The spectator starts watching from the killer's position.
	      p.teleport(k.getLocation());
	      Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + " has been killed by " + k.getDisplayName() + " " + PlayerCount.size() + " remain");
	      }
	         
	            // Equality test: gameover starts when the count after this removal is exactly 1,
	            // e.g. 2 to 1; a count of 0 does not start it.
	            if(PlayerCount.size() == 1) {
	            	
	            	gameover();
	    	 	}	    	 	
	    	}	    
	}
    
    /**
     * A 30-second countdown with its own counter, separate from Countdown.gameover, naming the
     * last living player. At 0 every online player runs the hub command and the server shuts down.
     */
    public void gameover() {
    	
    	// The one name left in PlayerCount, fixed now for the whole countdown.
    	final String winner = PlayerCount.get(0);
    	task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

            @Override
            public void run() {
            	
            // Decrementing first makes the first run see 29, so the first announcement comes about
            // a second after gameover.
            Seconds--;
            
            if(Seconds == 29) {
            	
            	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
            	
            }
            
            if(Seconds == 25) {
           	
            	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
             	
            }
            
            if(Seconds == 20) {
           	
            	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
             	
            }
            
            if(Seconds == 15) {
           	
            	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
             	
            }
            
            if(Seconds == 10) {
           	
            	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
             	
            }
            
            if(Seconds == 5) {
           	
            	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
             	
            }
            
            if (Seconds == 0) {
            	      	
            	  // Cancel first so the task stops before players are sent off and the server
            	  // shuts down.
            	  plugin.getServer().getScheduler().cancelTask(task);
            	 
            	  for (Player p : Bukkit.getServer().getOnlinePlayers()) {
            	  
            	  p.performCommand("hub");
            	  
            	  }
            	 
            	  Bukkit.getServer().setWhitelist(false);
            	  Bukkit.getServer().shutdown();
            	 
            }
               
            
            }}
            , 20L, 20L);

    }
    

}
