// Stand-in for the com.t3 engine (not part of this project): the engine's default control
// actions. -1 is "no action": controls show, hide and press without animation.
package com.t3;

public class ControlAction {
	public static final int control_show = -1;
	public static final int control_hide = -1;
	public static final int button_down_action = -1;
	public static final int button_move_action = -1;
	public static final int button_up_action = -1;
}
