/*
 * Replies to a command sender with three heap figures from the JVM Runtime, used, free and
 * maximum, each in whole megabytes, after the fade.console permission check.
 */
package Essentials;

import me.School.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Command for holders of fade.console. It tells the sender the server's memory in MB.
 */
public class Ram implements CommandExecutor {
	
	Main plugin;
	
	public Ram(Main passedPlugin) {
        plugin = passedPlugin;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {	
		
		if (!sender.hasPermission("fade.console")) {
            sender.sendMessage(ChatColor.RED
                            + "You are not permitted to do this!");
            return true;
    }
		
		Runtime r = Runtime.getRuntime();
		// Integer division by 1,048,576 bytes truncates, so 1,572,864 free bytes shows as 1 MB.
		long mb = 1024 * 1024;
		
		// Used is the heap the JVM has claimed minus its unused part, not the maximum.
		sender.sendMessage(ChatColor.GREEN + "Used memory: " + (r.totalMemory() - r.freeMemory()) / mb + " MB");
		sender.sendMessage(ChatColor.GREEN + "Free memory: " + r.freeMemory() / mb + " MB");
		sender.sendMessage(ChatColor.GREEN + "Max memory: " + r.maxMemory() / mb + " MB");
		
        return true;
		
	}

}
