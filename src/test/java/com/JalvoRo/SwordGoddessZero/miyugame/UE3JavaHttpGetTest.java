/*
 * Serves three paths from a local HttpServer and points one reused UE3JavaHttpGet at them,
 * collecting each listener call into results. fetch waits on the main looper until a new result
 * arrives, so the fetches finish one at a time and in order.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UE3JavaHttpGetTest
{
	private final List<String> results = new ArrayList<>();

	private final UE3JavaHttpGet get = new UE3JavaHttpGet().setOnHttpGetListener(new UE3JavaHttpGet.OnHttpGetListener()
	{
		public void onSuccess(String result) { results.add("success " + result); }
		public void onError(String error) { results.add("error " + error); }
	});

	private void fetch(String url) throws InterruptedException
	{
		int before = results.size();
		get.setURL(url);
		get.start();
		Looping.idleUntil(() -> results.size() > before);
	}

	@Test
	public void fetchGivesTheBodyOrTheError() throws Exception
	{
		// Two-byte characters from the second byte on, so one straddles the 1024-byte read.
		String longText = "a" + "\u00e9".repeat(600);
		// longText is 1201 bytes in UTF-8, and its 512th é takes bytes 1023 and 1024. Port 0 lets
		// the system choose a free port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = (path.equals("/long.txt") ? longText : "version=12").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(path.equals("/missing.txt") ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try
		{
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			fetch(base + "/version.txt");
			// The same URL twice checks that one UE3JavaHttpGet can be started again after a fetch
			// has ended.
			fetch(base + "/version.txt");
			fetch(base + "/long.txt");
			fetch(base + "/missing.txt");
		}
		finally
		{
			server.stop(0);
		}
		// The 404 response body is not passed on; the listener gets onError with the status code
		// instead.
		assertEquals(List.of("success version=12", "success version=12", "success " + longText, "error Http Error Code:404"), results);
	}
}
