/*
 * Calls EndlessCityGenerator.generate directly on a seed-0 world and checks the chunk arrays it
 * returns, one column at a time. One test follows a building's floors upward; the other checks
 * chunks where the layout wraps, and chunks at negative coordinates.
 */
package net.alletor.endlesscity;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.junit.jupiter.api.Test;

class EndlessCityGeneratorTest {
	private final EndlessCityGenerator generator = new EndlessCityGenerator();
	private final World world = new WorldCreator("city").generator(generator).seed(0).createWorld();

	private static void assertColumn(byte[] blocks, int x, int z, int fromY, Material... materials) {
		for(int i = 0; i < materials.length; i++) {
			// The byte at (x*16+z)*128+y is compared with the id; all ids named here are below
			// 128, so the signed byte equals the id.
			assertEquals(materials[i].getId(), blocks[(x*16+z)*128+fromY+i]);
		}
	}

	@Test
	void generatesGroundPathsAndBuildings() {
		// chunk 0, -1 starts at layout 0, 10; its noise is not 0, so the floor count is not floorMin
		byte[] blocks = generator.generate(world, null, 0, -1);
		// The expected count truncates |noise|*4+4, giving 4 to 8; for example, noise 0.6 gives
		// 2.4+4 = 6.4, so 6 floors.
		int floors = (int) (Math.abs(EndlessCity.getNoiseGenerator(0).noise(0, -1))*4+4);
		assertTrue(floors > 4 && floors <= 8);
		assertColumn(blocks, 0, 0, 0, Material.BEDROCK, Material.STONE, Material.STONE, Material.STONE, Material.STONE,
				Material.STONE, Material.STONE, Material.STONE, Material.STEP, Material.AIR);
		for(int f = 0; f < floors; f++) {
			// Each floor is three blocks tall from y 8: floor 2 spans y 14 to 16, with smooth
			// brick at the top of every checked column.
			int y = 8+f*3;
			assertColumn(blocks, 1, 1, y, Material.SMOOTH_BRICK, Material.SMOOTH_BRICK, Material.SMOOTH_BRICK);
			assertColumn(blocks, 2, 1, y, Material.GLASS, Material.GLASS, Material.SMOOTH_BRICK);
			assertColumn(blocks, 2, 2, y, Material.STONE, Material.STONE, Material.SMOOTH_BRICK);
		}
		// Air one block above the last floor shows that no extra floor was stacked on.
		assertColumn(blocks, 1, 1, 8+floors*3, Material.AIR);
		assertColumn(blocks, 2, 2, 8+floors*3, Material.AIR);
	}

	@Test
	void chunksAcrossTheEdgeAndNegativeOnesGetTheirPieces() {
		// chunk 4, 1 starts at layout 64, 20: road, then the layout starts again
		byte[] blocks = generator.generate(world, null, 4, 1);
		// Column x 1, z 4 is layout 65, 20, which is road; x 2 wraps to layout x 0 and z 10
		// reaches layout z 0, so the path, corner, wall and inside follow at layout 0 to 2.
		assertColumn(blocks, 1, 4, 8, Material.COBBLESTONE);
		assertColumn(blocks, 2, 10, 8, Material.STEP);
		assertColumn(blocks, 3, 11, 8, Material.SMOOTH_BRICK);
		assertColumn(blocks, 4, 11, 8, Material.GLASS);
		assertColumn(blocks, 4, 12, 8, Material.STONE);
		// chunk -1, -1 starts at layout 50, 10
		blocks = generator.generate(world, null, -1, -1);
		assertColumn(blocks, 0, 0, 8, Material.STEP);
		assertColumn(blocks, 1, 1, 8, Material.SMOOTH_BRICK);
		// Column x 10 is layout x 60, where the road begins.
		assertColumn(blocks, 10, 0, 8, Material.COBBLESTONE);
	}
}
