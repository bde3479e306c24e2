/*
 * Drives the CommandInfo plug-in end to end through the stub server. Each test passes console
 * lines of the form "<sender> /<command>" to Server.run with the named players online, then checks
 * the text the console collected. Each start builds a fresh server and enables the plug-in again,
 * so a config.yml edited between two calls is what the second run loads.
 */
package me.solrorel.commandinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class CommandInfoTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/** Starts the server on the plug-in as its main does, and returns what the console shows. */
	private String start(String input, String... names) throws Exception {
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		Server.run(plugins.getRoot(), names, new ByteArrayInputStream(input.getBytes("UTF-8")),
				new PrintStream(console, true, "UTF-8"));
		return console.toString("UTF-8");
	}

	private Path configFile() {
		return plugins.getRoot().toPath().resolve("CommandInfo/config.yml");
	}

	private Map<String, Object> config() throws Exception {
		return new Yaml().load(new String(Files.readAllBytes(configFile()), "UTF-8"));
	}

	@Test
	public void enableWritesTheDefaultsAndKeepsEditedValues() throws Exception {
		// With empty input the plug-in is only enabled, so this checks just the file it saves.
		start("", "Alice");
		Map<String, Object> config = config();
		assertEquals("[LAUNCHER, MUMBLE, NEWS, PREFIX, PREFIXWIN, SITE, STAFF, TEAMSPEAK, YOUTUBE]",
				new TreeSet<>(config.keySet()).toString());
		config.put("SITE", "edited");
		Object news = config.remove("NEWS");
		Files.write(configFile(), new Yaml().dump(config).getBytes("UTF-8"));
		// The second run must answer with the edited SITE value, not its default.
		assertTrue(start("Alice /site\n", "Alice").contains("WEB: §aedited\n"));
		// NEWS was removed from the file, so the second enable must write its default back.
		assertEquals(news, config().get("NEWS"));
	}

	@Test
	public void infoCommandsAnswerTheSenderWithTheirKeyAndAnEffect() throws Exception {
		String[] commands = "site SITE youtube YOUTUBE launcher LAUNCHER mumble MUMBLE staff STAFF news NEWS ts TEAMSPEAK"
				.split(" ");
		for (int i = 0; i < commands.length; i += 2) {
			String console = start("Bob /" + commands[i] + "\n", "Alice", "Bob");
			String[] lines = console.split("\n");
			assertEquals(6, lines.length);
			Map<String, Object> config = config();
			assertTrue(lines[0].startsWith("[Bob] §9§l---------- ") && lines[0].contains(config.get("PREFIX") + "§f§l]"));
			assertTrue(lines[2].endsWith("§a" + config.get(commands[i + 1])));
			// Players keep the order of their names, 10 blocks apart along x, so index 1 is Bob at
			// (10.0, 64.0, 0.0).
			assertEquals("ENDER_SIGNAL at " + Bukkit.getServer().getOnlinePlayers()[1].getLocation() + ", data 2003",
					lines[5]);
		}
		// With no names, CONSOLE is the only sender, and it gets the refusal as one plain line.
		assertEquals("Only players can use this command.\n", start("CONSOLE /site\n"));
	}

	@Test
	public void winTellsEveryPlayerTheSameWinner() throws Exception {
		String[] names = { "Alice", "Bob", "Carol" };
		String console = start("Carol /win\n", names);
		assertTrue(console.contains("[Alice] §9§l---------- §f§l[§6§l§e" + config().get("PREFIXWIN")));
		// The winner is read from the first announcement; every player's line must name that same
		// one.
		Matcher winner = Pattern.compile("is: §c(\\w+)").matcher(console);
		assertTrue(winner.find() && Arrays.asList(names).contains(winner.group(1)));
		for (String name : names) {
			assertTrue(console.contains("[" + name + "] §a§lThe winner of the game is: §c" + winner.group(1) + "§a§l !!"));
		}
	}
}
