/*
 * Points the sending player's compass at the named player's current location. It needs fade.player
 * and one argument; console senders and names with no online match get a red reply.
 */
package Essentials;

import me.School.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Track implements CommandExecutor{
	
	Main plugin;
	
	public Track(Main passedPlugin) {
        plugin = passedPlugin;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {	
		
		if (!sender.hasPermission("fade.player")) {
            sender.sendMessage(ChatColor.RED
                            + "You are not permitted to do this!");
            return true;
    }
		
		if (args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Please specify a player!");
		}
		else {
			
			// The player check sits inside the argument branch, so a console sender with no
			// arguments gets the missing-player message instead.
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "Only players can do this!");
				return true;
			}
			Player p = (Player) sender;
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage(ChatColor.RED + "Player not found!");
				return true;
			}
			// Stores the location as it is now; the compass does not follow later movement until
			// the command is run again.
			p.setCompassTarget(target.getLocation());
			p.sendMessage(ChatColor.GREEN + "Tracking " + target.getDisplayName());
		}
		
        return true;
		
	}

}
