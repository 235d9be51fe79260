// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit;

public enum CropState {
	RIPE
}
