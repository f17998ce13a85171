package de.dfki.tablerecognizer.block;

/**
 * A block of words on the page. Word.evalOverlapValue tells blocks apart by identity.
 */
public class Block {
}
