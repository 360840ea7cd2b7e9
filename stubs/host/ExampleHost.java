// Example host in place of the loader: loads the mod, registers the given command
// words, posts RegisterCommandsEvent and prints the commands left.
package host;

import com.example.nocheats.NoCheatsMod;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class ExampleHost {
    public static void main(String[] args) {
        new NoCheatsMod();
        CommandDispatcher<Object> dispatcher = new CommandDispatcher<>();
        for (String word : args) {
            dispatcher.getRoot().addChild(new LiteralCommandNode<>(word));
        }
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        for (CommandNode<Object> node : dispatcher.getRoot().getChildren()) {
            System.out.println(node.getName());
        }
    }
}
