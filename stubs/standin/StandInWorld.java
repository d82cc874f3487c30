// Stand-in for a Minecraft server's world: the first time a chunk is needed, the world's generator makes it and its default populators run on it; a world with no generator is air.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

/**
 * Chunks are made and populated on first block access, with populators running at once rather than
 * after neighbouring chunks load as on a real server, and continuing the generator's Random.
 */
public class StandInWorld implements World {
	private final String name;
	private final long seed;
	private final ChunkGenerator generator;
	private final List<BlockPopulator> populators;
	private final HashMap<Long,Chunk> chunks = new HashMap<Long,Chunk>();

	public StandInWorld(String name, long seed, ChunkGenerator generator) {
		this.name = name;
		this.seed = seed;
		this.generator = generator;
		populators = generator == null ? new ArrayList<BlockPopulator>() : generator.getDefaultPopulators(this);
	}

	public long getSeed() {
		return seed;
	}

	public String getName() {
		return name;
	}

	public ChunkGenerator getGenerator() {
		return generator;
	}

	// on top of the highest block of column x 0, z 0
	public Location getSpawnLocation() {
		int y = 127;
		while(y >= 0 && getBlockAt(0, y, 0).getTypeId() == Material.AIR.getId()) {
			y--;
		}
		return new Location(this, 0, y + 1, 0);
	}

	public Block getBlockAt(int x, int y, int z) {
		return getChunkAt(x >> 4, z >> 4).getBlock(x & 15, y, z & 15);
	}

	private Chunk getChunkAt(int x, int z) {
		long key = (long) x << 32 | (z & 0xffffffffL);
		Chunk chunk = chunks.get(key);
		if(chunk == null) {
			Random random = new Random(seed ^ key);
			chunk = new StandInChunk(x, z, generator == null ? new byte[32768] : generator.generate(this, random, x, z));
			chunks.put(key, chunk);
			for(BlockPopulator populator : populators) {
				populator.populate(this, random, chunk);
			}
		}
		return chunk;
	}

	private static class StandInChunk implements Chunk {
		private final int x, z;
		private final byte[] blocks;

		StandInChunk(int x, int z, byte[] blocks) {
			this.x = x;
			this.z = z;
			this.blocks = blocks;
		}

		public int getX() {
			return x;
		}

		public int getZ() {
			return z;
		}

		public Block getBlock(int x, int y, int z) {
			int index = (x * 16 + z) * 128 + y;
			return new Block() {
				public int getTypeId() {
					return blocks[index] & 0xff;
				}

				public boolean setTypeId(int type) {
					blocks[index] = (byte) type;
					return true;
				}
			};
		}
	}
}
