/*
 * Word adds a text string and a numeric id to a bounding box, plus links that place it among other
 * words: previous/next, neighbours in its line and block, its line and block, and the words
 * overlapping it above and below. Callers fill these links and counts through the setters.
 * evalOverlapValue then reads them: when this word and the word above each have exactly one
 * overlap toward the other, it pairs them and stores a one-to-one flag, together with the
 * left/right alignment bits from evalAlignment, in overlapValue. compareTo reuses BoundingBox's
 * reading-order comparison.
 */
package de.dfki.tablerecognizer.block;

import de.dfki.tablerecognizer.parameters.TableRecognizerParameters;

import java.util.logging.Logger;

public class Word extends BoundingBox implements Comparable{
    
	/**
	 * Looks the logger up by class name on every call rather than caching it in a field.
	 */
	private static Logger log()
    { 	
        return Logger.getLogger(Word.class.getName());
    }
	
	private String contents = null;
	private int id = 0;
	// Id  of word within overall input Page region 
	private WordStatus status = WordStatus.NOT_EXPANDED;
	/**
	 * Plain previous/next links, kept apart from the line-, block- and page-level links further
	 * down.
	 */
	private Word previous = null;
	private Word next = null;
	private WordList overlapAbove = null; 
	private WordList overlapBelow = null;
	private Block block = null;
	private Line line = null; 
	// Distance from previous word
	private int spaceLeft = -1;
	// Distance from next word
	private int spaceRight = -1;
	// length of space between words
	private int spacelength = 0;

	/**
	 * Counts of overlapping words above and below; evalOverlapValue treats a count of exactly 1 on
	 * both sides as a one-to-one pairing.
	 */
	private int numbOverlappingWordsUp = 0; 
	private int numbOverlappingWordsDown = 0; 
	private Word bestOverlappingDown = null;
	private Word bestOverlappingUp = null;
	private Word firstOverlappingAbove = null;
	private Word lastOverlappingAbove = null;
	private Word firstOverlappingDown = null;
	private Word lastOverlappingDown = null;
	private Word nextOverlapping = null;
	/**
	 * Bit mask built by evalOverlapValue; 0 when the word has no same-block neighbour in its line
	 * or no one-to-one partner above.
	 */
	private int overlapValue = 0 ;
	// Connections between overlapping words and reading order
	private Word previousInLine = null;
	private Word nextInLine = null;	
	private Word nextInBlock = null;
	private Word previousInBlock = null;
	// Connectiion of the word in the page
	private Word nextindoc = null; //After the last word of the first Block and before the first word of the second one
	
	public Word() {
	}

	/**
	 * Coordinates go to BoundingBox unchecked; the content string is stored as given and may be
	 * null.
	 */
	public Word(int x0, int y0, int x1, int y1, String content) {
		super(x0,y0,x1,y1);
		contents = content;
	} 
	public void evalOverlapValue()
	/*
	 * Calculation of cummulative alignment(union) between two words   
	 * 
	 * */
	{
		// Starts at 0, so a word that takes neither branch below still gets overlapValue 0
		// assigned.
		int ovlval = 0; 
		int alignment = 0; 
		// Check if the word belongs to a Block 
		if  ( ((getPreviousInLine() == null && getNextInLine() == null))
				||
			  (
			     (getPreviousInLine() == null || getPreviousInLine().getBlock() != getBlock()) 
				   && 
		         (getNextInLine() == null || getNextInLine().getBlock() != getBlock()) 
			 ) )
		{
			// Word with no block should have 0 overlap value
			setOverlapValue(ovlval);
			return;  
		}
			
		// Requires getFirstOverlappingAbove() to be set whenever the up-count is 1, because it is
		// dereferenced right away.
		if (getNumbOverlappingWordsUp() == 1 && getFirstOverlappingAbove().getNumbOverlappingWordsDown() ==1){
			setBestOverlappingUp(getFirstOverlappingAbove());
			// Records the pairing on both words, so the upper word's best-down link points back
			// here.
			getBestOverlappingUp().setBestOverlappingDown(this);	
			// The one-to-one flag and the alignment bits are combined with OR, so alignment flags
			// can add to it without clearing it.
			ovlval |= TableRecognizerParameters.overlapvalue_one_to_one; 
			alignment = evalAlignment(this, getBestOverlappingUp()); 
			ovlval |= alignment;
			
			
			}
			
			
			log().finest("Overlap Value for the word(ID,Content): ("+this.getId()+ "," + this.getContent()+")"+ ", is " + ovlval);
			this.setOverlapValue(ovlval);
	}
	
		public static int evalAlignment(Word a, Word b)
	/*
	 * Evaluation the type of the alignment between two words
	 * 
	 * @param two Words in a line 
	 * @returns bit mask of the left/right alignment flags, 0 if the words are not aligned
	 * 
	 * */
	{	
		int alignment = 0;

		// Tolerance grows with the wider spacing of the two words; if both spacings are 0, only
		// exactly equal edges count as aligned.
		int spacelength = Math.max(a.getSpacelength(), b.getSpacelength());

		//check if the left boundaries of the words 
		if (Math.abs(a.getX0() - b.getX0()) 
				<= spacelength * TableRecognizerParameters.horizontal_align_eps 
			)
			alignment |= TableRecognizerParameters.overlapvalue_left_align;

		// check if the right boundaries of the words 
		if (Math.abs(a.getX1() - b.getX1()) 
				<= spacelength * TableRecognizerParameters.horizontal_align_eps 
			)
			alignment |= TableRecognizerParameters.overlapvalue_right_align;
		
		log().finest("Alignment between word a(ID,Content)|( "+a.getId() 
				+ "," + a.getContent() + ") and word b(ID,Content)| (" + b.getId()
				+ "," + b.getContent()
				+") is : " + alignment);
		
		return alignment;
	}
	
