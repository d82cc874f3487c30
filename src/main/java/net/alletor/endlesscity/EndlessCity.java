/*
 * Bukkit plugin that supplies EndlessCityGenerator as the default world generator, creates a world
 * named "test" with seed 0 on enable, and teleports any player who runs one of its commands to
 * that world's spawn. Two static caches give the generator and the populator the same noise
 * generator per seed and the same layout per world, so both agree on floor counts, dead ends and
 * the tile grid.
 */
package net.alletor.endlesscity;

import java.util.HashMap;

import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.noise.SimplexNoiseGenerator;

public class EndlessCity extends JavaPlugin {
	
	/**
	 * Keyed by seed, so worlds with the same seed share one noise generator; entries are never
	 * removed.
	 */
	private static final HashMap<Long,SimplexNoiseGenerator> NoiseCache = new HashMap<Long,SimplexNoiseGenerator>();
	private static final HashMap<World,EndlessCityLayout> LayoutCache = new HashMap<World,EndlessCityLayout>();
	
	static SimplexNoiseGenerator getNoiseGenerator(long seed) {
		if(NoiseCache.containsKey(seed)) {
			return NoiseCache.get(seed);
		}
		SimplexNoiseGenerator gen = new SimplexNoiseGenerator(seed);
		NoiseCache.put(seed,gen);
		return gen;
	}
	
	/**
	 * A world's first request builds a layout with the constructor defaults, and every later call
	 * for that world returns that same instance.
	 */
	static EndlessCityLayout getCityLayout(World world) {
		if(LayoutCache.containsKey(world)) {
			return LayoutCache.get(world);
		}
		EndlessCityLayout layout = new EndlessCityLayout();
		LayoutCache.put(world, layout);
		return layout;
	}
	
	
	/**
	 * Null until onEnable runs.
	 */
	World test;
	
	@Override
	public void onDisable() {
		
	}

	@Override
	public void onEnable() {
		test = new WorldCreator("test").generator(new EndlessCityGenerator()).seed(0).environment(World.Environment.NORMAL).createWorld();
	}
	
	@Override
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		return new EndlessCityGenerator();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Other senders, such as the console, are ignored, yet true is still returned so Bukkit
		// shows no usage message.
		if(sender instanceof Player) {
			((Player)sender).teleport(test.getSpawnLocation());
		}
		return true;
	}

}
