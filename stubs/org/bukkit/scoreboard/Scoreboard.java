// Stand-in for the Bukkit API's Scoreboard: its teams, by name.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class Scoreboard {

	private final Map<String, Team> teams = new TreeMap<>();

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		Team team = new Team(name);
		teams.put(name, team);
		return team;
	}

	/** In name order, as the tab list sorts them. */
	public Collection<Team> getTeams() {
		return teams.values();
	}
}
