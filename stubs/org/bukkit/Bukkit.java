// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
	public static List<Player> getOnlinePlayers() { return server.online; }
	/**
	 * Always 20 here; Bukkit reports the server's configured limit.
	 */
	public static int getMaxPlayers() { return 20; }
}
