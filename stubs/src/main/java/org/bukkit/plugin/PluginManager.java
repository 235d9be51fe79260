// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/** Registers each method of the listener that carries @EventHandler. */
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
