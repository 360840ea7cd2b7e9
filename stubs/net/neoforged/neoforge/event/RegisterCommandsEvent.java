// Stand-in for NeoForge's RegisterCommandsEvent: carries the command dispatcher.
package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.neoforged.bus.api.Event;

public class RegisterCommandsEvent extends Event {
    private final CommandDispatcher<Object> dispatcher;

    /**
     * NeoForge's event also carries the command selection and build context.
     */
    public RegisterCommandsEvent(CommandDispatcher<Object> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CommandDispatcher<Object> getDispatcher() {
        return dispatcher;
    }
}
