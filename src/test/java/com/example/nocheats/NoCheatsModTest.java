/*
 * Checks NoCheatsMod through the shared NeoForge.EVENT_BUS: each test constructs the mod, posts
 * RegisterCommandsEvent on a dispatcher seeded with command words, and compares the root's
 * surviving child names in insertion order.
 */
package com.example.nocheats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import org.junit.jupiter.api.Test;

class NoCheatsModTest {
    private static List<String> post(CommandDispatcher<Object> dispatcher, String... words) {
        for (String word : words) {
            dispatcher.getRoot().addChild(new LiteralCommandNode<>(word));
        }
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return dispatcher.getRoot().getChildren().stream().map(CommandNode::getName).toList();
    }

    @Test
    void loadedModPurgesExactlyTheBannedNames() {
        new NoCheatsMod();
        // The expected list shows matching is exact and case-sensitive: tp, give, op and xp go,
        // while TP and /kill stay.
        assertEquals(List.of("help", "TP", "/kill"), post(new CommandDispatcher<>(), "tp", "help", "give", "TP", "/kill", "op", "xp"));
    }

    @Test
    void failedRemovalKeepsAllCommandsInLaterEvents() throws Exception {
        NoCheatsMod mod = new NoCheatsMod();
        Field broken = NoCheatsMod.class.getDeclaredField("reflectionBroken");
        broken.setAccessible(true);
        try {
            CommandDispatcher<Object> refusing = new CommandDispatcher<>();
            Field children = CommandNode.class.getDeclaredField("children");
            children.setAccessible(true);
            // Map.of() is immutable, so any attempt to remove children from this root throws.
            children.set(refusing.getRoot(), Map.of());
            post(refusing);
            // A fresh dispatcher must keep both names once that failure has happened.
            assertEquals(List.of("tp", "give"), post(new CommandDispatcher<>(), "tp", "give"));
        } finally {
            NeoForge.EVENT_BUS.unregister(mod);
            // reflectionBroken is static, so it is reset here for other tests sharing the class.
            broken.set(null, false);
        }
    }
}
