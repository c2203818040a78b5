// Stand-in for the com.t3 engine (not part of this project): blends a window's colour.
package com.t3.action;

import com.t3.t3opengl.Colour;

public class Color extends Action {
	private Colour from, to;

	public static Color To(Colour from, Colour to, int duration, int delay) {
		Color color = new Color();
		color.from = from;
		color.to = to;
		color.setDuration(duration);
		color.setDelay(delay);
		color.d_actionVal = new ActionDate(ACTION_COLOUR);
		return color;
	}

	public ActionDate countDate(int time) {
		float f = ActionDate.progress(this, time);
		d_actionVal.d_colour.setARGB(from.d_alpha + (to.d_alpha - from.d_alpha) * f,
				from.d_red + (to.d_red - from.d_red) * f, from.d_green + (to.d_green - from.d_green) * f,
				from.d_blue + (to.d_blue - from.d_blue) * f);
		return d_actionVal;
	}
}
