/*
 * Declares an empty request type with no fields or behavior.
 */
package app.handler;

public class Request {
}
