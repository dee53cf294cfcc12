/*
 * Declares a checked exception type that adds no fields or constructors.
 */
package exceptions;

public class HandlerException extends Exception {
}
