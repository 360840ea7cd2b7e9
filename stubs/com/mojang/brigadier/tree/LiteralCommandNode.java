// Stand-in for Brigadier's LiteralCommandNode: a command word.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal) {
        super(literal);
    }
}
