// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
	Objective sidebar;

	/**
	 * Ignores both arguments; Bukkit rejects duplicate names.
	 */
	public Objective registerNewObjective(String name, String criteria) { return new Objective(this); }

	public List<String> sidebar() {
		List<String> lines = new ArrayList<>(sidebar.scores.keySet());
		lines.sort((a, b) -> sidebar.scores.get(b) - sidebar.scores.get(a));
		lines.add(0, sidebar.displayName);
		return lines;
	}
}
