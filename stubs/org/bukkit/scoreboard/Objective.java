// Stand-in for Bukkit's Objective.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
	private final Scoreboard board;
	final Map<String, Integer> scores = new HashMap<>();
	String displayName;

	Objective(Scoreboard board) { this.board = board; }
	/**
	 * Every slot makes this the sidebar, unlike Bukkit.
	 */
	public void setDisplaySlot(DisplaySlot slot) { board.sidebar = this; }
	public void setDisplayName(String name) { displayName = name; }
	public Score getScore(String entry) { return score -> scores.put(entry, score); }
}
