// Stand-in for the host (Brigadier).
package com.mojang.brigadier.exceptions;

/** A command that could not be parsed or run; the message ends with where in the input it went wrong. */
public class CommandSyntaxException extends Exception {
    private static final int CONTEXT_AMOUNT = 10;
    private final String input;
    private final int cursor;

    /** An error without a place in the input (e.g. thrown by a command while it runs). */
    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, true, false);
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (input == null || cursor < 0) {
            return message;
        }
        int end = Math.min(input.length(), cursor);
        return message + " at position " + end + ": " + (end > CONTEXT_AMOUNT ? "..." : "")
                + input.substring(Math.max(0, end - CONTEXT_AMOUNT), end) + "<--[HERE]";
    }
}
