package de.dfki.tablerecognizer.block;

import de.dfki.tablerecognizer.parameters.TableRecognizerParameters;

import java.util.Comparator;

public class BoundingBox implements Comparator<BoundingBox>{
    /**
     * Edges start inverted so that the first updateBoundingBox call replaces every edge with the
     * other box's edge.
     */
    private int x0 = Integer.MAX_VALUE;
    private int y0 = Integer.MAX_VALUE;
    private int x1 = Integer.MIN_VALUE;
    private int y1 = Integer.MIN_VALUE; 
	public BoundingBox(){
    }

    /**
     * This method calculate the Area Ratio of bounding box A which indicate th overlapping between two bounding boxw (A, and B)
     * */
    public static double calculateOverlapAreaRatio(BoundingBox A, BoundingBox B)
    {
        double overLapArea = (Math.min(A.getX1(), B.getX1()) - Math.max(A.getX0(), B.getX0())) * (Math.min(A.getY1(), B.getY1()) - Math.max(A.getY0(), B.getY0()));
        // The ratio is relative to A alone, so swapping the arguments changes it. A zero-area A
        // gives double division by zero, producing Infinity or NaN rather than an exception.
        double aArea =  A.getWidth() * A.getHeight(); 
        return overLapArea / aArea;     	
    }
    
    /**
     * Absolute values make the result never negative. For A spanning y 0..10 and B spanning
     * 15..20, the result is min(5, 20) = 5.
     */
    public static int yBoxDistance(BoundingBox A, BoundingBox B){
    	return Math.min(Math.abs(B.getY0() - A.getY1()), Math.abs(A.getY0() - B.getY1()));
    }
    
    public static int xBoxDistance(BoundingBox A, BoundingBox B){
    	return Math.min(Math.abs(A.getX0() - B.getX1()), Math.abs(B.getX0() - A.getX1()));
    }
    
	public BoundingBox(int x0, int y0, int x1, int y1) {
		this.setX0(x0);
        this.setY0(y0);
        this.setX1(x1);
        this.setY1(y1);
	}   
    
    /**
     * Returns 1 to place b1 after b2 in reading order, -1 to place it before, and 0 when neither holds.
     */
    public int compare(BoundingBox b1, BoundingBox b2) {
     int returnval = 0;      

     if (isAbove(b1, b2) || isRightNeighbor(b1, b2)) { //so, b1 AFTER b2 since reading order from left to right, top to bottom 
          returnval = 1;
     } else if (isBelow(b1, b2) || isLeftNeighbor(b1, b2)) { //so b1 BEFORE b2
          returnval = -1;
     } else if (b1.equals(b2)) {
          returnval = 0; //equal
     }

     return returnval; 
     /*
      * Here, we should check if one box is above the other and put them in the correct order. Assuming in-order reading from left to right, i.e. english like 
      * (maybe we should to this with 2 variables to cope with other directions, like maybe said for arab lang). 
      * We should also handle the case when boxes overlap and 1 is within another, for instance. Or, the case when they are close but overlap.
      */
	}
    
    
    public String toString() {
    	StringBuilder rs = new StringBuilder( "(");
            rs.append(x0);
            rs.append(",");
            rs.append(y0);
            rs.append(",");
            rs.append(x1);
            rs.append(",");
            rs.append(y1);
            rs.append(")");
    	return rs.toString();
    }
	
	/**
	 * All four edges must match. Any non-BoundingBox argument throws ClassCastException instead of
	 * returning false.
	 */
	public boolean equals(Object o) {
		if (o instanceof BoundingBox) {
            BoundingBox b = (BoundingBox)o;
			if ((b.getX0()==getX0())&&(b.getX1()==getX1())&&
			   (b.getY0()==getY0())&&(b.getY1()==getY1())) {
                   return true;
			}
			else return false;	
		}
		else 
          throw new ClassCastException();			
	}
	
    public static boolean overlapsVertically(BoundingBox b1 , BoundingBox b2)
    {
        if((b1.getY0()< b2.getY1()) && (b2.getY0()<b1.getY1()))
            return true;
        else 
            return false; 
    }
    
    public static boolean overlapsHorizontally(BoundingBox b1 , BoundingBox b2)
    {
        if((b1.getX0()<b2.getX1()) && (b2.getX0()<b1.getX1()))
            return true;
        else
            return false; 
    }
    /**
     * True only when the boxes do not share a line band and b1's vertical centre is greater than
     * b2's.
     */
    protected boolean isAbove(BoundingBox b1, BoundingBox b2) {
        if(overlapsAlongXAxis(b1, b2))
            return false; 
        else
        {
            int  b1CenterY = center(b1.getY0(), b1.getY1());
            int  b2CenterY = center(b2.getY0(), b2.getY1());
            if(b1CenterY > b2CenterY)  //y-axis expands down-wards
                return true;
            else 
                return false; 
        }
    }
    
