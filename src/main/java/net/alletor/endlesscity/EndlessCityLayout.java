/*
 * Precomputes one rectangular tile of the city as a grid of LayoutPiece values, which the
 * generators repeat endlessly in both directions. A tile holds blockWidth by blockLength
 * buildings, each ringed by walk path, with a road strip along its far x and z edges, so the tiles
 * join into a road grid. Setters chain by returning this. recache rebuilds width, length and the
 * grid from the current sizes, and xOffset and zOffset map chunk coordinates into the tile for
 * getPiece.
 */
package net.alletor.endlesscity;

import org.bukkit.Material;

public class EndlessCityLayout {

	private int buildingWidth = 8;
	private int buildingLength = 8;
	private int floorHeight;
	private int floorMin;
	private int floorMax;
	private int walkPathWidth = 1;
	private int walkPathLength = 1;
	private int blockWidth;
	private int blockLength;
	private int roadWidth = 6;
	private int roadLength = 6;

	/**
	 * Indexed [x][z] with x below width and z below length; rebuilt by recache.
	 */
	private LayoutPiece[][] cache;
	private int width;
	private int length;

	private byte roadMaterial;
	private byte walkPathMaterial;
	private byte windowMaterial;
	private byte wallMaterial;
	private byte floorMaterial;
	private byte buildingFillerMaterial;
	private byte undergroundFillerMaterial;
	/**
	 * Stored as a byte, so heights above 127 cannot be set.
	 */
	private byte groundHeight;

	/**
	 * The constructor ends with recache, so getPiece and the tile size are usable right away; with
	 * the defaults the tile is 66 by 26.
	 */
	public EndlessCityLayout() {
		blockWidth = 6;
		blockLength = 2;
		floorMin = 4;
		floorMax = 8;
		floorHeight = 3;
		undergroundFillerMaterial = (byte) Material.STONE.getId();
		groundHeight = 8;
		roadMaterial = (byte) Material.COBBLESTONE.getId();
		walkPathMaterial = (byte) Material.STEP.getId();
		wallMaterial = (byte) Material.SMOOTH_BRICK.getId();
		windowMaterial = (byte) Material.GLASS.getId();
		floorMaterial = (byte) Material.SMOOTH_BRICK.getId();
		buildingFillerMaterial = (byte) Material.STONE.getId();
		recache();
	}

	// GETTERS AND SETTERS (setters do not refresh the cache; call recache())

	public int buildingWidth() {
		return buildingWidth;
	}

	public EndlessCityLayout buildingWidth(int value) {
		buildingWidth = value;
		return this;
	}

	public int buildingLength() {
		return buildingLength;
	}

	public EndlessCityLayout buildingLength(int value) {
		buildingLength = value;
		return this;
	}

	public int floorHeight() {
		return floorHeight;
	}

	public EndlessCityLayout floorHeight(int value) {
		floorHeight = value;
		return this;
	}

	public int floorMin() {
		return floorMin;
	}

	public EndlessCityLayout floorMin(int value) {
		floorMin = value;
		return this;
	}

	public int floorMax() {
		return floorMax;
	}

	public EndlessCityLayout floorMax(int value) {
		floorMax = value;
		return this;
	}

	public int walkPathWidth() {
		return walkPathWidth;
	}

	public EndlessCityLayout walkPathWidth(int value) {
		walkPathWidth = value;
		return this;
	}

	public int walkPathLength() {
		return walkPathLength;
	}

	public EndlessCityLayout walkPathLength(int value) {
		walkPathLength = value;
		return this;
	}

	public int blockWidth() {
		return blockWidth;
	}

	public EndlessCityLayout blockWidth(int value) {
		blockWidth = value;
		return this;
	}

	public int blockLength() {
		return blockLength;
	}

	public EndlessCityLayout blockLength(int value) {
		blockLength = value;
		return this;
	}

	public int roadWidth() {
		return roadWidth;
	}

	public EndlessCityLayout roadWidth(int value) {
		roadWidth = value;
		return this;
	}

	public int roadLength() {
		return roadLength;
	}

	public EndlessCityLayout roadLength(int value) {
		roadLength = value;
		return this;
	}

	public int width() {
		return width;
	}

	public int length() {
		return length;
	}

	// PRE-CACHING

