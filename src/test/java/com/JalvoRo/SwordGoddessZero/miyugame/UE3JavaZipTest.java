/*
 * Builds zip files in a fresh content folder and unpacks them with UE3JavaZip into its out folder,
 * recording each listener call as a line in events. unzip waits on the main looper until a success
 * or error line comes last.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UE3JavaZipTest
{
	@Rule
	public ContentFolder content = new ContentFolder();

	private final List<String> events = new ArrayList<>();

	private final UE3JavaZip zip = new UE3JavaZip().setOnUnZipListener(new UE3JavaZip.OnUnZIPListener()
	{
		public void onStart(int filecount) { events.add("start " + filecount); }
		public void OnPublish(int filecount, int filecurrent) { events.add("publish " + filecount + " " + filecurrent); }
		public void OnSuccess(int filesuccess) { events.add("success " + filesuccess); }
		public void OnError(String errorinfo) { events.add("error"); }
	});

	/**
	 * The entries alternate: an entry name, then that entry's bytes.
	 */
	private File makeZip(String name, Object... entries) throws IOException
	{
		File file = content.file(name);
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file)))
		{
			for (int i = 0; i < entries.length; i += 2)
			{
				out.putNextEntry(new ZipEntry((String) entries[i]));
				out.write((byte[]) entries[i + 1]);
				out.closeEntry();
			}
		}
		return file;
	}

	private void unzip(File file) throws InterruptedException
	{
		zip.upZipFile(file.getPath(), content.file("out").getPath() + "/");
		Looping.idleUntil(() -> !events.isEmpty() && events.get(events.size() - 1).matches("success.*|error"));
	}

	@Test
	public void unzipExtractsEveryEntryAndDeletesThePackage() throws Exception
	{
		byte[] data = {0, 1, 2, (byte) 255};
		// Three entries, one of them the folder entry "data/", which the expected lines count as a
		// file: start 3, one publish per entry, then success 3.
		File file = makeZip("DLC_Miyu.zip", "data/", new byte[0], "data/a.bin", data, "readme.txt", "hi".getBytes());
		unzip(file);

		assertEquals(List.of("start 3", "publish 3 1", "publish 3 2", "publish 3 3", "success 3"), events);
		// Bytes up to 255 come out unchanged.
		assertArrayEquals(data, Files.readAllBytes(content.file("out/data/a.bin").toPath()));
		assertEquals("hi", Files.readString(content.file("out/readme.txt").toPath()));
		// After success the zip file itself is gone.
		assertFalse(file.exists());
	}

	@Test
	public void entryOutsideTheFolderEndsInError() throws Exception
	{
		// "../evil.txt" would resolve to the content folder itself, outside out. The run must end
		// in error, write nothing there and keep the zip.
		File file = makeZip("plain.zip", "../evil.txt", "x".getBytes());
		unzip(file);

		assertEquals("error", events.get(events.size() - 1));
		assertFalse(content.file("evil.txt").exists());
		assertTrue(file.exists());
	}
}
