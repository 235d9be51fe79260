// Stand-in for a Minecraft server's item meta, written for this plugin (see README); not a real server.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/** An item's display name and enchantments. */
public class StandInItemMeta implements ItemMeta {
	private String displayName;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	public StandInItemMeta() {
	}

	public StandInItemMeta(ItemMeta other) {
		displayName = other.getDisplayName();
		enchants.putAll(other.getEnchants());
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	/** Adds the enchantment at this level; the stand-in sets no level limit. */
	@Override
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	@Override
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
