package de.dfki.tablerecognizer.block;

import java.util.ArrayList;

/**
 * A list of words, such as the words that overlap a word from above or below.
 */
public class WordList extends ArrayList<Word> {
}
