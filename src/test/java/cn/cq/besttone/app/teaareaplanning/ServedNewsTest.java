package cn.cq.besttone.app.teaareaplanning;

import java.io.IOException;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import teaareaserver.NewsServer;

/** Base of the tests that run the app against the server stand-in, serving the articles they name. */
public abstract class ServedNewsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected NewsServer server;
	protected final JsonArray articles = new JsonArray();

	/** Starts the server stand-in on this machine, serving articles from a data file in folder. */
	protected void startServer() throws IOException {
		server = AppDriver.startServer(folder.getRoot(), articles);
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}
}
