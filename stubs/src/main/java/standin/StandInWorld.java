// Stand-in for a Minecraft server's world, written for this plugin (see README); not a real server.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.entity.LightningStrike;
import org.bukkit.material.Crops;
import org.bukkit.material.MaterialData;

/** Flat ground, grass at y 63 over dirt down to 0, air above; every block that is set is remembered. */
public class StandInWorld implements World {
	static final int GROUND = 63;

	private final String name;
	private final StandInServer server;
	private final Map<String, Material> types = new HashMap<String, Material>();
	private final Map<String, MaterialData> data = new HashMap<String, MaterialData>();

	StandInWorld(String name, StandInServer server) {
		this.name = name;
		this.server = server;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new StandInBlock(x, y, z);
	}

	@Override
	public Block getHighestBlockAt(int x, int z) {
		for (int y = 255; y > 0; y--) {
			if (type(x, y, z) != Material.AIR) {
				return getBlockAt(x, y, z);
			}
		}
		return getBlockAt(x, 0, z);
	}

	/** A trunk of four logs upward from the location. */
	@Override
	public boolean generateTree(Location location, TreeType type) {
		// The tree type is ignored and nothing is checked, so four logs are always written and
		// true returned; Bukkit grows the given tree and can return false.
		for (int i = 0; i < 4; i++) {
			set(location.getBlockX(), location.getBlockY() + i, location.getBlockZ(), Material.LOG, null);
		}
		return true;
	}

	@Override
	public LightningStrike strikeLightning(Location location) {
		// Only prints and returns an object; Bukkit spawns a strike in the world.
		server.print("* lightning strikes at " + location);
		return new StandInServer.Lightning(location);
	}

	/** The block's type, with its crop state where it has one. */
	public String describe(int x, int y, int z) {
		MaterialData extra = data.get(key(x, y, z));
		return type(x, y, z) + (extra instanceof Crops ? " (" + ((Crops) extra).getState() + ")" : "");
	}

	private static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	private Material type(int x, int y, int z) {
		Material natural = y > GROUND || y < 0 ? Material.AIR : y == GROUND ? Material.GRASS : Material.DIRT;
		Material set = types.get(key(x, y, z));
		return set == null ? natural : set;
	}

	private void set(int x, int y, int z, Material type, MaterialData extra) {
		types.put(key(x, y, z), type);
		data.put(key(x, y, z), extra);
	}

	private class StandInBlock implements Block {
		private final int x, y, z;

		StandInBlock(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public Material getType() {
			return type(x, y, z);
		}

		@Override
		public void setType(Material type) {
			set(x, y, z, type, null);
		}

		@Override
		public int getX() {
			return x;
		}

		@Override
		public int getY() {
			return y;
		}

		@Override
		public int getZ() {
			return z;
		}

		@Override
		public World getWorld() {
			return StandInWorld.this;
		}

		@Override
		public BlockState getState() {
			return new StandInBlockState(this, getType(), data.get(key(x, y, z)));
		}

		@Override
		public Block getRelative(BlockFace face) {
			return getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
		}

		@Override
		public boolean breakNaturally() {
			if (getType() == Material.AIR) {
				return false;
			}
			// No items drop, unlike Bukkit's breakNaturally.
			setType(Material.AIR);
			return true;
		}
	}

	private class StandInBlockState implements BlockState {
		private final StandInBlock block;
		private final Material type;
		private MaterialData extra;

		StandInBlockState(StandInBlock block, Material type, MaterialData extra) {
			this.block = block;
			this.type = type;
			this.extra = extra;
		}

		@Override
		public Material getType() {
			return type;
		}

		@Override
		public World getWorld() {
			return StandInWorld.this;
		}

		@Override
		public Location getLocation() {
			return new Location(StandInWorld.this, block.x, block.y, block.z);
		}

		@Override
		public void setData(MaterialData data) {
			extra = data;
		}

		/**
		 * Writes even if the block changed meanwhile and always returns true; Bukkit's update()
		 * then leaves it and returns false.
		 */
		@Override
		public boolean update() {
			set(block.x, block.y, block.z, type, extra);
			return true;
		}
	}
}
