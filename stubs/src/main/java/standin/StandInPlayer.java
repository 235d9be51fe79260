// Stand-in for a Minecraft server's player, written for this plugin (see README); not a real server.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final StandInInventory inventory = new StandInInventory(36, "Inventory");
	private final List<String> messages = new ArrayList<String>();
	private final Map<String, Boolean> permissions = new LinkedHashMap<String, Boolean>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final Map<PotionEffectType, Long> effectEnds = new LinkedHashMap<PotionEffectType, Long>();
	private Location location, compassTarget;
	private double health = 20;
	private int food = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean op, sneaking, allowFlight, flying;
	private Player killer;
	private Inventory opened;

	StandInPlayer(StandInServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	/** Every message the player got, broadcasts included, with colour codes. */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.print("[" + name + "] " + ChatColor.stripColor(message));
	}

	void receiveBroadcast(String message) {
		messages.add(message);
	}

	/** A permission set on the player first; else an op has every one; else plugin.yml's default. */
	@Override
	public boolean hasPermission(String permission) {
		Boolean set = permissions.get(permission);
		// An op gets every permission here, even one that plugin.yml declares with default false
		// or not op, which Bukkit denies to ops.
		return set != null ? set : op || server.permissionDefault(permission);
	}

	/** Gives or takes one permission, as an op does with a permissions command. */
	public void setPermission(String permission, boolean value) {
		permissions.put(permission, value);
	}

	public void setOp(boolean value) {
		op = value;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	/**
	 * No teleport event is fired here, unlike Bukkit, where a player's teleport fires
	 * PlayerTeleportEvent.
	 */
	@Override
	public boolean teleport(Location to) {
		location = to;
		return true;
	}

	public Location getCompassTarget() {
		return compassTarget;
	}

	@Override
	public void setCompassTarget(Location target) {
		compassTarget = target;
	}

	@Override
	public StandInInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
		return held == null ? new ItemStack(Material.AIR, 0) : held;
	}

	/**
	 * Empty here, while Bukkit resends the inventory to the client.
	 */
	@Override
	public void updateInventory() {
	}

	public Inventory getOpenInventory() {
		return opened;
	}

	@Override
	public InventoryView openInventory(Inventory menu) {
		opened = menu;
		server.print("[" + name + "] opens '" + ChatColor.stripColor(menu.getTitle()) + "':" + menu);
		return new InventoryView() {
		};
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	/**
	 * Only other online players are found in the box here, while Bukkit lists every kind of
	 * entity.
	 */
	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Player other : server.getOnlinePlayers()) {
			Location at = other.getLocation();
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean value) {
		sneaking = value;
	}

	@Override
	public void damage(double amount) {
		damage(amount, null);
	}

	/** Lowers health (damage below 0 does nothing); at 0 the player dies, killed by the given player if any. */
	void damage(double amount, Player by) {
		if (health <= 0) {
			return;
		}
		health = Math.max(0, health - Math.max(0, amount));
		if (health == 0) {
			killer = by;
			server.print("* " + name + " died");
			server.getPluginManager().callEvent(new PlayerDeathEvent(this));
		}
	}

	@Override
	public double getHealth() {
		return health;
	}

	/**
	 * Fixed at 20 in this stub, while Bukkit reads the player's maximum health.
	 */
	@Override
	public double getMaxHealth() {
		return 20;
	}

	/**
	 * Any value is stored here, while Bukkit throws IllegalArgumentException for health below 0 or
	 * above the maximum.
	 */
	@Override
	public void setHealth(double health) {
		this.health = health;
	}

	@Override
	public int getFoodLevel() {
		return food;
	}

	@Override
	public void setFoodLevel(int level) {
		food = level;
	}

	@Override
	public Vector getVelocity() {
		return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	/** The effects still running: each ends its duration in ticks after it was added. */
	public Map<PotionEffectType, PotionEffect> getEffects() {
		for (PotionEffectType type : new ArrayList<PotionEffectType>(effects.keySet())) {
			if (effectEnds.get(type) <= server.getScheduler().getCurrentTick()) {
				effects.remove(type);
				effectEnds.remove(type);
			}
		}
		return effects;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		return addPotionEffect(effect, false);
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (!force && getEffects().containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		effectEnds.put(effect.getType(), server.getScheduler().getCurrentTick() + effect.getDuration());
		return true;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public boolean isFlying() {
		return flying;
	}

	@Override
	public void setFlying(boolean value) {
		flying = value;
	}

	@Override
	public void playEffect(EntityEffect type) {
		server.print("* " + name + " shows " + type);
	}

	@Override
	public void kickPlayer(String message) {
		server.print("* " + name + " was kicked: " + ChatColor.stripColor(message));
		server.quit(name);
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatch(this, command);
	}

	@Override
	public String toString() {
		return name + " at " + location + ", health " + health + ", food " + food + ", " + gameMode
				+ ", flying " + flying + ", may fly " + allowFlight + (sneaking ? ", sneaking" : "")
				+ ", velocity " + velocity + ", effects " + getEffects().values() + ", compass " + compassTarget
				+ ", holding slot " + inventory.getHeldItemSlot() + inventory;
	}
}
