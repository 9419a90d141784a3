// Stand-in for a Bukkit server and for the PermissionsEx plug-in's `pex user` command, so that
// this plug-in runs here as on a server. It is not a Minecraft server: players are names typed in.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements CommandSender {

	/** Every line the server printed, kept for tests. */
	public final List<String> output = new ArrayList<>();
	/** The pex nodes of each player, by name; they outlast a kick. */
	public final Map<String, Set<String>> nodes = new HashMap<>();
	public final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final Map<String, Map<String, Boolean>> children = new HashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final JavaPlugin plugin;

	/** Loads the plug-in that plugin.yml on the class path names, as a server does, and enables it. */
	@SuppressWarnings("unchecked")
	public StandInServer() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> yml;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yml.get("permissions");
		for (Map.Entry<String, Map<String, Object>> e : permissions.entrySet()) {
			children.put(e.getKey(), (Map<String, Boolean>) e.getValue().get("children"));
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public Player getPlayer(String name) {
		return online.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public Player join(String name) {
		Player p = new Player(name);
		online.put(name, p);
		pluginManager.callEvent(new PlayerJoinEvent(p));
		return p;
	}

	public void chat(String name, String message) {
		Player p = online.get(name);
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p);
		pluginManager.callEvent(e);
		print(String.format(e.getFormat(), p.getDisplayName(), message));
	}

	public void kick(Player p, String reason) {
		online.remove(p.getName(), p);
		print("[" + p.getName() + "] kicked: " + reason);
	}

	/** True when the player holds the node, or a declared permission with it as a child (at any depth). */
	public boolean hasPermission(String name, String node) {
		for (String held : nodes.getOrDefault(name, Collections.emptySet())) {
			if (grants(held, node)) {
				return true;
			}
		}
		return false;
	}

	private boolean grants(String held, String node) {
		if (held.equals(node)) {
			return true;
		}
		Map<String, Boolean> c = children.get(held);
		if (c != null) {
			for (Map.Entry<String, Boolean> e : c.entrySet()) {
				if (e.getValue() && grants(e.getKey(), node)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Runs `LABEL ARGS...` as the sender: `pex`, or a command of the plug-in. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (words[0].equals("pex")) {
			return pex(args);
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], args);
	}

	/** pex user NAME add|remove NODE */
	private boolean pex(String[] a) {
		if (a.length != 4 || !a[0].equals("user") || !(a[2].equals("add") || a[2].equals("remove"))) {
			print("pex: user <name> add|remove <node>");
			return false;
		}
		Set<String> held = nodes.computeIfAbsent(a[1], k -> new TreeSet<>());
		if (a[2].equals("add")) {
			held.add(a[3]);
		} else {
			held.remove(a[3]);
		}
		print("pex: " + a[1] + " " + held);
		return true;
	}

	/** The scoreboard that the player sees, and every online player's names. */
	public void list(String name) {
		for (Team t : online.get(name).getScoreboard().getTeams()) {
			print("team " + t.getName() + " prefix " + t.getPrefix() + ": " + String.join(", ", t.getEntries()));
		}
		for (Player p : online.values()) {
			print(p.getName() + ": display " + p.getDisplayName() + ", tab list " + p.getPlayerListName());
		}
	}

	public void print(String line) {
		output.add(line);
		System.out.println(line);
	}

	/** The console holds every permission, as an operator does. */
	@Override
	public boolean hasPermission(String node) {
		return true;
	}

	@Override
	public void sendMessage(String message) {
		print("[CONSOLE] " + message);
	}

	/** One line at a time: join NAME, chat NAME TEXT, NAME /LABEL ARGS, list NAME, else a console command. */
	public void run(String line) {
		String[] w = line.split("\\s+", 3);
		if (w[0].equals("join") && w.length == 2) {
			join(w[1]);
		} else if (w[0].equals("chat") && w.length == 3) {
			chat(w[1], w[2]);
		} else if (w[0].equals("list") && w.length == 2) {
			list(w[1]);
		} else if (w.length > 1 && w[1].startsWith("/")) {
			Player p = online.get(w[0]);
			if (p == null) {
				print(w[0] + " is not online.");
			} else {
				dispatchCommand(p, line.substring(line.indexOf('/') + 1));
			}
		} else {
			dispatchCommand(this, line);
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (line.trim().isEmpty()) {
				continue;
			}
			try {
				server.run(line.trim());
			} catch (RuntimeException e) {
				server.print("Error: " + e);
			}
		}
		server.plugin.onDisable();
	}
}
