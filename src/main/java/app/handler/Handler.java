package app.handler;

import exceptions.HandlerException;

/**
 * Handles a request and returns a result.
 */
public interface Handler {

    /**
     * Failures surface as checked HandlerException; callers must cast the Object result.
     */
    Object handle(Request request) throws HandlerException;

}
