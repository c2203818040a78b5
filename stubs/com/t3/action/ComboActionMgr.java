// Stand-in for the com.t3 engine (not part of this project): combo actions by id.
package com.t3.action;

import java.util.ArrayList;

public class ComboActionMgr {
	private final ArrayList<ComboAction> actions = new ArrayList<ComboAction>();

	public ComboAction create(boolean release) {
		ComboAction action = new ComboAction(actions.size());
		actions.add(action);
		return action;
	}

	public ComboAction get(int id) {
		return actions.get(id);
	}
}
