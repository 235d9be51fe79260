// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
	Material getType();

	void setType(Material type);

	int getX();

	int getY();

	int getZ();

	World getWorld();

	/** A copy of the block's type and data, written back by update(). */
	BlockState getState();

	Block getRelative(BlockFace face);

	boolean breakNaturally();
}
