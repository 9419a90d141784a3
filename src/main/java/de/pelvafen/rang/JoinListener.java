/*
 * On each player join, hands the joining player to Main.setUp, which rebuilds rank teams and
 * names.
 */
package de.pelvafen.rang;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener{
	@EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        Main.setUp(p);
    }
}
