/*
 * Moves a player who is still in the pregame list to a random surface spot in the world named
 * world; anyone else gets no reply and stays put.
 */
package Essentials;

import Events.BlockHandler;

import java.util.ArrayList;
import java.util.Random;

import me.School.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor{
	
	Main plugin;
	
	public Spawn(Main passedPlugin) {
        plugin = passedPlugin;
    }
	
    /**
     * Same list object as BlockHandler.pregamehandle, so names that Countdown clears there at game
     * start fail the check below.
     */
    ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {	
		
		if (!sender.hasPermission("fade.player")) {
            sender.sendMessage(ChatColor.RED
                            + "You are not permitted to do this!");
            return true;
    }
		
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		
		if (pregamehandle.contains(p.getName())) {
		
			Random r = new Random();
	    	 int rangeMax = 490;
	    	 int rangeMin = -490;
	    	 
	    	 // nextInt(981) yields 0 to 980; adding -490 gives -490 to 490 inclusive, e.g. 0
	    	 // becomes -490 and 980 becomes 490.
	    	 int x = (r.nextInt(rangeMax - rangeMin + 1) + rangeMin);
	    	 int z = (r.nextInt(rangeMax - rangeMin + 1) + rangeMin);
	    	 // Y of the highest block in that column, so the player lands at surface level.
	    	 int y = Bukkit.getServer().getWorld("world").getHighestBlockAt(x, z).getY();
	    	 
	    	 World w = Bukkit.getServer().getWorld("world");
			
	    	 p.teleport(new Location(w, x, y, z));
		}
		
		return true;
		
	}

}
