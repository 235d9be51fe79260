/*
 * JUnit tests of the plugin's commands, run through helpers inherited from PluginTest that join
 * named players, dispatch commands and read back what each player was told or the console printed.
 * Each test checks the visible outcome of one command: executors bound at start, the kit menu
 * layout, kit items, help text, spawn placement, compass tracking, stats output, the memory report
 * and the timed shutdown.
 */
package me.School;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CommandsTest extends PluginTest {

	@Test
	void startBindsEveryCommandRegistersSoupRecipesAndSavesConfig() {
		// Eighteen command names; passing the name as the assertion message shows which one lacks
		// an executor.
		for (String name : Arrays.asList("cultivator", "lumberjack", "thor", "kangaroo", "phantom", "endermage", "stomper",
				"fisherman", "worm", "poseidon", "track", "help", "spawn", "ram", "kit", "kits", "end", "stats")) {
			assertNotNull(server.getPluginCommand(name).getExecutor(), name);
		}
		assertTrue(new File(folder, "plugins/HungerGames/config.yml").exists());
		StandInPlayer alice = join("Alice");
		// Two recipes are expected, cactus with a bowl and INK_SACK data 3 with a bowl, and the
		// two soups end in slots 0 and 1.
		server.craft("Alice", "BOWL", "CACTUS");
		server.craft("Alice", "INK_SACK:3", "BOWL");
		assertEquals(Material.MUSHROOM_SOUP, alice.getInventory().getItem(0).getType());
		assertEquals(Material.MUSHROOM_SOUP, alice.getInventory().getItem(1).getType());
	}

	@Test
	void kitMenuShowsTheTenKitsGreenWhereOwnedAndRedElse() {
		StandInPlayer alice = join("Alice", "fade.thor");
		run("Alice", "kits");
		Inventory menu = alice.getOpenInventory();
		assertEquals(ChatColor.GREEN + "Kit Selector", menu.getTitle());
		assertEquals(54, menu.getSize());
		// Listed in slot order, matching the menu: Poseidon in slot 0 through Worm in slot 9.
		String[] kits = { "Poseidon", "Cultivator", "Lumberjack", "Thor", "Kangaroo", "Phantom", "Endermage", "Stomper",
				"Fisherman", "Worm" };
		for (int slot = 0; slot < kits.length; slot++) {
			// Only the fade.thor grant makes slot 3 green; every other kit shows its red name.
			ChatColor color = slot == 3 ? ChatColor.GREEN : ChatColor.RED;
			assertEquals(color + kits[slot], menu.getItem(slot).getItemMeta().getDisplayName());
		}
		// Slot 10 stays empty, so nothing beyond the ten kits is placed.
		assertNull(menu.getItem(10));
		assertEquals(Arrays.asList("Players connected: 1"), told(alice));

		StandInPlayer bob = join("Bob");
		bob.setPermission("fade.kits", false);
		run("Bob", "kit");
		assertNull(bob.getOpenInventory());
		// Index 2 is the refusal because the second join sends two messages first, the player
		// count and the 60-second countdown notice, as the game tests show.
		assertEquals(Arrays.asList("You are not permitted to do this!"), told(bob).subList(2, 3));
	}

	@Test
	void kitPickGivesItemsOnceAndOnlyWithThePurchase() {
		StandInPlayer alice = join("Alice", "fade.lumberjack", "fade.fisherman");
		StandInPlayer bob = join("Bob", "fade.fisherman");
		StandInPlayer carl = join("Carl");
		run("Alice", "lumberjack");
		run("Bob", "fisherman");
		run("Alice", "fisherman");
		run("Carl", "thor");

		Map<Enchantment, Integer> axe = new HashMap<Enchantment, Integer>();
		axe.put(Enchantment.DIG_SPEED, 5);
		axe.put(Enchantment.DURABILITY, 3);
		// The Lumberjack axe in slot 0 carries DIG_SPEED 5 and DURABILITY 3; slot 2 stays empty,
		// so the second pick adds nothing.
		assertEquals(axe, alice.getInventory().getItem(0).getItemMeta().getEnchants());
		assertEquals(Material.COMPASS, alice.getInventory().getItem(1).getType());
		assertNull(alice.getInventory().getItem(2));
		assertEquals(Arrays.asList("You selected Lumberjack!", "You have already selected a kit!"),
				told(alice).subList(told(alice).size() - 2, told(alice).size()));

		ItemStack rod = bob.getInventory().getItem(1);
		assertEquals(Material.FISHING_ROD, rod.getType());
		assertEquals(Collections.singletonMap(Enchantment.DURABILITY, 3), rod.getItemMeta().getEnchants());

		// A player without fade.thor is refused and gets no item in slot 0.
		assertTrue(told(carl).contains("You are not permitted to use this kit! Purchase at store.kitshop.example"));
		assertNull(carl.getInventory().getItem(0));
		assertFalse(told(alice).contains("/lumberjack") || told(alice).contains("/fisherman"));
	}

	@Test
	void helpTellsTheInformationAndRules() {
		StandInPlayer alice = join("Alice");
		run("Alice", "help");
		assertEquals(Arrays.asList("When you drink soup it heals 3.5 hearts", "If you die you will not respawn this is a battle royale",
				"Use /kits to see available kits"), told(alice).subList(2, 5));
		assertEquals(Arrays.asList("Cheating isn't allowed", "Spamming isn't allowed", "Teaming isn't allowed"),
				told(alice).subList(6, 9));
	}

	@Test
	void spawnMovesOnlyPregamePlayersToTheSurface() {
		StandInPlayer alice = join("Alice");
		run("Alice", "spawn");
		Location at = alice.getLocation();
		// Spawn lands within 490 of the origin on both axes, inside the ±500 border, and on the
		// highest block of that column.
		assertTrue(Math.abs(at.getX()) <= 490 && Math.abs(at.getZ()) <= 490);
		assertEquals(server.getWorld().getHighestBlockAt(at.getBlockX(), at.getBlockZ()).getY(), at.getY());
		assertFalse(told(alice).contains("/spawn"));

		join("Bob");
		// 1200 ticks is the 60-second countdown at 20 ticks a second, so after it /spawn leaves
		// the player where the game put them.
		server.tick(1200);
		Location started = alice.getLocation();
		run("Alice", "spawn");
		assertEquals(started, alice.getLocation());
	}

	@Test
	void trackPointsTheCompassAtTheNamedPlayer() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		server.move("Bob", 40, 64, -30);
		run("Alice", "track Bob");
		assertEquals(bob.getLocation(), alice.getCompassTarget());
		run("Alice", "track");
		run("Alice", "track Zed");
		// Messages in order: a found name, no argument, and an unknown name.
		assertEquals(Arrays.asList("Tracking Bob", "Please specify a player!", "Player not found!"),
				told(alice).subList(told(alice).size() - 3, told(alice).size()));
	}

	@Test
	void statsNeedsAPlayerAndShowsTheConfigLinesBetweenSeparators() {
		StandInPlayer alice = join("Alice");
		run("Alice", "stats");
		run("Alice", "stats Bob");
		int size = told(alice).size();
		assertEquals("Please specify a player!", told(alice).get(size - 5));
		// The named stats sit between two separator lines with exactly two lines inside; the
		// no-argument reply comes just before them.
		assertEquals("--------------------", told(alice).get(size - 4));
		assertEquals("--------------------", told(alice).get(size - 1));
	}

	@Test
	void ramShowsMemoryToOpsAndTheConsoleOnly() {
		StandInPlayer alice = join("Alice");
		run("Alice", "ram");
		assertEquals("You are not permitted to do this!", told(alice).get(told(alice).size() - 1));
		// An operator passes the permission check, so the second run ends with the memory lines.
		alice.setOp(true);
		run("Alice", "ram");
		assertTrue(told(alice).get(told(alice).size() - 1).matches("Max memory: \\d+ MB"));
		server.dispatch(server.console, "ram");
		// Console output is read back with a [console] prefix.
		assertTrue(printed("[console] Used memory: ") && printed("[console] Free memory: "));
	}

	@Test
	void endCountsDownThenKicksEveryoneAndShutsDown() {
		StandInPlayer alice = join("Alice");
		run("Alice", "end");
		assertEquals(1, server.getOnlinePlayers().size());
		server.dispatch(server.console, "end");
		// One second after the console's /end the count reads 29; the kick comes at tick 600,
		// thirty seconds, and not one tick sooner.
		server.tick(20);
		assertEquals("Server is restarting in 29 seconds!", told(alice).get(told(alice).size() - 1));
		server.tick(579);
		assertTrue(server.isRunning());
		server.tick(1);
		assertTrue(printed("Alice was kicked: Server is restarting!"));
		assertEquals(0, server.getOnlinePlayers().size());
		assertFalse(server.hasWhitelist());
		assertFalse(server.isRunning());
	}
}