	/**
	 * Same coordinate layout as BoundingBox.toString, followed by the content and the id.
	 */
	public String toString() {
		StringBuilder rs = new StringBuilder( "(" );
        rs.append(getX0()); rs.append(",");
        rs.append(getY0()); rs.append(",");
        rs.append(getX1()); rs.append(",");
        rs.append(getY1()); rs.append(",");
        rs.append(getContent()); rs.append(", Id: ");
        rs.append(getId());
        rs.append(")");
		return rs.toString();
	}

	public String getContent() {
		return contents;
	}
	
	/**
	 * Uses the raw Comparable, so obj is cast to BoundingBox and any other type throws
	 * ClassCastException; it returns 1 when this word comes after obj in reading order.
	 */
	public int compareTo(Object obj){
		return super.compare(this,(BoundingBox)obj); 
	}

	public Word getPrevious() {
		return previous;
	}

	public void setPrevious(Word previous) {
		this.previous = previous;
	}

	public Word getNext() {
		return next;
	}

	public void setNext(Word next) {
		this.next = next;
	}

	public Line getLine() {
		return line;
	}

	public void setLine(Line line) {
		// Assigning a line also advances the status, so passing null still marks the word as
		// associated to a line.
		this.setStatus(WordStatus.ASSOCIATED_TO_LINE);
		this.line = line;
	}

	public int getId() {
		return this.id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public WordStatus getStatus() {
		return status;
	}

	public void setStatus(WordStatus status) {
		this.status = status;
	}


	public Word getFirstOverlappingAbove() {
		return firstOverlappingAbove;
	}

	public void setFirstOverlappingAbove(Word firstOverlappingAbove) {
		this.firstOverlappingAbove = firstOverlappingAbove;
	}

	public Word getLastOverlappingAbove() {
		return lastOverlappingAbove;
	}

	public void setLastOverlappingAbove(Word lastOverlappingAbove) {
		this.lastOverlappingAbove = lastOverlappingAbove;
	}

	public Word getNextOverlapping() {
		return nextOverlapping;
	}

	public void setNextOverlapping(Word nextOverlapping) {
		this.nextOverlapping = nextOverlapping;
	}

	public Block getBlock() {
		return block;
	}

	public void setBlock(Block block) {
		this.block = block;
	}

	public Word getFirstOverlappingDown() {
		return firstOverlappingDown;
	}

	public void setFirstOverlappingDown(Word firstOverlappingDown) {
		this.firstOverlappingDown = firstOverlappingDown;
	}

	public Word getLastOverlappingDown() {
		return lastOverlappingDown;
	}

	public void setLastOverlappingDown(Word lastOverlappingDown) {
		this.lastOverlappingDown = lastOverlappingDown;
	}

	public int getNumbOverlappingWordsUp() {
		return numbOverlappingWordsUp;
	}

	public void setNumbOverlappingWordsUp(int numbOverlappingWordsUp) {
		this.numbOverlappingWordsUp = numbOverlappingWordsUp;
	}

	public int getNumbOverlappingWordsDown() {
		return numbOverlappingWordsDown;
	}

	public void setNumbOverlappingWordsDown(int numbOverlappingWordsDown) {
		this.numbOverlappingWordsDown = numbOverlappingWordsDown;
	}

	
	public Word getNextInBlock() {
		return nextInBlock;
	}
	public void setNextInBlock(Word nextInBlock) {
		this.nextInBlock = nextInBlock;
	}
	public Word getPreviousInBlock() {
		return previousInBlock;
	}
	public void setPreviousInBlock(Word previousInBlock) {
		this.previousInBlock = previousInBlock;
	}
	public int getSpaceLeft() {
		return spaceLeft;
	}
	public void setSpaceLeft(int spc_left) {
			spaceLeft = spc_left;
	}
	public int getSpaceRight() {
		return spaceRight;
	}

	public void setSpaceRight(int spc_right) {
			spaceRight = spc_right;
	}
	public int getSpacelength() {
		return spacelength;
	}
	public void setSpacelength(int spacelength) {
		this.spacelength = spacelength;
	}
	public Word getPreviousInLine() {
		return previousInLine;
	}
	public void setPreviousInLine(Word previousInLine) {
		this.previousInLine = previousInLine;
	}
	public Word getNextInLine() {
		return nextInLine;
	}
	public void setNextInLine(Word nextInLine) {
		this.nextInLine = nextInLine;
	}
	
	/**
	 * Returns the same field as getContent.
	 */
	public String getContents() {
		return contents;
	}
	public void setContents(String contents) {
		this.contents = contents;
	}
	public int getOverlapValue() {
		return overlapValue;
	}
	public void setOverlapValue(int overlapValue) {
		this.overlapValue = overlapValue;
	}
	
	/**
	 * Shares the bestOverlappingDown field with get/setBestOverlappingDown, so a write through
	 * either pair is seen by both.
	 */
	public Word getBestoverlapping() {
		return bestOverlappingDown;
	}
	public void setBestoverlapping(Word bestoverlapping) {
		this.bestOverlappingDown = bestoverlapping;
	}
	
	public Word getBestOverlappingDown() {
		return bestOverlappingDown;
	}
	public void setBestOverlappingDown(Word bestOverlappingDown) {
		this.bestOverlappingDown = bestOverlappingDown;
	}
	public Word getBestOverlappingUp() {
		return bestOverlappingUp;
	}
	public void setBestOverlappingUp(Word bestOverlappingUp) {
		this.bestOverlappingUp = bestOverlappingUp;
	}

}