    protected  boolean isBelow(BoundingBox b1, BoundingBox b2) {
        if(!isAbove(b2, b1))
            return false; 
        else
            return true; 
    }
    
    protected boolean isLeftNeighbor(BoundingBox b1, BoundingBox b2){
        return isRightNeighbor(b2, b1);
    }
    
    protected boolean isRightNeighbor(BoundingBox b1, BoundingBox b2){
        // Requires a shared line band and b1 starting at or past b2's right edge.
        if(overlapsAlongXAxis(b1, b2) && b1.getX0() >= b2.getX1()) 
            return true; 
        else 
            return false; 
    }
    
    /**
     * Compares y ranges after trimming 10% of each box's height from its top and bottom. For
     * example, b1 spanning y 0..100 trims to 10..90 and b2 spanning 85..185 trims to 95..175, so
     * this returns false despite the raw overlap.
     */
    public boolean overlapsAlongXAxis(BoundingBox b1, BoundingBox b2){
        if(b1.getY0() + b1.getHeight() *0.1 < b2.getY1() - b2.getHeight() * 0.1 
           && b1.getY1() - b1.getHeight() *0.1 > b2.getY0() + b2.getHeight() *0.1){ 
            return true;
        } else {
            return false;
        }
    }
    
    public int getWidth()
    {
        return Math.abs(getX1()-getX0());
    }
    
    public int getHeight()
    {
        return Math.abs(getY1()-getY0());
    }

	/**
	 * Integer division truncates, so center(3, 6) is 4.
	 */
	public static int center(int x0, int x1) {
    	return (x0+x1)/2;
    }

	public int getX0() {
		return x0;
	}

	public void setX0(int x0) {
		this.x0 = x0;
	}

	public int getY0() {
		return y0;
	}

	public void setY0(int y0) {
		this.y0 = y0;
	}

	public int getX1() {
		return x1;
	}

	public void setX1(int x1) {
		this.x1 = x1;
	}
	
	/**
	 * Grows this box to cover both boxes. For example, (0,0,10,10) merged with (5,-2,20,8) becomes
	 * (0,-2,20,10).
	 */
	public void updateBoundingBox(BoundingBox box){
		if(getX0() > box.getX0())
        {
			setX0(box.getX0());
        }
        if(getY0() > box.getY0())
        {
        	setY0(box.getY0());
        }
        if(getX1() < box.getX1())
        {
        	setX1(box.getX1());
        }
        if(getY1() < box.getY1())
        {
        	setY1(box.getY1());
        }		
	}
	
	public String getContent(){
		return "";
	}
	public int getY1() {
		return y1;
	}
	
	/**
	 * Signed gap from A's bottom to B's top, negative when the boxes overlap vertically.
	 */
	public static int yDistance(BoundingBox A, BoundingBox B){
		return B.getY0() - A.getY1();
	}
	public void setY1(int y1) {
		this.y1 = y1;
	}
	
	/**
	 * The wider box becomes b1 and is grown on every side by blockHeight times the x or y
	 * tolerance. The result is true when at least one x edge of the narrower box falls inside the
	 * grown x range and at least one y edge falls inside the grown y range.
	 */
	public static boolean overlaps(BoundingBox block1 , BoundingBox block2){
		BoundingBox b1 = block1;
		BoundingBox b2 = block2;
		if(b1.getWidth() < b2.getWidth()){
			BoundingBox tmp = b2;
			b2 = b1;
			b1= tmp;
		}
		
		float x0Min = (float) (b1.getX0() -  TableRecognizerParameters.blockHeight * TableRecognizerParameters.xTolerance_M  ); 
		float x1Max = (float) (b1.getX1() +  TableRecognizerParameters.blockHeight * TableRecognizerParameters.xTolerance_M  );
		
		float y0Min = (float) (b1.getY0() -  TableRecognizerParameters.blockHeight * TableRecognizerParameters.yTolerance_M  ); 
		float y1Max = (float) (b1.getY1() +  TableRecognizerParameters.blockHeight * TableRecognizerParameters.yTolerance_M  );

		
		if (
				((b2.getX0() >= x0Min && b2.getX0() <= x1Max) || (b2.getX1() >= x0Min && b2.getX1() <= x1Max))
				&&
				((b2.getY0() >= y0Min && b2.getY0() <= y1Max) || (b2.getY1() >= y0Min && b2.getY1() <= y1Max))
		)
			return true;
		else 
			return false;	
	}
	
}
