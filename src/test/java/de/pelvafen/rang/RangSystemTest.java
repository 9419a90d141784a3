/*
 * Drives the plug-in end to end through a new StandInServer per test, which reads plugin.yml,
 * enables the plug-in and replaces the server that Bukkit hands out. Tests seed pex nodes from the
 * console, join players by name, send chat and commands, then check the printed output, the nodes
 * map, names and scoreboard teams.
 */
package de.pelvafen.rang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.stream.Collectors;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.StandInServer;

/** Each job of the plug-in, loaded from plugin.yml into the stand-in server. */
class RangSystemTest {

	/**
	 * Alice's view of a plug-in message: the stub's "[Alice] " tag, the command prefix, then the "
	 * §7" that each confirmation starts with.
	 */
	private static final String PREFIX = "[Alice] §7[§cRangSystem§7] §7";

	private StandInServer server;

	@BeforeEach
	void load() throws Exception {
		server = new StandInServer();
	}

	private void pex(String name, String... nodes) {
		for (String node : nodes) {
			// Runs as the console, so nodes can be set before the player joins; they are kept by
			// name.
			server.run("pex user " + name + " add " + node);
		}
	}

	private String last() {
		return server.output.get(server.output.size() - 1);
	}

	private static String teams(Player p) {
		// Teams come out in name order, so the two-digit numbers keep rank order; each reads name,
		// prefix, then entries.
		return p.getScoreboard().getTeams().stream().map(t -> t.getName() + t.getPrefix() + t.getEntries())
				.collect(Collectors.joining(" "));
	}

	@Test
	void enablingSetsEveryExecutorAndRegistersTheListeners() {
		assertEquals(11, server.commands.size());
		for (PluginCommand command : server.commands.values()) {
			assertNotNull(command.getExecutor(), command.getName());
		}
		assertNotNull(server.join("Alice").getScoreboard());
		server.chat("Alice", "Hallo");
		// The default format would print "<§7Alice> Hallo", so any other line shows the chat
		// listener changed it.
		assertNotEquals("<§7Alice> Hallo", last());
	}

	@Test
	void joinPutsEachPlayerInTheTeamOfTheHighestRank() {
		// Mod outranks Premium, so Alice lands in 03Mod alone; Bob, with no nodes, falls to
		// 10Spieler, and his board still lists her.
		pex("Alice", "rang.mod", "rang.premium");
		Player alice = server.join("Alice");
		Player bob = server.join("Bob");
		assertEquals("01Admin§4[] 02SrMod§c[] 03Mod§c[Alice] 04Dev§b[] 05Sup§9[] 06TestSup§9[] 07YouTuber§5[]"
				+ " 08Premium+§e[] 09Premium§6[] 10Spieler§7[Bob]", teams(bob));
		assertEquals("§cAlice", alice.getDisplayName());
		assertEquals("§cMod §8| §cAlice", alice.getPlayerListName());
		assertEquals("§7Bob", bob.getDisplayName());
		assertEquals("§7Bob", bob.getPlayerListName());
	}

	@Test
	void chatLineShowsTheRank() {
		pex("Alice", "rang.admin");
		server.join("Alice");
		server.join("Bob");
		server.chat("Alice", "Hallo");
		assertEquals("§4Administrator §8| §4Alice §8§l»§4 Hallo", last());
		server.chat("Bob", "Hallo");
		assertEquals("§7Spieler §8| §7Bob §8§l»§7 Hallo", last());
	}

