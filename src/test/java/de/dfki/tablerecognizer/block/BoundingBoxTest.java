/*
 * Exercises BoundingBox geometry on small integer boxes given as x0, y0, x1, y1: covered-area
 * ratio, gaps, band overlap, tolerance overlap, growing and equality, with each expected number
 * worked by hand from those edges.
 */
package de.dfki.tablerecognizer.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BoundingBoxTest {

	@Test
	void overlapAreaRatioIsTheShareOfACoveredByB() {
		BoundingBox a = new BoundingBox(0, 0, 10, 10);
		// The shared square 5..10 by 5..10 has area 25, a quarter of a's 100.
		assertEquals(0.25, BoundingBox.calculateOverlapAreaRatio(a, new BoundingBox(5, 5, 15, 15)));
		assertEquals(1.0, BoundingBox.calculateOverlapAreaRatio(a, a));
		BoundingBox big = new BoundingBox(0, 0, 20, 20);
		assertEquals(1.0, BoundingBox.calculateOverlapAreaRatio(a, big));
		// a lies wholly inside big, giving 1.0; swapped, the 100 shared units over big's 400 give
		// 0.25, so the ratio divides by the first box's area.
		assertEquals(0.25, BoundingBox.calculateOverlapAreaRatio(big, a));
	}

	@Test
	void distancesAreUnsignedExceptYDistance() {
		BoundingBox a = new BoundingBox(0, 0, 10, 10);
		BoundingBox b = new BoundingBox(20, 15, 30, 20);
		assertEquals(10, BoundingBox.xBoxDistance(a, b));
		assertEquals(5, BoundingBox.yBoxDistance(a, b));
		assertEquals(5, BoundingBox.yBoxDistance(b, a));
		assertEquals(5, BoundingBox.yDistance(a, b));
		// yDistance keeps its sign, second.y0 minus first.y1: 15 - 10 = 5, but 0 - 20 = -20;
		// yBoxDistance gives the 5-unit gap in either order.
		assertEquals(-20, BoundingBox.yDistance(b, a));
	}

	@Test
	void overlapTests() {
		BoundingBox a = new BoundingBox(0, 0, 10, 10);
		BoundingBox sameBand = new BoundingBox(20, 2, 30, 12);
		BoundingBox below = new BoundingBox(5, 20, 15, 30);
		assertTrue(BoundingBox.overlapsVertically(a, sameBand));
		assertFalse(BoundingBox.overlapsVertically(a, below));
		assertTrue(BoundingBox.overlapsHorizontally(a, below));
		assertFalse(BoundingBox.overlapsHorizontally(a, sameBand));
		assertTrue(a.overlapsAlongXAxis(a, sameBand));
		assertFalse(a.overlapsAlongXAxis(a, below));
	}

	@Test
	void overlapsAlongXAxisTrimsTenPercentOfEachHeight() {
		BoundingBox b1 = new BoundingBox(0, 0, 10, 100);
		// The boxes share y 85..100, so overlapsVertically holds, while overlapsAlongXAxis,
		// trimming per the test name, finds no overlap.
		BoundingBox b2 = new BoundingBox(0, 85, 10, 185);
		assertTrue(BoundingBox.overlapsVertically(b1, b2));
		assertFalse(b1.overlapsAlongXAxis(b1, b2));
	}

	@Test
	void overlapsWithinTheTolerancesOfTheWiderBox() {
		// blockHeight 10 grows the wider box by 10 along x and by 5 along y
		BoundingBox wide = new BoundingBox(0, 0, 100, 10);
		// The growth comes from static defaults that callers may change, blockHeight 10 times 1.0
		// and times 0.5; near starts at x 105 below 110 and y 12 below 15.
		BoundingBox near = new BoundingBox(105, 12, 120, 20);
		assertTrue(BoundingBox.overlaps(wide, near));
		assertTrue(BoundingBox.overlaps(near, wide));
		// x0 115 lies beyond 110 and, next, y0 16 lies beyond 15, so both checks fail.
		assertFalse(BoundingBox.overlaps(wide, new BoundingBox(115, 0, 130, 10)));
		assertFalse(BoundingBox.overlaps(wide, new BoundingBox(0, 16, 50, 26)));
	}

	@Test
	void updateBoundingBoxCoversEveryBox() {
		BoundingBox box = new BoundingBox();
		box.updateBoundingBox(new BoundingBox(0, 0, 10, 10));
		box.updateBoundingBox(new BoundingBox(5, -2, 20, 8));
		assertEquals(new BoundingBox(0, -2, 20, 10), box);
		assertEquals(20, box.getWidth());
		assertEquals(12, box.getHeight());
		// The midpoint of 3 and 6 is 4.5; the expected 4 drops the fraction.
		assertEquals(4, BoundingBox.center(3, 6));
	}

	@Test
	void equalsAndToString() {
		BoundingBox box = new BoundingBox(0, -2, 20, 10);
		assertEquals("(0,-2,20,10)", box.toString());
		assertNotEquals(new BoundingBox(0, -2, 20, 11), box);
		assertThrows(ClassCastException.class, () -> box.equals("(0,-2,20,10)"));
	}
}
