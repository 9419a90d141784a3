/*
 * Sets the chat line format for each message from the sender's rank, tested against permission
 * nodes from admin down to premium, with everyone else shown as a plain player. Only the format is
 * changed; the event still carries the message and sends it.
 */
package de.pelvafen.rang;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{
	@EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        // %2$s is the slot Bukkit fills with the message text, so the typed message is inserted
        // when the line is sent and is never read as part of the format.
        String msg = "%2$s";

        if (p.hasPermission("rang.admin")) {
            e.setFormat("§4Administrator §8| §4" + p.getName() + " §8§l»§4 " + msg);
        }else if(p.hasPermission("rang.srmod")){
        	   e.setFormat("§cSrModerator §8| §4" + p.getName() + " §8§l»§7 " + msg);
        }else if(p.hasPermission("rang.mod")){
     	   e.setFormat("§cModerator §8| §c" + p.getName() + " §8§l»§7 " + msg);
        }else if(p.hasPermission("rang.dev")){
     	   e.setFormat("§bDeveloper §8| §b" + p.getName() + " §8§l»§7 " + msg);
        }else if(p.hasPermission("rang.sup")){
     	   e.setFormat("§9Supporter §8| §9" + p.getName() + " §8§l»§7 " + msg);
        }else if(p.hasPermission("rang.testsup")){
     	   e.setFormat("§9Test-Supporter §8| §9" + p.getName() + " §8§l»§7 " + msg);
        }else if(p.hasPermission("rang.youtuber")){
     	   e.setFormat("§5YouTuber §8| §5" + p.getName() + " §8§l»§7 " + msg);
        }else if(p.hasPermission("rang.premiumplus")){
     	   e.setFormat("§ePremium+ §8| §e" + p.getName() + " §8§l»§7 " + msg);
        }else if(p.hasPermission("rang.premium")){
     	   e.setFormat("§6Premium §8| §6" + p.getName() + " §8§l»§7 " + msg);
        }else{
     	   e.setFormat("§7Spieler §8| §7" + p.getName() + " §8§l»§7 " + msg);
        }
    }
}
