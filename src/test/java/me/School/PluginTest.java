package me.School;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/** Starts the stand-in server with the plugin, fresh for each test, in a folder of its own. */
abstract class PluginTest {
	@TempDir
	File folder;
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(folder, new PrintStream(new ByteArrayOutputStream()));
	}

	/** A player who joins holding these permissions, as an op would give them. */
	StandInPlayer join(String name, String... permissions) {
		StandInPlayer player = server.join(name);
		for (String permission : permissions) {
			player.setPermission(permission, true);
		}
		return player;
	}

	/** The player is given the kit's permission and picks it. */
	StandInPlayer kit(String name, String kit) {
		StandInPlayer player = server.player(name);
		player.setPermission("fade." + kit, true);
		run(name, kit);
		return player;
	}

	void run(String name, String command) {
		server.dispatch(server.player(name), command);
	}

	/** What the player was told, colour codes stripped. */
	static List<String> told(StandInPlayer player) {
		List<String> lines = new ArrayList<String>();
		for (String message : player.getMessages()) {
			lines.add(ChatColor.stripColor(message));
		}
		return lines;
	}

	boolean printed(String text) {
		for (String line : server.getOutput()) {
			if (line.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** Two players join and the 60 s countdown runs out. */
	void startGame(String first, String second) {
		server.join(first);
		server.join(second);
		server.tick(1200);
	}
}
