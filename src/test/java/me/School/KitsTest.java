/*
 * JUnit tests of each kit's ability and of soup and the compass, driven through PluginTest's
 * helpers that join players, hand out a kit, click, move, damage and advance ticks. Several tests
 * check that an ability does nothing before the 1200-tick countdown ends or while the 2400-tick
 * invincibility lasts, and then the exact result once it applies.
 */
package me.School;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInWorld;

class KitsTest extends PluginTest {

	@Test
	void soupHealsOrFeedsAndBecomesABowl() {
		StandInPlayer alice = join("Alice");
		server.give("Alice", Material.MUSHROOM_SOUP, 1);
		alice.setHealth(16);
		server.click("Alice", true, null);
		// The help text's 3.5 hearts are 7 points: 16 plus 7 caps at 20, and later food goes from
		// 10 to 17; each used soup leaves a bowl.
		assertEquals(20, alice.getHealth());
		assertEquals(Material.BOWL, alice.getItemInHand().getType());
		alice.getItemInHand().setType(Material.MUSHROOM_SOUP);
		server.click("Alice", true, null);
		// With health full and food not yet lowered, the soup is left unused.
		assertEquals(Material.MUSHROOM_SOUP, alice.getItemInHand().getType());
		alice.setFoodLevel(10);
		server.click("Alice", true, null);
		assertEquals(17, alice.getFoodLevel());
		assertEquals(Material.BOWL, alice.getItemInHand().getType());
	}

	@Test
	void compassTracksTheNearestOtherPlayer() {
		StandInPlayer alice = join("Alice");
		server.give("Alice", Material.COMPASS, 1);
		server.click("Alice", true, null);
		assertEquals("There is nobody to track!", told(alice).get(told(alice).size() - 1));
		join("Bob");
		join("Carl");
		server.move("Bob", 30, 64, 0);
		server.move("Carl", 10, 64, 0);
		server.click("Alice", true, server.getWorld().getBlockAt(0, 63, 0));
		// The nearer player at x 10 wins over the one at x 30; a click on a block works like one
		// in the air.
		assertEquals(server.player("Carl").getLocation(), alice.getCompassTarget());
		assertEquals("Tracking Carl", told(alice).get(told(alice).size() - 1));
	}

	@Test
	void cultivatorRipensCropsAndGrowsSaplings() {
		join("Alice");
		join("Bob");
		kit("Alice", "cultivator");
		StandInWorld world = server.getWorld();
		server.place("Alice", world.getBlockAt(2, 64, 2), Material.CROPS);
		server.place("Alice", world.getBlockAt(4, 64, 4), Material.SAPLING);
		server.place("Bob", world.getBlockAt(6, 64, 6), Material.CROPS);
		server.place("Bob", world.getBlockAt(8, 64, 8), Material.SAPLING);
		// Only the cultivator's plantings change: crops ripen and the sapling becomes a tree with
		// logs at y 64 and 67; the other player's stay as placed.
		assertEquals("CROPS (RIPE)", world.describe(2, 64, 2));
		assertEquals(Material.LOG, world.getBlockAt(4, 64, 4).getType());
		assertEquals(Material.LOG, world.getBlockAt(4, 67, 4).getType());
		assertEquals("CROPS", world.describe(6, 64, 6));
		assertEquals(Material.SAPLING, world.getBlockAt(8, 64, 8).getType());
	}

	@Test
	void lumberjackFellsConnectedLogsOnlyOnceTheGameRuns() {
		join("Alice");
		join("Bob");
		kit("Alice", "lumberjack");
		World world = server.getWorld();
		for (int[] log : new int[][] { { 5, 64, 5 }, { 5, 65, 5 }, { 6, 65, 6 }, { 8, 65, 7 }, { 20, 64, 20 } }) {
			world.getBlockAt(log[0], log[1], log[2]).setType(Material.LOG);
		}
		// Before the start, breaking is cancelled and nothing else falls.
		assertTrue(server.breakBlock("Alice", world.getBlockAt(5, 64, 5)).isCancelled());
		assertEquals(Material.LOG, world.getBlockAt(5, 65, 5).getType());
		server.tick(1200);
		server.breakBlock("Alice", world.getBlockAt(5, 64, 5));
		assertEquals(Material.AIR, world.getBlockAt(5, 65, 5).getType());
		assertEquals(Material.AIR, world.getBlockAt(6, 65, 6).getType());
		assertEquals(Material.AIR, world.getBlockAt(8, 65, 7).getType());
		// After the start, logs up to three blocks off fall together, while the one at (20, 64,
		// 20) stays.
		assertEquals(Material.LOG, world.getBlockAt(20, 64, 20).getType());
	}

