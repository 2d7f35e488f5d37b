package netapp.sumo.toolkit.validate;

/**
 * Thrown when user input is not valid; the message is shown to the user.
 */
public class ValidationException extends Exception {

    /**
     * Write the message for the user, who sees it as the error text.
     */
    public ValidationException(String message) {
        super(message);
    }

}
