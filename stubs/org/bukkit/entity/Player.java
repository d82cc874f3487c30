// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	Location getLocation();

	boolean teleport(Location location);
}
