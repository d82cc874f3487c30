// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import org.bukkit.block.Block;

public interface Chunk {
	int getX();

	int getZ();

	Block getBlock(int x, int y, int z);
}
