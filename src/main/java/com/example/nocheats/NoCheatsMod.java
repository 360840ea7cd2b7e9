package com.example.nocheats;

import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.util.Map;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;

/**
 * NoCheats
 * <p>
 * Command-load-time modification that purges a predefined list of commands
 * from the Brigadier CommandDispatcher root node.
 * <p>
 * If a required Brigadier field cannot be resolved, command removal is disabled
 * for the rest of the session and an error is logged instead of crashing the game.
 */
@Mod(value = "nocheats")
public class NoCheatsMod {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** Cached reflection handles (lazy initialized). */
    private static Field childrenField;
    private static Field literalsField;
    private static Field argumentsField;

    /** If reflection fails once, we flip this and skip future attempts. */
    private static boolean reflectionBroken = false;

    /** Commands to be removed from the dispatcher at load. Lower-case, no leading slash. */
    private static final String[] BANNED_COMMANDS = new String[] {"tp","teleport","gamerule","gamemode","give","op","deop","kill","time","weather","experience","xp","enchant"};

    public NoCheatsMod() {
        // Register self on NeoForge event bus to receive command registration events.
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Once set, this flag is never cleared, so every later registration event keeps all
        // commands.
        if (reflectionBroken) {
            return; // Previously failed; do not attempt again.
        }
        try {
            ensureFieldsInitialized();
        } catch (Exception e) {
            reflectionBroken = true;
            LOGGER.error("[NoCheats] Failed to hook into Brigadier internals. Command removal disabled for this session.", e);
            return;
        }

        RootCommandNode<?> root = event.getDispatcher().getRoot();
        try {
            // These casts are unchecked and only assume the maps hold CommandNode values keyed by
            // name.
            Map<String, CommandNode<?>> children = (Map<String, CommandNode<?>>) childrenField.get(root);
            Map<String, CommandNode<?>> literals = (Map<String, CommandNode<?>>) literalsField.get(root);
            Map<String, CommandNode<?>> arguments = (Map<String, CommandNode<?>>) argumentsField.get(root);

            int removed = 0;
            for (String cmd : BANNED_COMMANDS) {
                // Only a hit in children counts toward removed, so a name that is not registered
                // leaves the count unchanged. Map keys are matched exactly, which is why the
                // banned names must be lower-case with no slash.
                boolean had = children.remove(cmd) != null;
                // Keep the literal and argument maps in step with children.
                literals.remove(cmd);
                arguments.remove(cmd);
                if (had) removed++;
            }
            LOGGER.debug("[NoCheats] Removed {} banned command(s) from dispatcher.", removed);
        } catch (Exception e) {
            // Commands removed before the failure stay removed; only later attempts are skipped.
            reflectionBroken = true;
            LOGGER.error("[NoCheats] Unexpected error removing commands; disabling further attempts.", e);
        }
    }

    private static synchronized void ensureFieldsInitialized() throws NoSuchFieldException {
        // All three lookups finish before any cached field is assigned, so a non-null
        // childrenField means the other two are set as well.
        if (childrenField != null) return; // Already done.
        Field children = CommandNode.class.getDeclaredField("children");
        Field literals = CommandNode.class.getDeclaredField("literals");
        Field arguments = CommandNode.class.getDeclaredField("arguments");
        children.setAccessible(true);
        literals.setAccessible(true);
        arguments.setAccessible(true);
        childrenField = children;
        literalsField = literals;
        argumentsField = arguments;
    }
}
