/*
 * A single unit of work, run by calling execute, with no arguments and no result.
 */
package com.valteno.creatuaplicacion.interactor.command;

public interface Command {
    void execute();
}
