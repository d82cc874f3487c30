// Stand-in for the Bukkit API of a Minecraft server: seeded simplex noise in [-1, 1], from jnoise.
package org.bukkit.util.noise;

import de.articdive.jnoise.generators.noisegen.opensimplex.FastSimplexNoiseGenerator;

public class SimplexNoiseGenerator {
	private final FastSimplexNoiseGenerator noise;

	public SimplexNoiseGenerator(long seed) {
		noise = FastSimplexNoiseGenerator.newBuilder().setSeed(seed).build();
	}

	public double noise(double x, double y) {
		return noise.evaluateNoise(x, y);
	}
}
