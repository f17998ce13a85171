package de.dfki.tablerecognizer.block;

/**
 * Processing stage of a word; setLine sets ASSOCIATED_TO_LINE.
 */
public enum WordStatus {

 NOT_EXPANDED,  
 EXPANDED,      
 ASSOCIATED_TO_LINE,//(Word is linked from word.Line)
 ASSOCIATED_TO_BLOCK,
 ASSOCIATED_TO_ROW,
 ASSOCIATED_TO_COLUMN,
 VISITED_FOR_SPLIT_SON
 
}
