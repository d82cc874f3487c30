// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.block;

public interface Block {
	int getTypeId();

	boolean setTypeId(int type);
}
