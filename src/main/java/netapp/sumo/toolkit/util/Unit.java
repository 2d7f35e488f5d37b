package netapp.sumo.toolkit.util;

import java.text.DecimalFormat;

/**
 * Holds a number with a magnitude and units, and prints it scaled down into the largest magnitude
 * where the number stays below the threshold. For example, 1536 bytes with the 1024 threshold
 * prints as "1.5 KB".
 */
public class Unit {
    /**
     * No magnitude
     */
    public static final int MAG_0 = 0;
    /**
     * One thousand
     */
    public static final int MAG_K = 1;
    /**
     * The magnitude constants are consecutive. reduce() moves one step up by incrementing the
     * magnitude, and getMagnitude() maps each value to its letter.
     */
    public static final int MAG_M = 2;
    public static final int MAG_G = 3;
    public static final int MAG_T = 4;
    public static final int MAG_P = 5;
    public static final int MAG_E = 6;
    public static final int MAG_Z = 7;
    public static final int MAG_Y = 8;

    static final String DEFAULT_RETURN = "???";
    static final String DEFAULT_FORMAT = "###.##";
    /**
     * With the default of 1024 the letters stay upper case. With 1000 they are lower cased.
     */
    static final boolean DEFAULT_USE_1024 = true;
    static final int DEFAULT_MAG = MAG_0;

    static final int K_1024 = 1024;
    static final int K_1000 = 1000;

    /**
     * The value to be converted
     */
    double _value = 0;

    /**
     * The magnitude of the value
     */
    int _magnitude = MAG_0;

    /**
     * The units for the value
     */
    String _units = null;

    /**
     * True if we are using 1024 / 2^(10 * magnitude). False to use 1000 ^
     * magnitude.
     */
    boolean _use1024 = true;
    /**
     * If true, show the ### . ## which is the fractional part
     */
    boolean _showFraction = true;

    /**
     * If true then we will use &nbsp to replace space between number and units
     */
    boolean _forHTML = false;

    /**
     * If true then use a separator between the number and magnitude / units.
     * If false, no separator is used, whatever _forHTML says.
     */
    boolean _useSeparator = true;

    /**
     * Format used to render the reduced value
     */
    DecimalFormat _format = new DecimalFormat(DEFAULT_FORMAT);

    /**
     * Build an unset or default Unit
     */
    public Unit() {
        super();
    }

    /**
     * Build a Unit
     */
    public Unit(double value, String units) {
        // Runs the no-argument constructor first, so the field defaults, including the shared
        // DecimalFormat, are in place before the value and units are set.
        this();
        _value = value;
        _units = units;
    }

    /**
     * Build a Unit. The input value will be converted to a double.
     * 
     * @param value
     * @param units
     */
    public Unit(long value, String units) {
        this((double) value, units);
    }

    /**
     * Build a Unit. The input string will be converted to a double.
     * 
     * @param value
     * @param units
     */
    public Unit(String value, String units) {
        // If the string does not parse, the value stays 0 and the units stay null. The unit then
        // prints as a bare "0" instead of failing.
        this();
        try {
            _value = Double.parseDouble(value);
            _units = units;
        } catch (NumberFormatException nfe) {
            // We are not setting anything
        }
    }

    /**
     * Convenience method for when we don't want to explicitly set the units
     * here.
     */
    public Unit(double value) {
        this(value, null);
    }

    /**
     * Convenience method for when we don't want to explicitly set the units
     * here.
     */
    public Unit(long value) {
        this((double) value, null);
    }

    public void setValue(double value) {
        _value = value;
    }

    /**
     * Text that does not parse leaves the current value unchanged. No exception reaches the
     * caller.
     */
    public void setValue(String value) {
        try {
            setValue(Double.parseDouble(value));
        } catch (NumberFormatException nfe) {
            // Don't changed the value
        }
    }

    public void setUnits(String units) {
        _units = units;
    }

