// Stand-in for the Bukkit API's ChatColor: the colours this plug-in prints, as § codes.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
