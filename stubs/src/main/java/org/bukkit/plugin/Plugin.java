// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	Server getServer();

	/** Writes the config.yml that the plugin holds into its folder, unless one is there. */
	void saveDefaultConfig();

	FileConfiguration getConfig();
}
