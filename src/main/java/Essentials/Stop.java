/*
 * Starts a 30-second restart countdown for senders holding fade.console. A repeating task
 * decrements the shared Seconds once a second and broadcasts the time left at 29, 25, 20, 15, 10
 * and 5. At 0 it cancels itself, kicks every online player, turns the whitelist off and shuts the
 * server down.
 */
package Essentials;

import Events.Countdown;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stop implements CommandExecutor {
	
	ArrayList<String> vulnerable = Countdown.vulnerable;
	
	Main plugin;
	
	public Stop(Main passedPlugin) {
        plugin = passedPlugin;
    }
	
	 /**
	  * Static, so all Stop instances and all their scheduled tasks count down one shared value.
	  */
	 public static int Seconds = 30;
	  /**
	   * Scheduler id of the repeating task, kept so the task can cancel itself at 0.
	   */
	  int task;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {	
		
		if (!sender.hasPermission("fade.console")) {
            sender.sendMessage(ChatColor.RED
                            + "You are not permitted to do this!");
            return true;
    }
		
		// Delay and period are 20 ticks each, about one second at the normal 20 ticks per second.
		task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

           @Override
           public void run() {
           	
           // Decrementing before the checks makes the first run see 29, so the first broadcast
           // comes about one second after the command.
           Seconds--;
           
           if(Seconds == 29) {
           	
           	 Bukkit.broadcastMessage(ChatColor.GOLD + "Server is restarting in " + Seconds + " seconds!");
           	
           }
           
           if(Seconds == 25) {
          	
           	 Bukkit.broadcastMessage(ChatColor.GOLD + "Server is restarting in " + Seconds + " seconds!");
            	
           }
           
           if(Seconds == 20) {
          	
           	 Bukkit.broadcastMessage(ChatColor.GOLD + "Server is restarting in " + Seconds + " seconds!");
            	
           }
           
           if(Seconds == 15) {
          	
           	 Bukkit.broadcastMessage(ChatColor.GOLD + "Server is restarting in " + Seconds + " seconds!");
            	
           }
           
           if(Seconds == 10) {
          	
           	 Bukkit.broadcastMessage(ChatColor.GOLD + "Server is restarting in " + Seconds + " seconds!");
            	
           }
           
           if(Seconds == 5) {
          	
           	 Bukkit.broadcastMessage(ChatColor.GOLD + "Server is restarting in " + Seconds + " seconds!");
            	
           }
           
           if (Seconds == 0) {
           	           	
           	 // Cancelling first stops further runs while players are kicked and the server shuts
           	 // down.
           	 plugin.getServer().getScheduler().cancelTask(task);
           	 
           	 for (Player p : Bukkit.getServer().getOnlinePlayers()) {   	
           		 
           		 p.kickPlayer(ChatColor.RED + "Server is restarting!");
           	 }
           	 
           	 Bukkit.getServer().setWhitelist(false);
           	 Bukkit.getServer().shutdown();
           	 
           }
           
           
           }}
           , 20L, 20L);
		
		return true;
		
	}

}
