// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.generator;

import java.util.List;
import java.util.Random;

import org.bukkit.World;

public abstract class ChunkGenerator {
	// the blocks of a 16x16x128 chunk, indexed (x*16+z)*128+y
	public abstract byte[] generate(World world, Random random, int x, int z);

	public abstract List<BlockPopulator> getDefaultPopulators(World world);
}