	@Test
	void thorStrikesWithTheAxeAfterACooldownAndLightningHitsOthersForSix() {
		startGame("Alice", "Bob");
		StandInPlayer alice = kit("Alice", "thor");
		World world = server.getWorld();
		server.click("Alice", true, world.getBlockAt(5, 63, 5));
		assertEquals(Material.NETHERRACK, world.getBlockAt(5, 63, 5).getType());
		// The struck block turns to netherrack with fire above it.
		assertEquals(Material.FIRE, world.getBlockAt(5, 64, 5).getType());
		assertTrue(printed("lightning strikes at 5.0,63.0,5.0"));
		server.click("Alice", true, world.getBlockAt(9, 63, 9));
		assertEquals("You are still on cooldown!", told(alice).get(told(alice).size() - 1));
		assertEquals(Material.GRASS, world.getBlockAt(9, 63, 9).getType());
		server.tick(50);
		// A second strike is refused at once but allowed 50 ticks later.
		server.click("Alice", true, world.getBlockAt(9, 63, 9));
		assertEquals(Material.NETHERRACK, world.getBlockAt(9, 63, 9).getType());

		server.tick(2400);
		server.damage("Bob", DamageCause.LIGHTNING, 10, "lightning");
		server.damage("Alice", DamageCause.LIGHTNING, 10, "lightning");
		assertEquals(14, server.player("Bob").getHealth());
		// Lightning costs the other player 6 of 10 (20 to 14) but the kit's own holder takes the
		// full 10.
		assertEquals(10, alice.getHealth());
	}

	@Test
	void kangarooJumpsAndDashesOnceTheGameRunsAndFallsSofter() {
		join("Alice");
		join("Bob");
		StandInPlayer alice = kit("Alice", "kangaroo");
		server.click("Alice", true, null);
		// Before the start the click only sends a message and velocity stays zero.
		assertEquals("You cannot do this until the game starts!", told(alice).get(told(alice).size() - 1));
		assertEquals("0.00,0.00,0.00", alice.getVelocity().toString());
		server.tick(1200);
		assertTrue(server.click("Alice", true, null).isCancelled());
		assertEquals("0.00,1.10,0.20", alice.getVelocity().toString());
		server.click("Alice", true, null);
		assertEquals("You are still on cooldown!", told(alice).get(told(alice).size() - 1));
		server.click("Alice", false, null);
		// A right-click gives 1.1 up and 0.2 forward, a left-click 1.7 up and 2.2 forward, and
		// each has its own cooldown, since the left-click works right after the refused
		// right-click.
		assertEquals("0.00,1.70,2.20", alice.getVelocity().toString());
		server.click("Alice", false, null);
		assertEquals("You are still on cooldown!", told(alice).get(told(alice).size() - 1));
		assertTrue(server.drop("Alice").isCancelled());
		server.tick(2400);
		server.damage("Alice", DamageCause.FALL, 10, null);
		// Fall damage of 10 costs only 2 health.
		assertEquals(18, alice.getHealth());
	}

	@Test
	void phantomFliesForFiveSecondsEveryThirty() {
		join("Alice");
		join("Bob");
		StandInPlayer alice = kit("Alice", "phantom");
		server.click("Alice", true, null);
		assertFalse(alice.isFlying());
		server.tick(1200);
		server.click("Alice", true, null);
		assertTrue(alice.isFlying() && alice.getAllowFlight());
		server.tick(99);
		assertTrue(alice.isFlying());
		server.tick(1);
		// Flying holds for 99 ticks and ends at the 100th; the refused click and the flight 500
		// ticks later match the 100- and 600-tick tasks in Phantoml.
		assertFalse(alice.isFlying() || alice.getAllowFlight());
		server.click("Alice", true, null);
		assertEquals("You are still on cooldown!", told(alice).get(told(alice).size() - 1));
		server.tick(500);
		server.click("Alice", true, null);
		assertTrue(alice.isFlying());
	}

	@Test
	void endermagePullsNearbyPlayersOfAnotherHeight() {
		join("Alice");
		StandInPlayer bob = join("Bob");
		StandInPlayer alice = kit("Alice", "endermage");
		World world = server.getWorld();
		assertTrue(server.click("Alice", true, world.getBlockAt(3, 63, 3)).isCancelled());
		assertEquals(Material.GRASS, world.getBlockAt(3, 63, 3).getType());
		server.tick(1200);
		Location at = alice.getLocation();
		// The other player stands 3 blocks off on x and z but at y 90, and is still pulled.
		server.move("Bob", at.getX() + 3, 90, at.getZ() - 3);
		server.click("Alice", true, world.getBlockAt(3, 63, 3));
		Location above = new Location(world, 3, 64, 3);
		assertEquals(above.toString(), bob.getLocation().toString());
		// Both end one block above the clicked block, on the portal frame placed from the kit's
		// item.
		assertEquals(above.toString(), alice.getLocation().toString());
		assertTrue(told(bob).contains("Warning you have been teleported by an endermage!"));
		assertNull(alice.getInventory().getItem(0));
		assertEquals(Material.ENDER_PORTAL_FRAME, world.getBlockAt(3, 63, 3).getType());
		server.tick(60);
		// After 60 ticks the frame turns to end stone and the item returns to hand.
		assertEquals(Material.ENDER_STONE, world.getBlockAt(3, 63, 3).getType());
		assertEquals(Material.ENDER_PORTAL_FRAME, alice.getItemInHand().getType());
		assertTrue(server.drop("Alice").isCancelled());
	}

