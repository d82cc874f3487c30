// Stand-in for a Minecraft server's player: where it stands, and a teleport that moves it.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
	private Location location;

	public StandInPlayer(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
}
