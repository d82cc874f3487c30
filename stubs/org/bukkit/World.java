// Stand-in for the Bukkit API of a Minecraft server; standin.StandInWorld does the server's part.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.generator.ChunkGenerator;

public interface World {
	long getSeed();

	String getName();

	Location getSpawnLocation();

	Block getBlockAt(int x, int y, int z);

	ChunkGenerator getGenerator();

	enum Environment {
		NORMAL
	}
}
