// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.material;

/** Extra data of a block, such as a crop's growth. */
public class MaterialData {
}
