package de.pelvafen.rang.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells the caller the rank of the online player named in args[0], or the caller's own rank when
 * no name is given. No permission is needed.
 */
public class CMD_ranginfo implements CommandExecutor{
	
	public static String prefix = "§7[§cRangSystem§7]";
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        
        if (cmd.getName().equalsIgnoreCase("ranginfo")) {
        	Player target = args.length == 0 ? (sender instanceof Player ? (Player) sender : null) : Bukkit.getPlayer(args[0]);
        	if (target == null) {
        		sender.sendMessage(prefix + " §cDieser Spieler ist nicht online.");
        		return true;
        	}
        	// Same top-down order and names as ChatListener, so the first match is the rank shown.
        	String rang;
        	if (target.hasPermission("rang.admin")) {
        		rang = "§4Administrator";
        	}else if(target.hasPermission("rang.srmod")){
        		rang = "§cSrModerator";
        	}else if(target.hasPermission("rang.mod")){
        		rang = "§cModerator";
        	}else if(target.hasPermission("rang.dev")){
        		rang = "§bDeveloper";
        	}else if(target.hasPermission("rang.sup")){
        		rang = "§9Supporter";
        	}else if(target.hasPermission("rang.testsup")){
        		rang = "§9Test-Supporter";
        	}else if(target.hasPermission("rang.youtuber")){
        		rang = "§5YouTuber";
        	}else if(target.hasPermission("rang.premiumplus")){
        		rang = "§ePremium+";
        	}else if(target.hasPermission("rang.premium")){
        		rang = "§6Premium";
        	}else{
        		rang = "§7Spieler";
        	}
        	sender.sendMessage(prefix + " §7Der Rang von "+target.getName()+"§7 ist "+rang+"§7.");
        }
		return true;
	}
}
