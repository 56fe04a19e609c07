// The example: the host's part, then screen events from standard input.
package net.minecraft;

import java.io.File;
import java.util.*;
import org.lwjgl.input.Mouse;

/**
 * Launches no game: it builds a client from a folder and pack names, runs the entrypoints that
 * fabric.mod.json names, then renders the screen and feeds it one input line per event until the
 * screen closes or input ends.
 */
public class Main {
    static {
        class_1069.field_6973.add(276, "diamond_sword", new class_1069("Diamond Sword", new class_1041(8, "combat")));
        class_1069.field_6973.add(383, "spawn_egg", class_1734.field_7104);
        class_867.ids.put("Creeper", 50);
        class_867.field_11907.put(50, new int[] { 0x0DA70B, 0 });
    }

    public static void main(String[] args) throws Exception {
        class_1600 client = new class_1600(new File(args[0]), Arrays.asList(args).subList(1, args.length));
        String json = new Scanner(Main.class.getResourceAsStream("/fabric.mod.json")).useDelimiter("\\A").next();
        ((net.fabricmc.api.ClientModInitializer) entrypoint(json, "client")).onInitializeClient();
        class_388 parent = new class_388(), screen;
        client.method_2928(parent);
        client.method_2928(screen = ((com.terraformersmc.modmenu.api.ModMenuApi) entrypoint(json, "modmenu")).getModConfigScreenFactory().create(parent));
        Scanner in = new Scanner(System.in);
        for (int x = 0, y = 0; client.screen == screen; ) {
            screen.method_1025(x, y, 0);
            if (!in.hasNext()) break;
            String event = in.next(), rest = in.nextLine().trim();
            Scanner n = new Scanner(rest + " 0");
            if (event.equals("type")) for (char c : rest.toCharArray()) screen.method_1024(c, 0);
            else if (event.equals("click")) screen.method_1026(x = n.nextInt(), y = n.nextInt(), 0);
            else if (event.equals("key")) {
                int code = n.nextInt();
                screen.method_1024((char) n.nextInt(), code);
            } else if (event.equals("scroll")) {
                Mouse.eventX = n.nextInt();
                Mouse.eventY = n.nextInt();
                Mouse.eventDWheel = n.nextInt();
                screen.method_1035();
            }
        }
    }

    static Object entrypoint(String json, String name) throws Exception {
        return Class.forName(json.split("\"" + name + "\": \\[\"")[1].split("\"")[0]).newInstance();
    }
}
