/*
 * Builds a seed-0 city world and checks eight chunks along x at chunk z 1. Each chunk must have a
 * smooth brick block at y 11 above its road only where seed-0 noise at the chunk exceeds 0.5, and
 * air there otherwise.
 */
package net.alletor.endlesscity;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.junit.jupiter.api.Test;

class DeadEndPopulatorTest {

	@Test
	void pickedChunksHaveTheirRoadWalled() {
		World world = new WorldCreator("city").generator(new EndlessCityGenerator()).seed(0).createWorld();
		// seen[0] and seen[1] record that an unpicked and a picked chunk were met, so the final
		// assertion fails if all eight chunks come out the same way.
		boolean[] seen = new boolean[2];
		// each chunk at z 1 has road at its z 4, layout z 20, and path at its z 10
		for(int cx = -4; cx < 4; cx++) {
			boolean picked = EndlessCity.getNoiseGenerator(0).noise(cx, 1) > 0.5;
			seen[picked ? 1 : 0] = true;
			assertEquals(Material.COBBLESTONE.getId(), world.getBlockAt(cx*16, 8, 20).getTypeId());
			assertEquals((picked ? Material.SMOOTH_BRICK : Material.AIR).getId(), world.getBlockAt(cx*16, 11, 20).getTypeId());
			assertEquals(Material.AIR.getId(), world.getBlockAt(cx*16, 12, 20).getTypeId());
			assertEquals(Material.AIR.getId(), world.getBlockAt(cx*16, 9, 26).getTypeId());
		}
		assertTrue(seen[0] && seen[1]);
	}
}
