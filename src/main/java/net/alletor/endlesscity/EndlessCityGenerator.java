/*
 * Produces each chunk's raw block ids as a 16x16x128 byte array indexed by (x*16+z)*128+y, then
 * registers DeadEndPopulator for the later pass. One floor count is drawn from the seed noise per
 * chunk. Each column is looked up in the repeating layout tile, gets bedrock and underground
 * filler, and is then built up according to its LayoutPiece.
 */
package net.alletor.endlesscity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.alletor.endlesscity.EndlessCityLayout.LayoutPiece;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.util.noise.SimplexNoiseGenerator;

public class EndlessCityGenerator extends ChunkGenerator {
	
	@Override
	public byte[] generate(World world, Random random, int chunkx, int chunkz) {
		// Entries left at zero are air.
		byte[] ret = new byte[32768];
		
		SimplexNoiseGenerator noise = EndlessCity.getNoiseGenerator(world.getSeed());
		EndlessCityLayout layout = EndlessCity.getCityLayout(world);
		
		// Absolute noise in [0,1] is scaled between floorMin and floorMax and truncated; with the
		// defaults 4 and 8, noise 0.6 gives 6.4, so 6 floors. The count is fixed for the whole
		// chunk, so a building split across chunks can differ in height between its parts.
		int floors = (int) (Math.abs(noise.noise(chunkx, chunkz))*(layout.floorMax()-layout.floorMin())+layout.floorMin());
		
		int offsetx = layout.xOffset(chunkx);
		int offsetz = layout.zOffset(chunkz);
		
		// cx and cz subtract the tile size once a column runs past the tile edge; cz restarts for
		// each x row while cx carries over.
		int cx = 0, cz = 0;
		for(int x = 0; x < 16; x++) {
			cz=0;
			for(int z = 0; z < 16; z++) {
				int offset = (x*16+z)*128;
				
				// One wrap per chunk is enough while the tile is at least 16 wide, as the defaults
				// are: offsetx 60 with x 6 hits 66, cx becomes -66 and the index is 0, then 1 for
				// x 7.
				if(offsetx+x+cx==layout.width()) {
					cx-=layout.width();
				}
				if(offsetz+z+cz==layout.length()) {
					cz-=layout.length();
				}
				
				LayoutPiece piece = layout.getPiece(offsetx+x+cx,offsetz+z+cz);
				ret[offset] = (byte)Material.BEDROCK.getId();
				
				for(int y = 1; y < layout.groundHeight(); y++) {
					ret[offset+y] = layout.undergroundFillerMaterial();
				}
				
				switch(piece) {
				case CORNER:
					for(int floor = 0; floor < floors; floor++) {
						for(int f = 0; f < layout.floorHeight(); f++) {
							// Solid from groundHeight up to groundHeight+floors*floorHeight-1; 6
							// floors of 3 give y 8 to 25. The top must stay below 128 or the
							// writes run into the next column's bytes.
							ret[offset+layout.groundHeight()+floor*layout.floorHeight()+f] = layout.wallMaterial();
						}
					}
					break;
				case INNER:
					// Each floor is floorHeight-1 filler blocks capped by one wall block, so floor
					// 0 has filler at y 8 and 9 and wall at y 10.
					for(int floor = 0; floor < floors; floor++) {
						for(int f = 0; f < layout.floorHeight()-1; f++) {
							ret[offset+layout.groundHeight()+floor*layout.floorHeight()+f] = layout.buildingFillerMaterial();
						}
						ret[offset+layout.groundHeight()+(floor+1)*layout.floorHeight()-1] = layout.wallMaterial();
					}
					break;
				case PATH:
					ret[offset+layout.groundHeight()] = layout.walkPathMaterial();
					break;
				case ROAD:
					ret[offset+layout.groundHeight()] = layout.roadMaterial();
					break;
				case WALL:
					// Same layering as INNER but with window blocks, giving bands of glass between
					// rows of wall on the building faces.
					for(int floor = 0; floor < floors; floor++) {
						for(int f = 0; f < layout.floorHeight()-1; f++) {
							ret[offset+layout.groundHeight()+floor*layout.floorHeight()+f] = layout.windowMaterial();
						}
						ret[offset+layout.groundHeight()+(floor+1)*layout.floorHeight()-1] = layout.wallMaterial();
					}
					break;
				default:
					break;
				}
			}
		}
		return ret;
	}
	
	@Override
	public List<BlockPopulator> getDefaultPopulators(World world) {
		List<BlockPopulator> ret = new ArrayList<BlockPopulator>();
		ret.add(new DeadEndPopulator());
		return ret;
	}

}
