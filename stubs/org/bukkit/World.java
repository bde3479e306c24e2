// Stand-in for the Bukkit API: a world, whose effects are shown on the server console.
package org.bukkit;

import java.io.PrintStream;

public class World {

	private final PrintStream console;

	public World(PrintStream console) {
		this.console = console;
	}

	/**
	 * Prints to the console instead of showing the effect to players.
	 */
	public void playEffect(Location location, Effect effect, int data) {
		console.println(effect + " at " + location + ", data " + data);
	}
}
