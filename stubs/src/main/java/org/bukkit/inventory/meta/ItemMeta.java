// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;

/** An item's display name and enchantments. */
public class ItemMeta {
	private String displayName;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	public ItemMeta() {
	}

	public ItemMeta(ItemMeta other) {
		displayName = other.displayName;
		enchants.putAll(other.enchants);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	/** Adds the enchantment at this level; the stand-in sets no level limit. */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<Enchantment, Integer>(enchants);
	}

	/** The name with its colour spelled out, e.g. 'Thor' (GREEN), then the enchantments. */
	@Override
	public String toString() {
		String text = "";
		if (displayName != null) {
			text = "'" + ChatColor.stripColor(displayName) + "'";
			for (ChatColor color : ChatColor.values()) {
				if (displayName.startsWith(color.toString())) {
					text += " (" + color.name() + ")";
				}
			}
		}
		return enchants.isEmpty() ? text : (text + " " + enchants).trim();
	}
}
