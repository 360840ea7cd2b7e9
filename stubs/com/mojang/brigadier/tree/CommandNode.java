// Stand-in for Brigadier's CommandNode: a name and three maps of children.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CommandNode<S> {
    private final String name;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Map<String, CommandNode<S>> literals = new LinkedHashMap<>();
    private final Map<String, CommandNode<S>> arguments = new LinkedHashMap<>();

    protected CommandNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }

    /**
     * A repeated name replaces the child here; Brigadier keeps the existing node and merges into
     * it.
     */
    public void addChild(CommandNode<S> node) {
        children.put(node.getName(), node);
        if (node instanceof LiteralCommandNode) {
            literals.put(node.getName(), node);
        } else {
            arguments.put(node.getName(), node);
        }
    }
}
