/*
 * Answers the help command by sending a fixed set of colored chat lines: game facts under an
 * Information banner, then the rules under a Rules banner.
 */
package Essentials;

import Events.Login;

import java.util.ArrayList;

import me.School.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Help implements CommandExecutor {
	
	Main plugin;
	
	public Help(Main passedPlugin) {
        plugin = passedPlugin;
    }
	
    /**
     * Takes the list object that Login.PlayerCount holds when this executor is built, so both
     * names refer to one shared list.
     */
    ArrayList<String> PlayerCount = Login.PlayerCount;
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {	
		
		// The permission check runs first, and the console may read the text too. Senders without fade.player get a
		// message, and the command still counts as handled.
		if (!sender.hasPermission("fade.player")) {
            sender.sendMessage(ChatColor.RED
                            + "You are not permitted to do this!");
            return true;
    }
		
		

		// Each sendMessage call is one chat line; a ChatColor constant before text colors what
		// follows until the next color.
		sender.sendMessage(ChatColor.AQUA + "----------------------.[" + ChatColor.WHITE + "Information" + ChatColor.AQUA + "].----------------------");
		sender.sendMessage(ChatColor.GREEN + "When you drink soup it heals 3.5 hearts");
		sender.sendMessage(ChatColor.GREEN + "If you die you will not respawn this is a battle royale");
		sender.sendMessage(ChatColor.GREEN + "Use /kits to see available kits");
		sender.sendMessage(ChatColor.AQUA + "----------------------.[" + ChatColor.WHITE + "Rules" + ChatColor.AQUA + "].----------------------");
		sender.sendMessage(ChatColor.RED + "Cheating isn't allowed");
		sender.sendMessage(ChatColor.RED + "Spamming isn't allowed");
		sender.sendMessage(ChatColor.RED + "Teaming isn't allowed");
		
        // Returning true tells Bukkit the command was handled, so it does not print the command's
        // usage text.
        return true;
		
	}
	
	
}
