// Stand-in for the com.t3 engine (not part of this project): the sounds a button plays by
// default; "" plays none.
package com.t3;

public class ButtonSfx {
	public static final String downSfx = "";
	public static final String upSfx = "click";
}
