/*
 * Plugin entry point that wires the join and chat listeners and the eleven rank commands, and
 * builds per-player scoreboards with one coloured team per rank. Each join calls setUp, which
 * gives the new player a fresh board. It then sorts every online player into the first team whose
 * permission they hold and sets their display and tab-list names. Rank order is fixed by the
 * sequence of permission checks, admin first and plain player last.
 */
package de.pelvafen.rang;

import de.pelvafen.rang.commands.CMD_admin;
import de.pelvafen.rang.commands.CMD_dev;
import de.pelvafen.rang.commands.CMD_mod;
import de.pelvafen.rang.commands.CMD_premium;
import de.pelvafen.rang.commands.CMD_premiumplus;
import de.pelvafen.rang.commands.CMD_ranginfo;
import de.pelvafen.rang.commands.CMD_spieler;
import de.pelvafen.rang.commands.CMD_srmod;
import de.pelvafen.rang.commands.CMD_sup;
import de.pelvafen.rang.commands.CMD_testsup;
import de.pelvafen.rang.commands.CMD_youtuber;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Main extends JavaPlugin{
	
	/**
	 * Set in onEnable and null until the plugin is enabled, so getInstance must not be relied on
	 * earlier.
	 */
	public static Main instance;
	
	@Override
	public void onEnable() 
	{
		System.out.println("[RangSystem] "+ChatColor.DARK_GREEN+"Das Plugin wurde erfolgreich aktiviert!");
		
		instance = this;
		
		// Listeners and executors are registered against this plugin. Each command name must be
		// declared in the plugin description, because getCommand returns null for an undeclared
		// name and the setExecutor call would then throw.
		Bukkit.getPluginManager().registerEvents(new JoinListener(), instance);
		Bukkit.getPluginManager().registerEvents(new ChatListener(), instance);
		getCommand("mod").setExecutor(new CMD_mod());
		getCommand("dev").setExecutor(new CMD_dev());
		getCommand("srmod").setExecutor(new CMD_srmod());
		getCommand("sup").setExecutor(new CMD_sup());
		getCommand("admin").setExecutor(new CMD_admin());
		getCommand("testsup").setExecutor(new CMD_testsup());
		getCommand("youtuber").setExecutor(new CMD_youtuber());
		getCommand("premiumplus").setExecutor(new CMD_premiumplus());
		getCommand("premium").setExecutor(new CMD_premium());
		getCommand("spieler").setExecutor(new CMD_spieler());
		getCommand("ranginfo").setExecutor(new CMD_ranginfo());

	}
	public static Main getInstance() {
        return instance;
    }
	public static void setUp(final Player p) {

		// A new board is made on every call, so teams and prefixes are built from scratch for each
		// joining player and no team is shared between boards.
		Scoreboard b = Bukkit.getScoreboardManager().getNewScoreboard();

		// Team names start with 01 to 10 so that sorting by name follows rank order. The prefix
		// colours the names of the team's members.
		Team admin = b.getTeam("01Admin");
		if (admin == null) {
			admin = b.registerNewTeam("01Admin");
		}
		admin.setPrefix("§4");

		Team srmod = b.getTeam("02SrMod");
		if (srmod == null) {
			srmod = b.registerNewTeam("02SrMod");
		}
		srmod.setPrefix("§c");
		
		Team mod = b.getTeam("03Mod");
		if (mod == null) {
			mod = b.registerNewTeam("03Mod");
		}
		mod.setPrefix("§c");
		
		Team dev = b.getTeam("04Dev");
		if (dev == null) {
			dev = b.registerNewTeam("04Dev");
		}
		dev.setPrefix("§b");
		
		Team sup = b.getTeam("05Sup");
		if (sup == null) {
			sup = b.registerNewTeam("05Sup");
		}
		sup.setPrefix("§9");
		
		Team testsup = b.getTeam("06TestSup");
		if (testsup == null) {
			testsup = b.registerNewTeam("06TestSup");
		}
		testsup.setPrefix("§9");
		
		Team youtuber = b.getTeam("07YouTuber");
		if (youtuber == null) {
			youtuber = b.registerNewTeam("07YouTuber");
		}
		youtuber.setPrefix("§5");
		
		Team premiumplus = b.getTeam("08Premium+");
		if (premiumplus == null) {
			premiumplus = b.registerNewTeam("08Premium+");
		}
		premiumplus.setPrefix("§e");
		
		Team premium = b.getTeam("09Premium");
		if (premium == null) {
			premium = b.registerNewTeam("09Premium");
		}
		premium.setPrefix("§6");
		
		Team spieler = b.getTeam("10Spieler");
		if (spieler == null) {
			spieler = b.registerNewTeam("10Spieler");
		}
		spieler.setPrefix("§7");
		
		// Every online player, not only p, is placed on this board and has display and tab-list
		// names reset. A player lands only in the first team whose permission matches, so someone
		// holding both rang.mod and rang.premium counts as Mod.
		for (Player all : Bukkit.getOnlinePlayers()){
            if (all.hasPermission("rang.admin")){
            	admin.addPlayer(all);
            	all.setDisplayName("§4"+all.getName());
            	all.setPlayerListName("§4Admin §8| §4"+all.getName());
            }else if(all.hasPermission("rang.srmod")){
            	 srmod.addPlayer(all);
            	 all.setDisplayName("§c"+all.getName());
            	 all.setPlayerListName("§cSrMod §8| §c"+all.getName());
            }else if(all.hasPermission("rang.mod")){
           	 	mod.addPlayer(all);
           	 	all.setDisplayName("§c"+all.getName());
           	 	all.setPlayerListName("§cMod §8| §c"+all.getName());
           }else if(all.hasPermission("rang.dev")){
          	 	dev.addPlayer(all);
          	 	all.setDisplayName("§b"+all.getName());
          	 	all.setPlayerListName("§bDev §8| §b"+all.getName());
          }else if(all.hasPermission("rang.sup")){
        	 	sup.addPlayer(all);
        	 	all.setDisplayName("§9"+all.getName());
        	 	all.setPlayerListName("§9Sup §8| §9"+all.getName());
        }else if(all.hasPermission("rang.testsup")){
      	 	testsup.addPlayer(all);
      	 	all.setDisplayName("§9"+all.getName());
      	 	all.setPlayerListName("§9T-Sup §8| §9"+all.getName());
      }else if(all.hasPermission("rang.youtuber")){
    	 	youtuber.addPlayer(all);
    	 	all.setDisplayName("§5"+all.getName());
    	 	// From YouTuber downward the tab-list name is only the coloured name, without a rank
    	 	// label.
    	 	all.setPlayerListName("§5"+all.getName());
    }else if(all.hasPermission("rang.premiumplus")){
	 		premiumplus.addPlayer(all);
	 		all.setDisplayName("§e"+all.getName());
	 		all.setPlayerListName("§e"+all.getName());
	}else if(all.hasPermission("rang.premium")){
 			premium.addPlayer(all);
 			all.setDisplayName("§6"+all.getName());
 			all.setPlayerListName("§6"+all.getName());

}else{
         		 spieler.addPlayer(all);
	 			all.setDisplayName("§7"+all.getName());
	 			all.setPlayerListName("§7"+all.getName());
   }
   
 }
		// Only the joining player is switched to the new board. Players already online keep the
		// board built at their own join.
		p.setScoreboard(b);

	}
	/**
	 * Only logs a shutdown message to standard output.
	 */
	public void onDisable() 
	{
		System.out.println("[RangSystem] "+ChatColor.DARK_RED+"Das Plugin wurde deaktiviert!");
	}
}
