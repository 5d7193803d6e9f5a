// Stand-in for Bukkit's FileConfiguration and its options.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> root = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) {
				root.putAll(new Yaml().load(Files.readString(file.toPath())));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) { copyDefaults = copy; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public String getString(String path) { return (String) section(path).getOrDefault(key(path), defaults.get(path)); }
	private String key(String path) { return path.substring(path.lastIndexOf('.') + 1); }

	/**
	 * Walking a path creates any missing sections, so even getString can add an empty section that
	 * save writes; Bukkit's getters create none.
	 */
	private Map<String, Object> section(String path) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		return section;
	}

	public void save() {
		if (copyDefaults) {
			defaults.forEach((path, value) -> section(path).putIfAbsent(key(path), value));
		}
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
