// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private File dataFolder;
	private FileConfiguration config;

	public void init(File dataFolder) { this.dataFolder = dataFolder; }

	public void onEnable() {
	}

	public Server getServer() { return Bukkit.getServer(); }
	public void reloadConfig() { config = new FileConfiguration(new File(dataFolder, "config.yml")); }
	/**
	 * Null until reloadConfig; Bukkit's getConfig loads the file on first use.
	 */
	public FileConfiguration getConfig() { return config; }
	public void saveConfig() { config.save(); }
}
