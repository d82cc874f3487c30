/*
 * Adds dead ends to the road grid after chunk generation. When the seed's noise for a chunk is
 * above 0.5, every ROAD column in that chunk gets a solid wall one floor tall on top of the road
 * surface. It reads the same per-world layout and per-seed noise that the chunk generator uses.
 */
package net.alletor.endlesscity;

import java.util.Random;

import net.alletor.endlesscity.EndlessCityLayout.LayoutPiece;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.util.noise.SimplexNoiseGenerator;

public class DeadEndPopulator extends BlockPopulator {
	
	@Override
	public void populate(World world, Random random, Chunk source) {
		SimplexNoiseGenerator gen = EndlessCity.getNoiseGenerator(world.getSeed());
		// the seed's noise picks the chunks where the road ends
		if(gen.noise(source.getX(), source.getZ()) <= 0.5) {
			return;
		}
		EndlessCityLayout layout = EndlessCity.getCityLayout(world);
		int offsetx = layout.xOffset(source.getX());
		int offsetz = layout.zOffset(source.getZ());
		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				// offsetx is below width and x is below 16, so the modulo wraps the column back
				// into the tile; with the default width 66, offsetx 60 and x 10 give 70 % 66 = 4.
				if(layout.getPiece((offsetx+x)%layout.width(), (offsetz+z)%layout.length()) == LayoutPiece.ROAD) {
					// wall the road off, one floor high
					for(int f = 1; f <= layout.floorHeight(); f++) {
						// f starts at 1, so the road block at groundHeight stays and the wall
						// covers groundHeight+1 to groundHeight+floorHeight, which is y 9 to 11
						// with the defaults.
						source.getBlock(x, layout.groundHeight()+f, z).setTypeId(layout.wallMaterial());
					}
				}
			}
		}
	}

}
