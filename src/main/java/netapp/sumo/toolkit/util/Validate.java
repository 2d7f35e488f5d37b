package netapp.sumo.toolkit.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import netapp.sumo.toolkit.validate.EmptyInputException;
import netapp.sumo.toolkit.validate.ValidationException;

/**
 *	Validates inputs from gui
 */
public class Validate {


	/**
	 * Verify that the parameter value is not null and not blank.
	 * 
	 * @param  value
	 * @throws EmptyInputException
	 */
	static public void verifyNotNullOrBlank(String fieldName, String value) throws EmptyInputException {

		// Whitespace-only text counts as blank, because isNullOrBlank trims before checking the
		// length.
		if (isNullOrBlank(value))
			throw new EmptyInputException(fieldName);
	}

	/**
	 * Verify that the parameter value is not null and not blank, and does not consist
	 * only of whitespace.
	 * 
	 * @param  value
	 * @throws EmptyInputException
	 */
	static public void verifyNotBlankTrimmed(String fieldName, String value) throws EmptyInputException {

		// The first call rejects null before trim() is called on the value.
		verifyNotNullOrBlank(fieldName, value);
		verifyNotNullOrBlank(fieldName, value.trim());
	}

	/**
	 * return true if string is a null or an empty blank
	 * @param inString
	 * @return
	 */
	static public boolean isNullOrBlank(String inString) {

		// Returns true for null, for "", and for text made only of whitespace.
		if (inString == null)
			return true;
		if (inString.trim().length() <= 0)
			return true;

		return false;
	}

	/**
	 * return true if string contains character in the array
	 * @param name, string to check
	 * @param symbols, invalid characters array
	 * @return
	 */
	static public boolean isInvalidCharInName(String name, char[] symbols) {

		// Empty or null symbols, or an empty or null name, always count as valid.
		if (symbols == null || symbols.length == 0)
			return false;
		if (name == null || name.length() == 0)
			return false;
		
		for (int i=0; i<name.length(); i++) {
			char c = name.charAt(i);
			for (int j=0; j<symbols.length; j++) {
				if (c == symbols[j])
					return true;
			}
		}
		
		return false;
	}

	/**
	 * return true if policy name has no alphabetic characters
	 * @param name, policy name
	 * @return isInValid, true if policy is invalid , false otherwise
	 */
	static public boolean isInvalidPolicyName(String name) {
		
		// A name with no letters at all is invalid. An empty name is therefore invalid, and a null
		// name throws NullPointerException.
		boolean isInValid = true;
		//Check alphabetic characters in string
		for(int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if(Character.isLetter(c)) {
				isInValid = false;
				break;
			}
		}
		return isInValid;
	}

	/**
	 * return true if the character of the policy name at the given position is not alphabetic
	 * @param name, policy name
	 * @param charPos, position of the character to check
	 * @return isInValid, true if policy is invalid , false otherwise
	 */
	static public boolean isInvalidPolicyName(String name, int charPos) {
		
		// charPos must lie within the name. Otherwise charAt throws
		// StringIndexOutOfBoundsException.
		boolean isInvalid = true;
		//Check alphabetic character at the position
		char c = name.charAt(charPos);
		if(Character.isLetter(c)) {
			isInvalid = false;
		}
		return isInvalid;
	}


	/**
	 * return formated timestamp for given long value
	 * @param timestamp, long value in seconds
	 * @return 
	 */
	static public String formatTimeStamp(long timestamp) {

		// The input is in seconds and Date expects milliseconds. For example, 60 becomes 60000 ms,
		// which prints as 1970-01-01 00:01 in a UTC zone. The output uses the JVM's default time
		// zone.
		Date date = new Date(timestamp * 1000);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(date) ;			
	}

	/**
	 * return formated timestamp for given string value. string is conveted to long value and then formated.
	 * @param time, string value
	 * @return 
	 */
	static public String formatTimeStamp(String time) throws ValidationException {

		long longValue;
		try {
			// Text that is not a whole number, or is null, leads to a ValidationException naming
			// the bad text.
			longValue = Long.parseLong(time);
			return formatTimeStamp(longValue);
		} catch (NumberFormatException nfe) {
			throw new ValidationException("Invalid timestamp:"+time);
		}
	}


}
//end class Validate
