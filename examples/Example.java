/*
 * Sorts four words laid out as two lines and prints them, puts them all in one block, links Bob
 * below Name by hand and prints Bob's overlap value, then prints how much of one box another
 * covers.
 */
import de.dfki.tablerecognizer.block.Block;
import de.dfki.tablerecognizer.block.BoundingBox;
import de.dfki.tablerecognizer.block.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Puts the words of two lines into reading order, links two stacked words of one block and
 * prints the overlap area ratio of two boxes.
 */
public class Example {

	public static void main(String[] args) {
		Word name = new Word(0, 0, 40, 10, "Name");
		// Age sits 1 unit lower than Name, yet WordTest expects it right after Name once sorted.
		Word age = new Word(50, 1, 80, 11, "Age");
		Word bob = new Word(0, 20, 30, 30, "Bob");
		Word years = new Word(50, 20, 70, 30, "42");
		List<Word> words = new ArrayList<>(Arrays.asList(years, age, bob, name));
		Collections.sort(words);
		System.out.println("Reading order: " + words);

		Block block = new Block();
		for (Word w : words) {
			w.setBlock(block);
		}
		name.setNextInLine(age);
		bob.setNextInLine(years);
		bob.setNumbOverlappingWordsUp(1);
		bob.setFirstOverlappingAbove(name);
		name.setNumbOverlappingWordsDown(1);
		// With one word above, a shared block and left edges both at 0, WordTest expects 1 | 2 = 3
		// here.
		bob.evalOverlapValue();
		System.out.println("Overlap value of " + bob.getContent() + " under "
				+ bob.getBestOverlappingUp().getContent() + ": " + bob.getOverlapValue());

		BoundingBox a = new BoundingBox(0, 0, 10, 10);
		BoundingBox b = new BoundingBox(5, 5, 15, 15);
		System.out.println("Overlap area ratio of " + a + " covered by " + b + ": "
				+ BoundingBox.calculateOverlapAreaRatio(a, b));
	}
}
