/*
 * A validation failure carrying only its message, distinguishable from ValidationException by
 * type.
 */
package netapp.sumo.toolkit.validate;

public class ValidationHandledException extends ValidationException{
	public ValidationHandledException(String message){
		super(message);		
	}
}
