/*
 * Checks Word's sort order, text form, overlap evaluation, edge alignment and line association.
 * stackedPair wires by hand the same block, line neighbour, counts and word-above links that
 * Example sets before evalOverlapValue, and each evaluation starts from a fresh pair.
 */
package de.dfki.tablerecognizer.block;

import static org.junit.jupiter.api.Assertions.*;

import de.dfki.tablerecognizer.parameters.TableRecognizerParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class WordTest {

	/**
	 * Overlap flags are separate bits, so expected values are OR-ed, as in ONE_TO_ONE | LEFT = 1 |
	 * 2 = 3.
	 */
	private static final int ONE_TO_ONE = TableRecognizerParameters.overlapvalue_one_to_one;
	private static final int LEFT = TableRecognizerParameters.overlapvalue_left_align;

	@Test
	void sortPutsWordsInReadingOrder() {
		Word name = new Word(0, 0, 40, 10, "Name");
		Word age = new Word(50, 1, 80, 11, "Age");
		Word bob = new Word(0, 20, 30, 30, "Bob");
		Word years = new Word(50, 20, 70, 30, "42");
		List<Word> words = new ArrayList<>(Arrays.asList(years, age, bob, name));
		Collections.sort(words);
		assertEquals(Arrays.asList(name, age, bob, years), words);
		assertEquals(-1, name.compareTo(age));
		assertEquals(1, age.compareTo(name));
		assertEquals(0, name.compareTo(name));
		Word overlapping = new Word(30, 0, 60, 10, "me");
		// Overlapping spans x 30..60 against Name's 0..40 on the same line, so both compare as
		// equal; Collections.sort is stable and keeps such words in input order.
		assertEquals(0, name.compareTo(overlapping));
		assertEquals(0, overlapping.compareTo(name));
	}

	@Test
	void toStringShowsEdgesContentAndId() {
		Word word = new Word(0, 0, 40, 10, "Name");
		word.setId(7);
		assertEquals("(0,0,40,10,Name, Id: 7)", word.toString());
	}

	/** Two words of one block, stacked, each with a line neighbour in that block. */
	private static Word[] stackedPair(Block block) {
		Word upper = new Word(0, 0, 40, 10, "Name");
		Word lower = new Word(0, 20, 30, 30, "Bob");
		for (Word w : new Word[] {upper, lower}) {
			Word neighbour = new Word(50, w.getY0(), 70, w.getY1(), "x");
			neighbour.setBlock(block);
			w.setBlock(block);
			w.setNextInLine(neighbour);
		}
		// The lower word sees exactly one word above and the upper exactly one below, the
		// one-to-one case.
		lower.setNumbOverlappingWordsUp(1);
		lower.setFirstOverlappingAbove(upper);
		upper.setNumbOverlappingWordsDown(1);
		return new Word[] {upper, lower};
	}

	@Test
	void evalOverlapValueLinksAOneToOnePair() {
		Word[] pair = stackedPair(new Block());
		Word upper = pair[0], lower = pair[1];
		lower.evalOverlapValue();
		// Left edges both sit at 0 but right edges are 40 and 30, so LEFT is set and no right
		// flag.
		assertEquals(ONE_TO_ONE | LEFT, lower.getOverlapValue());
		assertSame(upper, lower.getBestOverlappingUp());
		assertSame(lower, upper.getBestOverlappingDown());
	}

	@Test
	void evalOverlapValueIsZeroOutsideABlockOrForManyAbove() {
		Word[] pair = stackedPair(new Block());
		// Moving the lower word to another Block, compared by identity, resets the preset 5 to 0.
		pair[1].setBlock(new Block());
		pair[1].setOverlapValue(5);
		pair[1].evalOverlapValue();
		assertEquals(0, pair[1].getOverlapValue());

		Word alone = new Word(0, 0, 10, 10, "alone");
		alone.setOverlapValue(5);
		alone.evalOverlapValue();
		assertEquals(0, alone.getOverlapValue());

		// A fresh pair, since the first was changed; two words above give 0 and no best link.
		pair = stackedPair(new Block());
		pair[1].setNumbOverlappingWordsUp(2);
		pair[1].evalOverlapValue();
		assertEquals(0, pair[1].getOverlapValue());
		assertNull(pair[1].getBestOverlappingUp());
	}

	@Test
	void evalAlignmentToleratesHalfTheSpaceLength() {
		Word a = new Word(0, 0, 40, 10, "a");
		Word b = new Word(5, 20, 46, 30, "b");
		assertEquals(0, Word.evalAlignment(a, b));
		b.setSpacelength(10);
		// The tolerance is 0.5 times 10 = 5: left edges differ by exactly 5 and count as aligned,
		// right edges by 6 and do not.
		assertEquals(LEFT, Word.evalAlignment(a, b));
	}

	@Test
	void setLineAssociatesTheWord() {
		Word word = new Word(0, 0, 10, 10, "w");
		Line line = new Line();
		word.setLine(line);
		assertSame(line, word.getLine());
		assertEquals(WordStatus.ASSOCIATED_TO_LINE, word.getStatus());
	}
}
