// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {
	String getTitle();

	int getSize();

	/** The stack in the slot, or null when it is empty. */
	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack item);

	/** Puts each stack in the first empty slot; returns those that found none, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Empties every slot that holds this material. */
	void remove(Material material);
}
