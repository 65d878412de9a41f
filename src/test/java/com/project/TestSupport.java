/*
 * Shared test helpers. writeConfig copies the test config into a folder after text substitutions,
 * and serve does that and starts an HTTP server over the folder. waitUntil advances Robolectric's
 * paused main looper in steps until a condition holds, which lets tests wait for work done on the
 * app's own threads.
 */
package com.project;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Serves the test config through the stand-in server, and runs the main looper while the app's
 * own threads work.
 */
public final class TestSupport {

	/** Writes the test config, with each pair of strings replaced, into folder. */
	public static void writeConfig(Path folder, String... replacements) throws IOException {
		String config = new String(Files.readAllBytes(Paths.get("src/test/resources/server/config.json")), UTF_8);
		// Replacements come as from/to pairs applied in order with String.replace, which changes
		// every occurrence; an odd count throws ArrayIndexOutOfBoundsException on the last pair.
		for (int i = 0; i < replacements.length; i += 2) {
			config = config.replace(replacements[i], replacements[i + 1]);
		}
		Files.write(folder.resolve("config.json"), config.getBytes(UTF_8));
	}

	public static HttpServer serve(Path folder, String... replacements) throws IOException {
		writeConfig(folder, replacements);
		return ConfigServer.start(ConfigServer.PORT, folder);
	}

	/** Idles the main looper, 100 ms of its clock at a time, until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Idling the simulated clock fires delayed messages, and the short real sleep gives
			// background threads time to post their results; the 20 s real-time limit bounds the
			// wait.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
