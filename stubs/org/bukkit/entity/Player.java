// Stand-in for the Bukkit API's Player: an online player of the stand-in server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

	private final String name;
	private String displayName;
	private String playerListName;
	private Scoreboard scoreboard;

	public Player(String name) {
		this.name = name;
		this.displayName = name;
		this.playerListName = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String node) {
		return Bukkit.getServer().hasPermission(name, node);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String playerListName) {
		this.playerListName = playerListName;
	}

	/**
	 * Null until setScoreboard is called in this stub, unlike Bukkit, whose players start on the
	 * main scoreboard.
	 */
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void kickPlayer(String reason) {
		Bukkit.getServer().kick(this, reason);
	}
}
