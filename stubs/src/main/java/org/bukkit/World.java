// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.LightningStrike;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	/** The highest block at x, z that is not air. */
	Block getHighestBlockAt(int x, int z);

	boolean generateTree(Location location, TreeType type);

	LightningStrike strikeLightning(Location location);
}