	/**
	 * Columns: the rank naming the command and node, Bob's expected team, the name in the
	 * confirmation and kick, and how Bob's chat line starts.
	 */
	@ParameterizedTest
	@CsvSource({
		"admin, 01Admin, §4Administrator, §4Administrator §8| §4Bob",
		"srmod, 02SrMod, §cSenior-Moderator, §cSrModerator §8| §4Bob",
		"mod, 03Mod, §cModerator, §cModerator §8| §cBob",
		"dev, 04Dev, §bDeveloper, §bDeveloper §8| §bBob",
		"sup, 05Sup, §9Supporter, §9Supporter §8| §9Bob",
		"testsup, 06TestSup, §9Test-Supporter, §9Test-Supporter §8| §9Bob",
		"youtuber, 07YouTuber, §5YouTuber, §5YouTuber §8| §5Bob",
		"premiumplus, 08Premium+, §ePremium+, §ePremium+ §8| §eBob",
		"premium, 09Premium, §6Premium, §6Premium §8| §6Bob" })
	void rankCommandGivesTheRank(String rank, String team, String given, String chat) {
		pex("Alice", "rang.set." + rank);
		server.join("Alice");
		server.join("Bob");
		server.run("Alice /" + rank + " Bob");
		// Exactly one node, system.<rank>, which the children in plugin.yml turn into the rang.*
		// permission that rank checks use.
		assertEquals(Collections.singleton("system." + rank), server.nodes.get("Bob"));
		assertTrue(server.output.contains(PREFIX + "Der Rang von Bob§7 wurde auf " + given + " §7gesetzt."));
		assertNull(server.getPlayer("Bob"));
		// The kick follows the confirmation, so its line is the newest.
		assertTrue(last().startsWith("[Bob] kicked: §7Dein neuer Rang: " + given + "\n"));

		// Nodes outlast the kick, so rejoining sets Bob up with the new rank.
		Player bob = server.join("Bob");
		assertEquals(Collections.singleton("Bob"), bob.getScoreboard().getTeam(team).getEntries());
		server.chat("Bob", "Hallo");
		assertTrue(last().startsWith(chat + " §8§l»"));
	}

	@Test
	void spielerTakesEveryRank() {
		pex("Alice", "rang.set.spieler");
		pex("Bob", "system.admin", "system.mod", "system.premium");
		server.join("Alice");
		server.join("Bob");
		server.run("Alice /spieler Bob");
		// Bob's set is emptied, not dropped, so it equals an empty set rather than being null.
		assertEquals(Collections.emptySet(), server.nodes.get("Bob"));
		assertTrue(last().startsWith("[Bob] kicked: §7Dein neuer Rang: §7Spieler"));
		server.join("Bob");
		server.chat("Bob", "Hallo");
		assertEquals("§7Spieler §8| §7Bob §8§l»§7 Hallo", last());
	}

	@Test
	void ranginfoTellsTheHighestRank() {
		// Dev is checked before Premium, so Developer is the rank shown.
		pex("Bob", "system.premium", "system.dev");
		server.join("Alice");
		server.join("Bob");
		server.run("Alice /ranginfo");
		assertEquals(PREFIX + "Der Rang von Alice§7 ist §7Spieler§7.", last());
		server.run("Alice /ranginfo Bob");
		assertEquals(PREFIX + "Der Rang von Bob§7 ist §bDeveloper§7.", last());
	}

	@Test
	void rankCommandWithoutNameOrPermissionChangesNothing() {
		pex("Alice", "rang.set.sup");
		server.join("Alice");
		server.join("Bob");
		server.join("Carol");
		server.run("Alice /sup");
		assertEquals(PREFIX + "Bitte gebe den Spieler an, der den Rang §9Supporter §7erhalten soll.", last());
		server.run("Carol /sup Bob");
		assertEquals("[Carol] §cDu hast nicht die benötigte Berechtigung.", last());
		// No pex command ran, so Bob has no entry at all, and he was not kicked.
		assertNull(server.nodes.get("Bob"));
		assertNotNull(server.getPlayer("Bob"));
		server.run("Alice /sup Dave");
		assertEquals("[Alice] §7[§cRangSystem§7] §cDieser Spieler ist nicht online.", last());
	}

	@Test
	void consoleGivesARank() {
		server.join("Bob");
		// A line without a slash runs as the console, which holds every permission.
		server.run("admin Bob");
		assertEquals(Collections.singleton("system.admin"), server.nodes.get("Bob"));
		server.run("ranginfo");
		// The console is not a player, so ranginfo without a name finds no target.
		assertEquals("[CONSOLE] §7[§cRangSystem§7] §cDieser Spieler ist nicht online.", last());
	}
}
