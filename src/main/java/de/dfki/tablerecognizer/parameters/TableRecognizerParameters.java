package de.dfki.tablerecognizer.parameters;

/**
 * Tuning values of the table recognizer, read by the blocks. A caller may set the tolerances;
 * the overlap flags are distinct bits that are OR-ed into a word's overlap value.
 */
public class TableRecognizerParameters {

	// Height of a block, the unit of the x and y tolerances in BoundingBox.overlaps
	public static double blockHeight = 10;
	/**
	 * Multiplied by blockHeight: with 10, the wider box grows by 10 along x and by 5 along y.
	 */
	public static double xTolerance_M = 1.0;
	public static double yTolerance_M = 0.5;

	// Share of a word's space length within which two edges count as aligned
	public static double horizontal_align_eps = 0.5;

	/**
	 * Distinct bits, so 3 means one-to-one and left-aligned.
	 */
	public static final int overlapvalue_one_to_one = 1;
	public static final int overlapvalue_left_align = 2;
	public static final int overlapvalue_right_align = 4;
}
