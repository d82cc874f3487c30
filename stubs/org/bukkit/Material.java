// Stand-in for the Bukkit API of a Minecraft server: the materials EndlessCity names, with Minecraft's block ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), COBBLESTONE(4), BEDROCK(7), GLASS(20), STEP(44), SMOOTH_BRICK(98);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
