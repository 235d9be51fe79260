// Stand-in for a Minecraft server, written for this plugin (see README); not a real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plugin named by plugin.yml on the classpath in a class loader of its own, as a server
 * does, and plays what players do to it. Each verb of the console is a method here.
 */
public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final List<String> output = new ArrayList<String>();
	private final StandInWorld world = new StandInWorld("world", this);
	private final StandInScheduler scheduler = new StandInScheduler(this);
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final Map<String, Object> permissions = new LinkedHashMap<String, Object>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final JavaPlugin plugin;
	private boolean running = true, whitelist = true;

	/** The server's console, which has every permission. */
	public final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			print("[console] " + ChatColor.stripColor(message));
		}

		// Always true here, even for a permission declared with default false, which Bukkit denies
		// to its console because the console counts as an op.
		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	private static class Handler {
		final Listener listener;
		final Method method;
		final int priority;

		Handler(Listener listener, Method method) {
			this.listener = listener;
			this.method = method;
			priority = method.getAnnotation(EventHandler.class).priority().ordinal();
		}
	}

	static class Lightning implements LightningStrike {
		private final Location location;

		Lightning(Location location) {
			this.location = location;
		}

		@Override
		public Location getLocation() {
			return location;
		}
	}

	private static class Zombie implements Monster {
		/**
		 * Null in this stub, while a Bukkit entity always has a location.
		 */
		@Override
		public Location getLocation() {
			return null;
		}
	}

	/** Classes of the plugin are its own, loaded from its folder or jar; org.bukkit comes from the server. */
	private static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(URL url, ClassLoader parent) {
			super(new URL[] { url }, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> found = findLoadedClass(name);
				if (found == null && !name.startsWith("org.bukkit.") && !name.startsWith("standin.")) {
					try {
						found = findClass(name);
					} catch (ClassNotFoundException e) {
						found = null;
					}
				}
				return found != null ? found : super.loadClass(name, resolve);
			}
		}
	}

	/** Starts the server in the folder, with the plugin in plugins/NAME/, printing to out. */
	public StandInServer(File folder, PrintStream out) throws IOException, ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		URL description = StandInServer.class.getClassLoader().getResource("plugin.yml");
		Map<String, Object> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		String base = description.toString();
		ClassLoader loader = new PluginClassLoader(new URL(base.substring(0, base.length() - "plugin.yml".length())),
				StandInServer.class.getClassLoader());
		String name = (String) yml.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		permissions.putAll(section(yml.get("permissions")));
		for (Map.Entry<String, Object> entry : section(yml.get("commands")).entrySet()) {
			Map<String, Object> command = section(entry.getValue());
			PluginCommand registered = new PluginCommand(entry.getKey(), (String) command.get("usage"));
			commands.put(entry.getKey().toLowerCase(), registered);
			Object aliases = command.get("aliases");
			for (Object alias : aliases instanceof List ? (List<?>) aliases : aliases == null ? Collections.emptyList()
					: Collections.singletonList(aliases)) {
				commands.put(alias.toString().toLowerCase(), registered);
			}
		}
		print("* enabling " + name + " " + yml.get("version"));
		plugin.onEnable();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(Object value) {
		return value == null ? Collections.<String, Object>emptyMap() : (Map<String, Object>) value;
	}

	/** Reads verbs from standard input until it ends or the server shuts down. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		StandInServer server = new StandInServer(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		boolean echo = System.console() == null;
		String line;
		while (server.running && (line = in.readLine()) != null) {
			if (echo) {
				server.out.println("> " + line);
			}
			server.console(line);
		}
		server.shutdown();
	}

	void print(String line) {
		output.add(line);
		out.println(line);
	}

	/** Every line the server printed. */
	public List<String> getOutput() {
		return output;
	}

	public boolean isRunning() {
		return running;
	}

	public boolean hasWhitelist() {
		return whitelist;
	}

	public StandInWorld getWorld() {
		return world;
	}

	/** Whether plugin.yml grants the permission to a player who is no op; an undeclared one is for ops alone. */
	boolean permissionDefault(String permission) {
		// Children listed under a permission are not granted along with it here, as they would be
		// in Bukkit.
		Object declared = section(permissions.get(permission)).get("default");
		// Only the spellings true and not op count here, while Bukkit also reads others such as t,
		// notop and !op.
		return declared != null && (declared.toString().equals("true") || declared.toString().equals("not op"));
	}

	/** Runs one line of the console: a verb, a player's command, or else a console command. */
	public void console(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "":
				break;
			case "join":
				join(w[1]);
				break;
			case "quit":
				quit(w[1]);
				break;
			case "op":
				player(w[1]).setOp(true);
				break;
			case "tick":
				tick(num(w, 1));
				break;
			case "give":
				give(w[1], Material.valueOf(w[2].toUpperCase()), w.length > 3 ? num(w, 3) : 1);
				break;
			case "hold":
				player(w[1]).getInventory().setHeldItemSlot(num(w, 2));
				break;
			case "click":
				click(w[1], w[2].equals("right"), w.length > 5 ? block(w, 3) : null);
				break;
			case "place":
				place(w[1], block(w, 2), Material.valueOf(w[5].toUpperCase()));
				break;
			case "break":
				breakBlock(w[1], block(w, 2));
				break;
			case "setblock":
				block(w, 1).setType(Material.valueOf(w[4].toUpperCase()));
				break;
			case "move":
				move(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
				break;
			case "damage":
				damage(w[1], DamageCause.valueOf(w[2].toUpperCase()), Double.parseDouble(w[3]), w.length > 4 ? w[4] : null);
				break;
			case "fish":
				fish(w[1], w[2]);
				break;
			case "drop":
				drop(w[1]);
				break;
			case "sneak":
				StandInPlayer sneaker = player(w[1]);
				sneaker.setSneaking(!sneaker.isSneaking());
				break;
			case "craft":
				craft(w[1], Arrays.copyOfRange(w, 2, w.length));
				break;
			case "look":
				print(w.length == 2 ? player(w[1]).toString() : world.describe(num(w, 1), num(w, 2), num(w, 3)));
				break;
			default:
				if (w.length > 1 && w[1].startsWith("/")) {
					dispatch(player(w[0]), line.trim().substring(w[0].length()).trim().substring(1));
				} else {
					dispatch(console, line.trim());
				}
			}
		} catch (RuntimeException e) {
			print("? " + e.getMessage() + " (see README for the verbs)");
		}
	}

	private static int num(String[] words, int index) {
		return Integer.parseInt(words[index]);
	}

	private Block block(String[] words, int from) {
		return world.getBlockAt(num(words, from), num(words, from + 1), num(words, from + 2));
	}

	/** The player online by that name. */
	public StandInPlayer player(String name) {
		StandInPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("nobody called " + name + " is online");
		}
		return player;
	}

	/** Runs a command line, without its slash, as the sender. False when no such command is bound. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			print("! /" + words[0] + " failed: " + e);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	public StandInPlayer join(String name) {
		StandInPlayer player = new StandInPlayer(this, name, new Location(world, 0.5, StandInWorld.GROUND + 1, 0.5));
		players.put(name, player);
		print("* " + name + " joined the game");
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String name) {
		StandInPlayer player = player(name);
		print("* " + name + " left the game");
		callEvent(new PlayerQuitEvent(player));
		players.remove(name);
	}

	/** Moves the clock on, 20 ticks a second; stops early if the server shuts down. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks && running; i++) {
			scheduler.tick();
		}
	}

	public void give(String name, Material material, int amount) {
		player(name).getInventory().addItem(new ItemStack(material, amount));
	}

	/** A left or right click, on the block or (when it is null) in the air. */
	public PlayerInteractEvent click(String name, boolean right, Block block) {
		StandInPlayer player = player(name);
		Action action = right ? (block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK)
				: (block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK);
		ItemStack held = player.getItemInHand();
		return fire(new PlayerInteractEvent(player, action, held.getType() == Material.AIR ? null : held, block));
	}

	/** Sets the block, and puts the old one back if the place is cancelled. */
	public BlockPlaceEvent place(String name, Block block, Material material) {
		Material old = block.getType();
		block.setType(material);
		BlockPlaceEvent event = fire(new BlockPlaceEvent(block, player(name)));
		if (event.isCancelled()) {
			block.setType(old);
		}
		return event;
	}

	public BlockBreakEvent breakBlock(String name, Block block) {
		BlockBreakEvent event = fire(new BlockBreakEvent(block, player(name)));
		if (!event.isCancelled()) {
			block.setType(Material.AIR);
		}
		return event;
	}

	public PlayerMoveEvent move(String name, double x, double y, double z) {
		StandInPlayer player = player(name);
		Location from = player.getLocation();
		PlayerMoveEvent event = fire(new PlayerMoveEvent(player, from,
				new Location(world, x, y, z, from.getYaw(), from.getPitch())));
		if (!event.isCancelled()) {
			player.teleport(event.getTo());
		}
		return event;
	}

	/** Damage to the player from the cause, dealt by a player's name, "zombie", "lightning" or nobody. */
	public EntityDamageEvent damage(String name, DamageCause cause, double amount, String by) {
		StandInPlayer player = player(name);
		Entity damager = by == null ? null : by.equals("zombie") ? new Zombie()
				: by.equals("lightning") ? new Lightning(player.getLocation()) : player(by);
		EntityDamageEvent event = fire(damager == null ? new EntityDamageEvent(player, cause, amount)
				: new EntityDamageByEntityEvent(damager, player, cause, amount));
		if (!event.isCancelled()) {
			player.damage(event.getDamage(), damager instanceof Player ? (Player) damager : null);
		}
		return event;
	}

	public PlayerFishEvent fish(String name, String caught) {
		return fire(new PlayerFishEvent(player(name), player(caught)));
	}

	/** Drops the held stack unless the drop is cancelled. */
	public PlayerDropItemEvent drop(String name) {
		StandInPlayer player = player(name);
		PlayerDropItemEvent event = fire(new PlayerDropItemEvent(player));
		if (!event.isCancelled()) {
			player.getInventory().setItem(player.getInventory().getHeldItemSlot(), null);
		}
		return event;
	}

	/** Gives the result of the shapeless recipe with exactly these ingredients, each MATERIAL or MATERIAL:DATA. */
	public void craft(String name, String... materials) {
		List<String> wanted = new ArrayList<String>();
		for (String material : materials) {
			wanted.add(material.toUpperCase());
		}
		Collections.sort(wanted);
		for (Recipe recipe : recipes) {
			List<String> ingredients = new ArrayList<String>();
			for (ItemStack ingredient : ((ShapelessRecipe) recipe).getIngredientList()) {
				ingredients.add(ingredient.getType().name() + (ingredient.getDurability() == 0 ? "" : ":" + ingredient.getDurability()));
			}
			Collections.sort(ingredients);
			if (ingredients.equals(wanted)) {
				player(name).getInventory().addItem(recipe.getResult());
				return;
			}
		}
		print("? no recipe takes " + wanted);
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		// Only methods declared in the listener's own class are found here, while Bukkit also
		// registers public handlers inherited from superclasses.
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, method));
			}
		}
		handlers.sort(Comparator.comparingInt(handler -> handler.priority));
	}

	/** Each handler that takes this event, from LOWEST to MONITOR, cancelled or not. */
	@Override
	public void callEvent(Event event) {
		// The ignoreCancelled flag of @EventHandler is never read here, so such a handler still
		// gets a cancelled event, which Bukkit would not pass to it.
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					print("! " + handler.method.getName() + " failed on " + event.getClass().getSimpleName() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private <T extends Event> T fire(T event) {
		callEvent(event);
		if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
			print("* " + event.getClass().getSimpleName() + " cancelled");
		}
		return event;
	}

	@Override
	public StandInScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	@Override
	public Collection<StandInPlayer> getOnlinePlayers() {
		return new ArrayList<StandInPlayer>(players.values());
	}

	@Override
	public Player getPlayer(String name) {
		// Only a case-insensitive exact name matches here, while Bukkit then falls back to the
		// online player whose name starts with the given text.
		for (StandInPlayer player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public int broadcastMessage(String message) {
		for (StandInPlayer player : players.values()) {
			player.receiveBroadcast(message);
		}
		print("[broadcast] " + ChatColor.stripColor(message));
		return players.size();
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(size, title);
	}

	@Override
	public void setWhitelist(boolean value) {
		whitelist = value;
	}

	@Override
	public void shutdown() {
		if (running) {
			running = false;
			scheduler.cancelAll();
			plugin.onDisable();
			print("* the server stops");
		}
	}
}
