// Stand-in for the Bukkit API: an online player, whose chat is shown on the server console.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Location location;
	private final PrintStream console;

	public Player(String name, Location location, PrintStream console) {
		this.name = name;
		this.location = location;
		this.console = console;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public void sendMessage(String message) {
		console.println("[" + name + "] " + message);
	}
}