    /**
     * Null units become an empty string, so toString() can append them without a check.
     */
    public String getUnits() {
        if (_units == null) {
            return "";
        }
        return _units;
    }

    /**
     * Set the magnitude. Obviously this is the magnitude of the value.
     */
    public void setMagnitude(int magnitude) {
        // Sets the starting magnitude. reduce() counts up from it, so a value of 2048 set at MAG_K
        // prints as "2 M".
        _magnitude = magnitude;
    }

    /**
     * Get the magnitude.
     */
    public String getMagnitude() {
        // Any magnitude outside MAG_0..MAG_Y prints as "??". In the 1000 mode this is unchanged by
        // lower casing.
        String magString = "??";
        switch (_magnitude) {
        case MAG_0:
            magString = "";
            break;
        case MAG_K:
            magString = "K";
            break;
        case MAG_M:
            magString = "M";
            break;
        case MAG_G:
            magString = "G";
            break;
        case MAG_T:
            magString = "T";
            break;
        case MAG_P:
            magString = "P";
            break;
        case MAG_E:
            magString = "E";
            break;
        case MAG_Z:
            magString = "Z";
            break;
        case MAG_Y:
            magString = "Y";
            break;
        default:
            // Leave the DEFAULT
            break;
        }

        // In the 1000 mode, 1500 with units "B" prints as "1.5 kB" instead of "1.5 KB".
        if (_use1024 == false) {
            magString = magString.toLowerCase();
        }

        return magString;
    }

    /**
     * Assume the current value is the lowest magnitude and reduce it until it
     * is below the threshold (1024 or 1000)
     */
    void reduce() {
        // Divides until the absolute value is below the threshold, so negative numbers scale the
        // same way as positive ones.
        int threshold;
        // Reduce by going up in magnitude
        if (_use1024 == true) {
            // Increase by 1024
            threshold = K_1024;
        } else {
            // Increase by 1000
            threshold = K_1000;
        }

        // Each pass divides once and raises the magnitude by one. For example, 3,000,000 with 1000
        // takes two passes, giving 3 and MAG_M.
        while (Math.abs(_value) >= threshold) {
            _value /= threshold;
            ++_magnitude;
        }

        /*
         * Adjust how many digits to show: the larger the integer part, the
         * fewer decimal places are shown.
         */
        if (Math.abs(_value) >= 100) {
            // No decimal places
            _format.setMaximumIntegerDigits(4);
            // Values from 100 up print without decimals: 123.456 becomes "123".
            _format.setMaximumFractionDigits(0);
        } else {
            if (Math.abs(_value) >= 10) {
                // One decimal place; a third integer digit leaves room for 99.95 rounding to "100"
                _format.setMaximumIntegerDigits(3);
                // Values from 10 to below 100 keep one decimal: 12.345 becomes "12.3".
                _format.setMaximumFractionDigits(1);
            } else {
                if (Math.abs(_value) >= 1) {
                    // Two decimal places; a second integer digit leaves room for 9.995 rounding to "10"
                    _format.setMaximumIntegerDigits(2);
                    // Values from 1 to below 10 keep two decimals: 1.5 becomes "1.5".
                    _format.setMaximumFractionDigits(2);
                } else {
                    // Three decimal places
                    _format.setMaximumIntegerDigits(0);
                    // Values below 1 keep up to three decimals, with no integer digits allowed.
                    _format.setMaximumFractionDigits(3);
                }
            }
        }

        // This runs after the digit choice above, so turning fractions off wins at every size.
        if (_showFraction == false) {
            // Always override just in case
            _format.setMaximumFractionDigits(0);
        }
    }

    /**
     * Tell the module to use the value 1024 as a multiplier otherwise it with
     * use 1000
     */
    public void setUse1024(boolean use1024) {
        _use1024 = use1024;
    }

    /**
     * Tell the module that the output data is for an HTML page. Blank
     * replacement with &nbsp instead of " ". Only applies to (blank) separator.
     */
    public void setForHTML(boolean forHTML) {
        _forHTML = forHTML;
    }

