/*
 * JUnit tests of the game flow around the 1200-tick countdown that the second join starts:
 * messages sent during it, what pregame and the 2400-tick invincibility cancel, spectating after
 * joining late or dying, the end when one player is left, the feast twenty minutes in, and the
 * ±500 border.
 */
package me.School;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class GameTest extends PluginTest {

	@Test
	void secondJoinCountsDownOnceThenScattersFeedsAndProtectsEveryone() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		join("Carl");
		// The countdown notice follows the second join only; the third join adds a count but does
		// not restart it.
		assertEquals(Arrays.asList("Players connected: 1", "Players connected: 2", "Hunger games starting in 60 seconds!",
				"Players connected: 3"), told(alice));
		alice.setFoodLevel(5);
		// 1199 ticks bring the six reminders at 30, 10, 5, 3, 2 and 1 seconds and nothing else,
		// ten messages in all.
		server.tick(1199);
		assertEquals(Arrays.asList("Game starting in 30 seconds!", "Game starting in 10 seconds!", "Game starting in 5 seconds!",
				"Game starting in 3 seconds!", "Game starting in 2 seconds!", "Game starting in 1 seconds!"), told(alice).subList(4, 10));
		assertEquals(10, told(alice).size());
		server.tick(1);
		for (StandInPlayer player : Arrays.asList(alice, bob)) {
			Location at = player.getLocation();
			assertTrue(Math.abs(at.getX()) <= 50 && Math.abs(at.getZ()) <= 50);
			// At tick 1200 each player is put within 50 blocks of the origin, ten blocks above the
			// highest block, with food refilled from 5 to 20.
			assertEquals(server.getWorld().getHighestBlockAt(at.getBlockX(), at.getBlockZ()).getY() + 10, at.getY());
			assertEquals(20, player.getFoodLevel());
		}
		assertEquals(Arrays.asList("The game has now started!", "You are now invincible for 2 minutes"), told(alice).subList(10, 12));
		server.tick(2399);
		assertFalse(told(alice).contains("You are no longer invincible!"));
		// Invincibility lasts exactly 2400 ticks, two minutes.
		server.tick(1);
		assertTrue(told(alice).contains("You are no longer invincible!"));
	}

	@Test
	void pregameAndInvincibilityCancelWhatTheyForbid() {
		join("Alice");
		join("Bob");
		server.give("Alice", Material.DIRT, 1);
		World world = server.getWorld();
		assertTrue(server.breakBlock("Alice", world.getBlockAt(0, 63, 0)).isCancelled());
		assertEquals(Material.GRASS, world.getBlockAt(0, 63, 0).getType());
		assertTrue(server.drop("Alice").isCancelled());
		assertTrue(server.damage("Alice", DamageCause.ENTITY_ATTACK, 5, "Bob").isCancelled());
		server.tick(1200);
		assertFalse(server.breakBlock("Alice", world.getBlockAt(0, 63, 0)).isCancelled());
		assertFalse(server.drop("Alice").isCancelled());
		// Once started, breaking and dropping go through, but fall and player damage are still
		// cancelled while invincible.
		assertTrue(server.damage("Alice", DamageCause.FALL, 5, null).isCancelled());
		assertTrue(server.damage("Alice", DamageCause.ENTITY_ATTACK, 5, "Bob").isCancelled());
		server.tick(2400);
		assertTrue(server.damage("Alice", DamageCause.ENTITY_ATTACK, 5, "zombie").isCancelled());
		assertFalse(server.damage("Alice", DamageCause.ENTITY_ATTACK, 5, "Bob").isCancelled());
		// After invincibility a zombie's hit stays cancelled while the other player's 5 goes
		// through, leaving 20 minus 5.
		assertEquals(15, server.player("Alice").getHealth());
	}

	@Test
	void joinAfterTheStartSpectatesAndIsNotTracked() {
		startGame("Alice", "Bob");
		StandInPlayer dave = join("Dave");
		assertEquals(GameMode.SPECTATOR, dave.getGameMode());
		assertEquals("The game has already started, you are now spectating!", told(dave).get(0));
		server.move("Dave", server.player("Alice").getLocation().getX(), 80, server.player("Alice").getLocation().getZ());
		server.give("Alice", Material.COMPASS, 1);
		server.click("Alice", true, null);
		// The spectator hovers right above the clicker, yet the compass still picks the other
		// original player, so a late joiner is not tracked.
		assertEquals(server.player("Bob").getLocation(), server.player("Alice").getCompassTarget());
	}

	@Test
	void quitBelowTwoPlayersStopsTheCountdown() {
		StandInPlayer alice = join("Alice");
		join("Bob");
		server.tick(800);
		server.quit("Bob");
		Location before = alice.getLocation();
		// The quit at tick 800 stops the countdown, so the start due at tick 1200 never comes; the
		// rejoin then needs a full 1200 ticks.
		server.tick(400);
		assertEquals(before, alice.getLocation());
		assertFalse(told(alice).contains("The game has now started!"));
		join("Bob");
		server.tick(1199);
		assertFalse(told(alice).contains("The game has now started!"));
		server.tick(1);
		assertTrue(told(alice).contains("The game has now started!"));
	}

	@Test
	void lastButOneQuitAfterTheStartEndsTheGame() {
		startGame("Alice", "Bob");
		server.quit("Bob");
		// The win is announced within one second of the quit, and shutdown follows 600 ticks after
		// the quit.
		server.tick(20);
		StandInPlayer alice = server.player("Alice");
		assertEquals("Alice won the game!", told(alice).get(told(alice).size() - 1));
		server.tick(580);
		assertTrue(told(alice).contains("Unknown command. Type \"/help\" for help."));
		assertFalse(server.hasWhitelist());
		assertFalse(server.isRunning());
	}

	@Test
	void deathMakesASpectatorAndTheLastDeathButOneEndsTheGame() {
		join("Alice");
		StandInPlayer bob = join("Bob");
		StandInPlayer carl = join("Carl");
		// 3600 ticks is the countdown plus invincibility, so the 30-point hit kills a 20-health
		// player.
		server.tick(1200 + 2400);
		server.damage("Carl", DamageCause.ENTITY_ATTACK, 30, "Alice");
		assertEquals(GameMode.SPECTATOR, carl.getGameMode());
		assertTrue(told(carl).contains("You died! 2 remain"));
		assertTrue(told(bob).contains("Carl has been killed by Alice 2 remain"));
		// A player killed by another is moved to the killer; a fall death leaves the dead player
		// where they fell.
		assertEquals(server.player("Alice").getLocation(), carl.getLocation());

		Location fell = bob.getLocation();
		server.damage("Bob", DamageCause.FALL, 30, null);
		assertEquals("You died! 1 remain", told(bob).get(told(bob).size() - 1));
		assertEquals(fell, bob.getLocation());
		server.tick(600);
		assertFalse(server.isRunning());
	}

	@Test
	void feastIsAnnouncedAndBuiltTwentyMinutesAfterTheStart() {
		startGame("Alice", "Bob");
		// 24000 ticks is twenty minutes; the last six messages are five one-minute warnings and
		// the spawn notice.
		server.tick(20 * 60 * 20);
		StandInPlayer alice = server.player("Alice");
		assertEquals(Arrays.asList(" Feast will begin at (0, 100, 0) in 5 minutes", " Feast will begin at (0, 100, 0) in 4 minutes",
				" Feast will begin at (0, 100, 0) in 3 minutes", " Feast will begin at (0, 100, 0) in 2 minutes",
				" Feast will begin at (0, 100, 0) in 1 minute", " The feast has spawned at (0, 100, 0)!"),
				told(alice).subList(told(alice).size() - 6, told(alice).size()));
		World world = server.getWorld();
		// The probes fit a disc of radius 30 around the centre: squared distances 900 and 882 are
		// grass, 925 is air.
		assertEquals(Material.GRASS, world.getBlockAt(30, 100, 0).getType());
		assertEquals(Material.GRASS, world.getBlockAt(-21, 100, -21).getType());
		assertEquals(Material.AIR, world.getBlockAt(22, 100, 21).getType());
		assertEquals(Material.ENCHANTMENT_TABLE, world.getBlockAt(0, 101, 0).getType());
		for (int[] chest : new int[][] { { 0, 1 }, { -1, 0 }, { 0, -1 }, { 1, 0 } }) {
			assertEquals(Material.CHEST, world.getBlockAt(chest[0], 101, chest[1]).getType());
		}
	}

	@Test
	void borderUndoesMovesPastFiveHundred() {
		StandInPlayer alice = join("Alice");
		Location start = alice.getLocation();
		server.move("Alice", 501, 64, 0);
		// 501 passes the strict > 500 test, so the move is undone; -500 does not pass the < -500
		// test and is kept.
		assertEquals(start, alice.getLocation());
		assertEquals(Collections.singletonList("You reached the border!"), told(alice).subList(1, 2));
		server.move("Alice", 0, 64, -500);
		assertEquals(-500, alice.getLocation().getZ());
	}
}
