/*
 * Base for timed actions: a subclass turns a time value into an ActionDate through countDate,
 * using the delay and duration stored here and a tag it may set.
 */
package com.t3.action;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Vector2;

public abstract class Action {
	/**
	 * Each flag is a distinct single bit, so flags can be combined with | and tested with &.
	 */
	public static final int ACTION_MOVE=0X0001;						
	public static final int ACTION_SCALE=0X0002;						
	public static final int ACTION_ROTATE=0X0004;						
	public static final int ACTION_COLOUR=0X0008;						
	public static final int ACTION_ANCHOR=0X0010;						
	
	/**
	 * The defaults are identity values: no move and no anchor offset, a scale of 1 on both axes,
	 * no rotation, and a colour with all four components at 255.
	 */
	public static final float DEFAULT_ROTATE=0;							
	/**
	 * These defaults are single shared static instances.
	 */
	public static final  Vector2 DEFAULT_MOVE=new Vector2(0,0);					
	public static final  Vector2 DEFAULT_SCALE=new Vector2(1,1);					
	public static final  Vector2 DEFAULT_ANCHOR=new Vector2(0,0);					
	public static final  Colour DEFAULT_COLOUR=new Colour(255,255,255,255);					
	int d_tag;										
	ActionDate d_actionVal;							
	
	int d_duration;		
	int d_delay;			
	
	/**
	 * Stores the value as given, with no check for zero or negative values.
	 */
	public void setDelay(int delay  ) {
		
		d_delay=delay;
	}
 
 	public void setDuration(int duration  ) {
		
		d_duration=duration;
	}
 
	
	
 	/**
 	 * Only subclasses decide how time, delay and duration combine; nothing in this class calls
 	 * countDate itself.
 	 */
 	public abstract ActionDate countDate(int time  ) ;  
 	
 		 	
}