    /**
     * Tell the module whether to put a separator between the number and the
     * magnitude / units.
     */
    public void setUseSeparator(boolean useSeparator) {
        _useSeparator = useSeparator;
    }

    /**
     * Tell the module to show or not show the fractional part
     * @param showFraction
     */
    public void setShowFraction(boolean showFraction) {
        _showFraction = showFraction;
    }

    /**
     * static helper function to avoid having to create an instance of the
     * Unit class
     * 
     * @param value
     * @param magnitude
     * @param units
     * @param use1024
     * @return the formatted value, or "???" if the value is not a number
     */
    public static String format(String value, int magnitude, String units, boolean use1024) {
        // Both null and non-numeric text return "???" instead of throwing.
        double doubleValue;
        // Convert the string to double
        try {
            doubleValue = Double.parseDouble(value);
        } catch (NullPointerException npe) {
            return DEFAULT_RETURN;
        } catch (NumberFormatException nfe) {
            return DEFAULT_RETURN;
        }
        Unit unit = new Unit(doubleValue, units);
        unit.setUse1024(use1024);
        unit.setMagnitude(magnitude);
        return unit.toString();
    }

    /**
     * static helper function to avoid having to create an instance of the
     * Unit class
     * 
     * @param value
     * @param magnitude
     * @param units
     * @return the formatted value
     */
    public static String format(String value, int magnitude, String units) {
        return format(value, magnitude, units, DEFAULT_USE_1024);
    }

    /**
     * static helper function to avoid having to create an instance of the
     * Unit class
     * 
     * @param value
     * @param units
     * @param use1024
     * @return the formatted value
     */
    public static String format(String value, String units, boolean use1024) {
        return format(value, DEFAULT_MAG, units, use1024);
    }

    /**
     * static helper function to avoid having to create an instance of the
     * Unit class
     * 
     * @param value
     * @param units
     * @return the formatted value
     */
    public static String format(String value, String units) {
        return format(value, DEFAULT_MAG, units, DEFAULT_USE_1024);
    }

    /**
     * static helper function to avoid having to create an instance of the
     * Unit class
     * 
     * @param value
     * @return the formatted value
     */
    public static String format(String value) {
        return format(value, DEFAULT_MAG, null, DEFAULT_USE_1024);
    }

    /**
     * static helper function to avoid having to create an instance of the
     * Unit class
     * 
     * @param value
     * @param use1024
     * @return the formatted value
     */
    public static String format(String value, boolean use1024) {
        return format(value, DEFAULT_MAG, null, use1024);
    }

    /**
     * Format (reduce) the value with the current magnitude and units
     * 
     * @return the formatted value
     */
    @Override
    public String toString() {
        // With the separator off, the number and suffix are joined directly, for example "1.5KB".
        // With it on, a space or the HTML non-breaking entity is placed between them.
        String separator = "";

        if (_useSeparator == true) {
            if (_forHTML == true) {
                separator = "&nbsp;";
            } else {
                separator = " ";
            }
        }

        // We have to first reduce the value to the largest fitting magnitude. The value and the
        // magnitude set before are put back at the end, so a later setValue starts from them.
        double value = _value;
        int magnitude = _magnitude;
        reduce();

        // reduce() must run before formatting, because it both scales the value and sets the digit
        // limits used here.
        StringBuffer result = new StringBuffer();
        result.append(_format.format(_value));

        StringBuffer suffix = new StringBuffer();
        // Separate the numeric from the magnitude + units
        suffix.append(getMagnitude());
        suffix.append(getUnits());

        // With no magnitude letter and no units, no separator is added, so 500 prints as "500"
        // without a trailing space.
        if (suffix.length() != 0) {
            result.append(separator);
            result.append(suffix);
        }

        _value = value;
        _magnitude = magnitude;
        return result.toString();
    }
}
