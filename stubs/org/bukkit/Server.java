// Stand-in for a Bukkit server: the players named on its command line are online, it enables the
// plug-in that plugin.yml names and hands it the "<player or CONSOLE> /<command> [args]" lines of
// its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public static void main(String[] args) throws Exception {
		run(new File("plugins"), args, System.in, new PrintStream(System.out, true, "UTF-8"));
	}

	public static void run(File plugins, String[] names, InputStream input, PrintStream console) throws Exception {
		Bukkit.server = new Server();
		World world = new World(console);
		for (int i = 0; i < names.length; i++) {
			Bukkit.server.players.put(names[i], new Player(names[i], new Location(world, 10 * i, 64, 0), console));
		}
		Map<String, Object> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin main = (JavaPlugin) Class.forName((String) plugin.get("main")).getDeclaredConstructor().newInstance();
		main.init(new File(plugins, (String) plugin.get("name")));
		main.onEnable();
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = words[0].equals("CONSOLE") ? console::println : Bukkit.server.players.get(words[0]);
			String label = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
			// Only keys under commands match here; Bukkit would also accept the aliases listed in
			// plugin.yml.
			String name = label.toLowerCase(Locale.ROOT);
			if (sender == null) {
				console.println("No player named " + words[0] + " is online");
			} else if (!((Map<?, ?>) plugin.get("commands")).containsKey(name)) {
				sender.sendMessage("Unknown command");
			} else {
				// The result is ignored; Bukkit shows the command's usage when onCommand returns
				// false.
				main.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