	public void recache() {
		// Each building takes its own size plus path on both sides, then one road strip is added:
		// the defaults give length 2*8 + 2*1*2 + 6 = 26 and width 6*8 + 6*1*2 + 6 = 66.
		length = blockLength * buildingLength + blockLength * walkPathLength
				* 2 + roadLength;
		width = blockWidth * buildingWidth + blockWidth * walkPathWidth * 2
				+ roadWidth;
		cache = new LayoutPiece[width][length];
		// Everything starts as road; the later passes overwrite all but the road strip.
		for (int x = 0; x < width; x++) {
			for (int z = 0; z < length; z++) {
				cache[x][z] = LayoutPiece.ROAD;
			}
		}

		// The building area without the road, 60 by 20 by default, becomes walk path, which leaves
		// road at x 60 to 65 and z 20 to 25.
		int lw = walkPathWidth * blockWidth * 2 + buildingWidth * blockWidth;
		int ll = walkPathLength * blockLength * 2 + buildingLength * blockLength;
		for (int x = 0; x < lw; x++) {
			for (int z = 0; z < ll; z++) {
				cache[x][z] = LayoutPiece.PATH;
			}
		}

		for (int a = 0; a < blockWidth; a++) {
			// Each building slot spans buildingWidth plus two path widths, and the building starts
			// one path width in, so a=1 gives x 11 to 18.
			lw = a * buildingWidth + a * walkPathWidth * 2 + walkPathWidth;
			for (int b = 0; b < blockLength; b++) {
				ll = b * buildingLength + b * walkPathLength * 2
						+ walkPathLength;

				// The whole footprint is marked WALL first and its four corners are overwritten
				// afterwards, so this order must hold.
				for (int x = lw; x < lw + buildingWidth; x++) {
					for (int z = ll; z < ll + buildingLength; z++) {
						cache[x][z] = LayoutPiece.WALL;
					}
				}

				cache[lw][ll] = LayoutPiece.CORNER;
				cache[lw][ll + buildingLength - 1] = LayoutPiece.CORNER;
				cache[lw + buildingWidth - 1][ll] = LayoutPiece.CORNER;
				cache[lw + buildingWidth - 1][ll + buildingLength - 1] = LayoutPiece.CORNER;
			}
		}

		for (int a = 0; a < blockWidth; a++) {
			// Starts one block further in and stops one block short on each side, so only a
			// one-block ring of WALL and CORNER survives; a=1 gives INNER on x 12 to 17. Buildings
			// narrower than 3 get no INNER.
			lw = a * buildingWidth + a * walkPathWidth * 2 + walkPathWidth + 1;
			for (int b = 0; b < blockLength; b++) {
				ll = b * buildingLength + b * walkPathLength * 2
						+ walkPathLength + 1;

				for (int x = lw; x < lw + buildingWidth - 2; x++) {
					for (int z = ll; z < ll + buildingLength - 2; z++) {
						cache[x][z] = LayoutPiece.INNER;
					}
				}
			}
		}
	}

	/**
	 * Callers must pass x in [0,width) and z in [0,length), which the offset methods together with
	 * the callers' modulo or wrap steps provide.
	 */
	public LayoutPiece getPiece(int x, int z) {
		return cache[x][z];
	}
	
	/**
	 * Prints the offsets for chunk x 3 and chunk z 9, which with the defaults are 48 % 66 = 48 and
	 * 144 % 26 = 14.
	 */
	public static void main(String[] args) {
		EndlessCityLayout e = new EndlessCityLayout();
		System.out.println(e.xOffset(3));
		System.out.println(e.zOffset(9));
		
	}
	
	// Position of the chunk's first block within the repeating layout, wrapped for negative chunks
	public int xOffset(int chunkx) {
		// Java's % keeps the sign, hence the shifted form for negatives: chunk x -1 gives
		// -(66+16-1) % 66 = -15, plus 65 is 50, which matches block -16 mod 66.
		if(chunkx >= 0)
			return chunkx*16%width;
		else
			return -(width - chunkx*16 - 1)%width+width-1;
	}
	
	/**
	 * Same mapping along z using length; chunk z -1 gives -(26+16-1) % 26 = -15, plus 25 is 10.
	 */
	public int zOffset(int chunkz) {
		if(chunkz >= 0)
			return chunkz*16%length;
		else
			return -(length - chunkz*16 - 1)%length+length-1;
	}

	/**
	 * ROAD and PATH are single surface blocks at ground level, while CORNER, WALL and INNER are
	 * building columns that the generator stacks floor by floor.
	 */
	public enum LayoutPiece {
		ROAD, PATH, CORNER, WALL, INNER
	}

	public byte roadMaterial() {
		return roadMaterial;
	}

	public EndlessCityLayout roadMaterial(byte value) {
		roadMaterial = value;
		return this;
	}

	public byte walkPathMaterial() {
		return walkPathMaterial;
	}

	public EndlessCityLayout walkPathMaterial(byte value) {
		walkPathMaterial = value;
		return this;
	}

	public byte windowMaterial() {
		return windowMaterial;
	}

	public EndlessCityLayout windowMaterial(byte value) {
		windowMaterial = value;
		return this;
	}

	public byte wallMaterial() {
		return wallMaterial;
	}

	public EndlessCityLayout wallMaterial(byte value) {
		wallMaterial = value;
		return this;
	}

	public byte floorMaterial() {
		return floorMaterial;
	}

	public EndlessCityLayout floorMaterial(byte value) {
		floorMaterial = value;
		return this;
	}

	public byte buildingFillerMaterial() {
		return buildingFillerMaterial;
	}

	public EndlessCityLayout buildingFillerMaterial(byte value) {
		buildingFillerMaterial = value;
		return this;
	}

	public byte undergroundFillerMaterial() {
		return undergroundFillerMaterial;
	}

	public EndlessCityLayout undergroundFillerMaterial(byte value) {
		undergroundFillerMaterial = value;
		return this;
	}

	/**
	 * Y level of the road and path surface and of the lowest building block; everything below it
	 * down to y 1 is underground filler.
	 */
	public byte groundHeight() {
		return groundHeight;
	}

	public EndlessCityLayout groundHeight(byte value) {
		groundHeight = value;
		return this;
	}

}
