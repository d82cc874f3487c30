// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import java.util.Random;

import org.bukkit.generator.ChunkGenerator;

import standin.StandInWorld;

public class WorldCreator {
	private final String name;
	private ChunkGenerator generator;
	private long seed = new Random().nextLong();

	public WorldCreator(String name) {
		this.name = name;
	}

	public WorldCreator generator(ChunkGenerator generator) {
		this.generator = generator;
		return this;
	}

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}

	// every world of the stand-in is a NORMAL one
	public WorldCreator environment(World.Environment environment) {
		return this;
	}

	public World createWorld() {
		return new StandInWorld(name, seed, generator);
	}
}
