/*
 * Serves a version string over local HTTP and checks the screen the app shows after start: served
 * 2 or 3 gives the version screen, whose buttons open the market listing or go to the menu, and 1
 * gives the menu.
 */
package com.obritia.othello;

import android.content.Intent;
import android.view.KeyEvent;

import com.obritia.othello.view.MenuScreen;
import com.obritia.othello.view.VersionScreen;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The version check against a version server on this machine, at the version_url_free string.
 */
public class VersionTest extends AppTestBase {

	private HttpServer server;
	/**
	 * Read on every request, so each test sets it before calling start.
	 */
	private String servedVersion;

	@Before
	public void serveVersion() throws Exception {
		server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
		server.createContext("/version_free", exchange -> {
			byte[] body = servedVersion.getBytes(StandardCharsets.UTF_8);
			// The length is the UTF-8 byte count, which is what sendResponseHeaders expects.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stopServing() {
		// Stops without waiting, so the port is free for the next test's server.
		server.stop(0);
	}

	@Test
	public void newerVersionOffersUpdateAndLater() throws Exception {
		// The trailing newline must not stop the version screen from showing.
		servedVersion = "2\n";
		start();
		Assert.assertTrue(screen() instanceof VersionScreen);
		tap(294, 332);
		Intent market = shadowOf(activity).getNextStartedActivity();
		Assert.assertEquals(Intent.ACTION_VIEW, market.getAction());
		Assert.assertEquals("market://details?id=com.obritia.othello", market.getDataString());
		Assert.assertTrue(tracked("version_update"));
		tap(478, 332);
		Assert.assertTrue(screen() instanceof MenuScreen);
		Assert.assertTrue(tracked("version_later"));
	}

	@Test
	public void sameVersionGoesToTheMenuAndBackLeavesTheVersionScreen() throws Exception {
		servedVersion = "1";
		start();
		Assert.assertTrue(screen() instanceof MenuScreen);
		// The first activity is torn down before the served version changes and the app starts
		// again.
		controller.pause().stop().destroy();
		controller = null;
		servedVersion = "3";
		start();
		Assert.assertTrue(screen() instanceof VersionScreen);
		key(KeyEvent.KEYCODE_BACK);
		Assert.assertTrue(screen() instanceof MenuScreen);
	}
}
