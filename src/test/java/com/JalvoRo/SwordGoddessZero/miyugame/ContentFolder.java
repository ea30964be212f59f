/*
 * JUnit rule. Before each test it makes a uniquely named folder under /sdcard and points
 * UE3JavaApp.ContentPath at it, so code that builds paths from ContentPath finds the files written
 * with write. After the test it deletes that folder, or all of /sdcard when before created it.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;

/**
 * A fresh folder under /sdcard that UE3JavaApp.ContentPath names for one test; removed afterwards,
 * with /sdcard itself if this made it.
 */
public class ContentFolder extends ExternalResource
{
	private static final File SDCARD = new File("/sdcard");
	private boolean madeSdcard;
	private Path root;

	@Override
	protected void before() throws IOException
	{
		// mkdir gives true only when /sdcard did not exist and was made here; this decides what
		// after deletes.
		madeSdcard = SDCARD.mkdir();
		root = Files.createTempDirectory(SDCARD.toPath(), "content");
		// Only the folder's name is stored, not its path, since ContentPath names a folder under
		// /sdcard.
		UE3JavaApp.ContentPath = root.getFileName().toString();
	}

	@Override
	protected void after()
	{
		delete(madeSdcard ? SDCARD.toPath() : root);
	}

	/** Writes text to a file under the folder, making its parents. */
	public File write(String relativePath, String text) throws IOException
	{
		Path file = root.resolve(relativePath);
		Files.createDirectories(file.getParent());
		return Files.writeString(file, text).toFile();
	}

	public File file(String relativePath)
	{
		return root.resolve(relativePath).toFile();
	}

	private static void delete(Path path)
	{
		try (Stream<Path> all = Files.walk(path))
		{
			// Reverse order lists children before their parents, so each folder is already empty
			// when its turn comes; a failed delete is ignored.
			all.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
