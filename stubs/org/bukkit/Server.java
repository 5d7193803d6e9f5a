// Stand-in for Bukkit's Server and for the Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final List<Player> online = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;

	public Server(File folder) throws Exception {
		Bukkit.server = this;
		Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + yml.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public void runTaskLater(Runnable task, long delay) { tasks.put(task, ticks + delay); }

	public Player join(Player player) throws Exception {
		online.add(player);
		pluginManager.callEvent(new PlayerJoinEvent());
		tick();
		return player;
	}

	public void quit(String name) throws Exception {
		pluginManager.callEvent(new PlayerQuitEvent());
		online.removeIf(player -> player.getName().equals(name));
		tick();
	}

	/**
	 * Time advances one tick per join or quit, not twenty times a second as on a real server.
	 */
	private void tick() {
		ticks++;
		List<Runnable> due = new ArrayList<>();
		tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
		due.forEach(Runnable::run);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (String arg : args) {
			String[] parts = arg.split("[:,]");
			if (arg.startsWith("-")) {
				server.quit(arg.substring(1));
			} else {
				server.join(new Player(parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
			}
			System.out.println("> " + arg);
			for (Player player : server.online) {
				System.out.println(player.getPlayerListName() + "\n\t" + String.join("\n\t", player.getScoreboard().sidebar()));
			}
		}
	}
}
