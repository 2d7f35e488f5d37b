package netapp.sumo.toolkit.util;

/**
 * SGML character converstion utility routines. Routines convert Unicode to
 * and
 * from escaped 7 bit SGML.
 */
public class SGML {
  /**
   * Take a Unicode string and encode all characters above 127 into XML escape
   * sequences. Also escape space, &quot;, &lt;, &amp;, &gt;. Use
   * &amp;&#35;<em>N</em>;
   * format to indicate characters. -- &amp;&#35;65535;
   *
   * @param   text  Text to encode in SGML/XML.
   * @return  SGML encoded text.
   */
  public static String encode(String text) {
    // Null in gives null out; the same holds for decode.
    if (text == null) {
      return null;
    }
    StringBuffer sgml = new StringBuffer();
    // Scan the text looking for bad characters
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Only characters at or above 128 and the five listed are escaped; other control characters
      // pass through as they are.
      if ((c >= 128) || (c == ' ') || (c == '"') || (c == '&') || (c ==
          '<') || (c == '>')) {
        // Emits the decimal code point, e.g. 'é' (233) becomes "&#233;" and a space becomes
        // "&#32;"; decode reverses exactly this form.
        sgml.append("&#" + ((int)c) + ";");
      }
      else {
        sgml.append(c);
      }
    }
    return sgml.toString();
  }

  /**
   * Decode SGML into a Unicode string. Decode the XML escape sequences like
   * &amp;&#35;65535;. Unicode is 0 to 65535.
   *
   * @param   sgml   SGML/XML text to decode into  native text.
   * @return  Unicode decoded SGML/XML.
   */
  public static String decode(String sgml) {
    if (sgml == null) {
      return null;
    }
    StringBuffer decoded = new StringBuffer();
    // State 1 follows '&', 2 follows "&#", 3 follows "&#x" and 4 means at least one digit has been
    // read; any other character drops back to 0.
    int curState = 0; // 0=non-numeric, 1=
    // &, 2=
    // &#, 3=
    // &#x, 4=&# hex value
    int n = 0;
    // Accumulate characters in this StringBuffer. Then append to the
    // 'decoded' string if they can't be used in SGML escape characters.
    // This way, if we end up in the middle of a &#blah;, we don't yet
    // have to blow away what we've already seen.
    StringBuffer accum = new StringBuffer();
    // Set only by 'x' or 'X' in state 2, so letters a-f count as digits only inside a hex
    // reference.
    boolean isHex = false;
    for (int i = 0; i < sgml.length(); i++) {
      char c = sgml.charAt(i);
      switch (c) {
        case '&':
          curState = 1;
          decoded.append(accum);
          accum.setLength(0);
          accum.append(c);
          break;
        case '#':
          if (curState == 1) {
            curState = 2;
            n = 0; // start of new ascii/
            // unicode
            accum.append(c);
          }
          else {
            curState = 0;
            isHex = false;
            decoded.append(accum);
            accum.setLength(0);
            decoded.append(c);
          }
          break;
        case 'x':
        case 'X':
          if (curState == 2) {
            // Start of hex
            curState = 3;
            isHex = true;
            n = 0; // start of new ascii / unicode
            accum.append(c);
          }
          else {
            curState = 0;
            isHex = false;
            decoded.append(accum);
            accum.setLength(0);
            decoded.append(c);
          }
          break;
        // Hex digits
        case 'A':
        case 'a':
        case 'B':
        case 'b':
        case 'C':
        case 'c':
        case 'D':
        case 'd':
        case 'E':
        case 'e':
        case 'F':
        case 'f':
          // Outside a hex reference these letters are plain text, e.g. "&#a;" decodes to itself.
          if (isHex && ((curState == 3) || (curState == 4))) {
            curState = 4;
            n *= 16;
            if ((c >= 'A') && (c <= 'F')) {
              n += c - 'A' + 10;
            }
            else if ((c >= 'a') && (c <= 'f')) {
              n += c - 'a' + 10;
            }
            accum.append(c);
          }
          else {
            curState = 0;
            isHex = false;
            decoded.append(accum);
            accum.setLength(0);
            decoded.append(c);
          }
          break;
        case '0':
        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9':
          // A digit outside a reference is literal text; inside one it accumulates in base 16 or
          // 10, e.g. "&#65;" gives n = 65 and "&#x41;" gives n = 0x41.
          if ((curState != 2) && (curState != 3) && (curState != 4)) {
            curState = 0;
            isHex = false;
            decoded.append(accum);
            accum.setLength(0);
            decoded.append(c);
          }
          else {
            curState = 4;
            if (isHex) {
              n *= 16;
            }
            else {
              n *= 10;
            }
            n += c - '0';
            accum.append(c);
          }
          break;
        case ';':
          if (curState == 4) {
            // The cast keeps the low 16 bits, so a value above 65535 wraps rather than failing.
            curState = 0;
            isHex = false;
            decoded.append((char)n);
            accum.setLength(0);
          }
          else {
            curState = 0;
            isHex = false;
            decoded.append(accum);
            accum.setLength(0);
            decoded.append(c);
          }
          break;
        default:
          curState = 0;
          isHex = false;
          decoded.append(accum);
          accum.setLength(0);
          decoded.append(c);
      }
    }
    // An unterminated reference at the end, e.g. "&#65", is emitted as written, not decoded.
    decoded.append(accum);
    return decoded.toString();
  }

  /**
   * Main test function.
   */
  public static void main(String[] argv) {

    if (argv.length == 1) {
      testEncode("user specified Unicode to SGML:", argv[0]);
      return;
    }
    System.out.println();
    System.out.println("Encoding to SGML");
    System.out.println("  multi-byte printed as SGML");
    System.out.println();
    testEncode("should encode to ABC", "ABC");
    testEncode("should encode to &#43707;cc&#56814;", "\uAABBCC\uDDEE");
    testEncode("should encode to &#65535;", "\uFFFF");
    testEncode("should encode to &#34;", "\"");
    testEncode("should encode to &#60;B&#62;Hello&#60;/B&#62;", "<B>Hello</B>");
  }

  /**
   * Convenience method to print out encoding and decoding to test.
   */
  private static void testEncode(String description, String input) {
    try {
      System.out.println(description);
      String result = encode(input);
      System.out.println("  encoded: " + result);
      String decoded = decode(result);
      System.out.println("  decoded: " + decoded);
    }
    catch (Exception e) {
      System.out.println("  " + e.toString());
    }
  }
}
