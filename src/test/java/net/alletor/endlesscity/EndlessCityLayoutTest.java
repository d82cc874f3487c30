/*
 * Checks EndlessCityLayout's default size of 66 by 26, the pieces at sample positions, and how
 * chunk coordinates map to layout offsets. It also checks that changed sizes apply only after
 * recache.
 */
package net.alletor.endlesscity;

import static org.junit.jupiter.api.Assertions.*;

import net.alletor.endlesscity.EndlessCityLayout.LayoutPiece;

import org.junit.jupiter.api.Test;

class EndlessCityLayoutTest {
	private final EndlessCityLayout layout = new EndlessCityLayout();

	@Test
	void piecesAtKnownPlaces() {
		assertEquals(66, layout.width());
		assertEquals(26, layout.length());
		assertEquals(LayoutPiece.PATH, layout.getPiece(0, 0));
		assertEquals(LayoutPiece.CORNER, layout.getPiece(1, 1));
		assertEquals(LayoutPiece.WALL, layout.getPiece(2, 1));
		assertEquals(LayoutPiece.INNER, layout.getPiece(2, 2));
		assertEquals(LayoutPiece.ROAD, layout.getPiece(60, 0));
		assertEquals(LayoutPiece.ROAD, layout.getPiece(0, 20));
	}

	@Test
	void offsetsWrapForNegativeChunks() {
		// Offsets are chunk*16 wrapped into the layout: 9*16 = 144, less 5*26, is 14; -16 wraps to
		// 66-16 = 50 and 26-16 = 10; -33*16 = -528 is exactly -8*66, which gives 0.
		assertEquals(48, layout.xOffset(3));
		assertEquals(14, layout.zOffset(9));
		assertEquals(50, layout.xOffset(-1));
		assertEquals(10, layout.zOffset(-1));
		assertEquals(0, layout.xOffset(-33));
	}

	@Test
	void settersTakeEffectOnRecache() {
		// The setters chain because each returns the layout.
		layout.blockWidth(1).blockLength(1).roadWidth(2);
		assertEquals(66, layout.width());
		layout.recache();
		assertEquals(12, layout.width());
		assertEquals(16, layout.length());
		assertEquals(LayoutPiece.CORNER, layout.getPiece(8, 8));
		assertEquals(LayoutPiece.ROAD, layout.getPiece(10, 0));
	}
}
