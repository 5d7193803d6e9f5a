// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.scoreboard.Scoreboard;

public class Player {
	private final String name;
	private final List<String> permissions;
	private String playerListName, displayName, customName;
	private Scoreboard scoreboard;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = List.of(permissions);
	}

	public String getName() { return name; }
	/**
	 * Only the constructor's exact names count; Bukkit also weighs operator status and defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public String getPlayerListName() { return playerListName; }
	public void setPlayerListName(String name) { playerListName = name; }
	public void setDisplayName(String name) { displayName = name; }
	public void setCustomName(String name) { customName = name; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard board) { scoreboard = board; }
}
