// Stands in for the Bukkit API: save() writes the full time into the world's folder.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class World {
	private final File folder;
	private final long fullTime;

	public World(File folder, long fullTime) {
		this.folder = folder;
		this.fullTime = fullTime;
	}

	public long getFullTime() {
		return fullTime;
	}

	public void save() {
		try {
			Files.createDirectories(folder.toPath());
			Files.writeString(folder.toPath().resolve("fulltime"), Long.toString(fullTime));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
