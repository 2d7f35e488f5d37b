/*
 * Signals that a required input was left empty, naming its label in the message.
 */
package netapp.sumo.toolkit.validate;

public class EmptyInputException extends ValidationException {

    public EmptyInputException(String inputLabel) {
        super("You must enter a value for '" + inputLabel + "'.");
    }

}
