// Stands in for the Bukkit API: reads a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				Map<String, Object> values = new Yaml().load(reader);
				if (values != null) {
					configuration.values = values;
				}
			} catch (IOException e) {
				// Throws on a read error, where Bukkit logs it and carries on.
				throw new UncheckedIOException(e);
			}
		}
		return configuration;
	}
}
