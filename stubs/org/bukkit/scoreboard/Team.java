// Stand-in for the Bukkit API's Team: a prefix and the names of its players.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final String name;
	private String prefix = "";
	private final Set<String> entries = new LinkedHashSet<>();

	Team(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void addPlayer(Player player) {
		entries.add(player.getName());
	}

	public Set<String> getEntries() {
		return entries;
	}
}
