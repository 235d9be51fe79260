// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.command;

public interface CommandExecutor {
	/** False sends the sender the command's usage. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
