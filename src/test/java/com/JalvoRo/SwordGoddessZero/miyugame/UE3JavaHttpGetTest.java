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

	private void fetch(String url) throws InterruptedException
	{
		int before = results.size();
		UE3JavaHttpGet get = new UE3JavaHttpGet();
		get.setURL(url);
		get.setOnHttpGetListener(new UE3JavaHttpGet.OnHttpGetListener()
		{
			public void onSuccess(String result) { results.add("success " + result); }
			public void onError(String error) { results.add("error " + error); }
		});
		get.start();
		Looping.idleUntil(() -> results.size() > before);
	}

	@Test
	public void fetchGivesTheBodyOrTheError() throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "version=12".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/version.txt") ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try
		{
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			fetch(base + "/version.txt");
			fetch(base + "/missing.txt");
		}
		finally
		{
			server.stop(0);
		}
		assertEquals(List.of("success version=12", "error Http Error Code:404"), results);
	}
}