	@Test
	void stomperPassesFallDamageToThoseNotSneakingOnceInvincibilityEnds() {
		join("Alice");
		StandInPlayer bob = join("Bob");
		StandInPlayer carl = join("Carl");
		kit("Alice", "stomper");
		server.tick(1200);
		Location at = server.player("Alice").getLocation();
		server.move("Bob", at.getX() + 4, at.getY(), at.getZ());
		server.move("Carl", at.getX(), at.getY() + 1, at.getZ() - 4);
		server.console("sneak Carl");
		server.damage("Alice", DamageCause.FALL, 8, null);
		// During invincibility nobody nearby is hurt.
		assertEquals(20, bob.getHealth());
		server.tick(2400);
		assertTrue(server.damage("Alice", DamageCause.FALL, 8, null).isCancelled());
		assertEquals(20, server.player("Alice").getHealth());
		// Once invincibility ends the stomper's own 8 fall damage is cancelled and passed on: the
		// standing player 4 blocks away drops to 12, the sneaking one takes nothing.
		assertEquals(12, bob.getHealth());
		assertEquals(20, carl.getHealth());
	}

	@Test
	void fishermanPullsHookedPlayersOnceInvincibilityEnds() {
		startGame("Alice", "Bob");
		StandInPlayer alice = kit("Alice", "fisherman");
		// Slot 1 holds the rod, as the kit command test shows.
		alice.getInventory().setHeldItemSlot(1);
		Location bobAt = server.player("Bob").getLocation();
		server.fish("Alice", "Bob");
		assertEquals(bobAt, server.player("Bob").getLocation());
		server.tick(2400);
		server.fish("Alice", "Bob");
		// Before invincibility ends the hooked player stays put; after, they are moved to the
		// fisher's location.
		assertEquals(alice.getLocation(), server.player("Bob").getLocation());
	}

	@Test
	void wormEatsDirtOnly() {
		startGame("Alice", "Bob");
		StandInPlayer alice = kit("Alice", "worm");
		alice.setFoodLevel(10);
		World world = server.getWorld();
		server.click("Alice", false, world.getBlockAt(3, 63, 3));
		// A left-click on grass changes nothing; the dirt below it is removed, food goes from 10
		// to 11 and regeneration is applied.
		assertEquals(Material.GRASS, world.getBlockAt(3, 63, 3).getType());
		assertTrue(alice.getEffects().isEmpty());
		server.click("Alice", false, world.getBlockAt(3, 62, 3));
		assertEquals(Material.AIR, world.getBlockAt(3, 62, 3).getType());
		assertEquals(11, alice.getFoodLevel());
		assertTrue(alice.getEffects().containsKey(PotionEffectType.REGENERATION));
	}

	@Test
	void poseidonIsStrongerInWater() {
		startGame("Alice", "Bob");
		StandInPlayer alice = kit("Alice", "poseidon");
		server.getWorld().getBlockAt(3, 64, 3).setType(Material.WATER);
		server.move("Alice", 3.5, 64, 3.5);
		assertTrue(alice.getEffects().isEmpty());
		server.move("Alice", 3.6, 64, 3.6);
		// The first move into the water grants nothing; the second, still in the same block,
		// grants speed, water breathing and regeneration in that order.
		assertEquals(Arrays.asList(PotionEffectType.SPEED, PotionEffectType.WATER_BREATHING, PotionEffectType.REGENERATION),
				Arrays.asList(alice.getEffects().keySet().toArray()));
	}

	@Test
	void quittingEmptiesTheKitButNotTheOneKitRule() {
		join("Alice");
		join("Bob");
		join("Carl");
		kit("Alice", "thor");
		server.tick(1200);
		server.quit("Alice");
		StandInPlayer alice = join("Alice", "fade.thor");
		run("Alice", "thor");
		// Quitting empties the kit, yet the name still counts as having chosen one, so the pick is
		// refused and the axe click strikes nothing.
		assertEquals("You have already selected a kit!", told(alice).get(told(alice).size() - 1));
		server.give("Alice", Material.WOOD_AXE, 1);
		server.click("Alice", true, server.getWorld().getBlockAt(5, 63, 5));
		assertEquals(Material.GRASS, server.getWorld().getBlockAt(5, 63, 5).getType());
	}
}
