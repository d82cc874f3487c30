package net.alletor.endlesscity;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.util.noise.SimplexNoiseGenerator;

public class DeadEndPopulator extends BlockPopulator {
	
	@Override
	public void populate(World world, Random random, Chunk source) {
		@SuppressWarnings("unused")
		SimplexNoiseGenerator gen = EndlessCity.getNoiseGenerator(world.getSeed());
	}

}
