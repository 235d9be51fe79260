// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.inventory;

/** What Player.openInventory returns; the plugin calls nothing on it. */
public abstract class InventoryView {
}
