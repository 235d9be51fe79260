// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public interface Player extends Entity, CommandSender {
	String getDisplayName();

	boolean teleport(Location location);

	void setCompassTarget(Location location);

	PlayerInventory getInventory();

	/** The held stack; an AIR stack when the hand is empty. */
	ItemStack getItemInHand();

	void updateInventory();

	InventoryView openInventory(Inventory inventory);

	void setGameMode(GameMode mode);

	/** The player who dealt the killing blow, or null. */
	Player getKiller();

	/** The other entities within x, y and z of this one. */
	List<Entity> getNearbyEntities(double x, double y, double z);

	boolean isSneaking();

	void damage(double amount);

	double getHealth();

	double getMaxHealth();

	void setHealth(double health);

	int getFoodLevel();

	void setFoodLevel(int level);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	/** False, and nothing changes, while an effect of the same type runs. */
	boolean addPotionEffect(PotionEffect effect);

	/** Forced, it replaces an effect of the same type that still runs. */
	boolean addPotionEffect(PotionEffect effect, boolean force);

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	void playEffect(EntityEffect type);

	void kickPlayer(String message);

	boolean performCommand(String command);
}
