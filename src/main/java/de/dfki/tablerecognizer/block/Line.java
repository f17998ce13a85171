package de.dfki.tablerecognizer.block;

/**
 * A line of words on the page; Word.setLine associates a word with it.
 */
public class Line {
}
