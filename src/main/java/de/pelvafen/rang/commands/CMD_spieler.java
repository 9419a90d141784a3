/*
 * Handles /spieler, which resets a player to the base rank. For a sender holding rang.set.spieler
 * it looks up the named online player, removes all nine system.* rank nodes through console pex
 * commands, confirms to the sender and kicks the target. No node is added, because the base rank
 * is simply the absence of every other rank node.
 */
package de.pelvafen.rang.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_spieler implements CommandExecutor{
	
	public static String prefix = "§7[§cRangSystem§7]";
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        
        if (cmd.getName().equalsIgnoreCase("spieler")) {
        	if (sender.hasPermission("rang.set.spieler")) {
        		if (args.length == 0) {
        			sender.sendMessage(prefix + " §7Bitte gebe den Spieler an, der den Rang §7Spieler §7erhalten soll.");
        			return true;
        		}
        		Player target = Bukkit.getPlayer(args[0]);
        		if (target == null) {
        			sender.sendMessage(prefix + " §cDieser Spieler ist nicht online.");
        			return true;
        		}
        		// Nodes are removed from lowest to highest rank, one command per node, each built
        		// with the same target name. All nine run even if the player held only one of
        		// them.
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" remove system.premium");
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" remove system.premiumplus");
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" remove system.youtuber");
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" remove system.testsup");
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" remove system.sup");
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" remove system.mod");
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" remove system.dev");
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" remove system.srmod");
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" remove system.admin");
        		sender.sendMessage(prefix + " §7Der Rang von "+target.getName()+"§7 wurde auf §7Spieler §7gesetzt.");
        		// The kick ends the session, and the next join runs Main.setUp again with the
        		// reduced permissions.
        		target.kickPlayer("§7Dein neuer Rang: §7Spieler\n\n   §b§l§m                                ");
        	}else{
        		sender.sendMessage("§cDu hast nicht die benötigte Berechtigung.");
        	}
        }
		return true;
	}
}
