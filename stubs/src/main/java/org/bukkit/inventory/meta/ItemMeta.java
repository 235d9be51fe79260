// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/** An item's display name and enchantments; the stand-in's implementation is standin.StandInItemMeta. */
public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);

	boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

	Map<Enchantment, Integer> getEnchants();
}
