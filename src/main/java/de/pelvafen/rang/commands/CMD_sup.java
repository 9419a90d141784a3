/*
 * Gives the named online player the Supporter rank by having the console add the pex node
 * system.sup, then confirms to the caller and kicks the target. Each failed check (command name,
 * caller's rang.set.sup, a name given, player online) ends with at most one message.
 */
package de.pelvafen.rang.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Grants the Supporter rank to the online player named in args[0]. The caller needs rang.set.sup.
 */
public class CMD_sup implements CommandExecutor{
	
	public static String prefix = "§7[§cRangSystem§7]";
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        
        if (cmd.getName().equalsIgnoreCase("sup")) {
        	if (sender.hasPermission("rang.set.sup")) {
        		if (args.length == 0) {
        			sender.sendMessage(prefix + " §7Bitte gebe den Spieler an, der den Rang §9Supporter §7erhalten soll.");
        			return true;
        		}
        		Player target = Bukkit.getPlayer(args[0]);
        		if (target == null) {
        			sender.sendMessage(prefix + " §cDieser Spieler ist nicht online.");
        			return true;
        		}
        		// Run as the console so the caller needs no pex rights; extra words after args[0]
        		// are ignored.
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+target.getName()+" add system.sup");
        		sender.sendMessage(prefix + " §7Der Rang von "+target.getName()+"§7 wurde auf §9Supporter §7gesetzt.");
        		target.kickPlayer("§7Dein neuer Rang: §9Supporter\n\n   §b§l§m                                ");
        	}else{
        		sender.sendMessage("§cDu hast nicht die benötigte Berechtigung.");
        	}
        }
		// True on every path, so Bukkit never prints the usage text.
		return true;
	}
}
