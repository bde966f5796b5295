/* Stand-in for the Minecraft server's console: starts the stand-in Server, then reads lines (see README). */
package org.bukkit.craftbukkit;

import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * Unlike CraftBukkit's Main, which parses launch options and boots the real server, this ignores
 * its arguments and reads join, quit and command lines from standard input.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load();
        CommandSender console = message -> System.out.println("[to console] " + message);
        System.out.println("Ready: join NAME, quit NAME, NAME COMMAND..., console COMMAND..., stop");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+", 2);
            if (words[0].equals("stop")) {
                break;
            } else if (words.length < 2) {
                System.out.println("?");
            } else if (words[0].equals("join")) {
                server.join(words[1]);
            } else if (words[0].equals("quit")) {
                server.quit(words[1]);
            } else if (words[0].equals("console")) {
                server.dispatch(console, words[1]);
            } else if (server.getPlayer(words[0]) != null) {
                server.dispatch(server.getPlayer(words[0]), words[1]);
            } else {
                System.out.println(words[0] + " is not online");
            }
        }
        server.stop();
        System.out.println("Stopped");
    }
}
