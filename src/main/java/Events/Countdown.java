/*
 * Runs the game's life cycle from player joins and quits. Joins before the start add the player to
 * win and PlayerCount; once more than one is counted and game is empty, a once-per-second task
 * counts Seconds down from 60, then scatters every online player, clears pregamehandle and
 * vulnerable, starts the feast timer and, after 2400 ticks, ends invincibility. Quits shrink the
 * lists, cancel the pregame countdown below two players and can call gameover. Later joiners
 * become spectators.
 */
package Events;

import java.util.ArrayList;
import java.util.Random;

import me.School.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class Countdown implements Listener {
	
	  Plugin plugin = Main.getPlugin();
	  FileConfiguration config = plugin.getConfig();
	
	  /**
	   * These counters are static, so all instances share them. Scheduled tasks change them. Only
	   * Seconds is reset, to 60, when the pregame countdown is cancelled.
	   */
	  public static int Seconds = 60;
	  /**
	   * Scheduler id of the pregame countdown; the task uses it to cancel itself at 0, and Leave
	   * cancels it when fewer than two players remain.
	   */
	  int task;
	  public static int GameSeconds = 0;
	  /**
	   * Id of the feast task, cancelled by the task itself once GameSeconds reaches 1200.
	   */
	  int feastTask;
	  public static int oversec = 30;
	  int over;
	  
	  ArrayList<String> PlayerCount = Login.PlayerCount;
	  ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
	  /**
	   * Same list object as Lumberjackl.running; the game start adds a name to it, and Leave reads
	   * it.
	   */
	  ArrayList<String> running = Lumberjackl.running;
	  
	  /**
	   * A non-empty game list means the countdown is scheduled. A non-empty vulnerable list ends
	   * invincibility. win holds the players still in. A non-empty started list means the game has
	   * started.
	   */
	  public static ArrayList<String> game = new ArrayList<String>();
	  public static ArrayList<String> vulnerable = new ArrayList<String>();
	  public static ArrayList<String> win = new ArrayList<String>();
	  public static ArrayList<String> started = new ArrayList<String>();
  	
  	@EventHandler
  	public void Count(PlayerJoinEvent e) {

  		Player p = e.getPlayer();
  		
  		// started fills when the countdown reaches 0; until then joins count as players,
  		// afterwards they take the else branch.
  		if (started.isEmpty()) {
  			
  				win.add(p.getName());
  				PlayerCount.add(p.getName());
  				Bukkit.broadcastMessage(ChatColor.GREEN + "Players connected: " + PlayerCount.size());
  				
  				// With one player nothing is scheduled; the second join makes the size 2 and, if
  				// game is still empty, starts the countdown. A third join finds game non-empty and
  				// schedules nothing more.
  				if(PlayerCount.size() > 1) {
  					 if (game.isEmpty()) {
  						game.add(p.getName()); 
  	  					 Bukkit.broadcastMessage(ChatColor.GOLD + "Hunger games starting in 60 seconds!");
  	  					 
  	  					 // Runs every 20 ticks after a 20-tick delay, about once a second, so
  	  					 // Seconds goes from 60 to 0 in about 60 runs.
  	  					 task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

  	  							@Override
  	  							public void run() {
  	  							
  	  						    	// Decrementing first means the first run sees 59; the 30, 10,
  	  						    	// 5, 3, 2 and 1 notices follow as the count falls.
  	  						    	Seconds--;
  	  						   
  	  						    	if(Seconds == 30) {
  	  						    	
  	  								 Bukkit.broadcastMessage(ChatColor.GOLD + "Game starting in 30 seconds!");
  	  						 		
  	  						 	}
  	  							
  	  						        if(Seconds == 10) {
  	  						        	
  	  								 Bukkit.broadcastMessage(ChatColor.GOLD + "Game starting in 10 seconds!");
  	  						 		
  	  						 	}
  	  						 	
  	  						 	if(Seconds == 5) {
  	  						 		
  	  								 Bukkit.broadcastMessage(ChatColor.GOLD + "Game starting in 5 seconds!");
  	  						 		
  	  						 	}
  	  						 	          	
  	  						    if(Seconds == 3) {
  	  						        	
  	  								 Bukkit.broadcastMessage(ChatColor.GOLD + "Game starting in 3 seconds!");
  	  						 		
  	  						 	}
  	  						    
  	  						    if(Seconds == 2) {
  	  						        	
  	  								 Bukkit.broadcastMessage(ChatColor.GOLD + "Game starting in 2 seconds!");
  	  						 		
  	  						 	}
  	  						    
  	  						    if(Seconds == 1) {
  	  						        	
  	  								 Bukkit.broadcastMessage(ChatColor.GOLD + "Game starting in 1 seconds!");
  	  						 		
  	  						 	}
  	  						    
  	  						    if (Seconds == 0) {
  	  						    	
  	  						    	  // Cancelled first so the start sequence below runs only
  	  						    	  // once.
  	  						    	  plugin.getServer().getScheduler().cancelTask(task);
 	  	  								
 	  	  								for (Player p : Bukkit.getServer().getOnlinePlayers()) {	 	  	  									 
 	  	  									 
 	  	  								 Random r = new Random();
 	  	  						    	 int rangeMax = 50;
 	  	  						    	 int rangeMin = -50;
 	  	  						    	 
 	  	  						    	 // nextInt(101) gives 0 to 100; adding -50 spreads players
 	  	  						    	 // over -50 to 50 on each axis, e.g. 100 becomes 50.
 	  	  						    	 int x = (r.nextInt(rangeMax - rangeMin + 1) + rangeMin);
 	  	  						    	 int z = (r.nextInt(rangeMax - rangeMin + 1) + rangeMin);
 	  	  						    	 int y = Bukkit.getServer().getWorld("world").getHighestBlockAt(x, z).getY();
 	  	  						    	 
 	  	  						    	 org.bukkit.World w = Bukkit.getServer().getWorld("world");
 	  	  								
 	  	  						    	 // Ten blocks above the highest block, so each player
 	  	  						    	 // drops onto the surface.
 	  	  						    	 p.teleport(new Location(w, x, y + 10, z));
 	  	  						    	 p.sendMessage(ChatColor.GOLD + "The game has now started!");
 	  	  						    	 // Each scattered player is added, which makes started
 	  	  						    	 // non-empty so later joins become spectators.
 	  	  						    	 started.add(p.getName());
 	  	  								}
 	  	  							
 	  	  							// Clearing pregame lets players break blocks, drop items and
 	  	  							// fight. Clearing vulnerable keeps all player damage cancelled until
 	  	  							// the delayed task below refills it.
 	  	  							pregamehandle.clear();
 	  	  							vulnerable.clear();
 	  	  							// Here p is the joining player captured from the event, not
 	  	  							// the loop variable. A non-empty running list lets Leave call
 	  	  							// gameover.
 	  	  							running.add(p.getName());
 	  	  							
 	  	  							for (Player p : Bukkit.getServer().getOnlinePlayers()) {
 	  	  								p.setFoodLevel(20);
 	  	  							}	  	  							
 	  	  							
 	  	  							feast();
 	  	  							
 	  	  							Bukkit.broadcastMessage(ChatColor.RED + "You are now invincible for 2 minutes");
 	  	  							
 	  	  							// 2400 ticks at 20 per second is 120 seconds, the two minutes
 	  	  							// the broadcast above announces.
 	  	  							Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
 	  	  	  								
 	  	  	  								@Override
 	  	  	  								public void run() {
 	  	  	  									
 	  	  	  									// a non-empty list ends the invincibility period
 	  	  	  									vulnerable.add("Hello");
 	  	  	  									
 	  	  	  									Bukkit.broadcastMessage(ChatColor.RED + "You are no longer invincible!");
 	  	  	  									 	  	  	  									
 	  	  	  								}

 	  	  	  								}, 2400L);
  	  						    	
  	  						    }
  	  							
  	  						}
  	  						}, 20L, 20L); 
 		
      			}
  					
			}
  				
  		}
  		else {
  			// Joins after the start only watch; they are not added to win or PlayerCount.
  			p.setGameMode(GameMode.SPECTATOR);
  			p.sendMessage(ChatColor.GREEN + "The game has already started, you are now spectating!");
  			
  		}
		
	}
  	
  	 @EventHandler
     public void Leave(PlayerQuitEvent e) {
    	 
     	Player p = e.getPlayer();
      	// Removal is by name and does nothing when the name is absent, so quits before, during and
      	// after the game all go through here.
      	pregamehandle.remove(p.getName());
      	PlayerCount.remove(p.getName());
      	
      	win.remove(p.getName());
      	
      	// Example: with two players counted and the countdown running, one quit leaves 1, so the
      	// task is cancelled, game is emptied so the next second player can reschedule it, and
      	// Seconds goes back to 60.
      	if(PlayerCount.size() < 2) {	    		
          	
     	   plugin.getServer().getScheduler().cancelTask(task);			
     	   game.clear();
     	   Seconds = 60;
 		
         }
      	
      	// Ends the game when at most one player is left in win. This only happens once running is
      	// non-empty, that is, after the game has started, and only once: over stays 0 until
      	// gameover has scheduled its task.
      	if (win.size() < 2) {
      		if (!running.isEmpty() && over == 0)
      		gameover();
      	}
      	
      	
     }
  	 
  	 /**
  	  * Counts oversec down once per second, naming the last player left in win. At 0 it sends
  	  * every online player through the hub command and shuts the server down.
  	  */
  	 public void gameover() {
  		 
  		 // Read once and kept final so the repeating task can use it; it is the first name left in
  		 // win when gameover is called.
  		 final String winner = win.get(0);
  		 over = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

          @Override
          public void run() {
          	
          // Decrementing first makes the first run see 29, so the winner is announced about a
          // second after the call and then every few seconds.
          oversec--;
          
          if(oversec == 29) {
          	
          	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
          	
          }
          
          if(oversec == 25) {
         	
          	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
           	
          }
          
          if(oversec == 20) {
         	
          	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
           	
          }
          
          if(oversec == 15) {
         	
          	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
           	
          }
          
          if(oversec == 10) {
         	
          	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
           	
          }
          
          if(oversec == 5) {
         	
          	 Bukkit.broadcastMessage(ChatColor.GOLD + winner + " won the game!");
           	
          }
          
          if (oversec == 0) {
          	      	
          	  // Cancelled before the hub commands and shutdown so the task does not run again.
          	  plugin.getServer().getScheduler().cancelTask(over);
          	 
          	  for (Player p : Bukkit.getServer().getOnlinePlayers()) {
          	  
          	  p.performCommand("hub");
          	  
          	  }
          	 
          	  Bukkit.getServer().setWhitelist(false);
          	  Bukkit.getServer().shutdown();
          	 
          }
             
          
          }}
          , 20L, 20L);
  		 
  	 }
  	 
  	 /**
  	  * GameSeconds goes up once per second. So 900 is 15 minutes after the game starts, and 1200, when
  	  * the feast is built, is 20 minutes.
  	  */
  	 public void feast() {
  		 
  		// Same one-second rhythm as the other countdowns: 20-tick delay, 20-tick period.
  		feastTask = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

             @Override
             public void run() {
             	           	
             GameSeconds++;
             
             if(GameSeconds == 900) {
             	
             	 Bukkit.broadcastMessage(ChatColor.GOLD + " Feast will begin at (0, 100, 0) in 5 minutes");
             	
             }
             
             // Each notice comes 60 runs after the previous one: 960, 1020, 1080 and 1140 leave 4,
             // 3, 2 and 1 minutes before 1200.
             if(GameSeconds == 960) {
            	
             	 Bukkit.broadcastMessage(ChatColor.GOLD + " Feast will begin at (0, 100, 0) in 4 minutes");
              	
             }
             
             if(GameSeconds == 1020) {
            	
             	 Bukkit.broadcastMessage(ChatColor.GOLD + " Feast will begin at (0, 100, 0) in 3 minutes");
              	
             }
             
             if(GameSeconds == 1080) {
            	
             	 Bukkit.broadcastMessage(ChatColor.GOLD + " Feast will begin at (0, 100, 0) in 2 minutes");
              	
             }
             
             if(GameSeconds == 1140) {
            	
             	 Bukkit.broadcastMessage(ChatColor.GOLD + " Feast will begin at (0, 100, 0) in 1 minute");
              	
             }
             
             if (GameSeconds == 1200) {
                           
            	 // Stops the counter before the build so the feast is placed only once.
            	 plugin.getServer().getScheduler().cancelTask(feastTask);
            	 
            	 Bukkit.broadcastMessage(ChatColor.GOLD + " The feast has spawned at (0, 100, 0)!");
            	 
            	 build();
            	 
             }
             
             
             }}
             , 20L, 20L);
  	 		
  	}
  	 
  	/**
  	 * Lays a grass disc of radius 30 at y 100 centered on x 0, z 0, then one block above the
  	 * center an enchanting table with a chest on each of its four sides.
  	 */
  	public void build() {
  		
  		 int r = 30;
  		 int cx = 0;
  		 int cz = 0;
  		 int cy = 100;
  		 
  		 org.bukkit.World w = Bukkit.getServer().getWorld("world");
		   
  		  int rSquared = r * r;
  		  
  		   for (int x = cx - r; x <= cx + r; x++) {
  		      for (int z = cz - r; z <= cz + r; z++) {
  		         // Keeps columns whose squared distance from the center is at most 900: (30, 0)
  		         // gives 900 and is kept, (22, 21) gives 484 + 441 = 925 and is skipped.
  		         if ((cx - x) * (cx - x) + (cz - z) * (cz - z) <= rSquared) {
  		           w.getBlockAt(x, cy, z).setType(Material.GRASS);
  		           // These five blocks do not depend on x or z; the center column always passes
  		           // the test, so they are set.
  		           w.getBlockAt(cx, cy + 1, cz).setType(Material.ENCHANTMENT_TABLE);
  		           w.getBlockAt(cx, cy + 1, cz + 1).setType(Material.CHEST);
  		           w.getBlockAt(cx - 1, cy + 1, cz).setType(Material.CHEST);
  		           w.getBlockAt(cx, cy + 1, cz - 1).setType(Material.CHEST);
  		           w.getBlockAt(cx + 1, cy + 1, cz).setType(Material.CHEST);
  		         }
  		      }
  		   }
		
	}
  	 
	 
}
