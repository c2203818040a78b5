/*
 * Static random helpers built on one shared Random, returning ints or floats below a bound or
 * within a range.
 */
package com.qx.util;

import java.util.Random;

/***********************************************
 * 
 * 工具类
 *
 ***********************************************/

public class QxMath {
	static Random random = new Random();
	
	public static int getRandomForInt(int s) {
		// Uses the remainder of nextInt, so for positive s the result is 0 to s-1; s of zero
		// throws ArithmeticException.
		return Math.abs(random.nextInt()%s);
	}
	public static int getRandomForInt(int min,int max) {
		// Both ends are included: (3,5) gives 3, 4 or 5.
		return Math.abs(random.nextInt(max - min + 1)) + min;
	}
	
	
	
	
	public static float getRandomForFloat(float s){
		return Math.abs(random.nextFloat()*s);
	}
	
	public static float getRandomForFloat(float min,float max){
		return Math.abs(random.nextFloat()*(max-min)) + min;
	}
	
}
