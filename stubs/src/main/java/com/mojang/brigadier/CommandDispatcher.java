// Stand-in for the host (Brigadier).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;
import java.util.*;

/** Holds the command tree and runs command lines against it. */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        return root.addChild(command.build());
    }

    /** Parses the input word by word (single spaces between), then runs the command of the last node. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (!reader.canRead(2)) {
                    break;
                }
                reader.skip();
            }
            // The first child that parses is kept, and later words are matched only beneath it.
            // Brigadier parses each usable child's whole subtree and keeps the best result, so
            // here a sibling is never tried after a later word fails.
            CommandNode<S> next = parseChild(node, reader, source, arguments);
            if (next == null) {
                break;
            }
            node = next;
        }
        if (reader.canRead()) {
            throw reader.error(node == root ? "Unknown command" : "Incorrect argument for command");
        }
        if (node.getCommand() == null) {
            throw reader.error("Unknown command");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The child matched at the reader (moved past it), or null with the reader left in place. */
    private CommandNode<S> parseChild(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        CommandNode<S> literal = node.getChild(new StringReader(reader).readWord());
        List<CommandNode<S>> relevant = new ArrayList<>();
        if (literal != null && literal.getType() == null) {
            relevant.add(literal);
        } else {
            node.getChildren().stream().filter(child -> child.getType() != null).forEach(relevant::add);
        }
        List<CommandSyntaxException> errors = new ArrayList<>();
        for (CommandNode<S> child : relevant) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child.getType() == null) {
                reader.readWord();
                return child;
            }
            StringReader attempt = new StringReader(reader);
            try {
                Object value = child.getType().parse(attempt);
                if (attempt.canRead() && attempt.peek() != ' ') {
                    throw attempt.error("Expected whitespace to end one argument, but found trailing data");
                }
                arguments.put(child.getName(), value);
                reader.setCursor(attempt.getCursor());
                return child;
            } catch (CommandSyntaxException e) {
                errors.add(e);
            }
        }
        if (errors.size() == 1) {
            throw errors.get(0);
        }
        return null;
    }
}
