/*
 * Replies to a stats request for senders with fade.player: with no argument it asks for a player,
 * otherwise it sends two gold lines taken from the plugin's configuration between green
 * separators.
 */
package Essentials;

import me.School.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Stats implements CommandExecutor{
	
	Main plugin;
	
	public Stats(Main passedPlugin) {
        plugin = passedPlugin;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {	
		
		if (!sender.hasPermission("fade.player")) {
            sender.sendMessage(ChatColor.RED
                            + "You are not permitted to do this!");
            return true;
    }
		
		// The missing-argument branch still returns true, so Bukkit shows no usage text.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Please specify a player!");
		}
		else {
			
			
			sender.sendMessage(ChatColor.GREEN + "--------------------");
	        sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString(""));
	        sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString(""));
	        sender.sendMessage(ChatColor.GREEN + "--------------------");
			
		}
		
        return true;
		
	}

}
